/*
 * Runs one favorites tab. It loads the user, then the wallet and KYC widget data, then pages of
 * favorite products, and publishes the assembled rows through a LiveData that the view observes.
 * start fetches the user and calls getEmagPayInfo, which starts the widget request and the first
 * page request together. handleLoadMoreLogic asks for later pages while isLoading is false and
 * shouldLoadMore is true, and processData appends each page, adding a price-total footer after the
 * last page. When rows scroll into view, onItemVisible starts batched voucher-badge and
 * delivery-estimation lookups for the products that follow and inserts recommendations for
 * products that cannot be ordered. The callbacks read the current list, copy or mutate it, and
 * post it back, so _data is the state they all share.
 */
package ro.calmero.android.cleancode.favorites.presentation.presenter

import android.text.SpannableStringBuilder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.math.BigDecimal

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.di.provideAdultConsentManagerImpl
import ro.calmero.android.cleancode._common.di.provideGetRecommendationsByZoneAndFiltersTask
import ro.calmero.android.cleancode._common.di.provideKycNotificationDismissManager
import ro.calmero.android.cleancode._common.extensions.containsIgnoreCase
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.getPriceWithBundle
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.isGeniusMember
import ro.calmero.android.cleancode._common.extensions.isLoggedIn
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.safeSublist
import ro.calmero.android.cleancode._common.extensions.toInt
import ro.calmero.android.cleancode._common.rx.DisposablePresenter
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.adult_consent.AdultConsentManagerImpl
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.usecase.GetFastDeliveryEstimationTask
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetFavLocalityTask
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesListingData
import ro.calmero.android.cleancode.favorites.domain.usecase.GetAllFavoritesProductsTask
import ro.calmero.android.cleancode.favorites.domain.usecase.GetFavoritesListsByHashTask
import ro.calmero.android.cleancode.favorites.domain.usecase.GetFavoritesListsByIdTask
import ro.calmero.android.cleancode.favorites.domain.usecase.GetFavoritesListsTask
import ro.calmero.android.cleancode.favorites.domain.usecase.GetProductsFavoritesListsByIdTask
import ro.calmero.android.cleancode.favorites.presentation.ContractFavoritesTab
import ro.calmero.android.cleancode.favorites.presentation.model.DisplayableFavoriteFooter
import ro.calmero.android.cleancode.favorites.presentation.model.DisplayableWalletBudgetItem
import ro.calmero.android.cleancode.favorites.presentation.model.Favorite
import ro.calmero.android.cleancode.favorites.presentation.model.FooterTransitionPrices
import ro.calmero.android.cleancode.favorites.presentation.model.TransitionPrice
import ro.calmero.android.cleancode.favorites.presentation.model.referer
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.kyc.data.KycNotificationModel
import ro.calmero.android.cleancode.product.data.model.gridPositions
import ro.calmero.android.cleancode.product.domain.model.listing.FavouritesProductListingData
import ro.calmero.android.cleancode.product.domain.model.listing.ProductBadge
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.RecommendationZone
import ro.calmero.android.cleancode.product.presentation.listing.util.addItemsToDefinedPositions
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.cleancode.product.util.ProductImageType
import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetRecommendationsByZoneAndFiltersTask
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetRecommendationsByZoneTask
import ro.calmero.android.cleancode.recommendations_v2.domain.model.AddToCartRecommendationsArea
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.cleancode.recommendations_v2.utils.updateAdultConsent
import ro.calmero.android.cleancode.remoteconfig.mapToStringArray
import ro.calmero.android.cleancode.ui.info_notification.adapter.ServicesWidgetsData
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.EmagPayInformationArea
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.GetEmagPayInformationTask
import ro.calmero.android.cleancode.vendor.presentation.model.VendorRatingArea
import ro.calmero.android.cleancode.vendor.presentation.model.WalletWidgetInfo
import ro.calmero.android.cleancode.vouchers.data.source.VouchersDataSource
import ro.calmero.android.cleancode.vouchers.domain.usecase.GetVoucherCampaignTask
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.User
import ro.calmero.android.holders.getOfferId
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.interfaces.KycWidgetTrackingArea
import ro.calmero.android.utils.objects.tracking.trackingData.RecommendationsTracker
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

/**
 * Presenter for one favorites tab. When favorite is null, it shows the products of all lists;
 * otherwise it shows one list, which may belong to another user. allFavoritesLists is used only to
 * look up list titles in the all-products view. screenWidth sizes recommendation images and the
 * product listing config.
 */
class PresenterFavoritesTab(
    private val view: ContractFavoritesTab.View,
    screenWidth: Int,
    private val favorite: Favorite?,
    private val allFavoritesLists:List<Favorite>?,
    private val supportServicesWidget: Boolean = false,
    private val getUserTaskRX: GetUserTaskRX,
    private val getFavoritesListsTask: GetFavoritesListsTask,
    private val getFavoritesListsByIdTask: GetFavoritesListsByIdTask,
    private val getFavoritesProductsByFavoritesId: GetProductsFavoritesListsByIdTask,
    private val getAllFavoriteProducts: GetAllFavoritesProductsTask,
    private val addProductToCartTaskRX: AddProductToCartTaskRX,
    private val getFavoritesListsByHashTask: GetFavoritesListsByHashTask,
    private val getRecommendationsByZoneTask: GetRecommendationsByZoneTask
) :
    DisposablePresenter(), ContractFavoritesTab.Presenter,
    CoroutineScope,
    KoinComponent {

    /**
     * Parent job for every coroutine started through this scope. onDestroy cancels it, which stops
     * any voucher lookup that is still pending.
     */
    private var job: Job = Job()

    /**
     * Coroutines start on the main dispatcher. Code that runs after a suspending call, as in
     * getNextPageVoucherCampaign, can therefore read _data.value and call the view directly.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Resolved lazily by Koin on first access. The init block touches it in addDisposables, so
     * resolution actually happens during construction.
     */
    private val getEmagPayInformationTask: GetEmagPayInformationTask by inject()

    /**
     * True when the remote-config value for wallet budget widget areas, converted to a string
     * array, contains the favorites area name, compared ignoring case. It is passed to
     * WalletWidgetInfo.create in getEmagPayData.
     */
    private val isWalletBudgetCardEnabled: Boolean =
        Injection.provideRemoteConfigAdapter().getString("wallet_budget_widget_areas")
            .mapToStringArray().containsIgnoreCase(EmagPayInformationArea.Favorites.area)

    /**
     * Task that fetches promoted products for add-to-cart recommendation rows. Its availability is
     * keyed on the is_add_to_cart_ads_enabled flag, and it is used only by getFavoritesAds.
     */
    private val getRecAdsTask = provideGetRecommendationsByZoneAndFiltersTask(
        null,
        null,
        FirebaseModuleAvailability("is_add_to_cart_ads_enabled"),
    )

    /**
     * Same area check as the wallet flag, applied to the KYC widget areas value.
     * KycNotificationModel.create receives it.
     */
    private val isKycNotificationEnabled: Boolean =
        Injection.provideRemoteConfigAdapter().getString("kyc_widget_areas")
            .mapToStringArray().containsIgnoreCase(EmagPayInformationArea.Favorites.area)

    /**
     * Built once per presenter. Every ProductListingModel created here uses it, both favorites and
     * promoted ads, and it also gates the add-to-cart recommendations in
     * getRecommendationsForProduct.
     */
    private val productListingConfig: ProductListingConfig =
        ProductListingConfig.create(
            remoteConfigAdapter = Injection.provideRemoteConfigAdapter(),
            screenWidth = screenWidth,
            destination = ProductListingConfig.Destination.Favorites,
            recArea = AddToCartRecommendationsArea.Favorites,
            vendorRatingArea = VendorRatingArea.Wishlist,
        )

    /**
     * This flag and the two below are read once at construction, so a presenter does not see
     * remote-config changes made during its lifetime.
     */
    private val isAddToCartRecEnabled = Injection.provideRemoteConfigAdapter()
        .getBoolean("is_add_to_cart_rec_enabled")

    private val isDeliveryEstimationEnabled = Injection.provideRemoteConfigAdapter()
        .getBoolean("is_delivery_in_wishlist_enabled")

    private val isServicesInWishListEnabled = Injection.provideRemoteConfigAdapter()
        .getBoolean("is_services_widget_in_wishlist_enabled")

    /**
     * Built through Koin with a module availability keyed on the voucher listings flag. It is not
     * passed to addDisposables; its calls run inside coroutines of this scope instead.
     */
    private val getVoucherCampaignTask: GetVoucherCampaignTask by inject(parameters = {
        parametersOf(
            FirebaseModuleAvailability("is_voucher_listings_enabled"),
        )
    })
    private val getFastDeliveryEstimationTask: GetFastDeliveryEstimationTask by inject()
    private val getFavLocalityTask: GetFavLocalityTask by inject()

    /**
     * Set by start from the user request. getUserThen reads it but does not write it back.
     */
    private var user: User? = null
    /**
     * Set to true by showEmptyView and not cleared anywhere in this class, so restart shows the
     * empty view again after it has been shown once.
     */
    private var emptyViewShouldBeVisible: Boolean = false
    /**
     * True while a page request is in flight. handleLoadMoreLogic checks it so that scrolling does
     * not start a second request for the same offset.
     */
    private var isLoading: Boolean = false
    /**
     * Total item count reported by the latest pagination block. It starts at 0, so a response
     * without pagination on the first load leads to the empty view.
     */
    private var dataCount = 0
    /**
     * Offset sent with the next page request. processData advances it by itemsPerPage after each
     * response.
     */
    private var paginationStartingItemPos = 0
    /**
     * Latest wallet widget data. It is set to null when the pay-information request fails.
     */
    private var walletWidgetInfo: WalletWidgetInfo? = null
    private var kycWidgetInfo: KycNotificationModel? = null
    private var isUserLoggedIn: Boolean = false

    /**
     * Square size string for recommendation images, for example "300x300" when getBestImageSize
     * returns 300.
     */
    private val recommendationsImageSizes: String = run {
        val side = ProductImageUtil.getBestImageSize(ProductImageType.RECOMMENDATION, screenWidth)
        "${side}x$side"
    }

    private val _data = MutableLiveData<List<DisplayableProductListingItem>>()
    override fun getData(): LiveData<List<DisplayableProductListingItem>> = _data

    /**
     * Ids of products that could not be ordered and have already triggered a WL recommendation
     * request. The set keeps each such product to one request, even if it scrolls into view again.
     */
    private val oosProductIds = mutableSetOf<Int>()

    /**
     * Registers the RX tasks so that dispose() in onDestroy releases them. Kotlin runs init blocks
     * and property initializers in textual order, so fields declared further down, such as
     * shouldLoadMore and adultConsentManager, are assigned only after this block, including after
     * setPresenter.
     */
    init {
        addDisposables(
            getUserTaskRX,
            getFavoritesListsTask,
            getFavoritesListsByIdTask,
            getFavoritesProductsByFavoritesId,
            getAllFavoriteProducts,
            addProductToCartTaskRX,
            getFavoritesListsByHashTask,
            getRecommendationsByZoneTask,
            getEmagPayInformationTask,
            getFastDeliveryEstimationTask,
            getFavLocalityTask,
            getRecAdsTask,
        )
        view.setPresenter(this)
    }

    /**
     * Starts true so that the first scroll can request a page. processData sets it to false once
     * positionItemEnd reaches itemsCount.
     */
    private var shouldLoadMore: Boolean = true

    /**
     * A null favorite (the all-products view) counts as the user's own list, so moving is allowed
     * whenever the user is logged in.
     */
    override fun isMoveEnabled() = isUserLoggedIn && favorite?.isFromOtherUser != true

    /**
     * Deleting needs no login check; it is blocked only for lists that belong to another user.
     */
    override fun isDeleteEnabled(): Boolean {
       return favorite?.isFromOtherUser != true
    }

    override fun getCurrentUser(): User? = user

    /**
     * Removes each deleted product plus any Recommendations row directly after it, then repairs
     * the footer. For example, with [P1, Rec, P2, P3, Footer], deleting P1 removes P1 and Rec, and
     * the footer is rebuilt for P2 and P3. With no products left, the whole list, widgets
     * included, is cleared and the empty view is shown.
     */
    override fun deleteItemsFromAdapter(deletedFavProducts: List<DisplayableProductListingItem>) {
        val finalList = getData().value.orEmpty().toMutableList()

        val itemsToRemove = mutableListOf<DisplayableProductListingItem>()
        itemsToRemove.addAll(deletedFavProducts)
        deletedFavProducts.forEach { item ->
            val index = finalList.indexOf(item)
            val nextItem = finalList.getOrNull(index + 1)
            if (nextItem is Recommendations) {
                itemsToRemove += nextItem
            }
        }
        // Removal happens after the loop, so every index above is looked up in the unmodified
        // list.
        finalList.removeAll(itemsToRemove)

        val remainingProductListings = finalList.filterIsInstance<ProductListingModel>()

        if (remainingProductListings.isEmpty()) {
            finalList.clear()
            showEmptyView()
        } else {
            // When exactly one product is left, the footer row is dropped rather than recomputed.
            if (remainingProductListings.size == 1) {
                val footerPosition = finalList.indexOfFirst { it::class.java == DisplayableFavoriteFooter::class.java }
                if (footerPosition >= 0) {
                    finalList.removeAt(footerPosition)
                }
            } else {
                val footerPosition = finalList.indexOfFirst { it::class.java == DisplayableFavoriteFooter::class.java }
                if (footerPosition >= 0) {
                    // The footer is replaced in place with totals computed over the remaining
                    // rows.
                    finalList[footerPosition] = getTotal(finalList)
                }
            }
        }

        _data.postValue(finalList)
    }

    /**
     * Called for each row that becomes visible. Product rows can start voucher and delivery
     * batches. Recommendation and KYC rows are tracked only once, guarded by hasBeenTracked. A
     * product whose offer flags say it may not be ordered fetches WL recommendations once.
     */
    override fun onItemVisible(position: Int) {
        checkForVoucherCampaignAtPosition(position)
        checkForDeliveryEstimationAtPosition(position)

        (_data.value?.getOrNull(position) as? Recommendations)?.takeIf { !it.hasBeenTracked() }
            ?.apply {
                // The row is marked before the view is notified, so the IN_VIEW_PORT payload goes
                // out only the first time the row is seen.
                markAsTracked()
                if (view.isActive()) {
                    view.notifyChange(position, HomeContentAdapter.Payload.IN_VIEW_PORT)
                }
            }
        (_data.value?.getOrNull(position) as? KycNotificationModel)?.takeIf { !it.hasBeenTracked() }?.apply {
            markAsTracked()
            TrackingManager.trackKycWidgetImpression(
                RefererTrackerLinks.FAVORITES.value,
                KycWidgetTrackingArea.Favorites.value,
            )
        }
        (_data.value?.getOrNull(position) as? ProductListingModel)?.takeIf { it.original.offer.flags?.mayBeOrdered == false && !oosProductIds.contains(it.original.id) }
            ?.original?.let {
                // The id is recorded before the request starts, so a second visit to the row while
                // the request is pending does not send another one.
                oosProductIds.add(it.id)
                getOOSRecForProduct(it)
            }
    }

    /**
     * Allows one delivery-estimation batch at a time. Rows that become visible while a batch runs
     * are skipped until they are visible again and still have no estimation.
     */
    private var isDeliveryEstimationLoading: Boolean = false
    /**
     * Only fair-priced products whose estimation is still null trigger a batch. Any value,
     * including the empty string set after a response, stops later requests for that product.
     */
    private fun checkForDeliveryEstimationAtPosition(position: Int) {
        if (isDeliveryEstimationEnabled) {
            (_data.value?.getOrNull(position) as? ProductListingModel)
                ?.takeIf { !it.original.hasUnfairPrice() && it.core.deliveryEstimation == null }
                ?.let {
                    getNextPageDeliveryEstimation(position)
                }
        }
    }

    /**
     * Builds a batch from the visible position up to position + 12 (PAGINATION_THRESHOLD * 2 + 2).
     * For position 10, that is rows 10 to 22, bounded by safeSublist. Only the product rows in
     * that range are kept.
     */
    private fun getNextPageDeliveryEstimation(position: Int) {
        if (!isDeliveryEstimationLoading) {
            isDeliveryEstimationLoading = true
            val nextSequence =
                _data.value.orEmpty().safeSublist(
                    fromIndex = position,
                    toIndex = (position + PAGINATION_THRESHOLD * 2 + 2),
                )
                    .filterIsInstance<ProductListingModel>()

            // Offer ids are sent as strings. Products with an unfair price are dropped here as
            // well, because mapNotNull discards the null that takeUnless returns.
            val offerIds =
                nextSequence.mapNotNull { model ->
                    model.original.getOfferId().toString()
                        .takeUnless { model.original.hasUnfairPrice() }
                }
            // First gets the user (cached or fetched), then the locality, then sends the request.
            // The parameters are indexed offer ids, for example offer_ids[0]=11 and
            // offer_ids[1]=22, plus the genius-member flag as an int string, locality_id (an empty
            // string when there is no locality), and source=favorites.
            getUserThen { user ->
                getFavLocalityThen { locality ->
                    executeWithParams(
                        offerIds = offerIds,
                        params = offerIds.withIndex().associate { (index, offerId) ->
                            "offer_ids[$index]" to offerId
                        }
                            .plus("is_genius_member" to user?.isGeniusMember().normalize().toInt().toString())
                            .plus("locality_id" to (locality?.id?.toString() ?: ""))
                            .plus("source" to "favorites"),
                    )
                }
            }
        }
    }

    /**
     * On success, each non-null entry is keyed by offer id and becomes "prefix: label" on the
     * first product with that offer. The label part is colored misc_green, and the prefix falls
     * back to label_delivery. The models are mutated in place and the same list is posted. On
     * error, only the empty-string markers are set, with no post and no view update.
     */
    private fun executeWithParams(
        offerIds: List<String>,
        params: Map<String, String>,
    ) {
        getFastDeliveryEstimationTask.execute(
            observer = KtDisposableSingleObserver(
                onSuccess =
                {
                    val currentArray = _data.value.orEmpty()
                    val defaultLabel =
                        Pocket.getString(R.string.label_delivery)
                    val defaultColor = Pocket.getColor(R.color.misc_green)
                    it?.filterValues { value -> value != null }
                        ?.entries
                        ?.forEach { entry ->
                            entry.key.let { key ->
                                val value = entry.value
                                // Only the first product carrying a given offer id receives the
                                // label. A later duplicate of that offer gets the empty-string
                                // marker from the loop below.
                                currentArray.filterIsInstance<ProductListingModel>()
                                    .firstOrNull {
                                        it.original.getOfferId().toString() == key
                                    }?.core?.deliveryEstimation =
                                    value?.estimationLabel
                                        ?.toString()?.let { label: String ->
                                            SpannableStringBuilder()
                                                .append(
                                                    value.estimationPrefix ?: defaultLabel,
                                                )
                                                .append(
                                                    ": ",
                                                )
                                                .append(label.getColored(
                                                        color = defaultColor,
                                                    ),
                                                )
                                        } ?: ""
                            }
                        }
                    offerIds.forEach { offerId ->
                        val productListingModel =
                            currentArray.filterIsInstance<ProductListingModel>()
                                .firstOrNull {
                                    it.original.getOfferId().toString() == offerId
                                }
                        // An empty string marks a requested offer as done even when the response
                        // had no label for it. Without it, checkForDeliveryEstimationAtPosition
                        // would request the offer again.
                        if (productListingModel?.core?.deliveryEstimation == null) {
                            productListingModel?.core?.deliveryEstimation = ""
                        }
                    }
                    _data.postValue(currentArray)
                    if (view.isActive()) {
                        // Every row is refreshed with the delivery payload, because the batch can
                        // touch any product in the list.
                        view.updateWithPayload(
                            0,
                            currentArray.size,
                            ProductListingVH.Payload.UpdateDeliveryEstimation,
                        )
                    }
                    isDeliveryEstimationLoading = false
                },
                onError = {
                    val currentArray = _data.value.orEmpty()
                    offerIds.forEach { offerId ->
                        val productListingModel =
                            currentArray.filterIsInstance<ProductListingModel>()
                                .firstOrNull {
                                    it.original.getOfferId().toString() == offerId
                                }
                        // On failure, the requested offers get the same done marker, so a failing
                        // endpoint is not asked again for these products.
                        if (productListingModel?.core?.deliveryEstimation == null) {
                            productListingModel?.core?.deliveryEstimation = ""
                        }
                    }
                    isDeliveryEstimationLoading = false
                },
            ),
            params = GetFastDeliveryEstimationTask.Params(params, useProcessedEstimationLabel = true),
        )
    }

    /**
     * Passes the cached user to lambda, or fetches one. The fetched user goes only to lambda and
     * is not stored in user. A failed request passes null.
     */
    private fun getUserThen(
        lambda: (User?) -> Unit,
    ) {
        user?.let {
            lambda(it)
        } ?: run {
            getUserTaskRX.execute(
                KtDisposableSingleObserver(
                    onSuccess =
                    {
                        lambda(it.data)
                    },
                    onError = {
                        lambda(null)
                    },
                ),
                GetUserTaskRX.Params(false),
            )
        }
    }


    /**
     * Locality that getFavLocalityThen checks before it makes a request.
     */
    private var favLocality: Locality? = null
    /**
     * Same shape as getUserThen: cached value first, otherwise the result of getFavLocalityTask,
     * or null on error.
     */
    private fun getFavLocalityThen(
        lambda: (Locality?) -> Unit,
    ) {
        favLocality?.let {
            lambda(it)
        } ?: run {
            getFavLocalityTask.execute(
                KtDisposableSingleObserver(
                    onSuccess =
                    {
                        lambda(it.data)
                    },
                    onError = {
                        lambda(null)
                    },
                ),
            )
        }
    }

    /**
     * Allows one voucher batch at a time, like isDeliveryEstimationLoading.
     */
    private var isVoucherCampaignLoading: Boolean = false
    /**
     * Runs for every visible position, independent of the delivery flag. It triggers only for
     * fair-priced products whose voucher badge is still null.
     */
    private fun checkForVoucherCampaignAtPosition(position: Int) {
        (_data.value?.getOrNull(position) as? ProductListingModel)
            ?.takeIf { !it.original.hasUnfairPrice() && it.core.voucherCampaignBadge == null }
            ?.let {
                getNextPageVoucherCampaign(position)
            }
    }

    /**
     * The batch covers rows from position to position + 24 (PAGINATION_ITEM_LIMIT). Offer ids keep
     * the type returned by getOfferId and are not converted to strings. The request suspends
     * inside a coroutine on the main dispatcher.
     */
    private fun getNextPageVoucherCampaign(position: Int) {
        if (!isVoucherCampaignLoading) {
            isVoucherCampaignLoading = true
            val nextSequence =
                _data.value.orEmpty().safeSublist(
                    fromIndex = position,
                    toIndex = (position + PAGINATION_ITEM_LIMIT),
                )
                    .filterIsInstance<ProductListingModel>()

            val offerIds =
                nextSequence.mapNotNull { model ->
                    model.original.getOfferId()
                        .takeUnless { model.original.hasUnfairPrice() }
                }
            this@PresenterFavoritesTab.launch {
                val result = getVoucherCampaignTask.execute(
                    pageSource = VouchersDataSource.VoucherCampaignPageSource.ProductListing,
                    offerIds = offerIds,
                    headerReferer = RefererTrackerLinks.FAVORITES.value,
                )
                // The response counts only when it is an ApiResult.Success and also reports
                // succeeded; anything else takes the fallback branch below.
                if (result is ApiResult.Success && result.succeeded) {
                    val currentArray = _data.value.orEmpty().toMutableList()
                    (result.data.data)?.offers?.let {
                        it.filter { offer -> offer.unifiedBadges != null }
                            .forEach { offer ->
                                val unifiedBadge =
                                    offer.unifiedBadges?.firstOrNull { it.type == "voucher" && !it.label.isNullOrEmpty() }
                                if (unifiedBadge != null) {
                                    currentArray.filterIsInstance<ProductListingModel>()
                                        .firstOrNull {
                                            it.original.getOfferId() == offer.id
                                        }?.core?.voucherCampaignBadge =
                                        ProductBadge.fromUnifiedBadge(unifiedBadge)
                                }
                            }
                    }

                    // Requested products still without a badge get ProductBadge.INVALID, so
                    // checkForVoucherCampaignAtPosition does not request them again.
                    offerIds.forEach { offerId ->
                        val productListingModel =
                            currentArray.filterIsInstance<ProductListingModel>()
                                .firstOrNull {
                                    it.original.getOfferId() == offerId
                                }
                        if (productListingModel?.core?.voucherCampaignBadge == null) {
                            productListingModel?.core?.voucherCampaignBadge = ProductBadge.INVALID
                        }
                    }
                    _data.postValue(currentArray)
                    if (view.isActive()) {
                        // Every row is refreshed with the voucher payload, because any product in
                        // the list may have changed.
                        view.updateWithPayload(0,
                            currentArray.size,
                            ProductListingVH.Payload.UpdateVoucherCampaignBadge)
                    }
                    isVoucherCampaignLoading = false
                } else {
                    // On failure, the INVALID markers are set on the current models without
                    // posting the list or updating the view.
                    val currentArray = _data.value.orEmpty().toMutableList()
                    offerIds.forEach { offerId ->
                        val productListingModel =
                            currentArray.filterIsInstance<ProductListingModel>()
                                .firstOrNull {
                                    it.original.getOfferId() == offerId
                                }
                        if (productListingModel?.core?.voucherCampaignBadge == null) {
                            productListingModel?.core?.voucherCampaignBadge = ProductBadge.INVALID
                        }
                    }
                    isVoucherCampaignLoading = false
                }
            }
        }
    }

    /**
     * Removes the first row equal to rec. A null rec leaves the list untouched.
     */
    override fun onClickRecDismiss(rec: Recommendations?) {
        if (rec != null) {
            val finalList = getData().value.orEmpty().toMutableList()
            finalList.remove(rec)
            _data.postValue(finalList)
        }
    }

    private val adultConsentManager: AdultConsentManagerImpl = provideAdultConsentManagerImpl()

    /**
     * Snapshot of the consent taken at construction. It is passed into every model and
     * recommendation request and is updated by refreshAdultConsent.
     */
    private var hasUserAdultConsent: Boolean = adultConsentManager.hasAdultConsent()

    /**
     * Pushes a new consent value into the rows. Recommendation rows are updated and redrawn with
     * FORCE_UPDATE; product rows get the flag and the UpdateAdultConsent payload. Other row types
     * are skipped by return@forEachIndexed.
     */
    override fun refreshAdultConsent(consent: Boolean) {
        hasUserAdultConsent = consent
        _data.value.orEmpty().forEachIndexed { index, item ->
            (item as? Recommendations)?.apply {
                updateAdultConsent(consent = hasUserAdultConsent)
                if (view.isActive()) {
                    view.notifyChange(index, HomeContentAdapter.Payload.FORCE_UPDATE)
                }
            }
            item as? ProductListingModel ?: return@forEachIndexed
            item.core.hasUserAdultConsent = hasUserAdultConsent

            if (view.isActive()) {
                view.notifyChange(index, ProductListingVH.Payload.UpdateAdultConsent)
            }
        }
    }

    /**
     * Redraws only when the stored consent differs from the stored value, so a restart with
     * unchanged consent touches no rows.
     */
    private fun refreshAdultConsentOnRestart() {
        val hasAdultConsent: Boolean = adultConsentManager.hasAdultConsent()
        if (hasAdultConsent != this.hasUserAdultConsent) {
            refreshAdultConsent(consent = hasAdultConsent)
        }
    }

    /**
     * Adds a product to the cart with a referer built from the favorite and, when present, from
     * the recommendation tracker. After success, it tracks and optionally shows a toast if the
     * view is active, and then requests add-to-cart recommendations regardless of whether the view
     * is active. The onError handler is empty.
     */
    override fun addToCart(
        product: Product,
        recTracker: RecommendationsTracker?,
        showToastOnSuccess: Boolean,
    ) {
        val promoPack = ProductUtils.getPromoPackFromProduct(product)

        val refererProd = RefererProd.Builder()
            .url(favorite.referer)
            .apply {
                recTracker?.let {
                    provider(it.provider)
                    recId(it.recId)
                    refCode(it.refCode)
                    scenarioId(it.scenarioId)
                    withAdId(it.aid)
                    withOfferId(it.oid?.toInt())
                }
            }
            .build()

        val trackableProduct: TrackableProduct = TrackableProduct.fromProduct(product)
        // Without a tracker, the item is treated as not an ad. recId, provider, queryRef and
        // scenarioId are sent only for ads, while aid, aidr and oid are sent whenever the tracker
        // has them.
        val isAd = recTracker?.isAd ?: false

        addProductToCartTaskRX.execute(
            KtDisposableSingleObserver(onSuccess = {
                if (view.isActive()) {
                    view.trackAddToCart(trackableProduct, (user)?.id?.toString())
                    if (showToastOnSuccess)
                        view.showToast(R.string.product_add_success)
                }
                getRecommendationsForProduct(product)
            }, onError = {

            }),
            AddProductToCartTaskRX.Params(
                product = trackableProduct,
                promoPack = promoPack,
                headerReferer = refererProd,
                recId = if (isAd) recTracker?.recId else null,
                provider = if (isAd) recTracker?.provider else null,
                queryRef = if (isAd) recTracker?.refCode else null,
                aid = recTracker?.aid,
                aidr = recTracker?.aidr,
                oid = recTracker?.oid,
                scenarioId = if (isAd) recTracker?.scenarioId?.toString() else null,
            ),
        )
    }

    /**
     * Requests one page across all lists, starting at paginationStartingItemPos with a limit of
     * 24. allProducts is true so that processData fills in list names.
     */
    override fun getAllFavoriteProducts() {
        getAllFavoriteProducts.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    hideLoading()
                    processData(it.data?.data, true)
                },
                onError = {
                    hideLoading()
                    isLoading = false
                },
            ),
            params = GetAllFavoritesProductsTask.Params(paginationStartingItemPos,
                PAGINATION_ITEM_LIMIT),
        )
    }

    /**
     * Loads the next page when the last visible row is within 5 of the end. For example, with
     * firstVisible 15, childCount 6 and itemCount 24, 21 >= 19 triggers a load. itemCount counts
     * all rows, including widgets and recommendations.
     */
    override fun handleLoadMoreLogic(
        firstVisibleItemPos: Int,
        itemCount: Int,
        childCount: Int,
    ) {
        if (!isLoading && shouldLoadMore) {
            if ((childCount + firstVisibleItemPos) >= (itemCount - PAGINATION_THRESHOLD)) {
                getPaginatedData()
            }
        }
    }


    /**
     * Inserts add-to-cart recommendations directly after the product row whose original equals
     * product. If no recommendation row follows it yet, the new one is inserted and promoted ads
     * are fetched for it. If one already exists, it is replaced and no ads are fetched. If the
     * product is no longer listed, nothing changes.
     */
    private fun getRecommendationsForProduct(product: Product) {
        if (productListingConfig.isATCRecEnabled) {
            getRecommendationsByZoneTask.execute(
                observer = KtDisposableSingleObserver(
                onSuccess =  { recs ->
                    val finalList = _data.value.orEmpty().toMutableList()
                    recs?.let {
                        val index = finalList.indexOfFirst {
                            (it as? ProductListingModel)?.original == product
                        }
                        if (index >= 0) {
                            if (finalList.getOrNull(index + 1) !is Recommendations) {
                                finalList.add(index + 1, recs)
                                _data.postValue(finalList)
                                // index + 1 is the new recommendation row's position.
                                // getFavoritesAds uses it to redraw that row.
                                getFavoritesAds(recs, product, index + 1)
                            } else {
                                finalList[index + 1] = recs
                                _data.postValue(finalList)
                            }
                        }
                    }
                }),
                params = GetRecommendationsByZoneTask.Params(
                    identifier = product.id.toString(),
                    zones = RecommendationZone.ATC_FAVORITES,
                    resizedImages = recommendationsImageSizes,
                    isAddToCartEnabled = productListingConfig.isATCInAccessoriesRecEnabled,
                    sourceArea = RefererProd.SourceArea.FAVORITES,
                    viewType = RecommendationsViewType.NewATC,
                    hasUserAdultConsent = hasUserAdultConsent,
                ),
            )
        }
    }

    private fun getFavoritesAds(
        recommendations: Recommendations,
        product: Product,
        index: Int,
    ) {
        val params = GetRecommendationsByZoneAndFiltersTask.Params(
            RecommendationZone.ADSMATC.zone,
            product.id.toString(),
            recommendationsImageSizes,
            null,
            PAGINATION_ITEM_LIMIT,
            mapOf("source_id" to (product.resource?.id.toString())),
            1,
        )

        // Worked shift: grid positions [2, 5, 9] become [2, 6, 11]. The ads are merged into the
        // recommendation's own items, which are mutated in place without reposting _data, and only
        // that row is redrawn.
        getRecAdsTask.execute(
            KtDisposableSingleObserver(
                onSuccess = { recsAds ->
                    val adsPositions = recsAds?.adsListingInfo.gridPositions
                    // each inserted ad shifts the positions of the ones after it
                    val adsIndexes = adsPositions.mapIndexed { i, position -> position + i }

                    val adsList = recsAds?.recProducts?.map {
                        // Ads are built as promoted product models sharing this tab's config and
                        // consent. If recProducts is null, the list is empty and the positions
                        // have nothing to place.
                        ProductListingModel.create(
                            config = productListingConfig,
                            item = it.product,
                            recInfo = it,
                            recommendation = recsAds,
                            isPromoted = true,
                            hasUserAdultConsent = hasUserAdultConsent
                        )
                    } ?: emptyList()

                    recommendations.processedListingItems = addItemsToDefinedPositions(
                        source = recommendations.processedListingItems,
                        items = adsList,
                        positions = adsIndexes,
                    ).toMutableList()

                    recommendations.processedListingItems.forEach {
                        val rec = (it as? ProductListingModel)?.rec
                        rec?.recommendation?.apply {
                            // Tracking is enabled only for items whose recommendation is an ad.
                            if (isAd) allowTracking()
                        }
                    }

                    if (view.isActive()) {
                        view.notifyChange(index, ProductListingVH.Payload.UpdateRecommendationAds)
                    }
                },
            ),
            params = params
        )
    }

    /**
     * Fetches WL recommendations for a product that cannot be ordered and flags them as
     * oosRecommendation. They are inserted directly after the product without checking for an
     * existing recommendation row, unlike getRecommendationsForProduct.
     */
    private fun getOOSRecForProduct(product: Product) {
        getRecommendationsByZoneTask.execute(
            observer =
                KtDisposableSingleObserver(
                    onSuccess = { recommendations ->
                        recommendations?.apply {
                            oosRecommendation = true
                        }
                        val finalList = _data.value.orEmpty().toMutableList()
                        recommendations?.let {
                            val index = finalList.indexOfFirst {
                                (it as? ProductListingModel)?.original == product
                            }
                            if (index >= 0) {
                                finalList.add(index + 1, recommendations)
                                _data.postValue(finalList)
                            }
                        }
                    },
                ),
            params = GetRecommendationsByZoneTask.Params(
                identifier = product.id.toString(),
                zones = RecommendationZone.WL,
                resizedImages = recommendationsImageSizes,
                isAddToCartEnabled = isAddToCartRecEnabled,
                sourceArea = RefererProd.SourceArea.FAVORITES,
                viewType = RecommendationsViewType.NewATC,
                hasUserAdultConsent = hasUserAdultConsent,
            ),
        )
    }

    /**
     * isLoading is set before the request so that handleLoadMoreLogic stops triggering until
     * processData or an onError clears it. The source is the public hash for another user's list,
     * the list id for an own list, or all favorites when favorite is null.
     */
    private fun getPaginatedData() {
        isLoading = true
        favorite?.let {
            if (favorite.isFromOtherUser) {
                getPublicFavoritesProducts(favorite.publicHash)
            } else {
                getFavoritesProducts(favorite.id)
            }
        } ?: getAllFavoriteProducts()
    }

    /**
     * Reloads the pay data, which replaces widget rows already present, shows the empty view again
     * if it was shown before, and syncs the adult consent.
     */
    override fun restart() {
        getEmagPayData()
        if (emptyViewShouldBeVisible) {
            showEmptyView()
        }
        refreshAdultConsentOnRestart()
    }

    /**
     * Requests one page of a single list at the current offset.
     */
    override fun getFavoritesProducts(favListId: String) {
        getFavoritesProductsByFavoritesId.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    hideLoading()
                    processData(it.data?.data)
                },
                onError = {
                    hideLoading()
                    isLoading = false
                },
            ),
            GetProductsFavoritesListsByIdTask.Params(favListId,
                paginationStartingItemPos,
                PAGINATION_ITEM_LIMIT),
        )
    }

    /**
     * Records dismissals. getEmagPayData consults isAvailableToShow before keeping KYC widget
     * data.
     */
    private val kycNotificationDismissManager = provideKycNotificationDismissManager()

    /**
     * Saves the dismissal and removes the first KYC row, if any. kycWidgetInfo itself is left
     * unchanged.
     */
    override fun dismissKycNotification() {
        kycNotificationDismissManager.dismissNotification()
        var finalList = getData().value.orEmpty().toMutableList()
        val index = finalList.indexOfFirst { it is KycNotificationModel }
        if (index >= 0) {
            finalList = getData().value.orEmpty().toMutableList()
            finalList.removeAt(index)
            _data.postValue(finalList)
        }
    }

    /**
     * Loads another user's list by its public hash; the products sit one level deeper in this
     * response.
     */
    private fun getPublicFavoritesProducts(hash: String) {
        getFavoritesListsByHashTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    hideLoading()
                    processData(it.data?.data?.products)
                },
                onError = {
                    hideLoading()
                    isLoading = false
                },
            ),
            params = GetFavoritesListsByHashTask.Params(hash,
                paginationStartingItemPos,
                PAGINATION_ITEM_LIMIT),
        )
    }

    companion object {
        /**
         * Number of rows from the end that triggers the next page. It also sizes the
         * delivery-estimation window.
         */
        private const val PAGINATION_THRESHOLD = 5
        /**
         * Page size for every product request, and the width of the voucher batch window.
         */
        private const val PAGINATION_ITEM_LIMIT = 24
    }

    /**
     * Applies one page response. A null response changes nothing, and isLoading stays set.
     */
    private fun processData(
        response: FavoritesListingData?,
        allProducts: Boolean = false,
    ) {
        response?.let {
            // Example: itemsCount 30 and itemsPerPage 24. After page one, positionItemEnd 24 < 30
            // keeps loading and the offset becomes 24. After page two, positionItemEnd 30 stops
            // loading.
            it.pagination?.let {
                dataCount = it.itemsCount

                paginationStartingItemPos += (it.itemsPerPage)

                shouldLoadMore = it.positionItemEnd < it.itemsCount
            }
            // A total of zero shows the empty view and adds no rows.
            if (dataCount == 0) {
                showEmptyView()
            } else {
                if (view.isActive()) {
                    view.hideEmptyResponse()
                }

                val finalList = _data.value.orEmpty().toMutableList()

                // Widget rows are inserted at the top only if an equal row is not already there,
                // so later pages do not add them again.
                kycWidgetInfo?.let {
                    if (!finalList.contains(it)) {
                        finalList.add(0, it)
                    }
                }

                (walletWidgetInfo.takeIf {
                    kycWidgetInfo == null &&
                    it != null
                })?.let {
                    // The wallet row appears only when there is no KYC widget. It is built after
                    // the KYC row and goes to index 0, above anything inserted before it.
                    val walletBudgetItem = DisplayableWalletBudgetItem(it)
                    if (!finalList.contains(walletBudgetItem)) {
                        finalList.add(0, walletBudgetItem)
                    }
                }

                // The services widget is inserted last at index 0, so it sits above the wallet or
                // KYC row. It needs both the constructor switch and the remote flag.
                ServicesWidgetsData.createUserWishListNotification(user?.servicesWidgetNotifications)
                    ?.takeIf {
                        (supportServicesWidget && isServicesInWishListEnabled).and(!finalList.contains(
                            it))
                    }?.let {
                        finalList.add(0, it)
                    }

                // Items without productDetail are dropped. A list name is attached only in the
                // all-products view, looked up by listId among allFavoritesLists.
                val favorites = it.items?.mapNotNull {
                    it.productDetail?.let { productDetail ->
                        ProductListingModel.create(
                            item = productDetail,
                            config = productListingConfig,
                            fav = FavouritesProductListingData.create(
                                listName = allFavoritesLists?.firstOrNull { item -> item.id == it.listId }?.title.takeIf { allProducts },
                                listId = it.listId,
                                id = it.id,
                            ),
                            hasUserAdultConsent = hasUserAdultConsent,
                        )
                    }
                } ?: emptyList()
                finalList.addAll(favorites)
                // The footer is added only after the last page, and only when the list holds more
                // than one row. Widget rows count toward that size.
                if (!shouldLoadMore && finalList.size > 1) {
                    finalList += getTotal(finalList)
                }

                _data.postValue(finalList)
            }

            // Cleared only for non-null responses, after both the empty and the filled branch.
            isLoading = false
        }
    }

    /**
     * Records that the empty view is due, so restart can show it again if the view was inactive at
     * this point.
     */
    private fun showEmptyView() {
        emptyViewShouldBeVisible = true
        if (view.isActive()) {
            view.showEmptyResponse(isUserLoggedIn = isUserLoggedIn)
        }
    }

    /**
     * Sums prices over products whose offers may be ordered, using the bundle-aware price. For
     * example, orderable items at 100.0 and 50.0, with an absolute discount of 10.0 on the first,
     * give quantity 2, total 150 and discount 10. The currencies come from the first product,
     * whether or not it can be ordered.
     */
    private fun getTotal(data: List<DisplayableProductListingItem>): DisplayableFavoriteFooter {
        var discount = BigDecimal(0)
        var finalTotal = BigDecimal(0)
        var discountedTransitionTotal = BigDecimal(0)
        var finalTransitionTotal = BigDecimal(0)

        val favs = data.filterIsInstance<ProductListingModel>()

        val currency = favs.firstOrNull()?.original?.offer?.price?.currency
        val transitionCurrency = favs.firstOrNull()?.original?.offer?.price?.currencyTransitionPrice?.currency
        val discountedTransitionCurrency =
            favs.firstOrNull()?.original?.offer?.price?.discount?.currencyTransitionPrice?.currency

        val availableQuantity = favs.count { it.original.offer.flags?.mayBeOrdered == true }

        favs.forEach {
            if (it.original.offer.flags?.mayBeOrdered == true) {
                it.original.offer.getPriceWithBundle()?.let {
                    finalTotal = finalTotal.add(BigDecimal(it.current))
                    // A missing transition price adds 0 to the transition total.
                    finalTransitionTotal = finalTransitionTotal.add(BigDecimal(it.currencyTransitionPrice?.price ?: 0.0))
                    it.discount?.let { discount = discount.add(BigDecimal(it.absolute)) }
                    it.discount?.currencyTransitionPrice?.price?.let {
                        discountedTransitionTotal = discountedTransitionTotal.add(BigDecimal(it))
                    }
                }
            }
        }

        return DisplayableFavoriteFooter(availableQuantity,
            finalTotal.toDouble(),
            discount.toDouble(),
            currency = currency,
            transitionPrices = FooterTransitionPrices(
                currencyTransitionTotal = TransitionPrice(price = finalTransitionTotal.toDouble(),
                    currency = transitionCurrency),
                currencyTransitionEconomies = TransitionPrice(price = discountedTransitionTotal.toDouble(),
                    currency = discountedTransitionCurrency)))
    }

    private fun hideLoading() {
        if (view.isActive()) {
            view.showLoading(false)
        }
    }

    /**
     * Cancels coroutine work first, then disposes the RX tasks registered in init.
     */
    override fun onDestroy() {
        job.cancel()
        dispose()
    }

    /**
     * Shows the loading indicator and fetches the user. Both success and error continue to
     * getEmagPayInfo, so products load even when the user request fails.
     */
    override fun start() {
        if (view.isActive()) {
            view.showLoading(true)
        }

        getUserTaskRX.execute(
            KtDisposableSingleObserver(onSuccess = {
                isUserLoggedIn = it.data?.isLoggedIn.normalize()

                user = it.data
                getEmagPayInfo()
            }, onError = {
                user = null
                isUserLoggedIn = false
                getEmagPayInfo()
            }),
            GetUserTaskRX.Params(),
        )
    }

    /**
     * The widget request and the first page request run without a set order. processData inserts
     * widget rows only from widget info that has already arrived, and getEmagPayData only replaces
     * widget rows that are already present.
     */
    private fun getEmagPayInfo() {
        getEmagPayData()
        getPaginatedData()
    }

    /**
     * Stores the wallet and KYC widget data and replaces any existing widget rows in place; it
     * does not add new rows. It sets _data.value directly rather than posting. On error, only the
     * wallet data is cleared, and the last KYC data is kept.
     */
    private fun getEmagPayData() {
        getEmagPayInformationTask.execute(
            KtDisposableSingleObserver(onSuccess = {
                walletWidgetInfo =
                    WalletWidgetInfo.create(it.data, isWalletBudgetCardEnabled = isWalletBudgetCardEnabled)
                kycWidgetInfo = KycNotificationModel.create(it.data, isKycNotificationEnabled)
                    .takeIf {
                        // KYC data is dropped when the dismiss manager reports that the widget
                        // should not be shown.
                        kycNotificationDismissManager.isAvailableToShow()
                    }
                kycWidgetInfo?.let {
                    val finalList = getData().value.orEmpty().toMutableList()
                    val index = getData().value.orEmpty().indexOfFirst { it is KycNotificationModel }
                    if (index >= 0) {
                        finalList[index] = it
                    }
                    _data.value = finalList
                }
                walletWidgetInfo?.let {
                    val finalList = getData().value.orEmpty().toMutableList()
                    val index =
                        getData().value.orEmpty().indexOfFirst { it is DisplayableWalletBudgetItem }
                    if (index >= 0) {
                        finalList[index] = DisplayableWalletBudgetItem(it)
                    }
                    _data.value = finalList
                }
            }, onError = {
                walletWidgetInfo = null
            }),
        )
    }

}
