/*
 * Drives a recommendations product list from one request URL. The constructor parses the URL,
 * starts the recommendations fetch and the favorites fetch, and publishes a title, a loading flag
 * and the product list through LiveData. Favorites live in favsPnks and are copied onto each
 * ProductListingModel by updateFavStatus, so whichever fetch finishes last brings the flags in
 * line. Click and visibility callbacks take an adapter position, look the item up in the current
 * list and answer through one-shot Event LiveData for navigation, toasts, tracking and partial row
 * refreshes. Every task is registered with the base view model for disposal.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.listing

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.di.provideAddProductToCartTaskRX
import ro.calmero.android.cleancode._common.di.provideAddRemoveProductsToFavorites
import ro.calmero.android.cleancode._common.di.provideGetAllFavoritesPnks
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.replaceKey
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.favorites.domain.usecase.AddRemoveProductsToFavoritesTask
import ro.calmero.android.cleancode.favorites.domain.usecase.GetAllFavoriteProductPnksTask
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.cleancode.product.util.ListingTrackingEvent
import ro.calmero.android.cleancode.product.util.ListingUpdateEvent
import ro.calmero.android.cleancode.product.util.ProductDestinationEvent
import ro.calmero.android.cleancode.product.util.getImageSizesForListing
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetDynamicUrlRecommendationsTask
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.utils.basicTracker
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.holders.User
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.trackingData.ProductTrackingQueryParams
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import ro.calmero.android.utils.objects.tracking.utils.getQueryParameters

/**
 * reqUrl is parsed once in init and supplies both the request path and its query parameters;
 * screenWidth sizes the listing config and the requested image sizes.
 */
class RecProductsListingVM(
    reqUrl: String,
    getDynamicUrlRecommendationsTask: GetDynamicUrlRecommendationsTask,
    screenWidth: Int
) : DisposableViewModel() {

    /**
     * Set by getUser's success handler; until then, ATF tracking events carry a null user id.
     */
    private var currentUser: User? = null

    /**
     * The first recommendation returned, with index and recIdentifier taken from the URL. It is
     * null until the fetch succeeds, so referers and trackers built before that have no provider,
     * id or scenario.
     */
    private var recItem: Recommendations? = null

    /**
     * Null when parsing reqUrl throws, in which case urlPath reads empty and queryParams is an
     * empty map.
     */
    private val uri: Uri?

    private val addProductToCartTaskRX: AddProductToCartTaskRX by lazy {
        provideAddProductToCartTaskRX()
    }

    /**
     * This task is created with the view model; the lazy tasks around it are forced anyway when
     * init passes them to addDisposables.
     */
    private val getFavProductsPnksTask: GetAllFavoriteProductPnksTask = provideGetAllFavoritesPnks()
    private val addRemoteProductToFavTask: AddRemoveProductsToFavoritesTask by lazy {
        provideAddRemoveProductsToFavorites()
    }

    private val getUserTaskRX: GetUserTaskRX by lazy {
        provideGetUserTaskRX()
    }

    /**
     * Declared above init so it is already set when the success handler builds each
     * ProductListingModel, since Kotlin runs property initializers and init blocks in textual
     * order.
     */
    private val listingConfig =
        ProductListingConfig.create(
            RemoteConfigInjection.provideRemoteConfigAdapter(),
            screenWidth,
            ProductListingConfig.Destination.Default
        )

    private val paramImageSizes = getImageSizesForListing(screenWidth)

    /**
     * Part number keys of the user's favorites. updateFavStatus copies this set onto list items,
     * and onClickATF keeps it in step after each toggle.
     */
    private val favsPnks = mutableSetOf<String>()

    private val _title = MutableLiveData<String>()

    private val _isLoading = MutableLiveData<Boolean>()

    private val _toastEvent = MutableLiveData<Event<Int>>()

    private val _productDestinationEvent = MutableLiveData<Event<ProductDestinationEvent>>()

    private val _products = MutableLiveData<List<DisplayableProductListingItem>>()

    /**
     * Tells the adapter which rows to rebind with a payload instead of replacing the whole list.
     */
    private val _updateRangeWithPayload = MutableLiveData<Event<ListingUpdateEvent>>()

    private val _trackEvent = MutableLiveData<Event<ListingTrackingEvent>>()

    init {
        uri = try {
            Uri.parse(reqUrl)
        } catch (ex: Exception) {
            null
        }
        addDisposables(
            getDynamicUrlRecommendationsTask,
            addProductToCartTaskRX,
            getFavProductsPnksTask,
            addRemoteProductToFavTask,
            getUserTaskRX
        )
        // Set before the request starts; both the success and error handlers clear it.
        _isLoading.value = true
        // Read before the request so replaceRecZone can rename the identifier key for the campaign
        // zone; an absent zone leaves the params unchanged.
        val recZone = queryParams["zone"] ?: ""
        getUser()
        getDynamicUrlRecommendationsTask.execute(
            KtDisposableSingleObserver(
                {
                    // Index is the 1-based positions[0] value made 0-based, so positions[0]=3
                    // gives 2, and a missing value gives 0.
                    recItem = it.firstOrNull()?.copy(
                        index = queryParams["positions[0]"]?.toInt()?.minus(1) ?: 0,
                        recIdentifier = queryParams["identifier"]
                    )
                    _title.value = recItem?.title ?: ""
                    // Models come from the same first recommendation and pass through
                    // updateFavStatus, which applies whatever favorites have already arrived.
                    // Favorites that arrive later are applied by getFavProductsPnks.
                    _products.value = (
                        it.firstOrNull()?.products?.map {
                            ProductListingModel.create(
                                it,
                                listingConfig,
                                recommendation = recItem
                            )
                        } ?: emptyList()
                    ).updateFavStatus()
                    _isLoading.value = false
                }, {
                    _isLoading.value = false
                }
            ),
            GetDynamicUrlRecommendationsTask.Params(
                url = urlPath,
                queryParams = queryParams.replaceRecZone(recZone),
                imageSizes = paramImageSizes,
                favoritesPnk = emptyList()
            )
        )
        // Started after the recommendations request; its handler refreshes favorite flags only if
        // products are already present.
        getFavProductsPnks()
    }

    private val urlPath: String
        get() = uri?.encodedPath.orEmpty()

    private val queryParams: Map<String, String>
        get() = uri?.getQueryParameters() ?: mapOf()

    // The campaign zone expects the identifier under the campaign filter key
    private fun Map<String, String>.replaceRecZone(zone: String): Map<String, String> {
        // A mutable copy is changed, so queryParams itself still reads the identifier key, and
        // recItem's recIdentifier is still taken from it.
        return if (zone == recZoneCmpProducts) toMutableMap().replaceKey(
            "identifier",
            "filters[campaign_id]"
        )
        else this
    }

    private fun getFavProductsPnks() {
        getFavProductsPnksTask.execute(
            KtDisposableSingleObserver({
                // Clearing before adding replaces the set, so keys from an earlier result do not
                // linger.
                favsPnks.clear()
                favsPnks.addAll(it)
                // With no favorites, nothing is refreshed. With products not yet loaded, the
                // recommendations handler applies the set instead. Otherwise the flags are
                // rewritten in place and rows 0 through list.size are told to rebind their
                // favorite state.
                if (it.isNotEmpty()) {
                    _products.value?.let { list ->
                        list.updateFavStatus()?.let {
                            _updateRangeWithPayload.postValue(
                                Event(
                                    ListingUpdateEvent(
                                        payload = ProductListingVH.Payload.UpdateFavState,
                                        startPos = 0, count = list.size
                                    )
                                )
                            )
                        }
                    }
                }
            })
        )
    }

    /**
     * Mutates items in place and returns the same list. Non-product items are skipped, and a null
     * part number key goes through orEmpty before the lookup.
     */
    private fun List<DisplayableProductListingItem>.updateFavStatus(): List<DisplayableProductListingItem>? {
        forEach {
            if (it is ProductListingModel) {
                it.core.isFavorite = favsPnks.contains(it.original.partNumberKey.orEmpty())
            }
        }
        return this
    }

    /**
     * Read-only views of the mutable holders above, so only this view model can emit values.
     */
    val title: LiveData<String>
        get() = _title

    val isLoading: LiveData<Boolean>
        get() = _isLoading

    val toastEvent: LiveData<Event<Int>>
        get() = _toastEvent

    val productDestinationEvent: LiveData<Event<ProductDestinationEvent>>
        get() = _productDestinationEvent

    val products: LiveData<List<DisplayableProductListingItem>>
        get() = _products

    val updateRangeWithPayload: LiveData<Event<ListingUpdateEvent>>
        get() = _updateRangeWithPayload

    val trackEvent: LiveData<Event<ListingTrackingEvent>>
        get() = _trackEvent

    /**
     * Does nothing for out-of-range positions or non-product rows. Otherwise it posts a Details
     * destination with tracking data built from the row's referer and the recommendation tracker.
     */
    fun onClickProduct(position: Int) {
        getProductForPosition(position)?.let {
            _productDestinationEvent.postValue(
                Event(
                    ProductDestinationEvent(
                        ProductDestinationEvent.Destination.Details,
                        it.original,
                        TrackingData.Builder()
                            .sourceArea(RefererProd.SourceArea.ACCESSORIES_MODAL)
                            .headerReferer(it.getHeaderReferer())
                            .trackingQueryParams(
                                ProductTrackingQueryParams.Builder()
                                    .withRef(it.original.refCode)
                                    .build()
                            )
                            .recommendationsTracker(recItem?.basicTracker())
                            .build()
                    )
                )
            )
        }
    }

    /**
     * Each trackable row yields at most one impression: a row already tracked is dropped, and a
     * new one is marked before the event is emitted. Trackable rows that are not
     * ProductListingModel are marked but emit nothing. Because it uses setValue, it must be called
     * on the main thread.
     */
    fun onItemVisible(position: Int) {
        (_products.value?.getOrNull(position) as? TrackableItem)
            ?.let {
                if (!it.hasBeenTracked()) it
                else null
            }?.apply {
                markAsTracked()
                if (this is ProductListingModel) {
                    _trackEvent.value =
                        Event(
                            ListingTrackingEvent(
                                ListingTrackingEvent.Type.Impression,
                                trackingData = TrackingData.Builder()
                                    .sourceArea(RefererProd.SourceArea.ACCESSORIES_MODAL)
                                    .headerReferer(getHeaderReferer())
                                    .trackingQueryParams(
                                        ProductTrackingQueryParams.Builder()
                                            .withRef(original.refCode)
                                            .build()
                                    )
                                    .recommendationsTracker(recItem?.basicTracker())
                                    .build(),
                                position = position,
                                product = this
                            )
                        )
                }
            }
    }

    /**
     * Checks run in order: an unfair-price offer goes to other offers, then an only-in-showroom
     * product goes to reservation, and only otherwise is the product added to the cart, with a
     * success or error toast. A product matching both flags goes to other offers.
     */
    fun onClickATC(position: Int) {
        getProductForPosition(position)?.run {
            when {
                original.offer?.hasUnfairPrice().normalize() -> _productDestinationEvent.postValue(
                    Event(
                        ProductDestinationEvent(ProductDestinationEvent.Destination.OtherOffers, original)
                    )
                )
                original.hasOnlyInShowroomFlag().normalize() -> _productDestinationEvent.postValue(
                    Event(
                        ProductDestinationEvent(ProductDestinationEvent.Destination.ShowroomReservation, original)
                    )
                )
                else -> addProductToCartTaskRX.execute(
                    KtDisposableSingleObserver(
                        {
                            _toastEvent.postValue(
                                Event(R.string.product_add_success)
                            )
                        }, {
                            _toastEvent.postValue(
                                Event(R.string.product_add_error)
                            )
                        }
                    ), AddProductToCartTaskRX.Params(
                        product = TrackableProduct.fromProduct(original),
                        promoPack = ProductUtils.getPromoPackFromProduct(original),
                        headerReferer = getHeaderReferer()
                    )
                )
            }
        }

    }

    fun onClickATF(position: Int) {
        getProductForPosition(position)?.run {
            // The toggle direction is fixed at click time from the row's current flag.
            val add = !core.isFavorite
            addRemoteProductToFavTask.execute(
                KtDisposableCompletableObserver({
                    core.isFavorite = add
                    if (add) favsPnks.add(original.partNumberKey.orEmpty())
                    else favsPnks.remove(original.partNumberKey.orEmpty())
                    // The user id is null if getUser has not completed yet.
                    _trackEvent.postValue(
                        Event(
                            ListingTrackingEvent(
                                ListingTrackingEvent.Type.ATF,
                                position = position,
                                product = this,
                                trackingData = TrackingData.Builder()
                                    .userId(currentUser?.id?.toString())
                                    .build()
                            )
                        )
                    )
                    _updateRangeWithPayload.postValue(
                        Event(
                            ListingUpdateEvent(
                                payload = ProductListingVH.Payload.UpdateFavState,
                                startPos = position
                            )
                        )
                    )

                }), AddRemoveProductsToFavoritesTask.Params(
                    add,
                    null,
                    products = listOf(this.original),
                    headerReferer = this.getHeaderReferer().link,
                    queryRef = null
                )
            )
        }
    }


    /**
     * Reads the public LiveData and returns null for a missing list, an out-of-range position or a
     * non-product row, so every click handler does nothing in those cases.
     */
    private fun getProductForPosition(position: Int): ProductListingModel? = products.value
        ?.getOrNull(position)
        ?.let { it as? ProductListingModel }


    companion object {
        /**
         * The zone value for which replaceRecZone renames the identifier key.
         */
        private const val recZoneCmpProducts = "tgt_trigger_cmp_products"
    }

    /**
     * Builds the referer shared by clicks, impressions, cart and favorites. Provider, recId and
     * scenarioId come from recItem, so they are null before the recommendation loads.
     */
    private fun ProductListingModel.getHeaderReferer(): RefererProd {
        return RefererProd.Builder()
            .product(original)
            .url(RefererTrackerLinks.REC_VIEW_MORE.value)
            .sourceArea(RefererProd.SourceArea.RECOMMENDATIONS)
            .provider(recItem?.provider)
            .recId(recItem?.id)
            .scenarioId(recItem?.scenarioId)
            .refCode(original.refCode)
            .build()
    }

    /**
     * Only a success handler is given; on failure, currentUser stays null.
     */
    private fun getUser() {
        getUserTaskRX.execute(
            KtDisposableSingleObserver({
                currentUser = it.data
            }), GetUserTaskRX.Params()
        )
    }
}
