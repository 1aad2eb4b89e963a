package ro.calmero.android.cleancode.cart_new

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.isExtraWarranty
import ro.calmero.android.cleancode._common.extensions.isLoggedIn
import ro.calmero.android.cleancode._common.network.response.ApiNotification
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.cart.presentation.view.FragmentCartContainer
import ro.calmero.android.cleancode.cart_new.data.CartNewRepository
import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem
import ro.calmero.android.cleancode.cart_new.domain.DisplayableVendorLine
import ro.calmero.android.cleancode.cart_new.domain.toProduct
import ro.calmero.android.cleancode.cart_new.utils.Destination
import ro.calmero.android.cleancode.cart_new.utils.NextCartDestination
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.favorites.domain.usecase.AddRemoveProductsToFavoritesTask
import ro.calmero.android.cleancode.favorites.domain.usecase.GetAllFavoriteProductPnksTask
import ro.calmero.android.cleancode.favorites.domain.usecase.IsProductFavoriteTask
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.cleancode.product.util.ListingUpdateEvent
import ro.calmero.android.cleancode.tracking.domain.usecase.PushStatsTaskRX
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.holders.User
import ro.calmero.android.utils.Utils

class CartRegularVM(
    private val getFavProductsPnksTask: GetAllFavoriteProductPnksTask,
    private val isProductFavoriteTask: IsProductFavoriteTask,
    private val addRemoveProductsToFavoritesTask: AddRemoveProductsToFavoritesTask,
    private val providePushStatsTask: PushStatsTaskRX,
) : DisposableViewModel(), KoinComponent {

    private var cartReferer: String? = null
    private var currentUser: User? = null
    private var favLocality: Locality? = null
    private var userIsLoggedIn: Boolean = false
    private lateinit var args: FragmentCartContainer.Args
    private var isFirstStart = false
    private lateinit var cartRepo: CartNewRepository
    private lateinit var _loading: MutableLiveData<Event<Boolean>>
    private lateinit var _canGoNext: MutableLiveData<Event<NextCartDestination>>
    private lateinit var _cartData: MutableLiveData<List<CartDisplayableItem>>
    private lateinit var _toastMessageEvent: MutableLiveData<Event<Int>>
    private lateinit var _updateRangeWithPayload: MutableLiveData<Event<ListingUpdateEvent>>
    private lateinit var notificationProcessor: (errors: List<ApiNotification>) -> Unit
    private lateinit var favsPnks: MutableSet<String>

    /**
     * We navigate to open the link which was sent for BuyBack.
     * @param link The BuyBack link
     */
    private fun openBuyBackFlip(link: String) {
        _canGoNext.postValue(
            Event(
                NextCartDestination(
                    Destination.WebViewResult,
                    args = link
                )
            )
        )
    }

    /**
     *  We are sending donation to back-end and refreshing the cart
     *  [value] indicates the donation amount
     */
    fun updateCartDonation(value: Int) {
        _loading.postValue(Event(true))
        viewModelScope.launch {
            val result = cartRepo.updateDonationValue(value)
                .handleErrors(notificationProcessor)
            // Both checks must pass: a Success result that reports not succeeded leaves the cart
            // unrefreshed and shows no toast.
            if (result is ApiResult.Success && result.succeeded) {
                getCart()
                _toastMessageEvent.postValue(Event(R.string.product_add_success))
            }
        }
        // Posted right after launch returns, not after the request finishes, so the loading flag
        // clears while the donation update may still be running.
        _loading.postValue(Event(false))
    }

    /**
     * Builds the services request params: every service item is sent, the selected ones
     * with the line quantity and the others with 0.
     */
    private fun buildExtraServicesMap(
        selectionServiceItemsGroups: List<ServiceItemsGroup>,
        services: List<ServiceItemsGroup>,
        lineQuantity: Int,
        lineId: String
    ): LinkedHashMap<String, Int> {
        val selectedIds = selectionServiceItemsGroups
            .mapNotNull { it.selectedItem?.id }
            .toIntArray()

        // A linked map keeps insertion order, so the services[i][id] and services[i][qty] pairs
        // are sent in the order the items were walked.
        val result = linkedMapOf<String, Int>()
        // Counts items across all groups, not per group; with two groups of 2 and 3 items the keys
        // run services[0] to services[4].
        var i = 0
        services.forEachIndexed { pos, sig ->
            sig.items?.forEachIndexed { posItem, item ->
                result["services[$i][id]"] = item.id
                // Matching is by item id only, so an id selected in any group marks every item
                // with that id in the line's services.
                result["services[$i][qty]"] = if (selectedIds.contains(item.id)) {
                    // The push stats event fires only for a selected extra warranty item; posItem
                    // is the item's position inside its own group, not the flattened index i.
                    if (services[pos].isExtraWarranty()) {
                        sendEventToPushStats(lineId, posItem)
                    }
                    lineQuantity
                } else {
                    // Unselected items are still sent, with quantity 0, so the request lists every
                    // available service.
                    0
                }
                i++
            }
        }
        return result
    }

    private fun sendEventToPushStats(primaryProductId: String, selectedWarrantyPosition: Int) {
        val pushStatsRef = Utils.buildWarrantyPushStatsRef(
            "checkout",
            primaryProductId,
            selectedWarrantyPosition
        )
        providePushStatsTask.execute(
            KtDisposableCompletableObserver(onError = {}),
            PushStatsTaskRX.Params(reference = pushStatsRef)
        )
    }

    fun addCartExtraServices(vendorLineId: String, primaryProductId: String, extraServices: List<ServiceItemsGroup>) {
        // Returns without doing anything when no vendor line in the current cart data has this id.
        val cart = cartData.value?.filterIsInstance<DisplayableVendorLine>()?.find { it.vendorLineId == vendorLineId }
        cart?.let { _cart ->
            viewModelScope.launch {
                val map = buildExtraServicesMap(
                    extraServices,
                    _cart.lineProductIncludingBundle.firstOrNull()?.extraServiceList ?: emptyList(),
                    _cart.lineQuantity,
                    _cart.vendorLineId
                )
                val result = cartRepo.addCartExtraServices(vendorLineId, primaryProductId, map)
                    .handleErrors(notificationProcessor)
                if (result is ApiResult.Success && result.succeeded) {
                    getCart()
                }
            }
            // Runs as soon as the coroutine is launched, before the request completes, and only
            // when a matching line was found.
            _loading.postValue(Event(false))
        }
    }

    fun addToFavorites(line: DisplayableVendorLine) {
        isProductFavoriteTask.execute(
            KtDisposableSingleObserver(
                { isProductFavorite ->
                    if (!isProductFavorite) {
                        addProductToFavorites(line)
                    } else {
                        _toastMessageEvent.postValue(Event(R.string.product_already_favorite))
                    }
                },
                { addProductToFavorites(line) }
            ),
            IsProductFavoriteTask.Params(pnk = line.lineProductIncludingBundle.first().pnk)
        )
    }

    private fun getFavProductsPnks() {
        getFavProductsPnksTask.execute(
            KtDisposableSingleObserver({ pnks ->
                favsPnks.clear()
                favsPnks.addAll(pnks)

                // With no favorites returned nothing is refreshed, so items already marked
                // favorite keep that flag.
                if (pnks.isNotEmpty()) {
                    val newList = _cartData.value?.updateFavStatus()
                    newList?.let {
                        _updateRangeWithPayload.postValue(
                            Event(
                                ListingUpdateEvent(
                                    payload = ProductListingVH.Payload.UpdateFavState,
                                    minPosition = 0,
                                    maxPosition = it.size
                                )
                            )
                        )
                    } ?: Unit
                }
            })
        )
    }

    private fun List<CartDisplayableItem>.updateFavStatus(): List<CartDisplayableItem> =
        apply {
            for (item in this) {
                (item as? ProductListingModel)?.let {
                    // A product with no part number key is looked up as an empty string.
                    it.core.isFavorite = favsPnks.contains(it.original.partNumberKey.orEmpty())
                }
            }
        }

    private fun addProductToFavorites(line: DisplayableVendorLine) {
        _loading.postValue(Event(true))
        val params = AddRemoveProductsToFavoritesTask.Params(
            addToFavorites = true,
            listName = null,
            products = listOf(line.toProduct()),
            referer = cartReferer
        )
        addRemoveProductsToFavoritesTask.execute(
            KtDisposableCompletableObserver(
                {
                    // Loading is cleared on both success and error; neither branch updates the
                    // favorite set or shows a toast.
                    _loading.postValue(Event(false))
                },
                {
                    _loading.postValue(Event(false))
                }
            ),
            params
        )
    }

    /**
     * Applies the genius campaign from the args if there is one,
     * otherwise loads the current user and then the cart
     */
    private fun start() {
        val geniusCampaignId = args.geniusCampaignId

        // When a genius campaign id is present, the user and cart are not loaded from here.
        if (geniusCampaignId != null) {
            applyGeniusCampaign(geniusCampaignId)
        } else {
            getUserThenCart()
        }
    }

    fun restart() {
        getEmagPayInfo()

        // On the first start the refresh is skipped since the cart was already loaded; the flag is
        // then cleared so later restarts refresh.
        if (!isFirstStart) {
            refreshAdultConsentOnRestart()
            // Reloads quietly, without the loading indicator.
            getUserThenCart(showLoading = false)
        }
        isFirstStart = false
    }

    /**
     * Initializes the cart with the user
     */
    fun getUserThenCart(forceUpdate: Boolean = false, showLoading: Boolean = true) {
        getUserTaskRX.execute(
            KtDisposableSingleObserver(
                { orialLoggedUserModel ->
                    currentUser = orialLoggedUserModel.data
                    // These run before userIsLoggedIn is updated, so they see the value from the
                    // previous load.
                    this@CartRegularVM.getBuyBackEvaluation()
                    getVouchers()
                    userIsLoggedIn = orialLoggedUserModel.data.isLoggedIn()
                    sendUserAuthenticateEvent(orialLoggedUserModel.data)
                    getCart(showLoading = showLoading, notify = false)
                },
                {
                    // When loading the user fails the cart is still fetched, without a user.
                    currentUser = null
                    getCart(showLoading = showLoading, notify = false)
                }
            ),
            GetUserTaskRX.Params(forceUpdate)
        )
    }

    private fun getFavLocalityThen(function: (Locality?) -> Unit) {
        // A cached locality is reused without a request; a null result is not cached, so the next
        // call asks again.
        favLocality?.let { function(it) } ?: getFavLocalityTask.execute(
            KtDisposableSingleObserver(
                {
                    favLocality = it.data
                    function(it.data)
                },
                {
                    favLocality = null
                    function(null)
                }
            )
        )
    }

}
