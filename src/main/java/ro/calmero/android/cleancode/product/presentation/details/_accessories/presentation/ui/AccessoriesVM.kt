/*
 * Backs an accessories listing screen whose content comes from one of two sources chosen once at
 * construction. If the arguments carry a ready section, its products are shown as they are, with
 * an optional header item in front. Otherwise recommendations are fetched by zone and shown
 * grouped by category. Click, add-to-cart and price-info handlers all look up the item by its
 * position in the current `products` list and report results through one-shot `Event` LiveData for
 * navigation, analytics, toasts and messages.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import org.koin.core.KoinComponent
import org.koin.core.get

import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common.di.provideAddProductToCartTaskRX
import ro.calmero.android.cleancode._common.di.provideGetRecommendationsByZoneTask
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.isOfferResealed
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.cart.presentation.model.CartRecurrentProductHeaderItem
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AccessoriesSection
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.RecommendationZone
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.cleancode.product.util.ListingTrackingEvent
import ro.calmero.android.cleancode.product.util.ListingTrackingEvent.Type
import ro.calmero.android.cleancode.product.util.ProductDestinationEvent
import ro.calmero.android.cleancode.product.util.ProductDestinationEvent.Destination.Details
import ro.calmero.android.cleancode.product.util.ProductDestinationEvent.Destination.OtherOffers
import ro.calmero.android.cleancode.product.util.ProductDestinationEvent.Destination.ResealedOffers
import ro.calmero.android.cleancode.product.util.ProductDestinationEvent.Destination.ShowroomReservation
import ro.calmero.android.cleancode.product.util.getImageSizesForListing
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetRecommendationsByZoneTask
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.holders.Product
import ro.calmero.android.responses.AddToCartResponse
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd.SourceArea.ACCESSORIES
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

/**
 * `screenWidth` is used only while properties are initialised, to size listing cells and
 * recommendation images, and is not kept.
 */
class AccessoriesVM(
    private val args: ActivityAccessories.Args,
    screenWidth: Int
) : DisposableViewModel(), KoinComponent {

    /**
     * Property initialisers and the `init` block run in source order, so this config and
     * `listSource` already exist when `init` calls `start()`. Every product conversion in
     * `asListingModel` uses this one config.
     */
    private val listingConfig = ProductListingConfig.create(
        remoteConfigAdapter = get(),
        screenWidth = screenWidth,
        destination = ProductListingConfig.Destination.Accessories
    )

    private val recImageSizeParam = getImageSizesForListing(screenWidth)

    /**
     * Both tasks are lazy, but `init` touches them right away through `addDisposables`, so they
     * are created during construction.
     */
    private val addToCartTask by lazy { provideAddProductToCartTaskRX() }
    private val getRecommendationsByZoneTask by lazy { provideGetRecommendationsByZoneTask() }

    private val _products = MutableLiveData<List<DisplayableProductListingItem>>()
    private val _trackEvent = MutableLiveData<Event<ListingTrackingEvent>>()
    private val _loading = MutableLiveData<Boolean>()
    private val _productDestinationEvent = MutableLiveData<Event<ProductDestinationEvent>>()
    private val _title = MutableLiveData<String>()
    private val _toastEvent = MutableLiveData<Event<Int>>()
    private val _messageEvent = MutableLiveData<Event<String>>()

    /**
     * Tells analytics which mode the screen is in: "accessories" for a supplied section and
     * "all_accessories" for fetched recommendations.
     */
    private val listSource = if (args.seeMoreSection != null) "accessories" else "all_accessories"

    /** products to represent the main entry collection
     * */
    val products: LiveData<List<DisplayableProductListingItem>> get() = _products

    /** for analytics events
     * */
    val trackEvent: LiveData<Event<ListingTrackingEvent>> get() = _trackEvent

    /** loading state
     * */
    val loading: LiveData<Boolean> get() = _loading

    /** represents the navigation from this screen
     * */
    val productDestinationEvent: LiveData<Event<ProductDestinationEvent>> get() = _productDestinationEvent

    /** screen title
     * */
    val title: LiveData<String> get() = _title

    /** may be used to show the success of the task
     * */
    val toastEvent: LiveData<Event<Int>> get() = _toastEvent

    /** may be used to show an informational dialog
     * */
    val messageEvent: LiveData<Event<String>> get() = _messageEvent

    /**
     * The tasks are registered as disposables before `start()` may launch a request, so that
     * request's subscription is tied to this view model.
     */
    init {
        addDisposables(addToCartTask, getRecommendationsByZoneTask)
        start()
    }

    /**
     * Only positions that resolve to a `ProductListingModel` do anything, so taps on headers or
     * section titles are ignored.
     */
    fun onClick(position: Int) {
        getProductForPosition(position)?.let { product ->

            val trackingData = TrackingData.Builder()
                .stringReferer(args.referer)
                .build()

            // When `offer` is null, the safe call yields null, which passes through `normalize`
            // before the branch. The resealed path navigates without tracking data and posts no
            // Open tracking event.
            if (product.original.offer?.isOfferResealed().normalize()) {
                val productDestinationEvent = ProductDestinationEvent(
                    destination = ResealedOffers,
                    product = product.original
                )
                _productDestinationEvent.postValue(Event(productDestinationEvent))
            } else {
                // Outside the resealed case, navigation to details and the Open tracking event
                // carry the same referer-based tracking data.
                val productDestinationEvent =
                    ProductDestinationEvent(Details, product.original, trackingData)
                _productDestinationEvent.postValue(Event(productDestinationEvent))

                val trackingEvent = ListingTrackingEvent(
                    type = Type.Open,
                    position = position,
                    listSource = listSource,
                    trackingData = trackingData,
                    product = product
                )
                _trackEvent.postValue(Event(trackingEvent))
            }
        }
    }

    fun addToCart(position: Int) {
        // Positions that are out of range or are not products return here with no effect.
        val product = getProductForPosition(position) ?: return

        val trackingData = TrackingData.Builder()
            .trackableProduct(TrackableProduct.fromProduct(product.original))
            .sourceArea(ACCESSORIES)
            .headerReferer(
                RefererProd.Builder()
                    .product(product.original)
                    .sourceArea(ACCESSORIES)
                    .refCode(product.original.refCode)
                    .build()
            )
            .build()

        // The branches are checked in order. A product that has an unfair price and is also
        // showroom-only goes to other offers, and only a product matching neither is added to the
        // cart directly.
        when {
            product.original.offer?.hasUnfairPrice().normalize() -> {
                val productDestinationEvent =
                    ProductDestinationEvent(OtherOffers, product.original, trackingData)
                _productDestinationEvent.postValue(Event(productDestinationEvent))
            }

            product.original.hasOnlyInShowroomFlag() -> {
                _productDestinationEvent.postValue(
                    Event(
                        ProductDestinationEvent(
                            destination = ShowroomReservation,
                            product = product.original
                        )
                    )
                )
            }

            else -> {
                // Only the header referer is taken from the tracking data built above; the product
                // is rebuilt from its offer.
                val params = AddProductToCartTaskRX.Params(
                    product = TrackableProduct.fromOffer(product.original.offer),
                    promoPack = ProductUtils.getPromoPackFromProduct(product.original),
                    headerReferer = trackingData.headerReferer
                )

                // A toast is posted only when the response data reports success. Any other outcome
                // posts nothing from this callback.
                addToCartTask.execute(
                    KtDisposableSingleObserver({ response: DataSourceResponse<AddToCartResponse> ->
                        if (response.data.isRequestSuccessful())
                            _toastEvent.postValue(Event(R.string.product_add_success))
                    }),
                    params
                )
            }
        }
    }

    /**
     * Any null link in this chain, such as a non-product position or missing processed prices,
     * ends it quietly with no message.
     */
    fun onClickPriceInfo(position: Int) {
        getProductForPosition(position)
            ?.core
            ?.processedPrices
            ?.priceInfoBubbleText
            ?.let { priceInfoBubbleText ->
                _messageEvent.postValue(Event(priceInfoBubbleText))
            }
    }

    /**
     * Section mode fills the list synchronously, with no loading state. Fetch mode fills it later
     * from the recommendations callback.
     */
    private fun start() {
        args.seeMoreSection?.let { seeMoreSection ->
            _products.value = mutableListOf<DisplayableProductListingItem>().apply {
                // When a header is present, every product shifts down one position. With a header
                // and three products, position 0 is the header, which `getProductForPosition`
                // resolves to null, and positions 1 to 3 are the products.
                seeMoreSection.dsaUIModel?.let {
                    add(
                        CartRecurrentProductHeaderItem(
                            dsauiModel = it,
                            title = it.title,
                            backgroundColorRes = R.color.transparent
                        )
                    )
                }
                addAll(seeMoreSection.products.asListingModel())
            }

            _title.value = seeMoreSection.title
        } ?: run {
            getRecommendationsByZone()
        }
    }

    /**
     * `getOrNull` turns an out-of-range position into null, and the safe cast turns any
     * non-product item into null. Callers see both as "nothing here".
     */
    private fun getProductForPosition(
        position: Int
    ): ProductListingModel? = _products.value?.getOrNull(position) as? ProductListingModel

    /**
     * Loading is set before the request, and both the success and the error callback clear it. On
     * error, `products` and `title` keep their previous values.
     */
    private fun getRecommendationsByZone() {
        _loading.postValue(true)
        // An identifier left unset in the arguments is sent as an empty string, and a missing zone
        // falls back to `MCART`.
        getRecommendationsByZoneTask.execute(
            KtDisposableSingleObserver<Recommendations>(
                onSuccess = { recommendations ->
                    val listingItems = mutableListOf<DisplayableProductListingItem>()

                    // one section per category, followed by its first two products
                    recommendations?.products?.groupBy { product ->
                        product.category
                    }?.forEach { (category, products) ->
                        AccessoriesSection(
                            title = category.name,
                            products = products,
                            dsaUIModel = recommendations.dsauiModel
                        ).let {
                            // `groupBy` keeps categories in the order they first appear. With
                            // products A1, B1, A2, A3, B2, the list becomes section A, A1, A2,
                            // section B, B1, B2. Each section object holds all of its category's
                            // raw products, but only the first two listing items are shown beneath
                            // it.
                            val accessoriesSeeMore = products.asListingModel()
                            listingItems.add(it)
                            listingItems.addAll(accessoriesSeeMore.take(2))
                        }
                    }

                    _title.value = recommendations?.scenarioName.orEmpty()
                    _products.value = listingItems
                    _loading.postValue(false)
                },
                onError = { _loading.postValue(false) }
            ),
            GetRecommendationsByZoneTask.Params(
                identifier = args.identifier.orEmpty(),
                zones = args.zone ?: RecommendationZone.MCART,
                resizedImages = recImageSizeParam
            )
        )
    }

    /**
     * Converts raw products one by one with the shared listing config. The result has the same
     * order and size as the input.
     */
    private fun List<Product>.asListingModel() = this.map { product ->
        ProductListingModel.create(product, listingConfig)
    }
}
