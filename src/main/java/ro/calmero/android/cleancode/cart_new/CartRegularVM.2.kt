package ro.calmero.android.cleancode.cart_new

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.network.response.ApiNotification
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.cart.domain.usecase.ApplyGeniusCampaignTask
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableCartTotal
import ro.calmero.android.cleancode.cart_new.components.genius_slider.GeniusOrderValueDomain
import ro.calmero.android.cleancode.cart_new.data.CartNewRepository
import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem
import ro.calmero.android.cleancode.cart_new.domain.DisplayableVendorLine
import ro.calmero.android.cleancode.cart_new.utils.NextCartDestination
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.usecase.GetFastDeliveryEstimationTask
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetFavLocalityTask
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.source.BuyBackRepo
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.usecase.GetBuyBackEvaluationTask
import ro.calmero.android.cleancode.product.util.ListingUpdateEvent
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetDynamicUrlRecommendationsTask
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.GetEmagPayInformationTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.ApplyVoucherSeriesTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.ApplyVoucherTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.HasValidVouchersTask
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.data_sdk.order.voucher.domain.Voucher
import ro.calmero.android.holders.EmptyMessage
import ro.calmero.android.holders.User
import ro.calmero.android.utils.cross_components_observers.CrossComponentsObserverDIHelper
import ro.calmero.android.utils.cross_components_observers.badges.BottomNavBadgePayload
import ro.calmero.android.utils.objects.tracking.trackingData.AdditionalTrackingParams
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

/**
 * Passed as the extra argument of every cart fetch in this view model.
 */
private const val GET_CART_EXTRA = "cart-products"

class CartRegularVM : DisposableViewModel(), KoinComponent {

    /* injections */
    private val remoteConfig: RemoteConfigAdapter by inject()
    private val getFastDeliveryEstimationTask: GetFastDeliveryEstimationTask by inject()
    private val getFavLocalityTask: GetFavLocalityTask by inject()
    /**
     * Read from remote config on every access, so a refreshed config value takes effect without
     * recreating the view model; the other getter-backed flags behave the same way.
     */
    private val isEnabledGuestCheckout: Boolean
        get() = remoteConfig.getBoolean("is_guest_checkout_enabled")
    private var isFreeDeliveryProgressEnabled: Boolean
    private val getEmagPayInformationTask: GetEmagPayInformationTask by inject()
    private val getBuyBackEvaluationTask: GetBuyBackEvaluationTask by inject()
    private val isEuroPriceDisplayed: Boolean
    private val isCustomDonationEnabled: Boolean
        get() = remoteConfig.getBoolean("is_custom_donation_enabled")
    private val isGeniusDealsNotificationCartEnabled: Boolean
        get() = remoteConfig.getBoolean("is_genius_deals_voucher_in_cart_enabled")
    private val cartRepo: CartNewRepository
    private val buyBackRepo: BuyBackRepo by inject()
    private val hasValidVouchers: HasValidVouchersTask by inject()
    private val getUserTaskRX: GetUserTaskRX by inject()
    private val applyGeniusCampaignTask: ApplyGeniusCampaignTask by inject()
    private val applyVoucherSeriesTask: ApplyVoucherSeriesTask by inject()
    private val applyVoucherTask: ApplyVoucherTask by inject()
    private val getDynamicUrlRecommendationsTask: GetDynamicUrlRecommendationsTask by inject()

    val screenWidth: Int
    val recTrackingListener: RecommendationTrackingListener

    /* logic related */
    private var geniusSubscriptionJob: Job? = null
    var geniusSliderData: GeniusOrderValueDomain? = null
    private var cachedCartData: CartData? = null
    var cartReferer: String? = null
    var cartErrorMessage: String? = null
    var userIsLoggedIn: Boolean = false
    val coinsVoucherFlow: Flow<Voucher>

    private val notificationProcessor: (List<ApiNotification>) -> Unit
    private val cartNotificationsProcessor: (List<ApiNotification>) -> Unit

    /* vouchers */
    private val addVoucherErrorHandler: ErrorHandler
    val vouchersErrorHandler: ErrorHandler
        get() = addVoucherErrorHandler

    /* ViewModel LiveData registrations*/
    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>>
        get() = _loading
    private val _canGoNext = MutableLiveData<Event<NextCartDestination>>()
    val canGoNext: LiveData<Event<NextCartDestination>>
        get() = _canGoNext
    private val _cartData = MutableLiveData<List<CartDisplayableItem>>()
    val cartData: LiveData<List<CartDisplayableItem>>
        get() = _cartData
    private val _cartTotal = MutableLiveData<DisplayableCartTotal>()
    val cartTotal: LiveData<DisplayableCartTotal>
        get() = _cartTotal
    private val _user = MutableLiveData<Event<User>>()
    val user: LiveData<Event<User>>
        get() = _user
    private val _userVouchers = MutableLiveData<Event<UserVouchersEventData>>()
    val userVouchers: LiveData<Event<UserVouchersEventData>>
        get() = _userVouchers
    private val _toastMessageEvent = MutableLiveData<Event<Int>>()
    val toastMessageEvent: LiveData<Event<Int>>
        get() = _toastMessageEvent
    private val _eventEmptyCart = MutableLiveData<Event<Pair<EmptyMessage, Boolean>>>()
    val eventEmptyCart: LiveData<Event<Pair<EmptyMessage, Boolean>>>
        get() = _eventEmptyCart
    private val _updateRangeWithPayload = MutableLiveData<Event<ListingUpdateEvent>>()
    val updateRangeWithPayload: LiveData<Event<ListingUpdateEvent>>
        get() = _updateRangeWithPayload
    private val _trackAddToCartEvent = MutableLiveData<Event<TrackingData>>()
    val trackAddToCartEvent: LiveData<Event<TrackingData>>
        get() = _trackAddToCartEvent
    private val _trackAddRemoveWishlistEvent = MutableLiveData<Event<Pair<Boolean, TrackingData>>>()
    val trackAddRemoveWishlistEvent: LiveData<Event<Pair<Boolean, TrackingData>>>
        get() = _trackAddRemoveWishlistEvent

    /**
     * Only the genius subscription is stopped here; cart requests launched in viewModelScope keep
     * running until the view model is cleared.
     */
    fun onStop() {
        geniusSubscriptionJob?.cancel()
    }

    fun getCart(
        ref: String? = null,
        showLoading: Boolean = false,
        shouldUpdateRecItems: Boolean = true,
        refreshed: Boolean = true
    ) {
        if (showLoading) {
            // Only the start of loading depends on showLoading; the end is always posted, once the
            // request has finished.
            _loading.postValue(Event(true))
        }

        // Cancelled before every reload so a genius subscription started for an earlier cart
        // cannot keep running against stale data; onStop cancels it for the same reason.
        geniusSubscriptionJob?.cancel()

        viewModelScope.launch {
            val result = cartRepo.getCart(ref, refreshed, GET_CART_EXTRA)
                .handleErrors(cartNotificationsProcessor)
            if (result is ApiResult.Success && result.succeeded) {
                val cartPayload = result.data
                val cartData = cartPayload.data
                // A successful response with no cart data still updates the badge, with a count of
                // zero, but leaves the cached cart, the referer and the slider data untouched.
                sendUpdateCartCountEvent(cartData?.totalProducts ?: 0)

                cartData?.let {
                    val geniusOrderValueDomain =
                        GeniusOrderValueDomain.create(
                            cartData.geniusOrderValue,
                            isEuroPriceDisplayed
                        )

                    // The genius slider is only used while the free delivery progress is disabled
                    geniusSliderData =
                        if (isFreeDeliveryProgressEnabled) null else geniusOrderValueDomain

                    // Kept so getCartVendorProducts can build tracking pairs without another
                    // request; it only changes when a fetch returns cart data.
                    cachedCartData = cartData

                    // Reset to null when the response carries no url, so an older referer is never
                    // kept for a newer cart.
                    cartReferer = cartData.url?.formattedUrl
                    processCartData(
                        cartData = cartData,
                        notifications = cartPayload.notifications,
                        shouldUpdateRecItems = shouldUpdateRecItems
                    )
                }
            } else {
                // Any failed or unsuccessful result resets the bottom navigation cart badge to
                // zero instead of keeping the previous count.
                sendUpdateCartCountEvent(0)
            }

            // Posted after every fetch, even when showLoading was false, so observers may receive
            // a false without ever having seen a true.
            _loading.postValue(Event(false))
        }
    }

    /**
     * Builds one entry per vendor line across all vendor carts, pairing the vendor cart id with
     * the line's primary product id, or an empty string when that id is missing. Before any cart
     * has been cached the list is empty.
     */
    fun getCartVendorProducts(): ArrayList<AdditionalTrackingParams.RecVendorProduct> {
        val vendorCartIdandProductId = ArrayList<AdditionalTrackingParams.RecVendorProduct>()
        cachedCartData?.vendorCart?.forEach {
            it.vendorLines?.forEach { vendorLine ->
                vendorCartIdandProductId.add(
                    AdditionalTrackingParams.RecVendorProduct(
                        it.id.toString(),
                        vendorLine?.primaryProduct?.productId ?: ""
                    )
                )
            }
        }
        return vendorCartIdandProductId
    }

    /**
     * The count goes through a shared observer, so other screens showing the cart badge are
     * updated as well, not only this one.
     */
    private fun sendUpdateCartCountEvent(cartCount: Int) {
        CrossComponentsObserverDIHelper.getBottomNavBadgeObserver()
            .emit(BottomNavBadgePayload.CartBottomNavBadgePayload(cartCount))
    }

    fun removeVendorLine(position: Int) {
        // A position that holds any other kind of item yields null here, and the call below then
        // does nothing beyond the loading events. An index outside the list is not guarded and
        // throws.
        val vendorLineToDelete: DisplayableVendorLine? = _cartData.value?.get(position) as? DisplayableVendorLine

        removeVendorLine(vendorLineToDelete)
    }

    fun removeVendorLine(vendorLine: DisplayableVendorLine?) {
        viewModelScope.launch {

            _loading.postValue(Event(true))

            // Returning here skips the trailing post of false, so a null line or id leaves the
            // loading event that was already set to true as the last value.
            val vendorLineId = vendorLine?.vendorLineId ?: return@launch
            val result = cartRepo.deleteCartVendorLine(vendorLineId)
                .handleErrors(notificationProcessor)
            if (result is ApiResult.Success && result.succeeded) {
                // On success the whole cart is reloaded with the default arguments, so
                // recommendation items are updated again and no separate loading indicator is
                // requested; that reload posts its own false when it completes.
                getCart()
            }

            _loading.postValue(Event(false))
        }
    }

    companion object

}
