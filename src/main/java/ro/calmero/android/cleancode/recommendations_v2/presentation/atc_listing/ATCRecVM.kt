/*
 * Backs an add-to-cart modal that shows recommended products for the product just added, plus
 * warranty and protection services, a genius slider, free-delivery data and a voucher progress
 * header. start() reads a remote-config URL, loads the recommendations into the shared dataSet and
 * then asks for ad products, which are merged into the same list. Every change to that list or to
 * the side models goes through getData(), which builds the displayed list, and updateAtcRecData(),
 * which pushes it to atcRecUiState. Navigation, tracking and toasts are sent as one-shot Event
 * values on LiveData. Cart, service and voucher calls are Rx tasks that report back through
 * KtDisposableSingleObserver callbacks, which then re-render the list.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Collections
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.di.provideAddExtraServiceTaskRx
import ro.calmero.android.cleancode._common.di.provideAddProductToCartTaskRX
import ro.calmero.android.cleancode._common.di.provideAdultConsentManagerImpl
import ro.calmero.android.cleancode._common.di.provideGetDynamicUrlRecommendationsTask
import ro.calmero.android.cleancode._common.di.provideGetRecommendationsByZoneAndFiltersTask
import ro.calmero.android.cleancode._common.di.provideRemoveExtraServiceTaskRx
import ro.calmero.android.cleancode._common.extensions.clone
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.isOfferResealed
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.cart_new.components.free_delivery_progress.FreeDeliveryDataModel
import ro.calmero.android.cleancode.cart_new.components.genius_slider.GeniusOrderValueDomain
import ro.calmero.android.cleancode.dsa.DSADialogObserverImpl
import ro.calmero.android.cleancode.genius.presentation.GeniusExclusiveAtcIncentiveUIModel
import ro.calmero.android.cleancode.product.data.model.gridPositions
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.domain.model.listing.VoucherProgressCampaignDataModel
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.RecommendationZone
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.usecase.AddExtraServiceTaskRx
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.usecase.RemoveExtraServiceTaskRx
import ro.calmero.android.cleancode.product.presentation.listing.util.addItemsToDefinedPositions
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.cleancode.product.util.ListingTrackingEvent
import ro.calmero.android.cleancode.product.util.ListingTrackingEvent.Type
import ro.calmero.android.cleancode.product.util.ProductDestinationEvent
import ro.calmero.android.cleancode.product.util.ProductDestinationEvent.Destination
import ro.calmero.android.cleancode.product.util.getImageSizesForRecommendations
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetDynamicUrlRecommendationsTask
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetRecommendationsByZoneAndFiltersTask
import ro.calmero.android.cleancode.recommendations_v2.domain.model.AddToCartRecommendationsArea
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.listing.ViewMoreRecsModel
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.services.ExtraServicesUIModel
import ro.calmero.android.cleancode.recommendations_v2.utils.basicRecommendationTracker
import ro.calmero.android.cleancode.recommendations_v2.utils.updateAdultConsent
import ro.calmero.android.cleancode.vouchers.domain.usecase.AddVoucherTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.GetVoucherCampaignProgressTask
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ServiceItem
import ro.calmero.android.responses.AddToCartResponse
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.trackingData.RecommendationsTracker
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd.SourceArea
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import ro.calmero.android.utils.objects.tracking.utils.getQueryParameters

/**
 * args may be null, so every read of it falls back to a default; screenWidth sets the image sizes
 * used in recommendation requests and the listing config used to build ad cells.
 */
class ATCRecVM(
    val args: AtcRecArgs?,
    screenWidth: Int
) : DisposableViewModel(), KoinComponent {


    /**
     * Declared lazy, but the init block that calls addDisposables reads it, so it is created
     * during construction anyway; the same holds for both extra-service tasks.
     */
    private val addToCartTask by lazy { provideAddProductToCartTaskRX() }

    private val getDynamicUrlRecTask = provideGetDynamicUrlRecommendationsTask()


    /**
     * Loads the ad products merged into the list; the task is built with a module availability
     * check on a remote flag and with no response or failure checks.
     */
    private val getRecAdsTask =
        provideGetRecommendationsByZoneAndFiltersTask(
            responseChecks = null,
            failureChecks = null,
            moduleAvailability = FirebaseModuleAvailability("is_add_to_cart_ads_enabled")
        )

    /**
     * Passed as imageSizes to the ad request; recImageSizes, computed the same way, is used for
     * the main recommendations request.
     */
    private val recImageSizeParam: String = getImageSizesForRecommendations(screenWidth)
    private val addExtraServiceTasRx: AddExtraServiceTaskRx by lazy { provideAddExtraServiceTaskRx() }
    private val removeExtraServiceTaskRx: RemoveExtraServiceTaskRx by lazy { provideRemoveExtraServiceTaskRx() }

    private val remoteConfigAdapter = RemoteConfigInjection.provideRemoteConfigAdapter()

    private val recImageSizes = getImageSizesForRecommendations(screenWidth)

    private val getVoucherCampaignProgressDataTask: GetVoucherCampaignProgressTask by inject { parametersOf(null) }
    private val addVoucherTask: AddVoucherTask by inject { parametersOf(null) }


    /**
     * Used to build the ProductListingModel of each ad cell in getAtcRecAds().
     */
    val productListingConfig = ProductListingConfig.create(
        remoteConfigAdapter = RemoteConfigInjection.provideRemoteConfigAdapter(),
        screenWidth = screenWidth,
        destination = ProductListingConfig.Destination.RecommendationsList,
        recArea = AddToCartRecommendationsArea.Listing
    )

    /**
     * Holds the full recommendations URL; start() sends its encoded path as the request URL and
     * merges its query parameters into the request params.
     */
    private val recommendationsUrl: String

    init {
        // The config key depends on where the modal was opened: both cart modes have their own
        // keys, and a null args or any other mode uses the product-details key.
        recommendationsUrl = remoteConfigAdapter.getString(
            key = when (args?.displayModeConfig) {
                ATCRecDisplayModeConfig.FROM_CART -> "fbt_cart_recommendations"
                ATCRecDisplayModeConfig.FROM_VENDOR_CART -> "fbt_vendor_cart_recommendations"
                else -> "atc_pd_recommendation"
            }
        )
    }

    /**
     * The genius slider is kept only when this flag is on and the delivery progress bar flag is
     * off, so the slider and the free-delivery data never both come from these checks.
     */
    private val isGeniusSliderEnabled: Boolean =
        remoteConfigAdapter.getBoolean("is_genius_progressbar_modal_enabled")
    private val isDeliveryProgressBarEnabled: Boolean =
        remoteConfigAdapter.getBoolean("is_delivery_progress_bar_modal_enabled")
    private val isEuroPriceDisplayed: Boolean = remoteConfigAdapter.getBoolean("is_euro_price_displayed")
    /**
     * Set from args in start() and replaced after each successful add to cart that returns a
     * genius order value; getData() shows it when not null.
     */
    private var geniusSliderData: GeniusOrderValueDomain? = null
    private val _productDestinationEvent: MutableLiveData<Event<ProductDestinationEvent>> =
        MutableLiveData()
    val productDestinationEvent: LiveData<Event<ProductDestinationEvent>> =
        _productDestinationEvent
    private val _trackEvent: MutableLiveData<Event<ListingTrackingEvent>> = MutableLiveData()
    val trackEvent: LiveData<Event<ListingTrackingEvent>> = _trackEvent
    private val _toastEvent: MutableLiveData<Event<Int>> = MutableLiveData()
    val toastEvent: LiveData<Event<Int>> = _toastEvent
    private val _toastStringEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val toastStringEvent: LiveData<Event<String>> = _toastStringEvent


    var productWarranties: ExtraServicesUIModel? = null
    var recommendations: Recommendations? = null

    /**
     * Starts as an empty AtcRecData; isLoading, updateAtcRecData and the voucher header load
     * replace it, and as a StateFlow it keeps only the latest of these states.
     */
    private val _atcRecUiState: MutableStateFlow<AtcRecUiState> =
        MutableStateFlow(AtcRecUiState.AtcRecData())


    /**
     * Kept only when the delivery progress bar is enabled and the voucher header is not shown. A
     * non-null vendorId adds the "view more" row in getData(), and its recRequestQueryParams are
     * added to the recommendation request.
     */
    internal var freeDeliveryData: FreeDeliveryDataModel? = null
    /**
     * Set after the voucher campaign loads; getData() uses its link name and deeplink for the
     * "view more" row, but only when freeDeliveryData has no vendorId.
     */
    internal var voucherProgressHeaderDataModel : VoucherProgressCampaignDataModel? = null
    val atcRecUiState: StateFlow<AtcRecUiState> = _atcRecUiState

    private val adultConsentManager = provideAdultConsentManagerImpl()
    /**
     * Read once at construction and passed to both recommendation requests;
     * refreshListAdultConsent() sets it to true.
     */
    private var hasUserAdultConsent = adultConsentManager.hasAdultConsent()

    private val shouldDisplayProgressVoucherHeader : Boolean =
        args?.shouldDisplayProgressVoucherHeader ?: false
    /**
     * The flags must be applied to geniusSliderData and freeDeliveryData before params is built,
     * because the free-delivery query params are read from freeDeliveryData.
     */
    fun start() {

        isLoading(true)
        args?.geniusSliderData?.let {
            if (isGeniusSliderEnabled && !isDeliveryProgressBarEnabled) geniusSliderData = it
        }
        args?.freeDeliveryData?.let { if(isDeliveryProgressBarEnabled && !shouldDisplayProgressVoucherHeader) freeDeliveryData = it }
        // Builds the services model from the added product; the service click handlers work on
        // clones of it.
        productWarranties = ExtraServicesUIModel.create(args?.product, isEuroPriceDisplayed)

        // Falls back to an empty identifier when the product or its id is missing.
        val identifierQueryParam = mutableMapOf<String, String>(
            "identifier" to (args?.product?.product?.id?.toString() ?: "")
        )

        // The two campaign filters are added only for a non-empty campaign id, so an empty id
        // sends no filters.
        args?.cmsCampaignId?.let {
            if (it.isNotEmpty()) {
                identifierQueryParam.putAll(mapOf(
                    "filters[rec_source]" to "add-to-cart-modal",
                    "filters[campaign_id]" to it))
            }
        }

        // With Kotlin map plus, keys on the right win: a URL query parameter named identifier
        // would replace the product id, and free-delivery params override both. Example:
        // {identifier=5} + {identifier=9} gives {identifier=9}.
        val params = identifierQueryParam + (Uri.parse(recommendationsUrl)?.getQueryParameters() ?: emptyMap()) + (freeDeliveryData?.recRequestQueryParams ?: emptyMap())
        getDynamicUrlRecTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    isLoading(false)
                    recommendations = it.firstOrNull()
                    synchronized(dataSet) {
                        // Clearing and refilling under the dataSet lock keeps the clear and the
                        // addAll together, so the ad merge or getData() never sees a half-filled
                        // list. Only the first Recommendations of the response is used.
                        dataSet.clear()
                        dataSet.addAll(recommendations?.processedListingItems ?: emptyList())
                    }
                    getAtcRecAds()
                    updateAtcRecData()
                },
                onError = {
                    isLoading(false)
                    recommendations = null
                    updateAtcRecData()
                }
            ),
            GetDynamicUrlRecommendationsTask.Params(
                url = Uri.parse(recommendationsUrl).encodedPath ?: "",
                queryParams = params,
                imageSizes = recImageSizes,
                favoritesPnk = emptyList(),
                viewType = RecommendationsViewType.NewList,
                hasUserAdultConsent = hasUserAdultConsent,
                headerReferer = args?.refererProd)
        )
    }

    /**
     * Loads the voucher campaign for labelSefName only when the args ask for the voucher header
     * and the name is not null or empty; otherwise it does nothing.
     */
    fun getVoucherHeaderCampaign(){
        val labelSefName = args?.labelSefName
        if(!labelSefName.isNullOrEmpty()
            && shouldDisplayProgressVoucherHeader) {
            getVoucherCampaignProgressDataTask.execute(
                KtDisposableSingleObserver(
                    onSuccess = { response ->
                        response.data?.let {
                            // Only a success whose data is not null changes anything; the model is
                            // stored for getData() and also emitted as its own UI state.
                            viewModelScope.launch {
                                val model = VoucherProgressCampaignDataModel.create(it)
                                voucherProgressHeaderDataModel = model
                                _atcRecUiState.emit(AtcRecUiState.VoucherProgressHeaderData(model))
                            }
                        }
                    }
                ),
                GetVoucherCampaignProgressTask.Params(
                    labelSefName,
                    VoucherSourceArea.AddToCart.value
                )
            )
        }
    }

    /**
     * Shows a loading state, sends the code as an add-to-cart-modal voucher and ends the loading
     * state on every path, success or error.
     */
    fun addVoucher(voucherCode: String) {
        isLoading(true)

        addVoucherTask.execute(
            KtDisposableSingleObserver(
                onSuccess = { response ->
                    if (response.isRequestSuccessful()) {
                        // On success the header is reloaded so the campaign progress shows the new
                        // voucher.
                        _toastEvent.postValue(Event(R.string.voucher_saved_successfuly_message))
                        getVoucherHeaderCampaign()
                    } else response.notifications.error?.firstOrNull()?.let {
                        // A failed response shows only its first error message, with an empty text
                        // when that message is null; with no errors nothing is shown.
                        _toastStringEvent.postValue(Event(it.message ?: ""))
                    }

                    isLoading(false)
                },
                onError = {
                    _toastStringEvent.postValue(Event(it.message ?: ""))
                    isLoading(false)
                }
            ),
            AddVoucherTask.Params(
                voucherCode = voucherCode,
                headerReferer = RefererTrackerLinks.ATC_MODAL.value,
                voucherSourceArea = VoucherSourceArea.AddToCart
            )
        )
    }

    /**
     * Emits inside a coroutine because MutableStateFlow.emit suspends; Loading replaces whatever
     * data state was shown until updateAtcRecData sets a new one.
     */
    private fun isLoading(isLoading: Boolean) {
        viewModelScope.launch {
            _atcRecUiState.emit(
                AtcRecUiState.Loading(isLoading)
            )
        }
    }

    /**
     * productListingModel and recommendationsTracker are optional; the tracker is taken from the
     * explicit argument first, then from the model's recommendation info.
     */
    fun onClick(
        product: Product,
        position: Int,
        productListingModel: ProductListingModel? = null,
        recommendationsTracker: RecommendationsTracker? = null
    ) {
        val dataFromCell =
            getTrackingDataForProduct(
                eventType = Type.Open,
                prodModel = productListingModel,
                recommTracker = recommendationsTracker
            )
        // A resealed offer opens the resealed-offers screen without tracking data and sends no
        // track event; any other product opens details and is tracked as an open.
        if (!product.offer?.isOfferResealed().normalize()) {
            _productDestinationEvent.postValue(
                Event(
                    ProductDestinationEvent(
                        destination = Destination.Details,
                        product = product,
                        trackingData = dataFromCell
                    )
                )
            )
            _trackEvent.postValue(
                Event(
                    ListingTrackingEvent(
                        type = Type.Open,
                        position = position,
                        listSource = "accessories_modal",
                        trackingData = dataFromCell,
                        product = productListingModel
                    )
                )
            )
        } else {
            _productDestinationEvent.postValue(
                Event(
                    ProductDestinationEvent(
                        destination = Destination.ResealedOffers,
                        product = product
                    )
                )
            )
        }
    }

    /**
     * The checks run in order: an unfair price sends the user to other offers, then a
     * showroom-only product sends them to reservation, and only otherwise is the product added to
     * the cart.
     */
    fun addToCart(
        product: Product,
        recommendationsTracker: RecommendationsTracker?
    ) {
        val dataFromCell = getTrackingDataForProduct(
            eventType = Type.ATC,
            prodModel = null,
            recommTracker = recommendationsTracker
        )

        // With no tracker the product counts as not an ad, so queryRef, scenarioId, provider and
        // recId are sent as null; aid, aidr and oid are sent either way.
        val isAd: Boolean = recommendationsTracker?.isAd ?: false
        when {
            product.offer?.hasUnfairPrice().normalize() -> _productDestinationEvent.postValue(
                Event(
                    ProductDestinationEvent(
                        destination = Destination.OtherOffers,
                        product = product,
                        trackingData = dataFromCell
                    )
                )
            )

            product.hasOnlyInShowroomFlag().normalize() -> _productDestinationEvent.postValue(
                Event(
                    ProductDestinationEvent(
                        destination = Destination.ShowroomReservation,
                        product = product
                    )
                )
            )

            else -> {
                // Builds the task params from the offer, its promo pack and the referer that was
                // built for the ATC event.
                val trackableProduct = TrackableProduct.fromOffer(product.offer)
                val promoDto = ProductUtils.getPromoPackFromProduct(product)
                val refererProd = dataFromCell.headerReferer
                val params = AddProductToCartTaskRX.Params(
                    product = trackableProduct,
                    promoPack = promoDto,
                    headerReferer = refererProd,
                    queryRef = if (isAd) dataFromCell.recommendationsTracker?.refCode else null,
                    aid = dataFromCell.recommendationsTracker?.aid,
                    aidr = dataFromCell.recommendationsTracker?.aidr,
                    oid = dataFromCell.recommendationsTracker?.oid,
                    scenarioId = if (isAd) dataFromCell.recommendationsTracker?.scenarioId.toString() else null,
                    provider = if (isAd) dataFromCell.recommendationsTracker?.provider else null,
                    recId = if (isAd) dataFromCell.recommendationsTracker?.recId else null
                )
                // Only a successful response changes state; a failed response, or an error, posts
                // nothing.
                addToCartTask.execute(
                    KtDisposableSingleObserver(onSuccess = {
                        if ((it.data as BaseResponseEmag?).isRequestSuccessful()) {

                            (it.data as AddToCartResponse?)?.data?.geniusOrderValue?.let { geniusOrderValue ->
                                geniusSliderData = GeniusOrderValueDomain.create(geniusOrderValue, isEuroPriceDisplayed).takeIf { isGeniusSliderEnabled && !isDeliveryProgressBarEnabled }
                                // The slider is replaced only when the response has a genius order
                                // value, and it turns null if the flags block it.
                                updateAtcRecData()
                            }

                            // Unlike the slider, freeDeliveryData is always recomputed from the
                            // response, so it becomes null when the flags block it or the response
                            // gives nothing to build from.
                            freeDeliveryData = FreeDeliveryDataModel.create((it.data as AddToCartResponse?)?.data?.freeDeliveryInfoEntity)
                                .takeIf { isDeliveryProgressBarEnabled  && !shouldDisplayProgressVoucherHeader}

                            updateAtcRecData()
                            _toastEvent.postValue(Event(R.string.product_add_success))
                            // After adding a product the voucher campaign is reloaded, since the
                            // cart contents can change its progress.
                            getVoucherHeaderCampaign()
                        }
                    }), params
                )
            }
        }
    }

    /**
     * Builds the referer from the modal's own referer link plus the recommendation ids, then wraps
     * it in TrackingData with the accessories modal as source area.
     */
    private fun getTrackingDataForProduct(
        eventType: Type,
        prodModel: ProductListingModel? = null,
        recommTracker: RecommendationsTracker? = null
    ): TrackingData {
        // An explicit tracker wins; otherwise one is built from the listing model's recommendation
        // info, and with neither all the recommendation fields stay null.
        val recomTracker = recommTracker ?: prodModel?.rec?.recInfo?.basicRecommendationTracker()
        val refererLink = RefererProd.Builder()
            .paramsToKeep(args?.refererProd?.link)
            .url(args?.refererProd?.link)
            .provider(recomTracker?.provider)
            .scenarioId(recomTracker?.scenarioId)
            .withAdId(recomTracker?.aid)
            .withOfferId(recomTracker?.oid?.toInt())
            .recId(recomTracker?.recId)
            .refCode(recomTracker?.refCode)

        // Open events are marked as not refreshed; ATC events get the accessories modal source
        // area on the referer. Other event types add nothing.
        when (eventType) {
            Type.Open -> refererLink.isRefreshed(false)
            Type.ATC -> refererLink.sourceArea(SourceArea.ACCESSORIES_MODAL)
            else -> {}
        }

        refererLink.build()

        // The tracking source area is set to the accessories modal here for every event type, so
        // the ATC branch below sets the same value again.
        val trackingData = TrackingData.Builder()
            .headerReferer(refererLink.build())
            .sourceArea(SourceArea.ACCESSORIES_MODAL)
            .recommendationsTracker(recomTracker)

        when (eventType) {
            Type.ATC -> trackingData.sourceArea(SourceArea.ACCESSORIES_MODAL)
            else -> {}
        }
        return trackingData.build()
    }

    /**
     * The list is computed before the coroutine starts, so it reflects the state at the time of
     * the call.
     */
    private fun updateAtcRecData() {
        val productListData = getData()
        viewModelScope.launch {
            // The list also holds the services, slider and incentive rows, so EmptyState appears
            // only when all of those and the recommendations are missing.
            if (productListData.isEmpty()) {
                _atcRecUiState.value = AtcRecUiState.EmptyState
                }
            else {
                _atcRecUiState.value = AtcRecUiState.AtcRecData(
                    title = recommendations?.title,
                    freeDeliveryData = freeDeliveryData,
                    data = productListData
                )
            }
        }
    }

    /**
     * Used by both service handlers: on success it stores the edited clone, on error it stores the
     * current model again, so either way the list is redrawn.
     */
    private fun refreshServices(refreshedData: ExtraServicesUIModel?) {
        productWarranties = refreshedData
        updateAtcRecData()
    }

    /**
     * Edits a clone so the shown selection changes only after the server answers; a missing cart
     * line id is sent as an empty string. Does nothing when there is no services model.
     */
    fun onAddServiceClick(item: ServiceItem, isProtectPlus: Boolean = false) {
        productWarranties?.let { it.clone() }?.let { refreshedData ->
            if (isProtectPlus) refreshedData.selectedProtectPlus.add(item) else refreshedData.selectedWarranties.add(
                item
            )
            addExtraServiceTasRx.execute(
                KtDisposableSingleObserver(onSuccess = { refreshServices(refreshedData) },
                    onError = { refreshServices(productWarranties) }),
                AddExtraServiceTaskRx.Params(
                    args?.product?.cartLineId ?: "", refreshedData.offerId.toString(), item.id.toString()
                )
            )
        }
    }

    fun onDeleteServiceClick(item: ServiceItem, isProtectPlus: Boolean = false) {
        productWarranties?.let { it.clone() }?.let { refreshedData ->
            if (isProtectPlus) refreshedData.selectedProtectPlus.removeAll { it.id == item.id } else refreshedData.selectedWarranties.removeAll { it.id == item.id }
            removeExtraServiceTaskRx.execute(
                KtDisposableSingleObserver(onSuccess = { refreshServices(refreshedData) },
                    onError = { refreshServices(productWarranties) }),
                RemoveExtraServiceTaskRx.Params(
                    args?.product?.cartLineId ?: "", item.id.toString()
                )
            )
        }
    }

    /**
     * Each header row is inserted at index 0, so the later insert ends up first: incentive, then
     * services, then genius slider, then the recommendations and ads, then at most one "view more"
     * row.
     */
    fun getData(): List<DisplayableProductListingItem> {
        val productListData = mutableListOf<DisplayableProductListingItem>()
        geniusSliderData?.let { productListData.add(0, it) }
        productWarranties?.let { productListData.add(0, it) }
        // Adds an incentive row when the model can be built from the added product; when
        // createFrom returns null no row is added.
        GeniusExclusiveAtcIncentiveUIModel.createFrom(args?.product)?.let { productListData.add(0, it) }
        // Copies the shared list into a new list, so callers never hold dataSet itself.
        productListData.addAll(dataSet)

        // The free-delivery vendor link takes precedence; the voucher campaign link is used only
        // when there is no vendorId.
        if(freeDeliveryData?.vendorId != null) {
            productListData.add(ViewMoreRecsModel(freeDeliveryData?.seeMoreText))
        }
        else if(voucherProgressHeaderDataModel != null){
            productListData.add(ViewMoreRecsModel(voucherProgressHeaderDataModel?.campaignLinkName, voucherProgressHeaderDataModel?.campaignLinkDeeplink))
        }
        return productListData
    }

    /**
     * Written from the task callbacks and read by getData(); writers also lock it explicitly so
     * that each clear-and-refill step is done as one unit.
     */
    private val dataSet: MutableList<DisplayableProductListingItem> =
        Collections.synchronizedList(mutableListOf())

    init {
        // Registers every task with the base view model's addDisposables, including the lazy ones,
        // which are created at this point.
        addDisposables(
            getDynamicUrlRecTask,
            getRecAdsTask,
            addToCartTask,
            addExtraServiceTasRx,
            removeExtraServiceTaskRx,
            getVoucherCampaignProgressDataTask,
            addVoucherTask
        )
    }

    /**
     * Marks consent as given, updates the loaded recommendations through updateAdultConsent and
     * redraws from the current dataSet; no new request is made.
     */
    fun refreshListAdultConsent() {
        this.hasUserAdultConsent = true
        recommendations?.let {
            it.updateAdultConsent(consent = true)
        }
        updateAtcRecData()
    }

    fun onDsaInfoClicked() {
        // Passes the DSA model of the loaded recommendations to the DSA dialog observer; with no
        // recommendations or no model nothing happens.
        recommendations?.dsauiModel?.let { DSADialogObserverImpl.update(it) }
    }

    /**
     * For both cart modes the return inside apply leaves the whole function and gives back the
     * cart's referer link unchanged, which may be null; otherwise a new referer is built with the
     * modal add-to-cart ref code.
     */
    fun getViewMoreProductsReferer(): String? {
        return RefererProd.Builder().apply {
            url(args?.refererProd?.link)

            if (args?.displayModeConfig == ATCRecDisplayModeConfig.FROM_CART
                || args?.displayModeConfig == ATCRecDisplayModeConfig.FROM_VENDOR_CART
            ) {
                // In this case we wanna keep the existing referer link from the cart.
                return args.refererProd?.link
            } else {
                // The Add to Cart coming from PD is considered a "modal add to cart".
                refCode(RefererProd.Ref.modalAddToCart.value)
            }
        }.build().link
    }

    /**
     * Called only after the main recommendations load successfully, so a failed main load requests
     * no ads.
     */
    private fun getAtcRecAds() {
        val params = GetRecommendationsByZoneAndFiltersTask.Params(
            zone = RecommendationZone.ADSMATC.zone,
            identifier = args?.product?.product?.id.toString(),
            imageSizes = recImageSizeParam,
            dynamicValues = mapOf("source_id" to args?.product?.productResource?.id.toString()),
            position = 1
        )
        // Each ad is built as a promoted listing item with the current consent flag, and a
        // response with no products gives an empty ad list.
        getRecAdsTask.execute(
            KtDisposableSingleObserver(onSuccess = { recommendations ->
                val numberOfAds = recommendations?.adsListingInfo.gridPositions
                // Each earlier ad shifts the following positions by one
                val positionsForAds = numberOfAds.mapIndexed { index, position -> index + position }
                val ads = recommendations?.recProducts?.map { rec ->
                    ProductListingModel.create(
                        item = rec.product,
                        config = productListingConfig,
                        isPromoted = true,
                        recommendation = recommendations,
                        recInfo = rec,
                        hasUserAdultConsent = hasUserAdultConsent
                    )
                }.orEmpty()
                synchronized(dataSet) {
                    // The merge reads dataSet and replaces its contents while holding the same
                    // lock that start() uses, so the two updates cannot interleave.
                    val mergedList = addItemsToDefinedPositions(
                        source = dataSet,
                        items = ads,
                        positions = positionsForAds
                    )
                    dataSet.clear()
                    dataSet.addAll(mergedList)
                }
                updateAtcRecData()
            }),
            params = params
        )
    }
}
