/*
 * Drives the buy-again (recurrent purchases) cart screen: it loads data, builds one list of
 * display items, and reacts to clicks, impressions, adult-consent changes and add-to-cart results.
 * `start` runs two independent chains. One loads favorite PNKs and then the recurrent purchases.
 * The other loads the user and then a DFP banner. Both chains write into the shared `data` list
 * and hand it to the view with `setData`, so the banner can arrive before or after the products.
 * After construction, every call to the view goes through an `isActive` check, so results that
 * arrive while the view is inactive change `data` but are not shown.
 */
package ro.calmero.android.cleancode.cart.presentation.presenter

import android.content.Context

import org.koin.core.KoinComponent
import org.koin.core.inject

import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common.di.provideAdultConsentManagerImpl
import ro.calmero.android.cleancode._common.extensions.toApiString
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.extensions.isGeniusMember
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.rx.DisposablePresenter
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.FirebaseValueInListModule
import ro.calmero.android.cleancode._common.utils.ModuleAvailability
import ro.calmero.android.cleancode.adult_consent.AdultConsentManagerImpl
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.cart.domain.usecase.GetRecurrentListAggregatorTask
import ro.calmero.android.cleancode.cart.domain.usecase.GetRecurrentPurchaseBannerTask
import ro.calmero.android.cleancode.cart.domain.usecase.GetRecurrentPurchasesTask
import ro.calmero.android.cleancode.cart.presentation.ContractCartRecurrent
import ro.calmero.android.cleancode.cart.presentation.model.CartRecurrentProductHeaderItem
import ro.calmero.android.cleancode.cart.presentation.view.recurrent.BuyAgainStartingFlow
import ro.calmero.android.cleancode.cart.presentation.view.recurrent.getBuyAgainRecommendationsArea
import ro.calmero.android.cleancode.cart.presentation.view.recurrent.getBuyAgainRecommendationZone
import ro.calmero.android.cleancode.cart.presentation.view.recurrent.getRefererTrackerLink
import ro.calmero.android.cleancode.favorites.domain.usecase.AddRemoveProductsToFavoritesTask
import ro.calmero.android.cleancode.favorites.domain.usecase.GetAllFavoriteProductPnksTask
import ro.calmero.android.cleancode.home.data.model.HomeBannerItem
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.cleancode.product.util.ProductImageType
import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetRecommendationsByZoneTask
import ro.calmero.android.cleancode.recommendations_v2.data.mapper.RecommendationsEntityMapper
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.cleancode.recommendations_v2.utils.updateAdultConsent
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.DFPBannersHolder
import ro.calmero.android.holders.DeviceInformation
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.User
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.trackingData.RecommendationsTracker
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

/**
 * Remote config key handed to `FirebaseValueInListModule` together with the area derived from
 * `startingFlow`; the resulting module's `isEnabled` decides whether accessory recommendations are
 * fetched after an add to cart.
 */
private const val KEY_ADD_TO_CART_RECOMMENDATIONS_WIDGET_AREAS = "add_to_cart_recommendations_widget_areas"

/**
 * `screenWidth` is not kept as a property; it is only used during construction, for the listing
 * config and the recommendation image size. `startingFlow` may be null, and the buy-again
 * extension functions below are called on it in that nullable form.
 */
class PresenterCartRecurrent(
    private val view: ContractCartRecurrent.View,
    private val getRecurrentPurchasesTask: GetRecurrentPurchasesTask,
    private val getRecurrentListAggregatorTask: GetRecurrentListAggregatorTask,
    private val getRecurrentPurchaseBannerTask: GetRecurrentPurchaseBannerTask,
    private val addProductToCartTaskRX: AddProductToCartTaskRX,
    private val getUserTaskRX: GetUserTaskRX,
    private val recommendationsMapper: RecommendationsEntityMapper,
    screenWidth: Int,
    private val dfpBannerId: String,
    private val addRemoveProductsToFavoritesTask: AddRemoveProductsToFavoritesTask,
    private val getAllFavoriteProductPnksTask: GetAllFavoriteProductPnksTask,
    private val getRecommendationsByZoneTask: GetRecommendationsByZoneTask,
    private val startingFlow: BuyAgainStartingFlow? = null,
) : DisposablePresenter(), ContractCartRecurrent.Presenter, KoinComponent {

    /**
     * The single backing list for the screen. Adapter positions coming from the view index
     * straight into it, and each refresh passes this same list object to `setData`, so inserting
     * or removing here shifts every later position.
     */
    private val data = mutableListOf<DisplayableProductListingItem>()
    private val adultConsentManager: AdultConsentManagerImpl = provideAdultConsentManagerImpl()
    /**
     * Captured once at construction; `refreshAdultConsentOnRestart` compares the manager's current
     * value against this copy to detect a change.
     */
    private var hasUserAdultConsent: Boolean = adultConsentManager.hasAdultConsent()
    /**
     * Stays empty until the favorites task succeeds, and is not reset when that task fails.
     */
    private var favoritesPnk = listOf<String>()
    private val recommendationsImageSizes: String
    /**
     * A lazy Koin delegate, first read by the property initializers below, so Koin has to be
     * started before this presenter is constructed.
     */
    private val remoteConfigAdapter: RemoteConfigAdapter by inject()

    /**
     * Read once from remote config and reused by every mapper and recommendation request made
     * afterwards.
     */
    private val isAddToCartRecEnabled: Boolean =
        remoteConfigAdapter.getBoolean("is_add_to_cart_rec_enabled")
    private val atcAvailabilityModule: ModuleAvailability =
        FirebaseValueInListModule(
            KEY_ADD_TO_CART_RECOMMENDATIONS_WIDGET_AREAS, startingFlow.getBuyAgainRecommendationsArea()
        )
    /**
     * Null until the user task succeeds; while null, the tracking data carries no user id and
     * `getCurrentUserId` returns null.
     */
    private var currentUser: User? = null
    private val isDfpTrackingEnabled: Boolean = remoteConfigAdapter.getBoolean("is_google_dfp_tracking_enabled")
    private val listingConfig = ProductListingConfig.create(
        remoteConfigAdapter,
        screenWidth,
        ProductListingConfig.Destination.BuyAgain
    )
    /**
     * A `var` because each banner load disposes this holder and replaces it with one built from
     * the new banner.
     */
    private var dfpBannersHolder = DFPBannersHolder(isDfpTrackingEnabled = isDfpTrackingEnabled)

    init {
        view.setPresenter(this)

        // `onDestroy` calls `dispose`, which releases everything registered here; a replacement
        // banner holder is registered separately when it is created.
        addDisposables(
            getRecurrentPurchasesTask,
            getRecurrentListAggregatorTask,
            addProductToCartTaskRX,
            getRecurrentPurchaseBannerTask,
            getUserTaskRX,
            dfpBannersHolder,
            addRemoveProductsToFavoritesTask,
            getAllFavoriteProductPnksTask,
            getRecommendationsByZoneTask
        )

        // Square size string; for example, a best size of 300 gives "300x300", which is sent with
        // every recurrent purchases request.
        val bestSize = ProductImageUtil.getBestImageSize(ProductImageType.RECOMMENDATION, screenWidth)
        recommendationsImageSizes = "${bestSize}x$bestSize"
    }

    override fun onDestroy() {
        dispose()
    }

    /**
     * The two chains are not ordered relative to each other; `getRecurrentCartData` and
     * `getRecurrentCartBanner` each handle a banner that already exists in `data`.
     */
    override fun start() {
        getFavoritesPnkThenCartData { getRecurrentCartData() }
        getUserThenRecurrentCartBanner()
    }

    /**
     * The request is sent even when the view is inactive; only the loading indicator and the
     * messages depend on `isActive`.
     */
    override fun addProductToCart(
        product: Product,
        trackingData: TrackingData?,
        shouldRequestAccessories: Boolean,
    ) {
        kotlin.run {
            if (view.isActive()) {
                view.toggleLoading(true)
            } else return@run
        }

        val requestParams = AddProductToCartTaskRX.Params(
            TrackableProduct.fromProduct(product),
            ProductUtils.getPromoPackFromProduct(product),
            headerReferer = trackingData?.headerReferer,
            aid = trackingData?.recommendationsTracker?.aid,
            aidr = trackingData?.recommendationsTracker?.aidr,
            oid = trackingData?.recommendationsTracker?.oid,
        )

        addProductToCartTaskRX.execute(
            KtDisposableSingleObserver(
                {
                    kotlin.run {
                        if (view.isActive()) {
                            view.toggleLoading(false)
                            // The success message needs a successful response; a missing or failed
                            // payload shows no message, but the add to cart is still tracked.
                            if (it.data?.isRequestSuccessful() == true) {
                                view.showAddToCartMessage(true)
                            }
                            view.trackAddToCart(trackingData)
                        } else return@run
                    }

                    // This sits outside the `isActive` block and does not depend on the response
                    // status, so accessories are requested after any successful call when the flag
                    // is set.
                    if (shouldRequestAccessories) getRecommendationsForProduct(product)
                },
                {
                    kotlin.run {
                        if (view.isActive()) {
                            view.toggleLoading(false)
                            view.showAddToCartMessage(false)
                        } else return@run
                    }
                }
            ), requestParams
        )
    }

    /**
     * Each impression is reported twice: to the analytics manager and to the current DFP holder.
     */
    override fun trackPromotionImpression(ctx: Context, banner: Banner, position: String) {
        TrackingManager.trackPromotionImpression(ctx, banner, position)
        dfpBannersHolder.trackImpression(banner)
    }

    /**
     * Mirrors the impression path for clicks: analytics first, then the current DFP holder.
     */
    override fun trackPromotionClick(ctx: Context, banner: Banner, position: String) {
        TrackingManager.trackPromotionSelected(ctx, banner, position)
        dfpBannersHolder.trackClick(banner)
    }

    /**
     * `onComplete` runs on both success and failure, so the cart data always loads; a failed call
     * just leaves the previous favorites in place.
     */
    private fun getFavoritesPnkThenCartData(onComplete: () -> Unit) =
        getAllFavoriteProductPnksTask.execute(KtDisposableSingleObserver(
            { favoritesPnk = it; onComplete() },
            { onComplete() })
        )

    /**
     * Checked in this order: an unfair price opens other offers, the showroom-only flag opens the
     * reservation screen, and only otherwise is the product added directly.
     */
    override fun onClickATC(position: Int) {
        // Headers, banners and recommendation blocks are not products, so a click on them does
        // nothing; a position outside `data` throws, because the lookup indexes directly.
        val product = getProductForPosition(position) ?: return
        if (product.original.hasUnfairPrice()) {
            val trackingData = getTrackingDataForProduct(product, position, isAddToCart = true)
            kotlin.run { if (view.isActive()) view.showOtherOffers(product.original, trackingData) else return@run }
        } else if (product.original.hasOnlyInShowroomFlag()) {
            kotlin.run { if (view.isActive()) view.showReserveInShowroom(product.original) else return@run }
        } else {
            addProductToCart(product.original, getTrackingDataForProduct(product, position))
        }
    }

    override fun onClickItem(position: Int) {
        getProductForPosition(position)?.let {
            kotlin.run {
                if (view.isActive()) view.showProductDetails(it, position) else return@run
            }
        }
    }

    /**
     * Items are marked tracked before the view call, so each item is reported at most once, even
     * if the view was inactive at that moment.
     */
    override fun trackImpression(position: Int) {
        val item = data.getOrNull(position) as? TrackableItem ?: return
        if (!item.hasBeenTracked()) {
            item.markAsTracked()

            // Products get a product impression; any other trackable item, such as a banner, is
            // told it entered the viewport through an adapter payload.
            if (item is ProductListingModel) kotlin.run {
                if (view.isActive()) view.trackProductImpression(item, position) else return@run
            }
            else kotlin.run {
                if (view.isActive()) view.notifyItemChanged(
                    position, HomeContentAdapter.Payload.IN_VIEW_PORT
                ) else return@run
            }
        }
    }

    override fun getTrackingDataForProduct(
        product: ProductListingModel,
        productPosition: Int,
        isAddToCart: Boolean,
    ): TrackingData {
        val pApiProduct = TrackableProduct.fromProduct(product.original)

        // The first product sits at index 1, after the header item, so data position 1 is reported
        // as item position 0.
        val recommendationsTracker = RecommendationsTracker.Builder()
            .itemPosition(productPosition - 1).trackingAlias(product.rec.recInfo?.trackingAlias)
            .build()

        val refererProd = RefererProd.Builder()
            .url(startingFlow.getRefererTrackerLink())
            .provider(product.rec.recInfo?.provider)
            .recId(product.rec.recInfo?.recId)
            .refCode(product.original.recommendationFlags?.refCode ?: product.original.refCode)
            .sourceArea(if (isAddToCart) RefererProd.SourceArea.BUY_AGAIN else null)
            .build()

        return TrackingData
            .Builder()
                .trackableProduct(pApiProduct)
                    .recommendationsTracker(recommendationsTracker)
                    .headerReferer(refererProd)
                    .sourceArea(RefererProd.SourceArea.BUY_AGAIN)
                    .userId(currentUser?.id?.toString())
                    .build()
    }

    /**
     * Walks the whole list: recommendation blocks and product items each get the new flag and are
     * refreshed with their own payload type, so the view can rebind them without a full reload.
     */
    override fun refreshAdultConsent(consent: Boolean) {
        hasUserAdultConsent = consent

        data.forEachIndexed { position, element ->
            (element as? Recommendations)?.let {
                it.updateAdultConsent(hasUserAdultConsent)
                kotlin.run {
                    if (view.isActive()) view.notifyItemChanged(
                        position, HomeContentAdapter.Payload.FORCE_UPDATE
                    ) else return@run
                }
            }

            (element as? ProductListingModel)?.let {
                it.core.hasUserAdultConsent = hasUserAdultConsent

                kotlin.run {
                    if (view.isActive()) view.notifyItemChanged(
                        position, ProductListingVH.Payload.UpdateAdultConsent
                    ) else return@run
                }
            }
        }
    }

    /**
     * Called on restart; it refreshes only when the stored consent differs from the manager's
     * current value, which avoids needless item updates.
     */
    override fun refreshAdultConsentOnRestart() {
        val currentConsentValue = adultConsentManager.hasAdultConsent()

        if (currentConsentValue != hasUserAdultConsent) {
            refreshAdultConsent(currentConsentValue)
        }
    }

    /**
     * Returns null for non-product items, but indexes without a bounds check.
     */
    private fun getProductForPosition(position: Int) = data[position] as? ProductListingModel

    /**
     * Rebuilds `data` from the response as follows: a header plus the frequently bought products,
     * then a second header plus the category recommendations, then the current banner if there is
     * one.
     */
    private fun getRecurrentCartData() {
        kotlin.run {
            if (view.isActive()) view.toggleLoading(true) else return@run
        }
        getRecurrentPurchasesTask.execute(
            KtDisposableSingleObserver(
                {
                    // Without a successful response that carries data, `data` is left untouched;
                    // the loading indicator is still hidden afterwards.
                    if (it.data?.isRequestSuccessful().normalize()) {
                        it.data?.data?.let { modelHome ->
                            data.clear()
                            recommendationsMapper.fromEntity(
                                    type = modelHome.recurrentPurchases,
                                    index = 0,
                                    viewType = RecommendationsViewType.NewList,
                                    favoritesPnk = favoritesPnk,
                                    shouldDisplayAddToCartOnArea = isAddToCartRecEnabled,
                                    hasUserAdultConsent = hasUserAdultConsent,
                                )?.let { rec ->
                                val listingItems = rec.recProducts.map { product ->
                                    ProductListingModel.create(
                                        item = product.product,
                                        config = listingConfig,
                                        recInfo = product,
                                    )
                                }

                                // The header is added only when there are products; an empty
                                // mapping result adds no header, and then no products either.
                                if (listingItems.isNotEmpty()) {
                                    data.add(
                                        CartRecurrentProductHeaderItem(
                                            R.string.lable_frequently_buyed_products,
                                            rec.dsauiModel,
                                        )
                                    )
                                }
                                data.addAll(listingItems)
                            }

                            // A missing category list becomes empty, so this step adds nothing and
                            // skips its header.
                            val recurrentCategories = recommendationsMapper.fromEntity(
                                    typeList = modelHome.recurrentPurchasedCategories
                                        .orEmpty(),
                                    viewType = RecommendationsViewType.NewList,
                                    favoritesPnk = favoritesPnk,
                                    shouldDisplayAddToCartOnArea = isAddToCartRecEnabled,
                                    hasUserAdultConsent = hasUserAdultConsent,
                                )

                            if (recurrentCategories.isNotEmpty()) {
                                data.add(CartRecurrentProductHeaderItem(R.string.label_other_clients_buy_frequently))
                            }
                            data.addAll(recurrentCategories)

                            // If the banner task finished first, its holder already has the
                            // banner, so it is re-appended here; if not, `getRecurrentCartBanner`
                            // appends it when it arrives.
                            dfpBannersHolder.getBanners().firstOrNull()?.let { banner ->
                                data.add(HomeBannerItem(banner))
                            }

                            kotlin.run {
                                if (view.isActive()) view.setData(data) else return@run
                            }
                        }
                    }
                    kotlin.run {
                        if (view.isActive()) view.toggleLoading(false) else return@run
                    }
                },

                {
                    kotlin.run {
                        if (view.isActive()) view.toggleLoading(false) else return@run
                    }
                }),
            GetRecurrentPurchasesTask.Params(recommendationsImageSizes)
        )
    }

    /**
     * A failed user call still loads the banner, using the defaults: no labels and not a Genius
     * member.
     */
    private fun getUserThenRecurrentCartBanner() = getUserTaskRX.execute(
        KtDisposableSingleObserver({
            currentUser = it.data
            getRecurrentCartBanner(
                userLabels = it.data?.labels, isGeniusMember = it.data.isGeniusMember
            )
        }, {
            // This call has no current user, so `currentUser` keeps its previous value.
            getRecurrentCartBanner()
        }), GetUserTaskRX.Params()
    )

    /**
     * There is no error callback, so a failed banner call leaves both `data` and the holder as
     * they were.
     */
    private fun getRecurrentCartBanner(
        userLabels: List<String>? = null,
        isGeniusMember: Boolean = false,
    ) = getRecurrentPurchaseBannerTask.execute(
        KtDisposableSingleObserver({
            // The old holder is disposed before the swap, and the new one is registered, so
            // `onDestroy` still releases it.
            dfpBannersHolder.dispose()
            dfpBannersHolder = DFPBannersHolder(
                dfpBanners = listOf(it.data), isDfpTrackingEnabled = isDfpTrackingEnabled
            )
            addDisposables(dfpBannersHolder)

            val banner = HomeBannerItem(it.data.banner)

            // Replacing a trailing banner keeps a single banner; for example, a banner already
            // re-added by the list rebuild is overwritten rather than duplicated.
            if (data.lastOrNull() is HomeBannerItem) {
                data[data.size - 1] = banner
            } else {
                data.add(banner)
            }

            kotlin.run { if (view.isActive()) view.setData(data) else return@run }
        }),
        GetRecurrentPurchaseBannerTask.Params(
            adUnitId = "/$dfpBannerId/cart_button_app",
            appVersion = DeviceInformation.instance().appVersionValue!!,
            userLabels = userLabels,
            additionalTargetingParams = hashMapOf("genius_members" to isGeniusMember.toApiString())
        )
    )

    private fun getRecommendationsForProduct(product: Product) {
        // Nothing is requested unless the remote-config module reports this buy-again area as
        // enabled.
        if (atcAvailabilityModule.isEnabled().not()) return

        getRecommendationsByZoneTask.execute(KtDisposableSingleObserver(
            { recommendations ->
                recommendations ?: return@KtDisposableSingleObserver
                // Recommendations go right after the product; at the top when the product isn't listed
                var pos = data.indexOfFirst { (it as? ProductListingModel)?.original == product }
                // The `Recommendations` check below skips insertion when a block already follows
                // the product, so repeated adds of the same product do not stack blocks.
                pos++

                if (data.getOrNull(pos) !is Recommendations) kotlin.run {
                    // A result that arrives while the view is inactive is dropped, not kept in
                    // `data`.
                    if (view.isActive()) {
                        data.add(pos, recommendations)
                        view.setData(data)
                    } else return@run
                }
            }),
            GetRecommendationsByZoneTask.Params(
                identifier = product.id.toString(),
                zones = startingFlow.getBuyAgainRecommendationZone(),
                null,
                isAddToCartEnabled = isAddToCartRecEnabled,
                sourceArea = RefererProd.SourceArea.BUY_AGAIN,
                viewType = RecommendationsViewType.NewATC
            )
        )
    }

    /**
     * The observer gets no callbacks, so the result of the favorites change is not handled here.
     * Tracking is sent right after `execute` returns, whatever the outcome turns out to be.
     */
    override fun addRecommendationToFavorite(
        isChecked: Boolean,
        product: Product,
        headerReferer: String,
    ) {
        addRemoveProductsToFavoritesTask.execute(
            KtDisposableCompletableObserver(),
            AddRemoveProductsToFavoritesTask.Params(
                shouldAdd = isChecked,
                listId = null,
                products = listOf(product),

                headerReferer = headerReferer
            )
        )

        kotlin.run {
            if (view.isActive()) view.trackAddRemoveFromFavorites(product, isChecked) else return@run
        }
    }

    /**
     * `remove` drops the first element equal to `item`; if none matches, `data` is unchanged but
     * is still pushed to the view.
     */
    override fun removeItem(item: DisplayableProductListingItem) {
        data.remove(item)

        kotlin.run {
            if (view.isActive()) view.setData(data) else return@run
        }
    }

    /**
     * Same value used as `userId` in the tracking data; null until the user task succeeds.
     */
    override fun getCurrentUserId(): String? = currentUser?.id?.toString()
}
