/*
 * Splits the regular cart screen into a passive view and a presenter that loads and edits the
 * cart. The presenter pushes state to the view as loading flags, errors, a list of ItemAdapter
 * holders or an empty state. It also asks the view to open checkout, login, service, voucher,
 * loyalty and product screens. The view forwards every user action and each activity result to the
 * presenter, keyed by vendor line, service, voucher or product ids.
 */
package ro.calmero.android.cleancode.cart.presentation

import android.content.Intent
import android.os.Bundle

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableItem
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.donation.CartDonationItemHolder
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.voucher.widget.CartVouchersWidgetItemHolder
import ro.calmero.android.holders.EmptyMessage
import ro.calmero.android.holders.LineSingle
import ro.calmero.android.holders.LoyaltyPoints
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.holders.VendorLine
import ro.calmero.android.responses.CartResponse
import ro.calmero.android.utils.objects.BaseView
import ro.calmero.android.utils.objects.ItemAdapter

/**
 * Contract between the regular cart screen and its presenter; the view shows the cart and opens
 * the next screens, the presenter loads and changes the cart.
 */
interface ContractCartRegular {

    /**
     * Each method is one thing the presenter can ask the screen to show or open.
     */
    interface View : BaseView<Presenter> {
        fun setLoadingIndicator(loading: Boolean)
        /**
         * Two overloads: one takes a ready message, the other a string resource id.
         */
        fun showToastError(errorMsg: String)
        fun showToastError(errorStringRes: Int)
        fun showAlertError(errorMsg: String)
        /**
         * Rows for the adapter, each holder wrapping a DisplayableItem subtype.
         */
        fun showCartProducts(items: List<ItemAdapter.ItemHolder<out DisplayableItem>>)
        /**
         * The message may be null; the login flag lets the screen vary the empty state.
         */
        fun showEmptyCart(emptyMessage: EmptyMessage?, userLoggedIn: Boolean)
        /**
         * Checkout goes through one of two entries, delivery or guest login, both with a Bundle of
         * extras built by the presenter.
         */
        fun showCheckoutDelivery(extras: Bundle)
        fun showCheckoutGuestLogin(extras: Bundle)
        fun showLogin()
        /**
         * The vendor line id tells the selection screen which line the chosen services belong to.
         */
        fun showServicesSelection(vendorLineId: String, availableServices: List<ServiceItemsGroup>)
        fun showProductDetails(productPnk: String, referer: String?)
        fun showVoucherSelection()
        fun showAddNewVoucher()
        fun showLoyaltyPointsSelection(loyaltyPoints: LoyaltyPoints)
        fun showProductAccessories(referer: String?, productId: String?)
        fun showAlreadyInFav()
        fun addVouchersWidgetItem(item: CartVouchersWidgetItemHolder)
        fun resetDonationValue()
        /**
         * Takes a possibly null cart response so the view can check it itself.
         */
        fun checkForBlackoutError(response: CartResponse?)
        fun trackAddToWishlistWithProduct(product: Product)
    }

    /**
     * Cart edits are keyed by vendor line id, and services by vendor line id plus service id.
     */
    interface Presenter : RxBasePresenter {
        /**
         * forceUpdate asks for a fresh load.
         */
        fun loadCart(forceUpdate: Boolean)
        fun removeVendorLine(vendorLineId: String, line: LineSingle?)
        fun updateVendorLineQuantity(vendorLineId: String, quantity: Int)
        fun addVoucher()
        fun applyVoucherBySeries(voucherSeries: String)
        fun addOrModifyLoyaltyPoints()
        fun removeLoyaltyPoints()
        fun onLoyaltyApplied()
        /**
         * Vouchers are removed by hash but applied by series.
         */
        fun removeVoucher(voucherHash: String)
        fun removeService(vendorLineId: String, serviceId: String)
        fun updateServiceQuantity(vendorLineId: String, serviceId: String, quantity: Int)
        fun onAddServiceClick(services: List<ServiceItemsGroup>, vendorLineId: String, lineSingleProductId: String)
        fun onOtherRecommendationsClick(productId: String?)
        fun updateBuyback(vendorLineId: String, itemId: String, isBuybackChecked: Boolean)
        fun addToWishlist(product: Product, ref: String?)
        /**
         * Unlike selectProduct, this one also takes the vendor line id, so that line's error can
         * be checked before opening.
         */
        fun selectProductWithErrorCheck(vendorLineId: String, productPnk: String?)
        fun removeDonation(donationVendorLine: VendorLine?)
        fun updateDonation(donationItemHolder: CartDonationItemHolder, withValue: Int)
        fun selectProduct(productPnk: String?)
        fun onClickContinueBtn()
        fun selectServices(vendorLineId: String, primaryProductId: String, availableServices: List<ServiceItemsGroup>)
        /**
         * Lets the screen ask whether the cart changed.
         */
        fun isCartDataDirty(): Boolean
        /**
         * Same parameters as an activity result, passed on by the view.
         */
        fun result(requestCode: Int, resultCode: Int, intent: Intent?)
    }
}
