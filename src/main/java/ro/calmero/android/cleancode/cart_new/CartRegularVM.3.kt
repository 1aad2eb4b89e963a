package ro.calmero.android.cleancode.cart_new

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.network.response.ApiNotificationType
import ro.calmero.android.cleancode._common.network.response.ApiNotifications
import ro.calmero.android.cleancode._common.network.response.getForKeys
import ro.calmero.android.cleancode._common.network.response.getForTypes
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.cart.data.model.GeniusUpsellFastCheckout
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableCartTotal
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableVendorCartFooter
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableVendorCartHeader
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableWalletReasonsCartData
import ro.calmero.android.cleancode.cart.presentation.model.EmptyStateHeaderData
import ro.calmero.android.cleancode.cart.presentation.model.GeniusUpsellFastCheckoutItem
import ro.calmero.android.cleancode.cart.presentation.model.GeniusUpsellPaidItem
import ro.calmero.android.cleancode.cart_new.components.free_delivery_progress.FreeDeliveryDataModel
import ro.calmero.android.cleancode.cart_new.components.genius_slider.GeniusOrderValueDomain
import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem
import ro.calmero.android.cleancode.cart_new.domain.CartRecommendationHeader
import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartDonation
import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartLoyaltyPoints
import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartMarketplaceNotification
import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartVouchersV2
import ro.calmero.android.cleancode.cart_new.domain.DisplayableVendorLine
import ro.calmero.android.cleancode.cart_new.utils.ProductCartConfig
import ro.calmero.android.cleancode.favorites.presentation.model.DisplayableWalletBudgetItem
import ro.calmero.android.cleancode.genius.domain.GetGeniusSubscriptionStatusUseCase
import ro.calmero.android.cleancode.home.data.model.HomeRemoteConfigItem
import ro.calmero.android.cleancode.home.data.model.MockItem
import ro.calmero.android.cleancode.kyc.data.KycNotificationModel
import ro.calmero.android.cleancode.kyc.utils.KycDismissManager
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.model.BuyBackEvaluation
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.user.domain.usecase.SSLWebViewSeenTask
import ro.calmero.android.cleancode.vendor.presentation.model.WalletWidgetInfo
import ro.calmero.android.data_sdk.order.voucher.domain.Voucher
import ro.calmero.android.data_sdk.order.voucher.domain.isCoinsVoucher
import ro.calmero.android.data_sdk.order.voucher.domain.toDomain

class CartRegularVM(
    private val sslWebViewSeenTask: SSLWebViewSeenTask,
    private val isGeniusUpsellCheckBoxInCartEnabled: Boolean,
    private val isGeniusUpsellButtonInCartEnabled: Boolean,
    private val isCartMktpInfoEnabled: Boolean,
    private val isGeniusProgressBarCartEnabled: Boolean,
    private val isDonationInCheckoutEnabled: Boolean,
    private var isGeniusCartToggleOnEnabled: Boolean,
    private val isConfigAccessoriesEnabled: Boolean,
    private val isWalletReasonsInCartEnabled: Boolean,
    private val isDeliveryEstimationInCartEnabled: Boolean,
    private var isFreeDeliveryProgressEnabled: Boolean,
    private val cartMktpInfo: String,
    private val isEuroPriceDisplayed: Boolean,
    private val cartRecommendationLayout: List<HomeRemoteConfigItem>,
    private val emptyCartRecommendationLayout: List<HomeRemoteConfigItem>,
    private val isLineVouchersEnabled: Boolean,
    private val isPickUpTaxConcatenatedEnabled: Boolean,
    private val productCartConfig: ProductCartConfig,
    private val getGeniusSubscriptionStatusUseCase: GetGeniusSubscriptionStatusUseCase,
    private val kycNotificationDismissManager: KycDismissManager,
) : DisposableViewModel(), KoinComponent {

    companion object

    private var applicableCartCoinVoucher: Voucher? = null
    private var buyBackEvaluation: BuyBackEvaluation? = null
    private var geniusSliderData: GeniusOrderValueDomain? = null
    private var geniusSubscriptionJob: Job? = null
    private var geniusUpsellFastCheckout: GeniusUpsellFastCheckout? = null
    private var kycWidgetInfo: KycNotificationModel? = null
    private var openGeniusFastCheckoutOnNext = false
    private var userIsLoggedIn = false
    private var walletWidgetInfo: WalletWidgetInfo? = null

    private val _cartData = MutableLiveData<List<CartDisplayableItem>>()
    private val _cartTotal = MutableLiveData<DisplayableCartTotal?>()
    /**
     * This is assigned only when the cart is not empty, so reading it before the first non-empty
     * cart throws UninitializedPropertyAccessException.
     */
    lateinit var cartVouchersIds: List<String>
        private set

    private var hasUserAdultConsent = false
    private val cartDeliveryEstimate = mutableMapOf<String, CharSequence>()
    private var cartRecParams: Map<String, String>? = null

    fun dismissKycNotification() {
        kycNotificationDismissManager.dismissNotification()
        val items = getCartData().value.orEmpty()
        val position = items.indexOfFirst { it is KycNotificationModel }
        // The item is removed only when present; the dismiss manager is updated either way.
        if (position >= 0) remove(position)
    }

    /**
     * Rebuilds the whole displayable cart from the given cart data. Setting shouldUpdateRecItems
     * to false keeps the existing recommendation entries even when the params changed.
     */
    private fun processCartData(
        cart: CartData,
        notifications: ApiNotifications? = null,
        shouldUpdateRecItems: Boolean = true
    ) {
        // Only the first applicable voucher that is a coins voucher is kept; null when there are
        // no applicable vouchers or none match.
        applicableCartCoinVoucher = cart.applicableVouchers
            ?.map { toDomain(it) }
            ?.firstOrNull { isCoinsVoucher(it) }
        tryToShowCoinVoucher()

        val errorNotifications = notifications?.getForTypes(ApiNotificationType.Error)
        val infoNotifications = notifications?.getForTypes(ApiNotificationType.Info)
        val marketplaceBannerNotification =
            infoNotifications?.getForKeys("marketplace_notification")?.firstOrNull()
        val displayableCartReasons = DisplayableWalletReasonsCartData.create(cart.walletCartWidget)

        val items = mutableListOf<CartDisplayableItem?>()
        items.addAll(getNotifications(errorNotifications, infoNotifications))
        val currency = cart.currency?.name?.display
        var donation: DisplayableVendorLine? = null
        cart.vendorCart?.forEach { vendor ->
            items.add(
                DisplayableVendorCartHeader(
                    vendorName = vendor.name.orEmpty(),
                    vendorId = vendor.id,
                    cartMktpInfo = cartMktpInfo,
                    isCartMktpInfoEnabled = isCartMktpInfoEnabled
                )
            )
            val vendorItems = mutableListOf<CartDisplayableItem>()
            vendor.vendorLines?.forEach {
                val displayableItem = DisplayableVendorLine.create(
                    line = it,
                    errorNotifications = errorNotifications,
                    productCartConfig = productCartConfig,
                    buyBackEvaluation = buyBackEvaluation,
                    hasUserAdultConsent = hasUserAdultConsent,
                    isConfigAccessoriesEnabled = isConfigAccessoriesEnabled,
                    isGeniusDealsNotificationCartEnabled = isGeniusDealsNotificationCartEnabled(),
                    cartDeliveryEstimate = cartDeliveryEstimate,
                    cartMarketplaceType = vendor.id.toString(),
                    isLineVouchersEnabled = isLineVouchersEnabled
                )

                // Donation lines are kept out of the vendor section and handed to the donation
                // item instead. If several donation lines exist, the last one wins.
                if (it.type == "donation") {
                    donation = displayableItem
                } else {
                    vendorItems.add(displayableItem)
                }
            }
            items.addAll(vendorItems)
            // The free delivery progress uses params built from this vendor's items only, not from
            // the whole cart.
            if (isFreeDeliveryProgressEnabled) {
                items.add(
                    FreeDeliveryDataModel.create(
                        vendor.freeDeliveryInfo, getRecParams(vendorItems, false)
                    )
                )
            }
            // The per-vendor footer appears only when the cart has more than one vendor.
            if (cart.vendorCart.orEmpty().size > 1)
                items.add(DisplayableVendorCartFooter.create(currency, vendor, isPickUpTaxConcatenatedEnabled))
        }

        // add estimated delivery date to vendor lines
        if (isDeliveryEstimationInCartEnabled) {
            // This runs after every vendor is processed, so it sees all vendor lines across
            // vendors.
            getDeliveryEstimate(items.filterIsInstance<DisplayableVendorLine>())
        }

        // Notifications alone make the list non-empty, so the empty-cart state appears only with
        // no notifications and no vendor entries.
        if (items.isNotEmpty()) {

            // add payment info
            if (isWalletReasonsInCartEnabled && displayableCartReasons != null) {
                // Wallet reasons take the top slot instead of the KYC and wallet widgets; only one
                // of these branches runs.
                items.add(0, displayableCartReasons)
            } else {
                if (kycWidgetInfo != null && items.contains(kycWidgetInfo).not()) {
                    // The KYC widget is added only if it is not already in the list, so repeated
                    // processing never shows it twice.
                    items.add(0, kycWidgetInfo!!)
                }
                // without a kyc widget, show the wallet widget
                if (walletWidgetInfo != null && kycWidgetInfo == null) {
                    val displayableWallet = DisplayableWalletBudgetItem(walletWidgetInfo!!)
                    if (items.contains(displayableWallet).not()) {
                        items.add(0, displayableWallet)
                    }
                }
            }
            // add vouchers
            cartVouchersIds = cart.vouchers?.map { it.id.toString() }.orEmpty()
            // Index 0 is used after the payment widgets were inserted, so the vouchers end up
            // above the wallet or KYC widget, which in turn sit above the notifications.
            items.add(
                0,
                DisplayableCartVouchersV2.create(cart.applicableVouchers?.map { toDomain(it) })
            )
            // add loyalty points
            items.add(
                DisplayableCartLoyaltyPoints.create(
                    cart.loyaltyPoints,
                    cart.discountLoyalty,
                    currency,
                    cart.currencyTransitionPrice,
                )
            )

            if (isCartMktpInfoEnabled.not()) {
                items.add(DisplayableCartMarketplaceNotification.create(marketplaceBannerNotification))
            }

            // add donation
            if (isDonationInCheckoutEnabled.not()) {
                items.add(DisplayableCartDonation.create(cart.donationData, isCustomDonationEnabled(), donation))
            }

            // add genius upsell
            geniusUpsellFastCheckout = cart.genius?.geniusUpsellFastCheckout

            // a pending free upsell does not open the fast checkout on next
            if (geniusUpsellFastCheckout == null || geniusUpsellFastCheckout?.isPending.normalize()) {
                if (geniusUpsellFastCheckout?.type == "free") {
                    openGeniusFastCheckoutOnNext = false
                }
            }

            val upsellState =
                if (geniusUpsellFastCheckout?.isPending?.normalize() == true)
                    GeniusUpsellFastCheckoutItem.ActivationState.Pending
                else
                    GeniusUpsellFastCheckoutItem.ActivationState.NotActivated
            items.add(GeniusUpsellPaidItem.create(geniusUpsellFastCheckout, upsellState, isEuroPriceDisplayed))
            items.add(
                GeniusUpsellFastCheckoutItem.create(
                    geniusUpsellFastCheckout,
                    isGeniusUpsellCheckBoxInCartEnabled,
                    isGeniusUpsellButtonInCartEnabled,
                    upsellState,
                    isGeniusCartToggleOnEnabled && !sslWebViewSeenTask.hasBeenSeen(),
                    isEuroPriceDisplayed
                )
            )

            // while the genius upsell is pending, follow the subscription status
            if (geniusUpsellFastCheckout?.isPending?.normalize() == true) {
                // The previous subscription collector is cancelled first, so at most one collector
                // follows the status at a time.
                geniusSubscriptionJob?.cancel()
                // collectLatest cancels the handling of an older emission when a newer one
                // arrives.
                geniusSubscriptionJob = viewModelScope.launch {
                    getGeniusSubscriptionStatusUseCase.execute()
                        .cancellable()
                        .collectLatest(
                            processCartDataCollector(
                                coroutineScope = this,
                                cartRegularVM = this@CartRegularVM
                            )
                        )
                }
            }

            // add cart total
            val cartTotal = DisplayableCartTotal.create(
                cart,
                openGeniusFastCheckoutOnNext,
                isEuroPriceDisplayed
            )
            items.add(cartTotal)

            if (isGeniusProgressBarCartEnabled) {
                items.add(geniusSliderData)
            }

            // add recommendations
            val recommendationParams = getRecParams(items)
            // Recommendation placeholders are rebuilt only when updates are allowed and the params
            // differ from the last ones used. Otherwise the recommendation entries already shown
            // are copied from the current list, so loaded recommendations are kept instead of
            // being reloaded.
            if (shouldUpdateRecItems && recommendationParams != cartRecParams) {
                cartRecParams = recommendationParams
                cartRecommendationLayout
                    .filter { it.type == HomeRemoteConfigItem.Type.Recommendation }
                    .forEach {
                        items.add(MockItem(Recommendations::class.java, params = it))
                    }
            } else {
                // This reads the previous list, which is still intact because _cartData is only
                // replaced at the end of this method.
                val previousRecs = _cartData.value.orEmpty()
                items.addAll(previousRecs.filter {
                    it is Recommendations ||
                            it is MockItem ||
                            it is ProductListingModel ||
                            it is CartRecommendationHeader
                })
            }

            // The total is posted here and cleared with null for an empty cart, so observers never
            // keep the total of a cart that is now empty.
            _cartTotal.postValue(cartTotal)
        } else {
            // add empty cart message
            items.add(EmptyStateHeaderData(cart.emptyMessage, userIsLoggedIn))

            // add recommendations
            emptyCartRecommendationLayout.forEach { items.add(MockItem(Recommendations::class.java, params = it)) }

            _cartTotal.postValue(null)
        }
        // The list is built as nullable because some entries can be null, such as
        // geniusSliderData; filterNotNull drops them before publishing. The list is assigned with
        // value, so it must run on the main thread, while the total below uses postValue.
        _cartData.value = items.filterNotNull()
    }
}
