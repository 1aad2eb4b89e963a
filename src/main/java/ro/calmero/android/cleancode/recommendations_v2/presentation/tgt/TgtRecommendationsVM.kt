/*
 * Screen state for a list of target products. At construction it loads the products once through
 * GetTgtProductsTask. It publishes them as listing rows, with the first product as the main
 * product and the whole list as recommendations. Row clicks, add to cart and favourite toggles
 * take a position into products and look up the ProductListingModel there. They then emit Event
 * values that the screen observes for navigation, toasts, tracking and partial row updates. Load
 * errors go to errorsFlow, and the three tasks are registered with DisposableViewModel so they are
 * released together with it.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.tgt

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.di.provideAddProductToCartTaskRX
import ro.calmero.android.cleancode._common.di.provideAddRemoveProductsToFavorites
import ro.calmero.android.cleancode._common.di.provideGetTgtProductsTask
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.network.NetworkError
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.favorites.domain.usecase.AddRemoveProductsToFavoritesTask
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.cleancode.product.util.ListingTrackingEvent
import ro.calmero.android.cleancode.product.util.ListingUpdateEvent
import ro.calmero.android.cleancode.product.util.ProductDestinationEvent
import ro.calmero.android.cleancode.product.util.getImageSizesForListing
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetTgtProductsTask
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.trackingData.ProductTrackingQueryParams
import ro.calmero.android.utils.objects.tracking.trackingData.RecommendationsTracker
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

/**
 * Loads the products named by [tgtArgs] (product ids, else order ids) through [GetTgtProductsTask]
 * and shows them as a grid listing. recListViewType is the width the screen passes for sizing the
 * listing cells and images.
 */
class TgtRecommendationsVM(
    private val tgtArgs: TgtArgs,
    errorHandler: ErrorHandler,
    recListViewType: Int
) : DisposableViewModel() {

    /**
     * Created at construction because init starts the load with it right away.
     */
    private val getTgtProductsTask: GetTgtProductsTask = provideGetTgtProductsTask(errorHandler)

    private val addProductToCartTaskRX: AddProductToCartTaskRX by lazy { provideAddProductToCartTaskRX() }

    private val addRemoteProductToFavTask: AddRemoveProductsToFavoritesTask by lazy {
        provideAddRemoveProductsToFavorites()
    }

    /**
     * Derived once from remote config and the width passed in; every row created by loadProducts
     * shares it.
     */
    private val listingConfig =
        ProductListingConfig.create(
            RemoteConfigInjection.provideRemoteConfigAdapter(),
            recListViewType,
            ProductListingConfig.Destination.Default
        )

    /**
     * Sizes matching recListViewType, sent as resizedImages with the load request.
     */
    private val paramImageSizes = getImageSizesForListing(recListViewType)

    /**
     * A SharedFlow without replay: an error emitted while nothing collects is lost, unlike the
     * LiveData fields below, which keep their last value.
     */
    private val _errorsFlow = MutableSharedFlow<NetworkError>()
    private val _isLoading = MutableLiveData<Boolean>()
    /**
     * The Event-wrapped fields carry navigation, toast, tracking and row-update signals; the plain
     * ones hold state the screen renders.
     */
    private val _toastEvent = MutableLiveData<Event<Int>>()
    private val _productDestinationEvent = MutableLiveData<Event<ProductDestinationEvent>>()
    private val _products = MutableLiveData<List<DisplayableProductListingItem>>()
    private val _updateRangeWithPayload = MutableLiveData<Event<ListingUpdateEvent>>()
    private val _trackEvent = MutableLiveData<Event<ListingTrackingEvent>>()
    private val _subTitleStringRes = MutableLiveData<Int>()
    private val _mainProduct = MutableLiveData<Product>()
    private val _recProducts = MutableLiveData<List<Product>>()
    private val _recTitle = MutableLiveData<String>()

    /** The recommendation block this screen shows: the loaded products, in the zone of [tgtArgs]. */
    var recItem: Recommendations? = null
        /**
         * Assigned only in the load's success callback, so it stays null until then and after a
         * failed load.
         */
        private set

    /**
     * This screen's error stream, supplied for DisposableViewModel through the override.
     */
    override val errorsFlow: Flow<NetworkError>
        get() = _errorsFlow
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
    val subTitleStringRes: LiveData<Int>
        get() = _subTitleStringRes
    val mainProduct: LiveData<Product>
        get() = _mainProduct
    val recProducts: LiveData<List<Product>>
        get() = _recProducts
    val recTitle: LiveData<String>
        get() = _recTitle

    /**
     * Tasks are registered before loadProducts starts, and the load begins as soon as the view
     * model exists, so the screen only observes results.
     */
    init {
        addDisposables(getTgtProductsTask, addProductToCartTaskRX, addRemoteProductToFavTask)
        loadProducts()
    }

    private fun loadProducts() {
        // Product ids win over order ids; an order gives the "bought" label, products the
        // "recommend as" label.
        val productIds = tgtArgs.productIds.orEmpty()
        // With productIds [1, 2] and orderIds [9], docIds is [1, 2] and the label is recommend-as.
        // With no product ids it is [9] and the label is bought. With neither, an empty list is
        // still sent.
        val docIds = productIds.ifEmpty { tgtArgs.orderIds.orEmpty() }
        @StringRes val label = if (productIds.isNotEmpty()) R.string.label_tgt_recommend_as
        else R.string.label_tgt_bought
        _subTitleStringRes.value = label
        // A null title leaves recTitle unset rather than clearing it.
        tgtArgs.title?.let { _recTitle.value = it }
        // Set true here and false in both callbacks, so the loading state clears on success and
        // failure alike.
        _isLoading.value = true
        getTgtProductsTask.execute(
            KtDisposableSingleObserver(
                { response ->
                    val list = response.products.orEmpty()
                    // An empty response leaves mainProduct unset but still publishes empty lists
                    // below.
                    list.firstOrNull()?.let { _mainProduct.value = it }
                    // the block of the zone that the products were recommended in, which the tracking reads
                    recItem = Recommendations.create(list, trackingAlias = tgtArgs.recZone)
                    _recProducts.value = list
                    // Rows are mapped in response order, so a position in products matches the
                    // same position in recProducts.
                    _products.value = list.map { ProductListingModel.create(it, listingConfig, recommendation = recItem) }
                    _isLoading.value = false
                }, {
                    _isLoading.value = false
                    // The failure's details are dropped; a plain NetworkError is emitted from a
                    // coroutine because emit is a suspending call.
                    viewModelScope.launch { _errorsFlow.emit(NetworkError()) }
                }
            ),
            GetTgtProductsTask.Params(
                headerReferer = tgtArgs.ref,
                docIds = docIds,
                resizedImages = paramImageSizes
            )
        )
    }

    fun onClickProduct(position: Int) {
        // A position out of range, or a row that is not a product, does nothing.
        getProductForPosition(position)?.let { createEventToOpenProduct(it.original) }
    }

    fun createEventToOpenProduct(product: Product) {
        // postValue may be called from any thread, but when several posts land before the main
        // thread runs, only the last is delivered.
        _productDestinationEvent.postValue(
            Event(
                ProductDestinationEvent(
                    ProductDestinationEvent.Destination.Details,
                    product,
                    getTrackingData(product, null)
                )
            )
        )
    }

    /**
     * Every record built here carries the accessories-modal source area and the product's refCode;
     * the tracker may be null.
     */
    fun getTrackingData(product: Product, recommendationsTracker: RecommendationsTracker?): TrackingData =
        TrackingData.Builder()
            .sourceArea(RefererProd.SourceArea.ACCESSORIES_MODAL)
            .headerReferer(product.getHeaderReferer(recommendationsTracker))
            .trackingQueryParams(
                ProductTrackingQueryParams.Builder()
                    .withRef(product.refCode)
                    .build()
            )
            .recommendationsTracker(recommendationsTracker)
            .build()

    /**
     * Each item is reported as an impression at most once.
     */
    fun onItemVisible(position: Int) {
        (_products.value?.getOrNull(position) as? TrackableItem)
            ?.takeIf { !it.hasBeenTracked() }
            ?.apply {
                // Any TrackableItem is marked, but only ProductListingModel rows produce an
                // Impression event; other trackable rows are marked silently.
                markAsTracked()
                if (this is ProductListingModel) {
                    _trackEvent.value = Event(
                        ListingTrackingEvent(
                            ListingTrackingEvent.Type.Impression,
                            trackingData = getTrackingData(original, null),
                            position = position,
                            product = this
                        )
                    )
                }
            }
    }

    fun onClickATC(position: Int) {
        getProductForPosition(position)?.let { addToCart(it.original) }
    }

    /**
     * The cart call reports only a success or error toast; the listing rows are not updated.
     */
    fun addToCart(product: Product, recommendationsTracker: RecommendationsTracker? = null) {
        // An unfair price routes to other offers before the showroom check; only products passing
        // both are added to the cart.
        when {
            product.offer?.hasUnfairPrice().normalize() -> _productDestinationEvent.postValue(
                Event(ProductDestinationEvent(ProductDestinationEvent.Destination.OtherOffers, product))
            )
            product.hasOnlyInShowroomFlag().normalize() -> _productDestinationEvent.postValue(
                Event(ProductDestinationEvent(ProductDestinationEvent.Destination.ShowroomReservation, product))
            )
            else -> addProductToCartTaskRX.execute(
                KtDisposableSingleObserver(
                    { _toastEvent.postValue(Event(R.string.product_add_success)) },
                    { _toastEvent.postValue(Event(R.string.product_add_error)) }
                ),
                AddProductToCartTaskRX.Params(
                    product = TrackableProduct.fromProduct(product),
                    promoPack = ProductUtils.getPromoPackFromProduct(product),
                    headerReferer = product.getHeaderReferer(recommendationsTracker)
                )
            )
        }
    }

    fun onClickATF(position: Int) {
        getProductForPosition(position)?.run {
            // The target state is the opposite of the current one, read before the request is
            // sent.
            val add = !core.isFavorite
            addRemoteProductToFavTask.execute(
                KtDisposableCompletableObserver({
                    // isFavorite changes only in this completion callback, so the row keeps its
                    // old state until the request succeeds.
                    core.isFavorite = add
                    _trackEvent.postValue(
                        Event(
                            ListingTrackingEvent(
                                ListingTrackingEvent.Type.ATF,
                                position = position,
                                product = this
                            )
                        )
                    )
                    // Asks the screen to rebind from this position with the UpdateFavState payload
                    // instead of refreshing the whole list.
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
                    products = listOf(original),
                    headerReferer = original.getHeaderReferer(null).link,
                    queryRef = null
                )
            )
        }
    }

    /**
     * Null for a position out of range, before the load finishes, or for a row that is not a
     * product.
     */
    private fun getProductForPosition(position: Int): ProductListingModel? =
        _products.value?.getOrNull(position) as? ProductListingModel

    /**
     * Referer used by tracking, cart and favourites. It holds the recommendations link, the
     * accessories-modal area and refCode, and provider, recId and scenarioId only when a tracker
     * is given.
     */
    private fun Product.getHeaderReferer(tracker: RecommendationsTracker?): RefererProd =
        RefererProd.Builder()
            .product(this)
            .url(RefererTrackerLinks.RECOMMENDATIONS.value)
            .sourceArea(RefererProd.SourceArea.ACCESSORIES_MODAL)
            .provider(tracker?.provider)
            .recId(tracker?.recId)
            .scenarioId(tracker?.scenarioId)
            .refCode(refCode)
            .build()
}
