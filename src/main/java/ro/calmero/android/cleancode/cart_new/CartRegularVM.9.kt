package ro.calmero.android.cleancode.cart_new

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import org.koin.core.KoinComponent
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.adult_consent.AdultConsentManagerImpl
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.cart.data.model.GeniusUpsellFastCheckout
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableCartTotal
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableWalletReasonsCartData
import ro.calmero.android.cleancode.cart.presentation.model.GeniusUpsellFastCheckoutItem
import ro.calmero.android.cleancode.cart.presentation.model.GeniusUpsellPaidItem
import ro.calmero.android.cleancode.cart_new.adapter.CartVendorLineVH
import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem
import ro.calmero.android.cleancode.cart_new.domain.DisplayableVendorLine
import ro.calmero.android.cleancode.cart_new.utils.Destination
import ro.calmero.android.cleancode.cart_new.utils.NextCartDestination
import ro.calmero.android.cleancode.favorites.presentation.model.DisplayableWalletBudgetItem
import ro.calmero.android.cleancode.kyc.data.KycNotificationModel
import ro.calmero.android.cleancode.kyc.utils.KycDismissManager
import ro.calmero.android.cleancode.product.util.ListingUpdateEvent
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.utils.updateAdultConsent
import ro.calmero.android.cleancode.user_v2._address.data.model.response.EmagPayResponse
import ro.calmero.android.cleancode.vendor.presentation.model.WalletWidgetInfo
import ro.calmero.android.data_sdk.order.voucher.domain.Voucher
import ro.calmero.android.holders.User
import ro.calmero.android.utils.cross_components_observers.CrossComponentsObserverDIHelper
import ro.calmero.android.utils.cross_components_observers.user.UserAuthenticatedPayload
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.GeniusUpsellType
import ro.calmero.android.utils.objects.tracking.trackingData.RefererArea
import ro.calmero.android.utils.objects.tracking.utils.addMultipleQueryParametersToUrl

class CartRegularVM : DisposableViewModel(), KoinComponent {

    private var cachedCartData: CartData? = null
    private var currentUser: User? = null

    // remote config flags
    private val isWalletReasonsInCartEnabled = RemoteConfigManager.isWalletReasonsInCartEnabled
    private val isWalletBudgetCardEnabled = RemoteConfigManager.isWalletBudgetCardEnabled
    private val isKycNotificationEnabled = RemoteConfigManager.isKycNotificationEnabled
    private val isGeniusUpsellCheckBoxInCartEnabled = RemoteConfigManager.isGeniusUpsellCheckBoxInCartEnabled
    private val isGeniusUpsellButtonInCartEnabled = RemoteConfigManager.isGeniusUpsellButtonInCartEnabled
    private val isEuroPriceDisplayed = RemoteConfigManager.useEuroForPriceDisplay

    private lateinit var kycNotificationDismissManager: KycDismissManager

    private val _canGoNext = MutableLiveData<Event<NextCartDestination>>()
    private val _cartData = MutableLiveData<List<CartDisplayableItem>>()
    private val _cartTotal = MutableLiveData<DisplayableCartTotal?>()
    private val _updateRangeWithPayload = MutableLiveData<Event<ListingUpdateEvent<*>>>()
    private var walletWidgetInfo: WalletWidgetInfo? = null
    private var kycWidgetInfo: KycNotificationModel? = null

    private var geniusUpsellFastCheckout: GeniusUpsellFastCheckout? = null
    private var openGeniusFastCheckoutOnNext: Boolean = false
    private lateinit var adultConsentManager: AdultConsentManagerImpl
    private var hasUserAdultConsent: Boolean = false

    fun onActivatePaidGeniusClick() {
        openGeniusFastCheckout()
        TrackingManager.trackEvent("cart_genius_paid_open_modal", mapOf(
            "type" to GeniusUpsellType.paid.toString()
        ))
    }

    fun getCurrentUserId(): String? = currentUser?.id?.toString()

    private fun onActivateTrialGeniusClick() {
        openGeniusFastCheckout()
        TrackingManager.trackEvent("cart_genius_trial_open_modal", mapOf(
            "type" to GeniusUpsellType.trial.toString()
        ))
    }

    private fun refreshSummary(forceUseGeniusCosts: Boolean = false) {
        // Without cached cart data there is nothing to total, so the summary is left untouched.
        val currentCartData = cachedCartData ?: return
        // Genius costs apply either when the fast checkout is set to open on next or when a caller
        // forces them right after a successful activation.
        val displayableCartTotal = DisplayableCartTotal.create(currentCartData, openGeniusFastCheckoutOnNext || forceUseGeniusCosts, isEuroPriceDisplayed)
        val newCartData = _cartData.value.orEmpty().toMutableList()
        val totalIndex = newCartData.indexOfFirst { it is DisplayableCartTotal }

        // If the list holds no total row the list is republished unchanged, while _cartTotal still
        // receives the new total.
        if (totalIndex >= 0) {
            newCartData[totalIndex] = displayableCartTotal
        }

        // LiveData.value may only be set on the main thread, so off-main callers hand the write to
        // a main-looper Handler; the posted write lands later, after this method returns.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            _cartData.value = newCartData
        } else {
            (Handler(Looper.getMainLooper())).post {
                _cartData.value = newCartData
            }
        }


        // postValue is used here because the caller's thread is unknown; it reaches observers
        // asynchronously, so _cartTotal can update after or before the posted list write above.
        _cartTotal.postValue(displayableCartTotal)
    }

    private fun sendUserAuthenticateEvent(user: User) {
        CrossComponentsObserverDIHelper.getUserAuthenticatedObserver().emit(UserAuthenticatedPayload(user))
    }

    private fun openGeniusFastCheckout() {
        // A missing checkout URL becomes an empty string before the cart page type and referer are
        // appended, so a destination is still posted.
        _canGoNext.postValue(Event(NextCartDestination(destination = Destination.Webview, url = geniusUpsellFastCheckout?.url.orEmpty().addMultipleQueryParametersToUrl(mutableMapOf(
            "pageType" to "cart",
            "referer" to RefererArea.Cart.getPlainWithPrefix()
        ), false)
        )))
    }

    internal fun activateGeniusSubscription() {
        // Only the types "paid" and "free" trigger an activation; any other value or a missing
        // checkout is ignored.
        when (geniusUpsellFastCheckout?.type) {
            "paid" -> activatePaidGeniusSubscription()
            "free" -> activateFreeGeniusSubscription()
            else -> Unit
        }
    }

    private fun activateFreeGeniusSubscription() {
        val newCartData = _cartData.value.orEmpty().toMutableList()
        // The upsell row is replaced in place at its own index; if the list has no such row,
        // nothing changes and the summary is not refreshed.
        val totalIndex = newCartData.indexOfFirst { it is GeniusUpsellFastCheckoutItem }.takeIf { it >= 0 } ?: return
        newCartData.removeAt(totalIndex)

        // When create returns null the method returns after the row was removed only from the
        // local copy, so the published list keeps the old row.
        val displayableGeniusUpsellFastCheckoutItem = GeniusUpsellFastCheckoutItem.create(geniusUpsellFastCheckout,
            isGeniusUpsellCheckBoxInCartEnabled, isGeniusUpsellButtonInCartEnabled, GeniusUpsellFastCheckoutItem.ActivationState.Success, openGeniusFastCheckoutOnNext, isEuroPriceDisplayed) ?: return
        // The checkout data is cleared only once the success row exists, so a second activation
        // call finds no type and does nothing.
        geniusUpsellFastCheckout = null
        newCartData.add(totalIndex, displayableGeniusUpsellFastCheckoutItem)

        if(Looper.myLooper() == Looper.getMainLooper()) {
            _cartData.value = newCartData
        } else {
            (Handler(Looper.getMainLooper())).post {
                _cartData.value = newCartData
            }
        }


        // Forcing Genius costs makes the total reflect the activated subscription even when
        // openGeniusFastCheckoutOnNext is false.
        refreshSummary(true)
    }

    private fun activatePaidGeniusSubscription() {
        val newCartData = _cartData.value.orEmpty().toMutableList()
        // Same in-place replacement as the free flow, matched on the paid upsell row instead.
        val totalIndex = newCartData.indexOfFirst { it is GeniusUpsellPaidItem }.takeIf { it >= 0 } ?: return
        newCartData.removeAt(totalIndex)

        val displayableGeniusUpsellPaidItem = GeniusUpsellPaidItem.create(geniusUpsellFastCheckout, GeniusUpsellFastCheckoutItem.ActivationState.Success, isEuroPriceDisplayed) ?: return
        geniusUpsellFastCheckout = null
        newCartData.add(totalIndex, displayableGeniusUpsellPaidItem)

        if(Looper.myLooper() == Looper.getMainLooper()) {
            _cartData.value = newCartData
        } else {
            (Handler(Looper.getMainLooper())).post {
                _cartData.value = newCartData
            }
        }


        refreshSummary(true)
    }

    private fun updateGeniusCheckedState(checked: Boolean) {
        val newCartData = _cartData.value.orEmpty().toMutableList()
        val totalIndex = newCartData.indexOfFirst { it is GeniusUpsellFastCheckoutItem }.takeIf { it >= 0 } ?: return
        // The cast holds because the index was found by the same type check.
        val item = newCartData[totalIndex] as GeniusUpsellFastCheckoutItem
        val newItem = item.copy(isChecked = checked)
        newCartData[totalIndex] = newItem

        // This writes LiveData.value directly, so it must run on the main thread.
        _cartData.value = newCartData
    }

    private fun getEmagPayInfo() {
        getEmagPayInformationTask.execute(KtDisposableSingleObserver<EmagPayResponse>({

            walletWidgetInfo = WalletWidgetInfo.create(it.data, isWalletBudgetCardEnabled)

            val newKycWidgetInfo = KycNotificationModel.create(it.data, isKycNotificationEnabled)
            // The KYC card is kept only while the dismiss manager allows it; otherwise
            // kycWidgetInfo is null and the wallet card path runs instead.
            kycWidgetInfo = if(kycNotificationDismissManager.isAvailableToShow()) newKycWidgetInfo else null

            // Read once before any edits, so later insertions in this callback do not change this
            // flag.
            val addedWalletInfo = this@CartRegularVM.cartData.value?.any { model -> model is DisplayableWalletReasonsCartData } ?: false

            val cartData = (this@CartRegularVM.cartData.value ?: emptyList()).toMutableList()

            val updateKYCModelOrAddToTheList = {
                kycWidgetInfo?.let {
                    // The index comes from the published list, which matches the local copy
                    // because no insertion has happened yet at this point.
                    val kycIndex = (this@CartRegularVM.cartData.value ?: emptyList()).indexOfFirst { model -> model is KycNotificationModel }.takeIf { index -> index >= 0 }
                    if(kycIndex != null) {
                        cartData[kycIndex] = it
                    } else {
                        val itemList: () -> Unit = {
                            when {
                                !isWalletReasonsInCartEnabled -> cartData.add(0, it)
                                cartTotal.value != null && !addedWalletInfo -> cartData.add(0, it)
                            }
                        }
                    }
                    // Published directly via value, so this callback has to be delivered on the
                    // main thread.
                    _cartData.value = cartData
                }
            }

            if(kycWidgetInfo != null) {
                updateKYCModelOrAddToTheList()
            }

            // The wallet budget card is handled only when no KYC card is shown; the two never
            // update in the same pass.
            walletWidgetInfo?.let { info ->
                if(kycWidgetInfo != null) return@let
                val index = this@CartRegularVM.cartData.value.orEmpty().indexOfFirst { it is DisplayableWalletBudgetItem }.takeIf { index -> index >= 0 }
                if(index != null) {
                    cartData[index] = DisplayableWalletBudgetItem(info)
                } else {
                    val infoList: () -> Unit = {
                        when {
                            !isWalletReasonsInCartEnabled -> cartData.add(0, DisplayableWalletBudgetItem(info))
                            cartTotal.value != null && !addedWalletInfo -> cartData.add(0, DisplayableWalletBudgetItem(info))
                        }
                    }
                }

                _cartData.value = cartData
            }
        }))
    }

    fun refreshAdultConsentApprove() {
        hasUserAdultConsent = true
        val cartData = _cartData.value
        if (cartData != null) {
            val newCartData = refreshAdultConsentApprove(cartData)
            if (newCartData != null) {
                // The payload range covers the whole list, from index 0 for newCartData.size
                // items, so every row rebinds with the adult-consent payload.
                _updateRangeWithPayload.postValue(Event(ListingUpdateEvent(CartVendorLineVH.Payload.UpdateAdultConsent, 0, newCartData.size)))
            }
        }
    }

    /**
     * Items are changed in place and the same list is returned, so the result is never null.
     */
    private fun refreshAdultConsentApprove(items: List<CartDisplayableItem>): List<CartDisplayableItem>? {
        items.forEach { item ->
            if (item is DisplayableVendorLine) {
                // The mask is cleared on the product objects themselves; the copied list only
                // wraps the same references.
                item.lineProductIncludingBundle.toMutableList().forEach { lineProduct ->
                    lineProduct.displayAdultOnlyMask = false
                }
            }
            if (item is Recommendations) {
                item.updateAdultConsent(true)
            }
        }
        return items
    }

    private fun refreshAdultConsentOnRestart() {
        val isApproved = adultConsentManager.hasAdultConsent()
        // The cached flag follows the manager's stored consent on restart, which can also revoke a
        // previous approval.
        if (isApproved != hasUserAdultConsent) {
            hasUserAdultConsent = isApproved
        }
    }

    /**
     * The coin voucher defaults to null when none is applied.
     */
    data class CartCoinVoucherInfo(
        val coinVoucher: Voucher? = null,
        val isCoinVoucherStickyVisibleWhenApplied: Boolean
    )

    companion object
}
