/*
 * Declares the view and presenter contract for a locality list: the presenter exposes
 * getGeniusLocalities, and the view answers with showLoading and initRV.
 */
package ro.calmero.android.cleancode.cart.presentation

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.utils.objects.BaseView

interface ContractCartGeniusLocalities {
    interface View : BaseView<Presenter> {
        fun showLoading(show: Boolean)
        fun initRV(localities: List<Locality>)
    }

    interface Presenter : RxBasePresenter {
        fun getGeniusLocalities()
    }
}
