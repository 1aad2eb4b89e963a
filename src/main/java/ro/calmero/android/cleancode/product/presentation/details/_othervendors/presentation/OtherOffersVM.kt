/*
 * Backs a screen that lists alternative offers for one product, either other vendors' offers or
 * resealed (used) offers, chosen by args.offersType. Construction first resolves the user, then
 * either fetches the other offers from the product repository or loads product details and turns
 * their used offers into listing items. Both paths publish the items through setData and then
 * request voucher campaigns; the offers path also requests delivery estimations. These later steps
 * change the already-published ProductListingModel items in place and post range-update events
 * instead of a new list. Click handlers look up a position in the current list and emit one-shot
 * Event values for navigation, messages and cart results, while visible offers are batched into a
 * single tracking request.
 */
package ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation

import android.text.SpannableStringBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.di.provideAddProductToCartTaskRX
import ro.calmero.android.cleancode._common.di.provideGetProductDetailsTask
import ro.calmero.android.cleancode._common.di.provideProductRepository
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.hasInstallationService
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.isGeniusMember
import ro.calmero.android.cleancode._common.extensions.isOfferResealed
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.toInt
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.usecase.GetFastDeliveryEstimationTask
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetFavLocalityTask
import ro.calmero.android.cleancode.genius.presentation.GeniusExclusiveDialog
import ro.calmero.android.cleancode.product.data.source.ProductDataSource
import ro.calmero.android.cleancode.product.domain.model.listing.ProductBadge
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.domain.model.listing.ResealedOfferVoucherModel
import ro.calmero.android.cleancode.product.domain.usecase.GetProductDetailsTask
import ro.calmero.android.cleancode.product.presentation.details._othervendors.domain.model.OtherOffersType
import ro.calmero.android.cleancode.product.presentation.details._othervendors.utils.toSourceArea
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.cleancode.product.util.ListingUpdateEvent
import ro.calmero.android.cleancode.product.util.ProductDestinationEvent
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.cleancode.vouchers.data.source.VouchersDataSource
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherButtonData
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherButtonState
import ro.calmero.android.cleancode.vouchers.domain.usecase.AddVoucherTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.GetVoucherCampaignTask
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.User
import ro.calmero.android.holders.offerId
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.trackingData.ProductTrackingQueryParams
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import ro.calmero.android.utils.objects.tracking.utils.addQueryParameterToUrl

/**
 * imageSize is only sent with the product details request, and screenWidth only feeds the listing
 * configs. errorHandler supplies the deprecated checks for the RX tasks and is passed to the
 * voucher task as a Koin parameter.
 */
class OtherOffersVM(
    private val args: OtherOffersArgs,
    private val imageSize: String,
    errorHandler: ErrorHandler,
    private val screenWidth: Int
) : DisposableViewModel(), KoinComponent {

    /**
     * Cached by getUserThen after the first successful user load. It stays null until then, or
     * when loading fails. The genius-exclusive check, getCurrentUserId and the request parameters
     * all read it.
     */
    private var user: User? = null
    
    /**
     * Both checks come from the errorHandler.deprecated pair and are passed into the two lazily
     * built RX tasks below.
     */
    private val responseChecks: ResponseChecks? = errorHandler.deprecated.first
    private val failureChecks: FailureChecks? = errorHandler.deprecated.second

    // Product
    internal val productRepo: ProductDataSource = provideProductRepository()

    /**
     * Although lazy, it is created during construction, because init hands it to addDisposables.
     */
    private val getProductDetailsTask: GetProductDetailsTask by lazy { 
        provideGetProductDetailsTask(responseChecks, failureChecks)
    }

    private val addProductToCartTask: AddProductToCartTaskRX by lazy {
        provideAddProductToCartTaskRX(responseChecks, failureChecks)
    }

    // Delivery related configs
    private val isServiceLocalitiesEnabled: Boolean = getKoin().get<RemoteConfigAdapter>().getBoolean("is_services_localities_modal_enabled")

    // Vouchers
    private val getVoucherCampaignTask: GetVoucherCampaignTask by inject {
        // Koin resolves this on first access and builds it with a FirebaseModuleAvailability built
        // from the given key.
        parametersOf(FirebaseModuleAvailability("is_voucher_listings_enabled"))
    }

    /**
     * These Koin-injected tasks are resolved when init passes them to addDisposables, except
     * getVoucherCampaignTask, which is first used when a campaign is requested.
     */
    private val getFastDeliveryEstimationTask: GetFastDeliveryEstimationTask by inject()
    private val getFavLocalityTask: GetFavLocalityTask by inject()
    private val getUserTaskRX: GetUserTaskRX by inject()
    /**
     * errorHandler is forwarded as the injection parameter, so the voucher task gets the same
     * handler as this view model.
     */
    private val addVoucherTask: AddVoucherTask by inject { parametersOf(errorHandler) }

    // Live data
    private val _productDestinationEvent = MutableLiveData<Event<ProductDestinationEvent>>()
    /**
     * Each public LiveData exposes only the read-only view of its private mutable field. Values
     * wrapped in Event are one-shot notifications for the view.
     */
    val productDestinationEvent: LiveData<Event<ProductDestinationEvent>> get() = _productDestinationEvent

    /**
     * Adapter positions index into this list. Items that are not ProductListingModel are ignored
     * by every lookup here.
     */
    private val _products = MutableLiveData<List<DisplayableProductListingItem>>()
    val products: LiveData<List<DisplayableProductListingItem>> get() = _products

    /**
     * Only changed when the list holds at least one ProductListingModel, so an empty result keeps
     * the previous count.
     */
    private val _offersSize = MutableLiveData<Int>()
    val offersSize: LiveData<Int> get() = _offersSize

    /**
     * showLoading sets this with value rather than postValue, so callers must run on the main
     * thread.
     */
    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> get() = _loading

    private val _messageEvent = MutableLiveData<Event<String>>()
    val messageEvent: LiveData<Event<String>> get() = _messageEvent

    // second value tells whether the product was added to the cart
    private val _addToCartEvent = MutableLiveData<Event<Pair<Product?, Boolean>>>()
    val addToCartEvent: LiveData<Event<Pair<Product?, Boolean>>> get() = _addToCartEvent

    /**
     * Built once from the arguments. Its link goes with voucher requests, and the object itself
     * goes with add-to-cart params and the installation-service destination.
     */
    val headerReferer: RefererProd = RefererProd.Builder().product(args.product).paramsToKeep(args.headerReferer).sourceArea(args.toSourceArea()).build()

    /**
     * Offers seen on this page. They are all sent in a single tracking request
     * and cleared afterwards.
     */
    private val productsToTrack: MutableList<ProductListingModel> = mutableListOf()

    /**
     * Posted after items are changed in place. It covers the range from 0 to the list size with a
     * payload that tells the view holders which part to rebind.
     */
    private val _updateRangeWithPayload = MutableLiveData<Event<ListingUpdateEvent>>()
    val updateRangeWithPayload: LiveData<Event<ListingUpdateEvent>> get() = _updateRangeWithPayload

    /**
     * Set only when every collected voucher badge belongs to the same campaign; see
     * showResealedOffersVoucher.
     */
    private val _resealedOfferVoucher = MutableLiveData<ResealedOfferVoucherModel>()
    val resealedOfferVoucher: LiveData<ResealedOfferVoucherModel> get() = _resealedOfferVoucher
    /**
     * null means the voucher was added. Otherwise it holds the first server error message or the
     * failure message.
     */
    private val _addVoucherResponseMessage = MutableLiveData<String?>()
    val addVoucherResponseMessage: LiveData<String?> get() = _addVoucherResponseMessage
    /**
     * Fired instead of a request when the voucher has no code.
     */
    private val _openDeeplinkUrlEvent = MutableLiveData<Event<String>>()
    val openDeeplinkUrlEvent: LiveData<Event<String>> get() = _openDeeplinkUrlEvent

    /**
     * When non-null, getFavLocalityThen skips the locality task and uses this value directly.
     */
    private var favLocality: Locality? = null

    /**
     * Remote-config flag. When false, getDeliveryEstimation returns at once and items keep no
     * estimation.
     */
    private val isDeliveryInOtherOffersEnabled: Boolean = getKoin().get<RemoteConfigAdapter>().getBoolean("is_delivery_in_other_offers_enabled")

    /**
     * Filled per offer id from the last successful campaign response, and cleared before each
     * refill. showResealedOffersVoucher reads only its values.
     */
    private val voucherOfferBadges: MutableMap<Int /* OfferId */, ProductBadge?> = mutableMapOf()

    /**
     * Used for the other-offers list. Resealed items get a separate config created in
     * createResealedData.
     */
    val otherOffersListingConfig: ProductListingConfig = ProductListingConfig.create(
        RemoteConfigInjection.provideRemoteConfigAdapter(),
        screenWidth,
        ProductListingConfig.Destination.OtherOffers
    )

    /**
     * Registering the tasks with the DisposableViewModel base ties their work to this view model.
     * Loading starts only after the user lookup finishes, whether it succeeds or fails, so the
     * genius-member parameter can be read from the cached user.
     */
    init {
        addDisposables(
            getProductDetailsTask,
            addProductToCartTask,
            getUserTaskRX,
            getFavLocalityTask,
            getFastDeliveryEstimationTask,
            addVoucherTask
        )
        getUserThen {
            when (args.offersType) {
                OtherOffersType.Offer -> getOtherOffers()
                OtherOffersType.Resealed -> getProductDetails()
            }
        }
    }

    /**
     * Yields null for an out-of-range position or a row that is not a ProductListingModel, so the
     * click handlers below quietly ignore such rows.
     */
    private fun getProductForPosition(position: Int) =
        products.value?.getOrNull(position) as? ProductListingModel

    fun onClickProduct(position: Int) {
        val product = getProductForPosition(position) ?: return
        _productDestinationEvent.postValue(
            Event(ProductDestinationEvent(ProductDestinationEvent.Destination.Details, product.original))
        )
    }

    /**
     * Nothing is posted when the item has no processed prices or no bubble text.
     */
    fun onClickPriceInfo(position: Int) {
        val product = getProductForPosition(position) ?: return
        val bubbleText = product.core?.processedPrices?.priceInfoBubbleText ?: return
        _messageEvent.postValue(Event(bubbleText))
    }

    fun onClickRecycleWarrantyInfo(position: Int) {
        val product = getProductForPosition(position) ?: return
        val bubbleText = product.core?.processedPrices?.recycleWarrantyInfoBubbleText ?: return
        _messageEvent.postValue(Event(bubbleText))
    }

    /**
     * The checks run in order: showroom-only, then installation service (only while the
     * services-localities flag is on), then genius exclusive, and otherwise a direct add to cart.
     * For example, an offer that is both showroom-only and genius exclusive goes to showroom
     * reservation.
     */
    fun onClickAddToCart(position: Int) {
        val product = getProductForPosition(position) ?: return
        // True only when the offer is flagged genius exclusive and the user has no active
        // subscription. A null user counts as not subscribed.
        val shouldShowGeniusExclusive = product.original.offer?.flags?.isGeniusExclusive.normalize() && user?.subscription?.isActive != true
        when {
            product.original.hasOnlyInShowroomFlag().normalize() -> {
                _productDestinationEvent.postValue(
                    Event(ProductDestinationEvent(ProductDestinationEvent.Destination.ShowroomReservation, product.original))
                )
            }

            product.original.hasInstallationService && isServiceLocalitiesEnabled -> {
                _productDestinationEvent.postValue(
                    Event(ProductDestinationEvent(ProductDestinationEvent.Destination.InstallationService,
                        trackingData = TrackingData.Builder().headerReferer(headerReferer).build(), product = product.original))
                )
            }

            // The offer is non-null here, because the flag that made this branch true was read
            // from it, so the !! below holds.
            shouldShowGeniusExclusive -> {
                _productDestinationEvent.postValue(
                    Event(ProductDestinationEvent(ProductDestinationEvent.Destination.GeniusExclusive, geniusExclusiveDialogUIModel = GeniusExclusiveDialog.UIModel.createFrom(user, product.original.offer!!.geniusExclusive)))
                )
            }
            else -> addToCart(product.original, product.core?.buyBack?.isChecked)
        }
    }

    /**
     * Changes the item in place without posting any event. The value is only read later, when add
     * to cart runs.
     */
    fun onCheckedChangeBuyBack(position: Int, checked: Boolean) {
        val product = getProductForPosition(position) ?: return
        product.core?.buyBack?.isChecked = checked
    }

    /**
     * Without a code the view is asked to open the voucher deeplink and no request is made.
     * Otherwise the add-voucher request runs, and loading is hidden on every outcome. A failed
     * response with no error notifications leaves the previous message unchanged.
     */
    fun tryAddVoucher(voucherModel: ResealedOfferVoucherModel) {
        if (voucherModel.voucherCode == null) {
            _openDeeplinkUrlEvent.value = Event(voucherModel.voucherDeeplink)
        } else {
            showLoading(true)
            addVoucherTask.execute(
                KtDisposableSingleObserver({
                    if (it.isRequestSuccessful()) {
                        _addVoucherResponseMessage.value = null
                    } else {
                        it.notifications.error?.firstOrNull()?.let { error ->
                            _addVoucherResponseMessage.value = error.message
                        }
                    }
                    showLoading(false)
                }, {
                    showLoading(false)
                    _addVoucherResponseMessage.value = it.message
                }),
                AddVoucherTask.Params(
                    voucherCode = voucherModel.voucherCode,
                    headerReferer = headerReferer.link,
                    voucherSourceArea = VoucherSourceArea.ResealedListing,
                    offerId = voucherModel.offerId
                )
            )
        }
    }

    /**
     * Request params are built only for a non-null product. Resealed offers are sent without a
     * promo pack. Success emits the product with true, and failure emits null with false.
     */
    fun addToCart(product: Product? = null, isBuybackChecked: Boolean? = null) {
        showLoading(true)
        val param = if (product != null) {
            val promoPack = ProductUtils.getPromoPackFromProduct(product).takeIf { !product.offer.isOfferResealed() }
            AddProductToCartTaskRX.Params(product = TrackableProduct.fromProduct(product), promoPack = promoPack, buybackIsChecked = isBuybackChecked, headerReferer = headerReferer)

        } else null

        param?.let {
            addProductToCartTask.execute(KtDisposableSingleObserver({
                showLoading(false)
                _addToCartEvent.value = Event(Pair(product, true))
            }, {
                showLoading(false)
                _addToCartEvent.value = Event(Pair(null, false))
            }), it)
        }
    }

    /**
     * Only the offers page collects items. The same item may be added more than once, and its
     * tracked flag filters repeats when the batch is sent.
     */
    fun onItemVisible(position: Int) {
        if (isOfferType()) {
            getProductForPosition(position)?.let(productsToTrack::add)
        }
    }

    /**
     * Sends the tracking request for the offers seen on this page.
     * Only the [OtherOffersType.Offer] page is tracked.
     *
     * PS: We send all the items shown in one single request.
     */
    fun triggerOtherOffersTracking() {
        // Example: if productsToTrack holds A, B, A and B was already tracked, the first A is
        // added and marked. The second A is then skipped, so the request carries only A's offer
        // id.
        if (isOfferType() && productsToTrack.isNotEmpty()) {
            val otherOffersIds = mutableListOf<String>().apply {
                productsToTrack.forEach {
                    if (!it.hasBeenTracked()) {
                        add(it.original.offerId.toString())
                        it.markAsTracked()
                    }
                }
            }
            if (otherOffersIds.isNotEmpty()) {
                trackViewedOffers(
                    originalProduct = args.product,
                    otherOffersIds = otherOffersIds
                )
            }
            // Cleared even when every item was already tracked, so the next batch starts from the
            // items seen since this call.
            productsToTrack.clear()
        }
    }

    private fun isOfferType(): Boolean {
        return args.offersType.isOffer()
    }

    /**
     * null until a user has been loaded.
     */
    fun getCurrentUserId(): String? = user?.id?.toString()

    /**
     * This method tracks the viewed offers on the other vendors page.
     */
    private fun trackViewedOffers(originalProduct: Product, otherOffersIds: List<String>) {
        // The referer header comes from the argument referer URL. The template headers carry the
        // main product's category, id and family together with the comma-joined offer ids of the
        // batch.
        val prod = RefererProd.Builder().url(args.headerReferer).build()
        val templateHeaders = mapOf(
            "X-Action-UA" to "ignore_multiple_offers",
            "X-PHP-Self" to "view_other_offers",
            "X-Category-Id" to originalProduct.category?.id.toString(),
            "X-Doc-Id" to originalProduct.id.toString(),
            "X-Family_Id" to originalProduct.family?.id.toString(),
            "X-Offer-Ids" to otherOffersIds.joinToString(",")
        )
        val headers = mapOf(
            "Referer" to prod.link
        )
        TrackingManager.trackLoggerRequest(templateHeaders, headers)
    }

    /**
     * Loads full details for the main product, using the displayed offer's id as a tracking query
     * parameter. On failure createResealedData falls back to the product from the arguments, so
     * the list is still built.
     */
    private fun getProductDetails() {
        val queryParams = ProductTrackingQueryParams.Builder()
            .withOfferId(args.displayOffer?.id)
            .build()
        val prod = RefererProd.Builder().url(args.headerReferer).build()
        showLoading(true)

        getProductDetailsTask.execute(KtDisposableSingleObserver({
            createResealedData(it.data?.data)
            showLoading(false)
        }, {
            createResealedData(null)
            showLoading(false)
        }), GetProductDetailsTask.Params(args.product.partNumberKey, prod, queryParams, imageSize))
    }

    /**
     * Counts only listing models. For example, three offers plus one other row give 3.
     */
    private fun handleOffersSize() {
        (_products.value ?: emptyList())
            .filterIsInstance(ProductListingModel::class.java)
            .takeIf(List<*>::isNotEmpty)
            ?.let { _offersSize.value = it.size }
    }

    /**
     * Each used offer becomes its own Product that holds just that offer. Missing image and
     * gallery are taken from the parent product. The banner is evaluated only after the campaign
     * request succeeds.
     */
    private fun createResealedData(product: Product?) {
        val product = product ?: args.product
        val config = ProductListingConfig.create(RemoteConfigInjection.provideRemoteConfigAdapter(), screenWidth, ProductListingConfig.Destination.ResealedOffers)
        val listUnusedOffers = product.usedOffers?.map {
            ProductListingModel.create(
                Product().apply {
                    offer = it.copy(image = it.image ?: product.image,
                                    imageGallery = it.imageGallery ?: product.imageGallery)
                },
                config
            )
        }.orEmpty()

        setData(listUnusedOffers)
        getVoucherCampaign(product.usedOffers.orEmpty().toList()) {
            showResealedOffersVoucher()
        }
    }

    /**
     * No banner appears when there are no badges, or when the badges belong to different
     * campaigns. For example, campaign ids 5 and 5 show the banner from the first badge, while 5
     * and 7 show nothing.
     */
    private fun showResealedOffersVoucher() {
        val firstVoucherBadge = voucherOfferBadges.values.firstOrNull() ?: return
        if (voucherOfferBadges.values.any { it?.voucherCampaignId != firstVoucherBadge.voucherCampaignId }) return

        _resealedOfferVoucher.value = ResealedOfferVoucherModel.create(
            voucherLabel = firstVoucherBadge.label?.toString(),
            voucherDeeplink = firstVoucherBadge.deeplink,
            voucherCode = firstVoucherBadge.voucherCode,
            offerId = firstVoucherBadge.offerId,
            voucherExpiration = firstVoucherBadge.voucherExpiration,
            voucherButtonData = firstVoucherBadge.voucherButtonData,
            voucherButtonState = firstVoucherBadge.voucherButtonState
        )
    }

    /**
     * Wraps the flag in Event so the view handles each change once.
     */
    private fun showLoading(show: Boolean) {
        _loading.value = Event(show)
    }

    /**
     * Offers with an unfair price are left out of the request, so their items never get a campaign
     * badge. The response is handled in viewModelScope. Only a succeeded result rebuilds
     * voucherOfferBadges, calls onCompleted and posts a range update. The other outcomes only mark
     * the requested items INVALID.
     */
    private fun getVoucherCampaign(offers: List<Offer>, onCompleted: (() -> Unit)? = null) {
        offers.filterNot { it.hasUnfairPrice() }.map { it.id }.also { offerIds ->
            viewModelScope.launch {
                when (val result = getVoucherCampaignTask.execute(VouchersDataSource.VoucherCampaignPageSource.ProductListing, offerIds, headerReferer.link)) {
                    is ApiResult.Success -> {
                        if (result.succeeded) {
                            val products = (_products.value ?: emptyList()).filterIsInstance<ProductListingModel>()
                            voucherOfferBadges.clear()
                            // Only the first badge of type "voucher" with a non-empty label counts
                            // for each offer. The full badge goes into the map, and a simpler
                            // badge is stored on the matching item.
                            result.data.data?.offers?.filter { it.unifiedBadges != null }?.forEach { offer ->
                                offer.unifiedBadges?.firstOrNull { it.type == "voucher" && !it.label.isNullOrEmpty() }?.let { unifiedBadge ->
                                    voucherOfferBadges[offer.id] = ProductBadge.fromUnifiedBadge(
                                        unifiedBadge,
                                        deeplink = offer.link?.deeplink,
                                        voucherCampaignId = offer.vcrCampaignId,
                                        voucherCode = offer.voucherCode,
                                        offerId = offer.id.toString(),
                                        voucherExpiration = offer.expiration,
                                        voucherButtonData = mutableListOf(
                                            VoucherButtonData.createFromState(VoucherButtonState.APPLIED_IN_CART, offer.savedText),
                                            VoucherButtonData.createFromState(VoucherButtonState.SAVE_VOUCHER, offer.link?.name)
                                        ),
                                        voucherButtonState = if (offer.isSaved == true) VoucherButtonState.APPLIED_IN_CART else VoucherButtonState.SAVE_VOUCHER
                                    )

                                    // Cache the voucher badge on the matching item
                                    products.find { it.original.offerId == offer.id }?.core?.voucherCampaignBadge = ProductBadge.fromUnifiedBadge(unifiedBadge)
                                }
                            }

                            // Add invalid badge for products that don't have vouchers available
                            offerIds.forEach {
                                // The elvis keeps any badge already on the item and assigns
                                // INVALID only where none is set. For example, requested ids 1 and
                                // 2 with a voucher only for 1 leave 1's badge and mark 2 INVALID.
                                products.find { product -> product.original.offerId == it }?.core?.voucherCampaignBadge ?: kotlin.run {
                                    products.find { product -> product.original.offerId == it }?.core?.voucherCampaignBadge = ProductBadge.INVALID
                                }
                            }
                            onCompleted?.invoke()

                            // Posted after onCompleted, so the resealed banner is set before the
                            // list rebinds its badges.
                            _updateRangeWithPayload.postValue(Event(ListingUpdateEvent(ProductListingVH.Payload.UpdateVoucherCampaignBadge, 0, products.size)))
                        } else {
                            // Add invalid badge for products that don't have vouchers available
                            offerIds.forEach {
                                (_products.value ?: emptyList()).filterIsInstance<ProductListingModel>().find { product -> product.original.offerId == it }?.core?.voucherCampaignBadge ?: kotlin.run {
                                    (_products.value ?: emptyList()).filterIsInstance<ProductListingModel>().find { product -> product.original.offerId == it }?.core?.voucherCampaignBadge = ProductBadge.INVALID
                                }
                            }
                        }
                    }

                    else -> {
                        // Add invalid badge for products that don't have vouchers available
                        offerIds.forEach {
                            (_products.value ?: emptyList()).filterIsInstance<ProductListingModel>().find { product -> product.original.offerId == it }?.core?.voucherCampaignBadge ?: kotlin.run {
                                (_products.value ?: emptyList()).filterIsInstance<ProductListingModel>().find { product -> product.original.offerId == it }?.core?.voucherCampaignBadge = ProductBadge.INVALID
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns early when the remote flag is off. Listing items with an unfair price are skipped.
     * The request waits for the user and the favourite locality, then sends parameters such as
     * offer_ids[0]=11, offer_ids[1]=12, is_genius_member, locality_id (empty when no locality),
     * and source=other_offers.
     */
    internal fun getDeliveryEstimation() {
        /**
         * Fetches the delivery estimation for a list of offer IDs and updates the product list item, aka [ProductListingModel] with the delivery estimation label.
         *
         * This function gets the estimated delivery dates for the provided [offerIds] using the [GetFastDeliveryEstimationTask] use case.
         * Upon successful retrieval, it updates the corresponding [ProductListingModel] items in the LiveData `_products` with the formatted delivery information.
         * If the delivery estimation for a specific offer ID cannot be found or an error occurs, the estimation field is set to an empty string.
         *
         * Finally, on success it posts an update event to the underlying view.
         *
         * @param offerIds The list of offer IDs for which the delivery estimation is needed.
         * @param params The parameters for fetching the delivery estimation, provided to the [GetFastDeliveryEstimationTask].
         */
        fun executeWithParams(offerIds: List<String>, params: Map<String, String>) {
            // Response keys are compared with the item's offer id as a string, so an item matches
            // only when its id text equals the key.
            getFastDeliveryEstimationTask.execute(
                KtDisposableSingleObserver(
                    { deliveryMap ->
                        val products = _products.value ?: emptyList()
                        // The default label and the colour are resolved once per response and
                        // shared by all items.
                        val deliveryLabel = Pocket.getString(R.string.label_delivery)
                        val deliveryColor = Pocket.getColor(R.color.misc_green)
                        deliveryMap?.let { map ->
                            // Skip the entries without an estimation
                            val nonNullMap = map.filter { it.value != null }
                            nonNullMap.forEach {
                                // Only the first listing item with the matching offer id is
                                // updated.
                                val firstItem = products.find { item -> item is ProductListingModel && item.original.offerId.toString() == it.key } as? ProductListingModel
                                // The label reads as the prefix, or the default delivery label,
                                // then ": ", then the coloured estimation. An entry with no
                                // estimation label gets an empty string.
                                firstItem?.core?.deliveryEstimation = it.value?.estimationLabel?.let { estimationLabel ->
                                    SpannableStringBuilder()
                                        .append(it.value?.estimationPrefix ?: deliveryLabel)
                                        .append(": ")
                                        .append(estimationLabel.toString().getColored(deliveryColor))
                                } ?: ""
                            }
                        }

                        // in case there was no response for a particular offer, set an empty estimation on the item
                        offerIds.forEach {
                            // Only items that still have no estimation get an empty one, so values
                            // set above are kept.
                            products.find { item -> item is ProductListingModel && item.original.offerId.toString() == it }?.let { itemModel ->
                                (itemModel as? ProductListingModel)?.core?.deliveryEstimation ?: kotlin.run { (itemModel as? ProductListingModel)?.core?.deliveryEstimation = "" }
                            }
                        }

                        // Posted only on success. The error branch fills empty estimations but
                        // posts no update, so the view shows them only at its next bind.
                        _updateRangeWithPayload.postValue(Event(ListingUpdateEvent(ProductListingVH.Payload.UpdateDeliveryEstimation, 0, products.size)))
                    }, {
                        // On error, only requested items that still lack an estimation get an
                        // empty one.
                        val products = _products.value ?: emptyList()
                        // on error, set an empty estimation on the items that don't have one
                        offerIds.forEach {
                            products.find { item -> item is ProductListingModel && item.original.offerId.toString() == it }?.let { itemModel ->
                                (itemModel as? ProductListingModel)?.core?.deliveryEstimation ?: kotlin.run {
                                    (itemModel as? ProductListingModel)?.core?.deliveryEstimation = ""
                                }
                            }
                        }
                    }
                ),
                GetFastDeliveryEstimationTask.Params(requestParams = params, useProcessedEstimationLabel = true)
            )
        }

        if(!isDeliveryInOtherOffersEnabled) return
        val offerIds = (_products.value ?: emptyList()).filterIsInstance<ProductListingModel>().mapNotNull {
            if (it.original.hasUnfairPrice()) null
            else it.original.offerId.toString()
        }

        getUserThen { user ->
            getFavLocalityThen { locality ->
                val parameterMap = buildMap {
                    offerIds.forEachIndexed { index, offerId ->
                        put("offer_ids[$index]", offerId)
                    }
                }.toMutableMap().apply {
                    // The genius flag comes from the user passed in, which is null when the user
                    // lookup failed.
                    put("is_genius_member", user?.isGeniusMember().normalize().toInt().toString())
                    put("locality_id", locality?.id?.toString().orEmpty())
                    put("source", "other_offers")
                }
                executeWithParams(offerIds, parameterMap)
            }
        }
    }

    /**
     * A cached user is returned at once. Otherwise the user is loaded without forcing an update,
     * and the result is cached even when its data is null. On failure the lambda gets null and
     * nothing is cached, so a later call tries again.
     */
    private fun getUserThen(lambda: (User?) -> Unit) {
        user?.let {
            lambda(it)
            return
        }
        getUserTaskRX.execute(
            KtDisposableSingleObserver({
                user = it.data
                lambda(it.data)
            }, { lambda(null) }), GetUserTaskRX.Params(forceUpdate = false))
    }

    /**
     * The referer is the argument referer URL with referer=product_page added. The locality and
     * the shipping-cost field are sent only when a locality is known. A failed or unsuccessful
     * result returns quietly and leaves the list unset.
     */
    private fun getOtherOffers() {
        val partNumberKey =  args.product.partNumberKey
        val product = args.product
        val referrer = addQueryParameterToUrl(
            RefererProd.Builder().url(args.headerReferer).build().link,
            "referer",
            "product_page"
        )
        getFavLocalityThen { locality ->
            val params = buildMap {
                // Reads the user field, which the init call to getUserThen has already set when
                // loading succeeded.
                put("is_genius_member", user?.isGeniusMember().normalize().toInt().toString())
                if (locality != null) {
                    put("locality", locality.id.toString())

                    // request the shipping cost of the offers
                    put("fields[shippingCost]", "1")
                }

                if(args.product.hasUnfairPrice()) { // include the main offer when it has an unfair price
                    put("include_main", "1")
                }
            }

            viewModelScope.launch {
                val result = productRepo.getOtherOffers(partNumberKey, params, referrer)
                if (result !is ApiResult.Success || !result.succeeded) return@launch
                val offers = result.data.data?.items ?: emptyList()
                val preparedData = mutableListOf<ProductListingModel>()
                offers.forEach {
                    // Each returned offer is wrapped in a Product that copies the main product's
                    // image, brand and name, because the offer itself lacks them.
                    preparedData += ProductListingModel.create(
                        item = Product().apply {
                            image = product.image
                            brand = product.brand
                            offer = it
                            name = product.name
                        }, config = otherOffersListingConfig
                    )
                }
                // setData must come first, because the voucher and delivery steps find their items
                // by reading the published list.
                setData(preparedData)
                getVoucherCampaign(offers)

                //NOTE...do not change the order of the methods
                getDeliveryEstimation()
            }
        }
    }

    /**
     * Publishes the offers and updates their count.
     */
    internal fun setData(data: List<ProductListingModel>) {
        // Assigned with value, so it must be called on the main thread. handleOffersSize reads the
        // list immediately afterwards.
        _products.value = data
        handleOffersSize()
    }

    /**
     * Only a value already in favLocality skips the task. A loaded locality goes straight to the
     * lambda, and a failed load passes null.
     */
    private fun getFavLocalityThen(lambda: (Locality?) -> Unit) {
        favLocality?.let {
            favLocality = it
            lambda(it)
            return
        }
        getFavLocalityTask.execute(KtDisposableSingleObserver({
            lambda(it.data)
        }, { lambda(null) }))
    }
}
