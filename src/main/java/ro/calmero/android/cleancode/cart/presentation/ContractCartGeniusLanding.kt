/*
 * Defines the view and presenter contract for adding Genius to the cart: the presenter offers
 * addGeniusToCart, and the view takes back loading state, success text, tracking, toasts and
 * closing of the bottom sheet.
 */
package ro.calmero.android.cleancode.cart.presentation

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.utils.objects.BaseView
import ro.calmero.android.utils.objects.tracking.TrackableProduct

/**
 * This specifies the contract between the view and the presenter
 */
interface ContractCartGeniusLanding {

    interface View : BaseView<Presenter> {

        fun updateSuccessMessage(message: String)

        fun hideBottomSheet()

        /**
         * One call covers both showing and hiding, chosen by isLoading.
         */
        fun showLoading(isLoading: Boolean)

        fun trackAddProductToCart(trackableProduct: TrackableProduct)

        fun showToast(stringRes: Int)
    }

    interface Presenter : RxBasePresenter {

        fun addGeniusToCart()

    }
}
