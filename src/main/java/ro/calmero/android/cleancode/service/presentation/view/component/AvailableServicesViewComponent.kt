/*
 * Turns a UserService's service groups into rows of a LinearLayout, one inflated item per group
 * showing its title and image. A tap on a row's title calls the constructor callback with the
 * whole UserService and that group. update hides the component when there are no groups; otherwise
 * it clears the layout and rebuilds every row, so repeated updates never stack duplicates.
 */
package ro.calmero.android.cleancode.service.presentation.view.component

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.clicksWithThrottle
import ro.calmero.android.cleancode._common.viewcomponent.GenericViewComponent
import ro.calmero.android.cleancode.cart.presentation.services.utils.findServiceImage
import ro.calmero.android.cleancode.service.data.model.UserService
import ro.calmero.android.holders.ServiceItemsGroup

open class AvailableServicesViewComponent(
  private val onClickAvailableServiceFn: (service: UserService, serviceGroup: ServiceItemsGroup) -> Unit
) :
  GenericViewComponent<UserService, LinearLayout>() {
  override fun update(data: UserService) {
    // As a local extension, it captures data for the click callback.
    fun LinearLayout.addServiceView(serviceGroup: ServiceItemsGroup) {
      // attachToRoot is false, so the row joins the layout only through addView below. A layout
      // root other than LinearLayoutCompat makes this cast throw.
      val view = LayoutInflater.from(context)
        .inflate(R.layout.item_account_available_extra_service, this, false) as LinearLayoutCompat
      val tvService = view.findViewById<TextView>(R.id.tvService)
      val ivService = view.findViewById<ImageView>(R.id.ivService)

      tvService.text = serviceGroup.title
      ivService.setImageResource(serviceGroup.findServiceImage())

      // Only the title text is clickable; the image does not react.
      tvService.clicksWithThrottle()
        .subscribe { onClickAvailableServiceFn(data, serviceGroup) }

      addView(view)
    }

    // Necessary to avoid type mismatch.
    val safeAvailableServices = data.services

    // services may be null as well as empty, and both cases hide the component.
    if (safeAvailableServices.isNullOrEmpty()) {
      hide()
    } else {
      show()

      componentView.apply {
        removeAllViews()

        safeAvailableServices.forEach {
          addServiceView(it)
        }
      }
    }
  }
}
