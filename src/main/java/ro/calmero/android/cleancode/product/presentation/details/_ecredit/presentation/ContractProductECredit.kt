/*
 * Defines the contract between the e-credit product screen's view and its presenter. The presenter
 * takes user input, such as spinner choices, card installment picks, add-to-cart requests and
 * dismissal. It drives the view by pushing item lists, installment descriptions, summaries,
 * loading state and exit messages. View is a BaseView typed on this Presenter, and Presenter is an
 * RxBasePresenter.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentType
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.Installment
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.DisplayableEcreditItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.ECreditItemInstallmentDescription
import ro.calmero.android.holders.PaymentInfo
import ro.calmero.android.utils.objects.BaseView

interface ContractProductECredit {
    interface View : BaseView<Presenter> {

        fun setData(data: List<DisplayableEcreditItem>)
        fun updateEcreditInstallment(installments: List<ECreditItemInstallmentDescription>)
        fun showSummary(item: PaymentInfo, paymentType:CheckoutPaymentType)
        fun hideSummary()
        fun showCartMessageAndExit(messageResId: Int)
        fun dismissScreen()
        fun showLoading(isLoading: Boolean)
        /**
         * Replaces an item by its type rather than by position, matching the method of the same
         * name on ECreditProductAdapter.
         */
        fun <T : DisplayableEcreditItem> updateItemOfSameType(item: T)
    }

    interface Presenter : RxBasePresenter {

        fun onSpinnerSelected(spinnerValue: Int)
        /**
         * All three arguments default to null, so callers may pass any subset of them.
         */
        fun addToCart(ifnReferer: String? = null, walletType:String? = null, saveForLater: Boolean? = null)
        fun dismissCurrentView()
        /**
         * The nullable return means callers must handle the case where no installment is reported.
         */
        fun takeCurrentSelectedInstallment(): Int?
        fun onCardInstallmentSelected(installment: Installment)
        fun checkForATCWallet(checkoutPaymentType: CheckoutPaymentType)
    }
}
