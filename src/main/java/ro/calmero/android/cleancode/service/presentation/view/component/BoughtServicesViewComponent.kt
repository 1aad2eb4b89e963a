/*
 * Lists bought services in a LinearLayout, each as a BoughtServiceView bound with the constructor
 * callback. An empty list hides the component; otherwise the layout is cleared and rebuilt on each
 * update.
 */
package ro.calmero.android.cleancode.service.presentation.view.component

import android.view.LayoutInflater
import android.widget.LinearLayout

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.viewcomponent.GenericViewComponent
import ro.calmero.android.cleancode.service.data.model.BoughtUserService
import ro.calmero.android.cleancode.service.presentation.view.BoughtServiceView

open class BoughtServicesViewComponent(
  private val onClickBoughtServiceFn: (service: BoughtUserService) -> Unit
) : GenericViewComponent<List<BoughtUserService>, LinearLayout>() {

  override fun update(data: List<BoughtUserService>) {
    fun LinearLayout.addServiceView(boughtService: BoughtUserService) {
      val view = LayoutInflater.from(context)
        .inflate(R.layout.item_account_bought_extra_service, this, false) as BoughtServiceView
      view.bind(boughtService, onClickBoughtServiceFn)
      addView(view)
    }

    if (data.isEmpty()) {
      hide()
    } else {
      show()

      componentView.apply {
        // Clearing first keeps earlier rows from staying when the list changes.
        removeAllViews()

        data.forEach {
          addServiceView(it)
        }
      }
    }
  }
}
