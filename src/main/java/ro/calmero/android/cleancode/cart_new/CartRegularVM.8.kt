package ro.calmero.android.cleancode.cart_new

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.koin.core.KoinComponent
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.hasInstallationService
import ro.calmero.android.cleancode._common.extensions.isOfferResealed
import ro.calmero.android.cleancode._common.extensions.toNullableString
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.cart.presentation.model.EmptyStateHeaderData
import ro.calmero.android.cleancode.cart.presentation.model.GeniusUpsellFastCheckoutItem
import ro.calmero.android.cleancode.cart.presentation.model.GeniusUpsellPaidItem
import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem
import ro.calmero.android.cleancode.cart_new.domain.CartRecommendationHeader
import ro.calmero.android.cleancode.cart_new.utils.Destination
import ro.calmero.android.cleancode.cart_new.utils.NextCartDestination
import ro.calmero.android.cleancode.favorites.domain.usecase.AddRemoveProductsToFavoritesTask
import ro.calmero.android.cleancode.favorites.presentation.model.DisplayableWalletBudgetItem
import ro.calmero.android.cleancode.home.data.model.MockItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.cleancode.product.util.ListingUpdateEvent
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetDynamicUrlRecommendationsTask
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.utils.basicRecommendationTracker
import ro.calmero.android.cleancode.user.domain.usecase.SSLWebViewSeenTask
import ro.calmero.android.cleancode.vendor.presentation.model.WalletWidgetInfo
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.User
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.GeniusUpsellType
import ro.calmero.android.utils.objects.tracking.interfaces.CartEvent
import ro.calmero.android.utils.objects.tracking.interfaces.WalletBudgetTrackingArea
import ro.calmero.android.utils.objects.tracking.trackingData.RecommendationsTracker
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

private typealias Update = HomeContentAdapter.Payload

/**
 * ViewModel for the regular cart screen: swaps recommendation placeholders for loaded content as
 * they scroll into view, handles add-to-cart and wishlist taps on recommended products, and emits
 * one-shot UI and tracking events wrapped in Event.
 */
class CartRegularVM(
    private val cartUseCase: CartUseCase,
    private val sessionTask: SessionTask,
    private val systemResources: SystemResources,
    getDynamicUrlRecommendationsTask: GetDynamicUrlRecommendationsTask,
    getUser: GetUserTask,
    private val isAddToCartRecEnabled: Boolean,
    private val removeProductsFromCartTask: RemoveProductsFromCartTask,
    private val upsellUseCase: UpsellUseCase,
    private val loadWalletBudgetUseCase: LoadWalletBudgetUseCase,
    private val displayableItemsHelper: CartDisplayableItemsHelper,
    private val installationServiceTask: InstallationServiceTask,
    private val shouldDisplayOtherOffers: OtherOffersTask,
    private val isServiceLocalitiesEnabled: Boolean,
    private val isNewCheckoutSelfEnabled: Boolean,
    private val isNeverBoughtRecEnabled: Boolean,
    private val addRemoveProductsToFavoritesTask: AddRemoveProductsToFavoritesTask,
    private val refreshToken: TokenRenewal,
    private val showroomUserFlowUseCase: ShowroomUserFlowUseCase,
    private val getWalletWidgetConfig: WalletWidgetConfigTask,
    private val isGeniusCartToggleEnabled: Boolean,
    private val isGeniusExclusiveBundlesEnabled: Boolean,
    private val isGeniusFastCheckoutEnabled: Boolean,
    private val isWalletDeniedEnabled: Boolean,
    getShowGeniusUpsellUseCase: GetShowGeniusUpsellUseCase,
    private val sslWebViewSeenTask: SSLWebViewSeenTask,
    private val getSecureWebViewStatus: SecureWebViewStatusUseCase,
    private val getExclusiveBundlesUseCase: GetExclusiveBundlesUseCase,
    getRejectedGeniusOffers: GetRejectedGeniusOffersUseCase,
    private val geniusUpsellFastCheckoutTracker: GeniusUpsellFastCheckoutTracker,
    private val refresh: RefreshTask,
    private val fetchEncryptedEmail: FetchEmailEncryptedSha256AndMd5Task,
    private val trackCartProductImpressionTask: TrackCartProductImpressionTask,
    private val loyaltyProgramFrequentShoppersConfig: LoyaltyProgramFrequentShoppersConfig,
    private val recTrackingListener: RecommendationTrackingListener?
) : DisposableViewModel(), KoinComponent {

    companion object

//region Private properties

    private val recImageSizes =
        systemResources.getInteger(R.integer.default_cart_recommendation_image_screens).toString()

    private var currentUser: User? = null

    private var walletWidgetInfo: WalletWidgetInfo? = null

    private var openGeniusFastCheckoutOnNext = false

    private var isGeniusCartToggleOnEnabled = false

    private val productListingConfig = ProductListingConfig()

    private val favsPnks = mutableSetOf<String>()

    private var hasUserAdultConsent = false

    private var cartRecParams = mutableMapOf<String, String>()

    private val _cartData = MutableLiveData<List<CartDisplayableItem>>()

    private val _toastMessageEvent = MutableLiveData<Event<Int>>()

    private val _updateRangeWithPayload = MutableLiveData<Event<ListingUpdateEvent>>()

    private val _trackAddToCartEvent = MutableLiveData<Event<TrackingData>>()

    private val _trackAddRemoveWishlistEvent = MutableLiveData<Event<Pair<Boolean, TrackingData>>>()

//endregion

//region Tracking properties

    private var cartReferer: String? = null

//endregion

    fun onItemVisible(pos: Int) {
        // Positions come from the adapter and can point past the end of a list that has just
        // shrunk. getOrNull turns those into a no-op.
        val currentList = cartData.value ?: return
        val item = currentList.getOrNull(pos) ?: return

        when {
            // Placeholders have no tracking flag, so a placeholder that becomes visible again
            // while its request is still running starts another request.
            item is MockItem -> getRecommendation(item)
            item is CartRecommendationHeader && !item.hasBeenTracked() -> {
                // The item is marked as tracked before the listener call, so each impression is
                // reported at most once per item instance. An item rebuilt by a cart refresh is
                // tracked again.
                item.markAsTracked()
                recTrackingListener?.trackRecImpression(
                    item.rec.index,
                    item.rec.trackingAlias
                )
            }
            item is ProductListingModel && !item.hasBeenTracked() -> {
                item.markAsTracked()
                if (item.rec.recInfo != null && item.rec.recommendation != null) {
                    recTrackingListener?.trackProductImpression(
                        item.rec.recInfo,
                        item.rec.recommendation
                    )
                }
            }
            item is Recommendations -> {
                // This only tells the adapter that the row is in the viewport; what the row does
                // with that is up to the row itself.
                _updateRangeWithPayload.postValue(Event(ListingUpdateEvent(Update.IN_VIEW_PORT, pos)))
            }
            item is GeniusUpsellPaidItem && !item.hasBeenTracked() -> {
                item.markAsTracked()
                TrackingManager.trackEvent("cart_genius_paid_view", mapOf("type" to GeniusUpsellType.paid.toString()))
                TrackingManager.trackCartEvent(CartEvent.GeniusWidgetImpression)
            }
            item is GeniusUpsellFastCheckoutItem && !item.hasBeenTracked -> {
                item.hasBeenTracked = true
                TrackingManager.trackEvent("cart_genius_trial_view", mapOf("type" to GeniusUpsellType.trial.toString()))
                TrackingManager.trackCartEvent(CartEvent.GeniusWidgetImpression)
            }
            item is DisplayableWalletBudgetItem && !item.hasBeenTracked() -> {
                item.markAsTracked()
                TrackingManager.trackWalletBudgetImpression(
                    walletBudgetButtonType = walletWidgetInfo?.buttonType.toString(),
                    walletBudgetTrackingArea = WalletBudgetTrackingArea.Cart.value
                )
            }
        }
    }

    fun markFastCheckoutAsSeen() {
        sslWebViewSeenTask.execute(true)
    }

    private fun getRecommendation(mockedItem: MockItem) {
        getDynamicUrlRecommendationsTask.execute(
            KtDisposableSingleObserver(
                onSuccess = { updateMockItem(mockedItem, it) },
                onError = { updateMockItem(mockedItem) }
            ),
            GetDynamicUrlRecommendationsTask.Params(
                urlPath = mockedItem.remoteConfigItem?.urlPath ?: "",
                recParams = cartRecParams + (mockedItem.remoteConfigItem?.queryParams ?: emptyMap()),
                imageSizes = recImageSizes,
                excludeId = emptyList(),
                isAddToCartRecEnabled = isAddToCartRecEnabled,
                viewType = RecommendationsViewType.fromRemoteConfigViewType(
                    mockedItem.remoteConfigItem?.viewType ?: ""
                ),
                hasUserAdultConsent = hasUserAdultConsent
            )
        )
    }

    // Replaces the placeholder item with the loaded recommendations; full grid ones are expanded into products
    private fun updateMockItem(
        mockedItem: MockItem,
        recommendations: List<Recommendations>? = null
    ) {
        // Works on a copy of the current list and publishes it as a new value, so observers get a
        // fresh list instead of a list changed in place.
        val currentList = _cartData.value?.toMutableList() ?: mutableListOf()
        // The placeholder is found again by its remote config id rather than by the position it
        // had when the request started, because the list may have been rebuilt while the request
        // ran. If it is no longer there, nothing is inserted, but the unchanged list is still
        // republished.
        val index = currentList.indexOfFirst {
            (it as? MockItem)?.remoteConfigItem?.id == mockedItem.remoteConfigItem?.id
        }.takeIf { it >= 0 }

        if (index != null) {
            currentList.removeAt(index)

            // An error or an empty result only removes the placeholder, so a failed request leaves
            // no gap or spinner behind.
            if (recommendations?.isNotEmpty().normalize()) {
                // Each recommendation is inserted at the same index, so every later one lands
                // before the one inserted just before it. With recommendations A then B, the list
                // reads B, A where the placeholder used to be.
                recommendations?.forEach {
                    if (it.viewType == RecommendationsViewType.FullGrid) {
                        val rec: MutableList<CartDisplayableItem> = it.recProducts.map { product ->
                            ProductListingModel.create(
                                product = product.product,
                                config = productListingConfig,
                                recInfo = product,
                                recommendation = it,
                                isFavorite = (product.product.partNumberKey ?: "") in favsPnks
                            )
                        }.toMutableList()
                        // The header goes first, so a full grid block reads header, product 1,
                        // product 2, and so on. For three products, four items replace the
                        // placeholder.
                        rec.add(0, CartRecommendationHeader(it))

                        currentList.addAll(index, rec)
                    } else {
                        currentList.add(index, it)
                    }
                }
            }
        }

        // This is a direct set, not postValue, so the success and error callbacks must run on the
        // main thread.
        _cartData.value = currentList
    }

//region Analytics

    fun getTrackingData(
        product: Product,
        isATC: Boolean = false,
        recTracker: RecommendationsTracker? = null
    ): TrackingData {
        val trackableProduct = TrackableProduct.fromProduct(product)

        val prod = RefererProd.Builder()
            .product(product)
            .url(cartReferer)
            .provider(recTracker?.provider)
            .recId(recTracker?.recId)
            .scenarioId(recTracker?.scenarioId)
            .refCode(recTracker?.refCode)
            .apply {
                if (isATC.normalize()) {
                    sourceArea(RefererProd.SourceArea.CART)
                }
            }
            .build()

        return TrackingData.Builder()
            .trackableProduct(trackableProduct)
            .sourceArea(RefererProd.SourceArea.RECOMMENDATIONS)
            .headerReferer(prod)
            .recommendationsTracker(recTracker)
            .apply { userId(currentUser?.id?.toString()) }
            .build()
    }

//endregion

//region Recommendations actions

    fun onClickATC(position: Int) {
        val item = getProductAtPos(position)

        if (item != null) {
            addToCart(item.original, item.rec.recInfo?.basicRecommendationTracker())
        }
    }

    fun addToCart(product: Product, recTracker: RecommendationsTracker? = null) {
        val otherOffers = product.offer?.hasUnfairPrice().normalize()
        val showroom = product.hasOnlyInShowroomFlag().normalize()
        val installation = (product.hasInstallationService && isServiceLocalitiesEnabled)
        val trackingData = getTrackingData(
            product = product,
            isATC = true,
            recTracker = recTracker
        )

        val nextCartDestination = when {
            // The order of the branches sets precedence. A product with an unfair price goes to
            // other offers even if it is also showroom-only or has installation. The showroom
            // destination carries no tracking data.
            otherOffers -> NextCartDestination(Destination.OtherOffers, product = product, atcRecommendation = trackingData)
            showroom -> NextCartDestination(Destination.ShowroomReservation, product = product)
            installation -> NextCartDestination(Destination.InstallationService, product = product, atcRecommendation = trackingData)
            else -> null
        }

        if (nextCartDestination != null) {
            _canGoNext.postValue(Event(nextCartDestination))
        } else {
            val params = AddProductToCartTaskRX.Params(
                trackingData.trackableProduct!!,
                ProductUtils.getPromoPackFromProduct(product),
                null,
                null,
                product.offer.isOfferResealed().toNullableString(),
                trackingData.headerReferer,
                null
            )

            // When the list holds an empty state header, the recommendation params built for the
            // previous cart are dropped. The cart is then reloaded with cleared recommendations
            // after a successful add.
            val isFilteredList = _cartData.value?.any { it is EmptyStateHeaderData }.normalize()
                .also { isFilteredList ->
                    if (isFilteredList) cartRecParams.clear()
                }

            addToCartTask.execute(
                KtDisposableSingleObserver(
                    onSuccess = {
                        if (it.data?.isRequestSuccessful() == true) {
                            _trackAddToCartEvent.postValue(Event(trackingData))
                            _toastMessageEvent.postValue(Event(R.string.product_add_success))
                            getCart(silent = false, clearRecommendations = isFilteredList)
                        }
                    }
                ),
                params
            )
        }
    }

    fun onClickATF(position: Int) {
        getProductAtPos(position)?.let {
            // The new state is the opposite of the one currently shown. Repeated taps before the
            // request finishes all send the same value, because the flag only changes on success.
            toggleFavouriteStatus(it, !it.core.isFavorite, position)
        }
    }

    private fun toggleFavouriteStatus(item: ProductListingModel, isChecked: Boolean, position: Int) {
        val trackingData = getTrackingData(
            product = item.original,
            recTracker = item.rec.recInfo?.basicRecommendationTracker()
        )
        val completable = KtDisposableCompletableObserver(
            onSuccess = {
                _trackAddRemoveWishlistEvent.postValue(Event(isChecked to trackingData))

                if (isChecked) favsPnks.add(item.original.partNumberKey ?: "")
                else favsPnks.remove(item.original.partNumberKey ?: "")

                item.core.isFavorite = isChecked

                _updateRangeWithPayload.postValue(
                    Event(
                        ListingUpdateEvent(
                            ProductListingVH.Payload.UpdateFavState,
                            position
                        )
                    )
                )
            }
        )

        addRemoveProductsToFavoritesTask.execute(
            completable,
            AddRemoveProductsToFavoritesTask.Params(
                isChecked,
                null,
                listOf(item.original),
                trackingData.stringReferer,
                null
            )
        )
    }

    fun getProductAtPos(position: Int): ProductListingModel? =
        cartData.value?.getOrNull(position) as? ProductListingModel

//endregion

    fun onClickGeniusUpsellFastCheckout(immediateAction: Boolean, activateGenius: Boolean) {
        // An immediate action starts the trial and skips the toggle state entirely.
        if (immediateAction) {
            onActivateTrialGeniusClick()
            return
        }
        if (activateGenius) {
            // Turning the toggle on marks the secure web view as not yet seen, while
            // markFastCheckoutAsSeen sets it back.
            sslWebViewSeenTask.execute(false)
        }
        isGeniusCartToggleOnEnabled = activateGenius
        // The toggle value is kept both as the toggle state and as the flag to open fast checkout
        // on the next step, so turning it off also cancels that.
        openGeniusFastCheckoutOnNext = activateGenius
        updateGeniusCheckedState(activateGenius)
        refreshSummary()
    }

    private val _canGoNext = MutableLiveData<Event<NextCartDestination>>()
    val canGoNext: LiveData<Event<NextCartDestination>>
        get() = _canGoNext

    private val addToCartTask = AddProductToCartTaskRX(sessionTask)

}
