package ro.calmero.android.cleancode.cart_new

import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.isGeniusMember
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.toInt
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.cart.data.model.GeniusUpsellFastCheckout
import ro.calmero.android.cleancode.cart.domain.usecase.ApplyGeniusCampaignTask
import ro.calmero.android.cleancode.cart.presentation.view.FragmentCartContainer
import ro.calmero.android.cleancode.cart_new.adapter.CartVendorLineVH
import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem
import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartVouchersV2
import ro.calmero.android.cleancode.cart_new.domain.DisplayableVendorLine
import ro.calmero.android.cleancode.cart_new.utils.Destination
import ro.calmero.android.cleancode.cart_new.utils.NextCartDestination
import ro.calmero.android.cleancode.delivery.estimation.domain.model.DeliveryEstimationIntervalItem
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.usecase.GetFastDeliveryEstimationTask
import ro.calmero.android.cleancode.product.util.ListingUpdateEvent
import ro.calmero.android.cleancode.user.domain.usecase.SSLWebViewSeenTask
import ro.calmero.android.cleancode.vouchers_v2.uiModels.VoucherListingUIModel
import ro.calmero.android.data_sdk._common.TTL
import ro.calmero.android.data_sdk.order.OrderGatewayApi
import ro.calmero.android.data_sdk.order.voucher.domain.GetVouchersRequest
import ro.calmero.android.data_sdk.order.voucher.domain.Voucher
import ro.calmero.android.data_sdk.order.voucher.domain.isCoinsVoucher
import ro.calmero.android.holders.User
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.GeniusUpsellType
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.trackingData.RefererArea
import ro.calmero.android.utils.objects.tracking.utils.addMultipleQueryParametersToUrl

class CartRegularVM : DisposableViewModel(), KoinComponent {
    private val _canGoNext = MutableLiveData<Event<NextCartDestination>>()
    private val _cartData = MutableLiveData<List<CartDisplayableItem>>()
    private val _userVouchers = MutableLiveData<Event<UserVouchersEventData>>()
    private val _updateRangeWithPayload = MutableLiveData<Event<ListingUpdateEvent>>()


    private lateinit var args: FragmentCartContainer.Args
    private lateinit var orderGatewayApi: OrderGatewayApi
    private lateinit var sslWebViewSeenTask: SSLWebViewSeenTask
    private var currentUser: User? = null
    private var cartErrorMessage: String? = null
    private var cachedCartData: CartData? = null
    private var cartVouchersIds = listOf<String>()
    private lateinit var _coinsVoucherFlow: MutableStateFlow<Voucher?>
    private lateinit var cartDeliveryEstimate: MutableMap<String, CharSequence?>
    private lateinit var estPrefix: String
    private var estColor: Int = 0

    private var userIsLoggedIn = false

    private var userCoinsVoucherInfo: Voucher? = null
    private var applicableCartCoinVoucher: Voucher? = null

    private var geniusUpsellFastCheckout: GeniusUpsellFastCheckout? = null
    private var openGeniusFastCheckoutOnNext = false

    private fun getDeliveryEstimate(offers: List<DisplayableVendorLine>) {
        // Only the first product of each line (bundle included) is keyed, yet the products of
        // every line are written in updateDeliveryEstimate.
        val ids = offers.mapNotNull { it.lineProductIncludingBundle.firstOrNull()?.id }.toMutableSet()
        // Drops cached estimates for products no longer in the cart, so the cache only holds
        // current offers.
        cartDeliveryEstimate.keys.retainAll(ids)
        // Nothing is requested when every current product already has a cached estimate, including
        // the empty-string entries.
        if (cartDeliveryEstimate.keys.containsAll(ids)) return
        getFavLocalityThen { locality ->
            ids.filterNot { it in cartDeliveryEstimate.keys }
                .mapIndexed { index, productId -> "offer_ids[$index]" to productId }
                .toMap()
                .toMutableMap()
                .apply {
                    // A null user or a null membership flag is normalized to false and sent as
                    // "0". A member is sent as "1".
                    this["is_genius_member"] = currentUser?.isGeniusMember().normalize().toInt().toString()
                    // With no favourite locality the id is sent as an empty string rather than
                    // dropped.
                    this["locality_id"] = locality?.id?.toString() ?: ""
                    this["source"] = "cart"
                }
                .let { executeWithParams(it) }
        }
    }

    private fun executeWithParams(params: Map<String, String>) {
        getFastDeliveryEstimationTask.execute(
            observer = KtDisposableSingleObserver(onSuccess = {
                _cartData.value?.let { cartDisplayableItems ->
                    val updatedList = updateDeliveryEstimate(cartDisplayableItems, it)
                    // Every row is marked for a partial rebind with the estimate payload, not just
                    // the rows whose estimate changed.
                    _updateRangeWithPayload.postValue(
                        Event(
                            ListingUpdateEvent(
                                payload = CartVendorLineVH.Payload.UpdateDeliveryEstimate,
                                positionStart = 0,
                                itemsCount = updatedList.size
                            )
                        )
                    )
                }
            }),
            arguments = GetFastDeliveryEstimationTask.Params(fullBody = params, isCart = true)
        )
    }

    /**
     * Writes each shown product's estimate into the cache and onto its line product, then returns
     * the same list instance. A product already cached keeps its old text, and a product missing
     * from the response is cached as an empty string, so it is not requested again.
     */
    private fun updateDeliveryEstimate(
        items: List<CartDisplayableItem>,
        deliveryEstimates: Map<String, DeliveryEstimationIntervalItem>?,
    ): List<CartDisplayableItem> {
        items.filterIsInstance<DisplayableVendorLine>().forEach { displayableVendorLine ->
            displayableVendorLine.lineProductIncludingBundle.forEach { lineProduct ->
                cartDeliveryEstimate[lineProduct.id] = cartDeliveryEstimate[lineProduct.id]
                    ?: deliveryEstimates?.get(lineProduct.id)?.run {
                        // The prefix from the response wins. estPrefix is used only when it is
                        // null, so estPrefix must be set before any response arrives.
                        SpannableStringBuilder().append(estimationPrefix ?: estPrefix)
                            .append(": ")
                            .append(estimationLabel?.toString()?.getColored(estColor))
                    } ?: ""

                lineProduct.deliveryEstimate = cartDeliveryEstimate[lineProduct.id]
            }
        }

        return items
    }

    private fun applyGeniusCampaign(geniusCampaign: String) {
        // The user and cart are reloaded after both success and failure, so the screen refreshes
        // either way.
        applyGeniusCampaignTask.execute(KtDisposableCompletableObserver(onComplete = {
            getUserThenCart()
        }, onError = {
            getUserThenCart()
        }), ApplyGeniusCampaignTask.Params(geniusCampaign, args.geniusVoucher))
    }

    fun getUserVouchers_2() {
        // Logged-out users never query the voucher check and always get a false result.
        if (userIsLoggedIn) {
            hasValidVouchers.execute(
                KtDisposableSingleObserver(
                    onSuccess = {
                        sendUserVouchersEvent(isSuccess = it)
                    },
                    onError = {
                        sendUserVouchersEvent(isSuccess = false)
                    }
                )
            )
        } else {
            sendUserVouchersEvent(isSuccess = false)
        }
    }

    /**
     * Carries the voucher ids from the current cart and the vouchers of the first voucher block.
     * When no such block exists, an empty list is sent.
     */
    private fun sendUserVouchersEvent(isSuccess: Boolean) {
        _userVouchers.postValue(
            Event(
                UserVouchersEventData(
                    isSuccess = isSuccess,
                    cartVouchersIds,
                    cartData.value?.filterIsInstance<DisplayableCartVouchersV2>()?.firstOrNull()?.cartVouchers.orEmpty()
                )
            )
        )
    }

    fun onClickApplyCoinVoucher() {
        // Does nothing while no coins voucher is being shown.
        _coinsVoucherFlow.value?.let {
            applyVoucherByHash(it.hash, null, null)
        }
    }

    /**
     * Emits null unless the user's coins voucher has the same id as the voucher applicable to the
     * cart. Then the user's copy is shown with the cart's applied, auto-applied and notification
     * state, and null flags count as false.
     */
    private fun tryToShowCoinVoucher() {
        val applicableVoucher = applicableCartCoinVoucher
        _coinsVoucherFlow.tryEmit(
            // Only shown when the user's coins voucher is the one applicable to the cart
            userCoinsVoucherInfo
                ?.takeIf { applicableVoucher != null && it.id == applicableVoucher.id }
                ?.let { coinVoucher ->
                    coinVoucher.copy(
                        isApplied = applicableVoucher?.isApplied.normalize(),
                        notification = applicableVoucher?.notification,
                        isAutoApplied = applicableVoucher?.isAutoApplied.normalize(),
                    )
                }
        )
    }

    private fun getVouchers() {
        viewModelScope.launch {
            orderGatewayApi.getVouchers(
                GetVouchersRequest(
                    refererTrackerLink = RefererTrackerLinks.CART.value,
                    ttl = TTL.SourceOfTruth
                )
            ).onSuccess { userVouchers ->
                userCoinsVoucherInfo = userVouchers.firstOrNull { it.isCoinsVoucher() }
                // Runs again here because the vouchers may arrive after the applicable cart
                // voucher was set.
                tryToShowCoinVoucher()
            }.onFailure {
                // On failure the previously emitted coins voucher is left in the flow. Only the
                // stored info is cleared.
                userCoinsVoucherInfo = null
            }
        }
    }

    fun goNext() {
        // Branch order is the priority: a cart error blocks everything, then the unseen
        // fast-checkout offer, then the logged-in, guest and login routes.
        val next = when {
            cartErrorMessage != null -> {
                NextCartDestination(destination = Destination.ERROR, errorMessage = cartErrorMessage)
            }
            // The fast-checkout page opens only until the web view has been marked as seen.
            openGeniusFastCheckoutOnNext && !sslWebViewSeenTask.hasBeenSeen() -> {
                TrackingManager.trackEvent(
                    eventID = "cart_genius_trial_open_modal",
                    valuesMap = mapOf("type" to GeniusUpsellType.trial.toString())
                )
                NextCartDestination(
                    destination = Destination.Webview,
                    openGeniusFastCheckout = true,
                    geniusFastCheckoutUrl = (geniusUpsellFastCheckout?.url ?: "").addMultipleQueryParametersToUrl(
                        mapOf(
                            "pageType" to "cart",
                            "referer" to RefererArea.Cart.getPlainWithPrefix(),
                        ),
                        false
                    )
                )
            }
            // The cached cart data is handed to delivery checkout and may be null.
            userIsLoggedIn -> NextCartDestination(
                destination = Destination.CHECKOUT_DELIVERY,
                cartData = cachedCartData
            )
            isEnabledGuestCheckout -> NextCartDestination(destination = Destination.CHECKOUT_GUEST_LOGIN)
            else -> NextCartDestination(destination = Destination.LOGIN)
        }
        _canGoNext.postValue(Event(next))
    }

    fun onVoucherImpression(position: Int, voucher: VoucherListingUIModel.VoucherUIModel) =
        TrackingManager.trackVoucherImpression(position, voucher, PageName.cart, RefererTrackerLinks.CART.value)

}
