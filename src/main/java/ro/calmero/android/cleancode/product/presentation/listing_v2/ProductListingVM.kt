/*
 * Backs a product listing and search screen. It requests pages of products from productRepo using
 * dynamicParams (filters, sort, category, query) merged with productPagination, maps each response
 * with productMapper, and hands the result to process, which fills the shared dataSet. Later
 * asynchronous work (promoted ads, the in-app notification, the wallet card, delivery estimations,
 * voucher badges, favourite marks) either inserts into dataSet under its lock and reposts a copy
 * through syncedProducts, or changes item fields in place and emits a ListingUpdateEvent range.
 * Filter, sort and category actions change dynamicParams and then call refreshData, which resets
 * both paginations so the next response replaces the list. Clicks for compare, favourites and add
 * to cart go through their tasks and CompareProductList, and navigation leaves as one-shot Event
 * values.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2

import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common.di.provideAdultConsentManagerImpl
import ro.calmero.android.cleancode._common.di.provideAddProductToCartTaskRX
import ro.calmero.android.cleancode._common.di.provideAddRemoveProductsToFavorites
import ro.calmero.android.cleancode._common.di.provideGetAllFavoritesPnks
import ro.calmero.android.cleancode._common.di.provideGetFirstInAppNotificationTask
import ro.calmero.android.cleancode._common.di.provideGetRecommendationsByZoneAndFiltersTask
import ro.calmero.android.cleancode._common.di.provideModifyViewTypeTask
import ro.calmero.android.cleancode._common.di.provideProductRepository
import ro.calmero.android.cleancode._common.di.provideRuptureItemEntityMapper
import ro.calmero.android.cleancode._common.di.provideSaveInAppNotificationToHistoryTask
import ro.calmero.android.cleancode._common.di.provideUriToDeeplinkTask
import ro.calmero.android.cleancode._common.extensions.containsIgnoreCase
import ro.calmero.android.cleancode._common.extensions.getCategoryFilter
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.hasInstallationService
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.isGeniusMember
import ro.calmero.android.cleancode._common.extensions.isOfferResealed
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.putIfNotNull
import ro.calmero.android.cleancode._common.extensions.safeSublist
import ro.calmero.android.cleancode._common.extensions.toInt
import ro.calmero.android.cleancode._common.extensions.toNullableString
import ro.calmero.android.cleancode._common.network.response.ApiNotification
import ro.calmero.android.cleancode._common.network.response.ApiNotificationType
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode._common.view.DialogItem
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.cart_new.components.free_delivery_progress.FreeDeliveryDataModel
import ro.calmero.android.cleancode.cart_new.components.genius_slider.GeniusOrderValueDomain
import ro.calmero.android.cleancode.categories_new.data.mapper.CategoryNewEntityMapper
import ro.calmero.android.cleancode.categories_new.domain.model.CategoriesWidgetsTypes
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew
import ro.calmero.android.cleancode.categories_new.domain.usecase.AddRecentlyViewedCategoryTask
import ro.calmero.android.cleancode.categories_new.domain.usecase.GetListingCategoriesTask
import ro.calmero.android.cleancode.compare.data.CompareProductList
import ro.calmero.android.cleancode.compare.presentation.model.CompareListingProduct
import ro.calmero.android.cleancode.compare.util.CompareEvent
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.usecase.GetFastDeliveryEstimationTask
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetFavLocalityTask
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyDialogItem
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyFlow
import ro.calmero.android.cleancode.favorites.domain.usecase.AddRemoveProductsToFavoritesTask
import ro.calmero.android.cleancode.favorites.presentation.model.DisplayableWalletBudgetItem
import ro.calmero.android.cleancode.genius.presentation.GeniusExclusiveDialog
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.inappnotification.domain.usecase.GetFirstInAppNotificationTask
import ro.calmero.android.cleancode.inappnotification.domain.usecase.SaveInAppNotificationToHistoryTask
import ro.calmero.android.cleancode.product.data.model.AdsListingInfo
import ro.calmero.android.cleancode.product.data.model.bigPositions
import ro.calmero.android.cleancode.product.data.model.gridPositions
import ro.calmero.android.cleancode.product.data.model.listPositions
import ro.calmero.android.cleancode.product.data.source.ProductDataSource
import ro.calmero.android.cleancode.product.domain.model.ProductDomainLayer
import ro.calmero.android.cleancode.product.domain.model.listing.ProductBadge
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingData
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.domain.model.listing.QuickFiltersListingModel
import ro.calmero.android.cleancode.product.domain.model.listing.RuptureItemsListingModel
import ro.calmero.android.cleancode.product.domain.model.listing.VoucherProgressCampaignDataModel
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.RecommendationZone
import ro.calmero.android.cleancode.product.presentation.listing.util.addItemsToDefinedPositions
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.cleancode.product.presentation.listing_v2.mapper.ProductListingResponseMapper
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.BitmapHelper
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingArgs
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingRequestParams
import ro.calmero.android.cleancode.product.util.DeeplinkOpenEvent
import ro.calmero.android.cleancode.product.util.ListingPagination
import ro.calmero.android.cleancode.product.util.ListingTrackingEvent
import ro.calmero.android.cleancode.product.util.ListingUpdateEvent
import ro.calmero.android.cleancode.product.util.ProductDestinationEvent
import ro.calmero.android.cleancode.product.util.getImageSizesForListing
import ro.calmero.android.cleancode.product.util.getImageSizesForRecommendations
import ro.calmero.android.cleancode.products.filters.v2.FiltersArgs
import ro.calmero.android.cleancode.products.filters.v2.model.FilterCategorySectionDomainModel
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetRecommendationsByZoneAndFiltersTask
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.ATCRecDisplayModeConfig
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.AtcRecArgs
import ro.calmero.android.cleancode.recommendations_v2.utils.basicRecommendationTracker
import ro.calmero.android.cleancode.recommendations_v2.utils.updateAdultConsent
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.remoteconfig.mapToStringArray
import ro.calmero.android.cleancode.search.visual_search.domain.model.VisualSearchHeaderData
import ro.calmero.android.cleancode.tracking.util.CompareProductAction
import ro.calmero.android.cleancode.tracking.util.createCompareActionsTrackingParams
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.cleancode.user_v2._address.data.model.response.EmagPayResponse
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.EmagPayInformationArea
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.GetEmagPayInformationTask
import ro.calmero.android.cleancode.vendor.presentation.model.VendorRatingArea
import ro.calmero.android.cleancode.vendor.presentation.model.WalletWidgetInfo
import ro.calmero.android.cleancode.vouchers.data.model.GetVoucherCampaignProgressResponse
import ro.calmero.android.cleancode.vouchers.data.source.VouchersDataSource
import ro.calmero.android.cleancode.vouchers.domain.usecase.AddVoucherTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.GetVoucherCampaignProgressTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.GetVoucherCampaignTask
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea
import ro.calmero.android.deeplinks.getBannerGoToFromDeepLink
import ro.calmero.android.holders.Filter
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.RuptureItem
import ro.calmero.android.holders.SortOption
import ro.calmero.android.holders.User
import ro.calmero.android.holders.getOfferId
import ro.calmero.android.responses.Logger
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.constants.ViewInteraction
import ro.calmero.android.utils.objects.tracking.interfaces.CategoriesNavEvents
import ro.calmero.android.utils.objects.tracking.trackingData.ProductTrackingQueryParams
import ro.calmero.android.utils.objects.tracking.trackingData.RecommendationsTracker
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import ro.calmero.android.utils.objects.tracking.utils.getQueryParameterFromUrl

/**
 * args seeds the request params, the referer and the visual search image. trackingCallback, which
 * may be null, receives every ListingTrackingEvent built here. screenWidth sizes the listing
 * config and the image size params. bitmapHelper turns the visual search image into a token, but
 * only for the first page.
 */
class ProductListingVM(
    val args: ProductListingArgs,
    private val trackingCallback: ListingTrackingEvent.TrackingCallback?,
    screenWidth: Int,
    private val bitmapHelper: BitmapHelper
) : DisposableViewModel(), KoinComponent {

    /**
     * The single source of listing pages; searchForProducts is called on it from a viewModelScope
     * coroutine.
     */
    private val productRepo: ProductDataSource = provideProductRepository()

    /**
     * Passed to handleErrors on every search result. From the notifications it takes the first
     * message of type Error, Info and Generic and posts them as (title, description, message) to
     * the empty state. A type that is absent leaves a null slot, so a list holding only an Info
     * "X" posts (null, "X", null).
     */
    private val notificationProcessor: (List<ApiNotification>) -> Unit = { list ->
        val title = list.find { it.type == ApiNotificationType.Error }?.message
        val desc = list.find { it.type == ApiNotificationType.Info }?.message
        val message = list.find { it.type == ApiNotificationType.Generic }?.message
        _emptyState.postValue(Triple(title, desc, message))
    }

    /**
     * Every remote flag below is read once, while the view model is built, so a later remote
     * change does not reach a listing that is already open.
     */
    private val remoteConfigAdapter: RemoteConfigAdapter by inject()
    private val isServiceLocalitiesEnabled = remoteConfigAdapter.getBoolean("is_services_localities_modal_enabled")
    private val isDeliveryEstimationEnabled = remoteConfigAdapter.getBoolean("is_delivery_in_listing_enabled")
    private val isNewV2CategoriesEnabled = remoteConfigAdapter.getBoolean("is_rupture_new_design_enabled")
    private val isQuickValuesEnabled = remoteConfigAdapter.getBoolean("is_quick_values_enabled")
    /**
     * True when the listing area's name appears in the configured list of areas, ignoring case. It
     * gates whether WalletWidgetInfo.create may produce a wallet card.
     */
    private val isWalletBudgetCardEnabled = remoteConfigAdapter.getString(
        "wallet_budget_widget_areas"
    )
        .mapToStringArray()
        .containsIgnoreCase(EmagPayInformationArea.Listing.area)
    /**
     * Sent as the image gallery limit for each item in every search request.
     */
    private val listingProductImageSwipeSize: Int =
        remoteConfigAdapter.getLong("listing_product_image_swipe_size").toInt()
    private val isEuroPriceDisplayed = remoteConfigAdapter.getBoolean("is_euro_price_displayed")
    /**
     * Passed to dynamicParams.update both when filters are applied and when a response is
     * processed, so both paths merge params the same way.
     */
    private val isListingConditionsDepartmentUsed = remoteConfigAdapter.getBoolean("is_listing_conditions_department_used")

    /**
     * Consent is captured here. Afterwards only refreshListAdultConsent changes
     * hasUserAdultConsent, which is then used for every newly mapped page, ad and rupture menu.
     */
    private val adultConsentManager = provideAdultConsentManagerImpl()
    private var hasUserAdultConsent: Boolean = adultConsentManager.hasAdultConsent()

    /**
     * Shared by productMapper, by the promoted items built in getRecAds and by
     * getATCRecForProduct, which reads isATCRecEnabled from it.
     */
    private val productListingConfig =
        ProductListingConfig.create(
            get(),
            screenWidth,
            ProductListingConfig.Destination.Listing,
            vendorRatingArea = VendorRatingArea.Listing
        )

    private val productMapper = ProductListingResponseMapper(productListingConfig)

    /**
     * Built on first use, with the consent value current at that moment. Later consent changes are
     * applied to the mapped sibling categories by updateAdultConsentSiblings and are not passed
     * back into this mapper.
     */
    private val categoryNewEntityMapper by lazy {
        CategoryNewEntityMapper(hasAdultConsent = hasUserAdultConsent)
    }

    //<editor-fold describe="data holders">
    private var user: User? = null

    /**
     * Ads request task, gated by a module availability keyed on "is_listing_ads_enabled". The two
     * nulls are passed as they stand.
     */
    private val getRecAdsTask = provideGetRecommendationsByZoneAndFiltersTask(
        null,
        null,
        FirebaseModuleAvailability("is_listing_ads_enabled")
    )
    private val getFavProductsPnksTask = provideGetAllFavoritesPnks()
    private val addRemoteProductToFavTask = provideAddRemoveProductsToFavorites()
    private val addToCartTask = provideAddProductToCartTaskRX()
    private val modifyViewTypeTask = provideModifyViewTypeTask()
    /**
     * Injected lazily by Koin with two null parameters; the category id, nav id and referer go in
     * per call through Params.
     */
    private val getListingCategoriesTask: GetListingCategoriesTask by inject { parametersOf(null, null) }
    private val addRecentlyViewedCategoryTask: AddRecentlyViewedCategoryTask by inject()
    private val getInAppNotificationTask = provideGetFirstInAppNotificationTask()
    private val dismissInAppNotificationTask = provideSaveInAppNotificationToHistoryTask()
    private val uriToDeeplinkTask = provideUriToDeeplinkTask()
    private val getFastDeliveryEstimationTask: GetFastDeliveryEstimationTask by inject()
    private val getUserTaskRX: GetUserTaskRX by inject()
    private val getFavLocalityTask: GetFavLocalityTask by inject()
    /**
     * Lazily injected; the availability keyed on "is_voucher_listings_enabled" is passed as its
     * Koin parameter.
     */
    private val getVoucherCampaignTask: GetVoucherCampaignTask by inject {
        parametersOf(FirebaseModuleAvailability("is_voucher_listings_enabled"))
    }
    private val getVoucherCampaignProgressDataTask: GetVoucherCampaignProgressTask by inject { parametersOf(null) }
    private val getEmagPayInformationTask: GetEmagPayInformationTask by inject()
    private val addVoucherTask: AddVoucherTask by inject { parametersOf(null) }

    /**
     * Both are overwritten from each successful search response. getVoucherHeaderCampaign requests
     * progress only when the label is non-empty and the flag is true.
     */
    private var voucherLabelCampaign: String = ""
    private var displayProgressBarVoucher: Boolean = false
    private var displayAllCategoriesInQuickFilters: Boolean = false
    /**
     * Taken from the last processed page's voucher flags and sent with every voucher badge
     * request.
     */
    private var voucherCampaignId: String? = null

    /**
     * Converts the stored rupture menu items into the category section used by the all-categories
     * filter screen.
     */
    private val ruptureItemEntityMapper = provideRuptureItemEntityMapper()
    /**
     * Replaced with the response menu on each first page, and an empty list when the menu is
     * missing. Besides the filter screen, quick filters read it to decide whether all categories
     * can be shown.
     */
    private var categories: MutableList<RuptureItem>? = mutableListOf()
    //</editor-fold>

    //<editor-fold describe="data">
    /**
     * if true, show loading state
     */
    private val _loading = MutableLiveData<Boolean>()

    /**
     * if true, show add to compare menu
     * if false, show shopping cart menu
     */
    private val _compareMode = MutableLiveData<Boolean>()

    /**
     * data set that contains all items for product listing
     */
    private val dataSet = Collections.synchronizedList(mutableListOf<DisplayableProductListingItem>())
    /**
     * Receives a copy of dataSet from postData, so observers never hold the live list. Changes
     * made in place to item fields are signalled through _updateRangeWithPayload instead of a
     * repost.
     */
    private val _syncedProducts = MutableLiveData<List<DisplayableProductListingItem>>()

    /**
     * holds selected compare items
     */
    private val _compareProducts = MutableLiveData<CompareListingProduct>()

    /**
     * holds the current listing view type
     */
    private val _viewType = MutableLiveData<ProductListingVH.ViewType>()

    /**
     * holds info for quick filters and total no of results
     */
    private val _quickFilters = MutableLiveData<QuickFiltersListingModel>()

    /**
     * holds info for category pills (rupture)
     */
    private val _ruptureCategories = MutableLiveData<RuptureItemsListingModel>()

    /**
     * holds info for related categories row
     */
    private val _siblingsCategories = MutableLiveData<List<CategoryNew>>()

    /**
     * holds info for campaign labels row
     */
    private val _campaignLabelsCategories = MutableLiveData<List<CategoryNew>>()
    //</editor-fold>

    //<editor-fold describe="events">
    /**
     * event holds info for characteristics dialog (product family flow)
     */
    private val _characteristicsDialogEvent = MutableLiveData<Event<ProductFamilyDialogItem>>()

    /**
     * event holds info for next screen
     */
    private val _productDestinationEvent = MutableLiveData<Event<ProductDestinationEvent>>()

    /**
     * event holds info for updating item/r at position
     */
    private val _updateRangeWithPayload = MutableLiveData<Event<ListingUpdateEvent>>()

    /**
     * event that displays a message to the user
     */
    private val _dialogEvent = MutableLiveData<Event<String>>()

    /**
     * events that opens dialog where user can choose to compare with different products or not
     */
    private val _compareCategoryDialogEvent = MutableLiveData<Event<DialogItem>>()

    /**
     * events that opens new filters screen
     */
    private val _filtersNewDesignEvent = MutableLiveData<Event<ProductListingRequestParams>>()

    /**
     * Carries the current params to the screen that explores more categories.
     */
    private val _exploreCategoriesEvent = MutableLiveData<Event<ProductListingRequestParams>>()

    /**
     * Used for sibling category links, notification links and a redirect deeplink in the response.
     */
    private val _deeplinkEvent = MutableLiveData<Event<DeeplinkOpenEvent>>()

    /**
     * event that displays a toast
     */
    private val _toastEvent = MutableLiveData<Event<Int>>()

    /**
     * Carries raw server or exception messages from addVoucher; _toastEvent carries string
     * resource ids.
     */
    private val _toastStringEvent = MutableLiveData<Event<String>>()

    /**
     * holds listing title
     */
    private val _title = MutableLiveData<String>()

    /**
     * holds the subtitle with the products count of the selected category
     */
    private val _subtitle = MutableLiveData<String>()

    /**
     * holds Triple of error, info & generic messages to display inside an empty state
     */
    private val _emptyState = MutableLiveData<Triple<String?, String?, String?>>()

    /**
     * holds the formatted url of the current listing
     */
    private val _currentScreenUrl = MutableLiveData<String>()

    /**
     * Carries the web url of a campaign label that has no deeplink.
     */
    private val _browseCampaignLabelCategoriesEvent = MutableLiveData<Event<String>>()

    /**
     * Carries the ATC recommendation modal arguments as a Bundle built by AtcRecArgs.toBundle.
     */
    private val _openAtcRecModalEvent = MutableLiveData<Event<Bundle>>()

    /**
     * Posted for every processed page, with the image uri and the total item count, whether or not
     * a visual search is running.
     */
    private val _showVisualSearchHeader = MutableLiveData<VisualSearchHeaderData>()

    /**
     * Carries the params, the mapped rupture categories and hasMoreCategories to the filters
     * screen.
     */
    private val _showAllCategories = MutableLiveData<Event<FiltersArgs>>()
    /**
     * Set to true by getSiblingCategories once its guards pass, and never set back to false here.
     * While it is true, first pages skip campaign labels and rupture pills and clear the subtitle.
     */
    private var hasSiblingCategories: Boolean = false

    /**
     * Carries voucher campaign progress for the header progress bar.
     */
    private val _showVoucherProgressCampaignData = MutableLiveData<Event<VoucherProgressCampaignDataModel>>()


    //</editor-fold>

    //<editor-fold describe="pagination params">
    private val imageSearchPagination = ListingPagination(limit = 100)

    /**
     * Fixed when the view model is built: text and category listings request 24 per page, visual
     * search uses imageSearchPagination.
     */
    val productPagination =
        if (args.visualSearchImageUri == null) ListingPagination(limit = 24) else imageSearchPagination

    /**
     * The limit of 12 holds only until setAdsPositionsForViewType replaces it with the number of
     * ad positions the response defines.
     */
    private val adsPagination = ListingPagination(limit = 12)
    //</editor-fold>

    //<editor-fold describe="filters/sort">
    val dynamicParams: ProductListingRequestParams by lazy { ProductListingRequestParams.create(args) }
    //</editor-fold>

    /**
     * not thread safe
     */
    private val favsPnks = mutableSetOf<String>()
    /**
     * Computed once from screenWidth and sent with each product page request.
     */
    private val productImageSizeParam = getImageSizesForListing(screenWidth)
    /**
     * Sent as imageSizes with each ads request.
     */
    private val recImageSizeParam = getImageSizesForRecommendations(screenWidth)
    /**
     * Replaced on every processed page. getTrackingQueryParams adds search fields only while it is
     * non-null.
     */
    private var searchLogger: Logger? = null
    /**
     * Starts from args.referer. A sibling category click rebuilds it or sets it to null, and it is
     * sent as the Referer header of later searches.
     */
    private var currentReferer: String? = args.referer
    /**
     * Positions of the ad slots, already shifted by setAdsPositionsForViewType. They are read by
     * getRecAds when merging ads and when advancing the ads offset.
     */
    private var currentAdsPositions: List<Int> = emptyList()
    /**
     * Stored by the first page of each load so closeCompareMode can restore the title that
     * openCompareMode replaced.
     */
    private var initialTitle: String? = null
    private var shortTitle: String? = null
    /**
     * Updated from each page's flags and passed to the filters screen.
     */
    var hasMoreCategories: Boolean = false
    /**
     * True while the current category requires the fashion layout. It is passed to normalize
     * whenever a view type is chosen.
     */
    private var fashionListing: Boolean = false
    private var isFromFilters = false
    private var isFromQuickFilters = false
    /**
     * Set before a page request starts and cleared when its response is handled, so loadNextPage
     * does not start a second request for the same offset.
     */
    private var isLoadingData: Boolean = false
    /**
     * Kept from the last successful add to cart and passed into the ATC recommendation modal.
     */
    private var geniusOrderValue: GeniusOrderValueDomain? = null
    private var freeDeliveryData: FreeDeliveryDataModel? = null
    private var favLocality: Locality? = null
    /**
     * Each flag allows one batch request at a time. Visibility calls that arrive while a batch is
     * running are ignored, and items left unresolved trigger a request again the next time one of
     * them becomes visible.
     */
    private var isDeliveryEstimationLoading: Boolean = false
    private var isVoucherCampaignLoading: Boolean = false
    /**
     * Maps an offer id (as a string) to the label name from voucher campaign responses. addToCart
     * and openAtcRecModal look up the offer's entry, which is null when none arrived.
     */
    private var voucherCampaignListingSefNames: MutableMap<String, String> = mutableMapOf()

    init {
        // Registers these tasks with the DisposableViewModel base. Tasks not listed here are not
        // registered through this call.
        addDisposables(
            getRecAdsTask, getFavProductsPnksTask, addToCartTask, getListingCategoriesTask, addRecentlyViewedCategoryTask,
            getInAppNotificationTask, dismissInAppNotificationTask, uriToDeeplinkTask, getFastDeliveryEstimationTask,
            getUserTaskRX, getFavLocalityTask, getEmagPayInformationTask
        )

        // Loads the user into the cache early, so that later decisions which read user (the Genius
        // exclusive check, the userId in tracking data) are likely to find it.
        getUserThen {  }
        loadViewType()
        getFavProductsPnks()
        searchForProducts()
        // A category id of "0" is treated as no category. Sibling categories also need args.navId,
        // so a listing opened without one shows no sibling row at first.
        getSiblingCategories(dynamicParams.categoryId?.takeIf { it != "0" }, args.navId, currentReferer)
    }

    /**
     * Posts a copy so the adapter works on a stable list while dataSet keeps changing. Callers
     * hold the dataSet lock so the copy is consistent.
     */
    private fun postData() {
        _syncedProducts.postValue(dataSet.toList())
    }

    fun getBitmapHelper(): BitmapHelper {
        return bitmapHelper
    }

    val loading: LiveData<Boolean> get() {
        return _loading
    }

    val compareMode: LiveData<Boolean> get() {
        return _compareMode
    }

    /**
     * Emits whole-list snapshots only when items are added, removed or reordered. Field-only
     * changes arrive through updateRangeWithPayload.
     */
    val syncedProducts: LiveData<List<DisplayableProductListingItem>> get() {
        return _syncedProducts
    }

    val compareProducts: LiveData<CompareListingProduct> get() {
        return _compareProducts
    }

    val viewType: LiveData<ProductListingVH.ViewType> get() {
        return _viewType
    }

    val quickFilters: LiveData<QuickFiltersListingModel> get() {
        return _quickFilters
    }

    val ruptureCategories: LiveData<RuptureItemsListingModel> get() {
        return _ruptureCategories
    }

    val siblingsCategories: LiveData<List<CategoryNew>> get() {
        return _siblingsCategories
    }

    val campaignLabelsCategories: LiveData<List<CategoryNew>> get() {
        return _campaignLabelsCategories
    }

    val characteristicsDialogEvent: LiveData<Event<ProductFamilyDialogItem>> get() {
        return _characteristicsDialogEvent
    }

    val productDestinationEvent: LiveData<Event<ProductDestinationEvent>> get() {
        return _productDestinationEvent
    }

    /**
     * Each event names a payload plus a start position and, where given, a count, so the adapter
     * can rebind only those rows.
     */
    val updateRangeWithPayload: LiveData<Event<ListingUpdateEvent>> get() {
        return _updateRangeWithPayload
    }

    val dialogEvent: LiveData<Event<String>> get() {
        return _dialogEvent
    }

    val compareCategoryDialogEvent: LiveData<Event<DialogItem>> get() {
        return _compareCategoryDialogEvent
    }

    val filtersNewDesignEvent: LiveData<Event<ProductListingRequestParams>> get() {
        return _filtersNewDesignEvent
    }

    val exploreCategoriesEvent: LiveData<Event<ProductListingRequestParams>> get() {
        return _exploreCategoriesEvent
    }

    val deeplinkEvent: LiveData<Event<DeeplinkOpenEvent>> get() {
        return _deeplinkEvent
    }

    val toastEvent: LiveData<Event<Int>> get() {
        return _toastEvent
    }

    val toastStringEvent: LiveData<Event<String>> get() {
        return _toastStringEvent
    }

    val title: LiveData<String> get() {
        return _title
    }

    val subtitle: LiveData<String> get() {
        return _subtitle
    }

    val emptyState: LiveData<Triple<String?, String?, String?>> get() {
        return _emptyState
    }

    val currentScreenUrl: LiveData<String> get() {
        return _currentScreenUrl
    }

    val browseCampaignLabelCategoriesEvent: LiveData<Event<String>> get() {
        return _browseCampaignLabelCategoriesEvent
    }

    val openAtcRecModalEvent: LiveData<Event<Bundle>> get() {
        return _openAtcRecModalEvent
    }

    val showVisualSearchHeader: LiveData<VisualSearchHeaderData> get() {
        return _showVisualSearchHeader
    }

    val showAllCategories: LiveData<Event<FiltersArgs>> get() {
        return _showAllCategories
    }

    val showVoucherProgressCampaignData: LiveData<Event<VoucherProgressCampaignDataModel>> get() {
        return _showVoucherProgressCampaignData
    }

    /**
     * Extra calls during a request are ignored. searchForProducts itself also stops once
     * productPagination reports no more pages.
     */
    fun loadNextPage() {
        if (!isLoadingData) {
            searchForProducts()
        }
    }

    fun applyQuickFilters(filter: Filter) {
        // The flag makes the next request send "quick_values" as the ref param instead of
        // args.ref.
        dynamicParams.updateFilter(filter)
        isFromQuickFilters = true
        refreshData()
    }

    fun quickFiltersAllCategoriesClicked() {
        // Builds the category section from the rupture menu of the last first page; an empty menu
        // yields an empty section.
        val categoriesModel = FilterCategorySectionDomainModel(mapRuptureCategories())
        val args = FiltersArgs(dynamicParams, categoriesModel, hasMoreCategories, true)
        _showAllCategories.postValue(Event(args))
    }

    fun isFromFilters(): Boolean {
        return isFromFilters
    }

    fun setFromFilters(fromFilters: Boolean) {
        this.isFromFilters = fromFilters
    }

    fun isFromQuickFilters(): Boolean {
        return isFromQuickFilters
    }

    fun setFromQuickFilters(fromQuickFilters: Boolean) {
        this.isFromQuickFilters = fromQuickFilters
    }

    /**
     * Both flags are updated even when nothing changed. A reload happens only when the params
     * differ as maps, and isFromFilters then makes process refresh the sibling row for the new
     * category.
     */
    fun applyFilters(updatedParams: ProductListingRequestParams) {
        isFromFilters = true
        isFromQuickFilters = false
        if (dynamicParams.asMap() != updatedParams.asMap()) {
            dynamicParams.update(updatedParams, isListingConditionsDepartmentUsed)
            refreshData()
        }
    }

    /**
     * Each of these changes dynamicParams in place and then reloads from the first page.
     */
    fun sort(sortOption: SortOption) {
        dynamicParams.updateSort(sortOption)
        refreshData()
    }

    fun onClickCategory(ruptureItem: RuptureItem) {
        dynamicParams.updateRuptureItem(ruptureItem)
        refreshData()
    }

    fun onClickCampaignLabelCategory(category: CategoryNew) {
        // The deeplink wins over the url. It replaces the current filters and reloads the same
        // listing. A category with only a url is opened outside, and one with neither does
        // nothing.
        if (category.deeplink.isNotEmpty()) {
            dynamicParams.clearFilters()
            val bannerGoTo = Uri.parse(category.deeplink).getBannerGoToFromDeepLink()
            dynamicParams.update(bannerGoTo)
            refreshData()
        } else if (category.url.isNotEmpty()) {
            _browseCampaignLabelCategoriesEvent.postValue(Event(category.url))
        }
    }

    fun onClickSiblingCategory(category: CategoryNew, prevCategory: CategoryNew?) {
        // Tracking and saving the category as recently viewed happen before the navigation
        // decision, so both occur for in-place reloads and for deeplinks alike.
        trackCategoryNavSelected(category)

        addRecentlyViewedCategoryTask.execute(
            KtDisposableCompletableObserver(),
            AddRecentlyViewedCategoryTask.Params(category)
        )

        // A new referer is built only when the previous category has a url. For example, with a
        // previous url U and a current referer holding ref=abc, the new referer is built from U
        // with ref code abc. With no previous category or url, currentReferer becomes null.
        val refererBuilder = if (prevCategory != null && prevCategory.url != null) {
            RefererProd.Builder().url(prevCategory.url)
        } else {
            null
        }
        currentReferer?.let { refererBuilder?.refCode(getQueryParameterFromUrl("ref", it)) }
        currentReferer = refererBuilder?.build()?.link

        // Plain categories reload this listing in place; every other type leaves through a
        // deeplink carrying the rebuilt referer.
        when (category.type) {
            CategoriesWidgetsTypes.CATEGORY -> {
                try {
                    val bannerGoTo = Uri.parse(category.deeplink).getBannerGoToFromDeepLink()
                    dynamicParams.update(bannerGoTo)
                    // A rupture pill chosen in the previous category does not belong to the new
                    // one, so it must not be sent with the next request.
                    dynamicParams.ruptureItem = null // clear rupture
                    refreshData()

                    // The category id comes from the params, or from the deeplink's category
                    // filter when the params have none. The clicked category's id becomes the nav
                    // id for the next sibling row.
                    getSiblingCategories(
                        dynamicParams.categoryId ?: bannerGoTo.filters?.getCategoryFilter()?.id,
                        category.id,
                        currentReferer
                    )
                } catch (e: Exception) {
                    // A deeplink that fails to parse or apply is only logged, and the current
                    // listing stays as it was.
                    e.printStackTrace()
                }
            }
            else -> {
                val deeplinkOpenEvent = DeeplinkOpenEvent(deeplink = category.deeplink, referer = currentReferer)
                _deeplinkEvent.postValue(Event(deeplinkOpenEvent))
            }
        }
    }

    private fun trackCategoryNavSelected(category: CategoryNew) {
        // No event is sent when the helper returns null for this category type.
        val eventData = CategoriesNavEvents.navEventFromCategoryType(category, RefererTrackerLinks.PRODUCTS.value)
        eventData?.let { TrackingManager.trackCategoryNavClick(it) }
    }

    fun onClickMoreCategories() {
        _exploreCategoriesEvent.postValue(Event(dynamicParams))
    }

    /**
     * Returns without doing anything when no view type has been set yet, or when the current type
     * has no next one.
     */
    fun changeViewType() {
        val currentViewType = _viewType.value ?: return
        val nextViewType = currentViewType.next()?.normalize(fashionListing) ?: return

        // Only Recommendations entries are removed; product rows, including promoted ones, stay.
        // The list is reposted before the new view type is emitted.
        synchronized(dataSet) {
            // REMOVE recommendations from dataSet only
            val filtered = dataSet.filter { it !is Recommendations }
            dataSet.clear()
            dataSet.addAll(filtered)
            postData()
        }

        _viewType.postValue(nextViewType)
        trackingCallback?.onTrackingEvent(
            ListingTrackingEvent(
                type = ListingTrackingEvent.Type.ViewTypeChange,
                shortTitle = shortTitle,
                viewType = nextViewType
            )
        )
        // The chosen view type is saved, so loadViewType restores it on the next listing.
        modifyViewTypeTask.save(nextViewType)
    }

    /**
     * When the product still needs a family characteristic and a dialog can be built, the dialog
     * opens instead and favourites are untouched. Otherwise the favourite state is flipped: a row
     * with isFavorite true sends shouldAdd false.
     */
    fun onClickATF(position: Int) {
        val item = getProductForPosition(position) ?: return
        val unselectedCharacteristic = item.family.unselectedFamilyCharacteristic

        // product family dialog, if it can be launched
        if (unselectedCharacteristic != null) {
            ProductFamilyDialogItem.create(
                product = item.original,
                flow = ProductFamilyFlow.Favorite,
                favoritesPnk = favsPnks,
                characteristic = unselectedCharacteristic.characteristic,
                null
            )?.let { dialogItem ->
                _characteristicsDialogEvent.postValue(Event(dialogItem))
                return
            }
        }

        toggleFavouriteStatus(
            product = item.original,
            shouldAdd = !item.core.isFavorite,
            recommTracker = item.rec.recInfo?.basicRecommendationTracker()
        )
    }

    /**
     * Shows the price info bubble text as a dialog message; nothing happens for rows without that
     * text.
     */
    fun onClickPriceInfo(position: Int) {
        val item = getProductForPosition(position) ?: return
        item.core.processedPrices.priceInfoBubbleText?.let { infoText ->
            _dialogEvent.postValue(Event(infoText))
        }
    }

    /**
     * Compares the stored consent with the current one and refreshes only when they differ.
     */
    fun refreshAdultConsentOnRestart() {
        val userAdultConsent = adultConsentManager.hasAdultConsent()
        if (userAdultConsent != hasUserAdultConsent) {
            refreshListAdultConsent(userAdultConsent)
        }
    }

    /**
     * Updates the flag on every product and recommendation in place, then asks the adapter to
     * rebind the whole range, 0 to dataSet.size. The sibling row and the rupture menu are reposted
     * with the new value.
     */
    fun refreshListAdultConsent(hasAdultConsent: Boolean) {
        hasUserAdultConsent = hasAdultConsent

        synchronized(dataSet) {
            dataSet.forEach { (it as? ProductListingModel)?.core?.hasUserAdultConsent = hasAdultConsent }
            dataSet.forEach { (it as? Recommendations)?.updateAdultConsent(hasAdultConsent) }
            _updateRangeWithPayload.postValue(Event(ListingUpdateEvent(ProductListingVH.Payload.UpdateAdultConsent, 0, dataSet.size)))
        }

        updateAdultConsentSiblings(hasAdultConsent)
        updateAdultConsentRuptureMenu(hasAdultConsent)
    }

    private fun updateAdultConsentSiblings(updatedAdultConsent: Boolean) {
        // Mutates the current list objects, then reposts the same list so observers run again.
        val siblingCategories = _siblingsCategories.value ?: emptyList()
        siblingCategories.forEach { it.hasUserAdultConsent = updatedAdultConsent }
        _siblingsCategories.postValue(siblingCategories)
    }

    private fun updateAdultConsentRuptureMenu(updatedAdultConsent: Boolean) {
        val ruptureCategories = _ruptureCategories.value
        if (ruptureCategories != null) {
            ruptureCategories.hasUserAdultConsent = updatedAdultConsent
            _ruptureCategories.postValue(ruptureCategories)
        }
    }

    /**
     * Assigns value directly, which LiveData allows only on the main thread.
     */
    private fun getCompareItems() {
        _compareProducts.value = CompareProductList.getSelectedProducts()
    }

    /**
     * Reloads the selected products and selection marks only while compare mode is on.
     */
    fun refreshCompare() {
        if (_compareMode.value == true) {
            openCompareMode()
        }
    }

    /**
     * Sets mode and title synchronously, then marks as selected exactly the rows whose part number
     * key is in the compare list, and rebinds every row.
     */
    fun openCompareMode() {
        _compareMode.value = true
        _title.value = Pocket.getString(R.string.compare_the_products)

        CompareProductList.getSelectedProducts().apply {
            _compareProducts.value = this

            synchronized(dataSet) {
                dataSet.updateSelection(listPnk)
                _updateRangeWithPayload.postValue(
                    Event(ListingUpdateEvent(ProductListingVH.Payload.UpdateSelectionState, 0, dataSet.size))
                )
            }
        }
    }

    /**
     * Clears every selection mark and restores the title stored by the last first page.
     */
    private fun closeCompareMode() {
        _compareMode.value = false
        _title.value = initialTitle

        synchronized(dataSet) {
            dataSet.updateSelection(emptyList())
            _updateRangeWithPayload.postValue(
                Event(ListingUpdateEvent(ProductListingVH.Payload.UpdateSelectionState, 0, dataSet.size))
            )
        }
    }

    /**
     * Replaces the compare list with this one product and tracks the add. Compare mode opens even
     * when the position holds no product, in which case the compare list is left unchanged.
     */
    fun restartCompare(position: Int) {
        getProductForPosition(position)?.let {
            CompareProductList.clearAndAddNew(it.original)

            trackCompareAction(
                originalProduct = it.original,
                referer = getRefererForProduct(product = it),
                compareAction = CompareProductAction.Add
            )
        }

        openCompareMode()
    }

    /**
     * An unselected row is offered to CompareProductList. Only Added marks the row; Exist and
     * MaxItems show a toast, and DifferentCategory asks the user through a dialog. A selected row
     * is unmarked only when deletePos reports a real index rather than -1.
     */
    private fun onSelectCompare(position: Int) {
        val item = getProductForPosition(position) ?: return
        val isSelectedForCompare = item.core.isSelected
        if (!isSelectedForCompare) {
            when (CompareProductList.addProductWithResult(item.original).destination) {
                CompareEvent.Event.Exist -> _toastEvent.postValue(Event(R.string.compare_already_added_error))
                CompareEvent.Event.MaxItems -> _toastEvent.postValue(Event(R.string.compare_no_room_error))
                CompareEvent.Event.DifferentCategory -> showCompareDialog(position)
                CompareEvent.Event.Added -> {
                    updateCompareItem(item, position)

                    trackCompareAction(
                        originalProduct = item.original,
                        referer = getRefererForProduct(product = item),
                        compareAction = CompareProductAction.Add
                    )
                }
            }
        } else if (CompareProductList.deletePos(item.original) != -1) {
            updateCompareItem(item, position)

            trackCompareAction(
                originalProduct = item.original,
                referer = getRefererForProduct(product = item),
                compareAction = CompareProductAction.Delete
            )
        }
    }

    /**
     * Flips isSelected instead of setting it, so callers must call this only after the compare
     * list has actually changed. Only that row is rebound.
     */
    private fun updateCompareItem(item: ProductListingModel, position: Int) {
        getCompareItems()
        item.core.isSelected = !item.core.isSelected
        _updateRangeWithPayload.postValue(Event(ListingUpdateEvent(ProductListingVH.Payload.UpdateSelectionState, position)))
    }

    /**
     * Works only when the product was in the compare list. If the product is also in this listing
     * its row is unmarked; otherwise the removal is tracked with the default referer and the
     * compare bar is refreshed.
     */
    fun deleteCompare(product: Product) {
        val delItemPos = CompareProductList.deletePos(product)
        if (delItemPos != -1) {
            val position = indexOfProduct(product)
            val item = position?.let { getProductForPosition(it) }
            if (item != null && position != null) {
                updateCompareItem(item, position)

                trackCompareAction(
                    originalProduct = item.original,
                    referer = getRefererForProduct(product = item),
                    compareAction = CompareProductAction.Delete
                )
            } else {
                trackCompareAction(
                    originalProduct = product,
                    referer = getRefererForProduct(),
                    compareAction = CompareProductAction.Delete
                )

                getCompareItems()
            }
        }
    }

    /**
     * The dialog carries the clicked position so the answer can be tied back to that row.
     */
    private fun showCompareDialog(position: Int) {
        val dialogItem = DialogItem(
            position = position,
            message = Pocket.getString(R.string.compare_same_category_error),
            positiveButton = Pocket.getString(R.string.new_compare),
            negativeButton = Pocket.getString(R.string.close)
        )
        _compareCategoryDialogEvent.postValue(Event(dialogItem))
    }

    /**
     * Outside compare mode a click opens the product; in compare mode it toggles the product's
     * compare selection.
     */
    fun onClickItem(position: Int) {
        if (!_compareMode.value.normalize()) {
            onClickProduct(position)
        } else {
            onSelectCompare(position)
        }
    }

    /**
     * The open is tracked with a position-based tracking data first. Offers flagged as resealed
     * lead to the resealed offers screen, and all others lead to details; both carry the same
     * tracking data.
     */
    fun onClickProduct(position: Int, recommTracker: RecommendationsTracker? = null) {
        getProductForPosition(position)?.let { item ->
            val trackingData = getTrackingDataForProduct(
                eventType = ListingTrackingEvent.Type.Open,
                original = item.original,
                product = item,
                position = position,
                overrideRecTracker = recommTracker
            )
            trackProductOpen(trackingData, position)

            val hasResealedOffers = item.original.offer?.isOfferResealed().normalize()
            if (hasResealedOffers) {
                val pde = ProductDestinationEvent(
                    destination = ProductDestinationEvent.Destination.ResealedOffers,
                    product = item.original,
                    trackingData = trackingData
                )
                _productDestinationEvent.postValue(Event(pde))
            } else {
                val pde = ProductDestinationEvent(
                    destination = ProductDestinationEvent.Destination.Details,
                    product = item.original,
                    trackingData = trackingData
                )
                _productDestinationEvent.postValue(Event(pde))
            }
        }
    }

    /**
     * Branches are checked in order, and the first match wins. An unfair price goes to other
     * offers, showroom-only goes to reservation, and installation service, which applies only when
     * service localities are enabled, goes to installation. Everything else is added to cart
     * without opening the ATC recommendation modal.
     */
    fun onClickATC(recProduct: ProductRecommendationItem) {
        val hasUnfairPrice = recProduct.product.offer?.hasUnfairPrice().normalize()
        val hasOnlyInShowroomFlag = recProduct.product.hasOnlyInShowroomFlag().normalize()
        val hasInstallationService = recProduct.product.hasInstallationService && isServiceLocalitiesEnabled

        when {
            hasUnfairPrice -> {
                _productDestinationEvent.postValue(
                    Event(
                        ProductDestinationEvent(
                            destination = ProductDestinationEvent.Destination.OtherOffers,
                            product = recProduct.product,
                            trackingData = getTrackingDataForProduct(
                                eventType = ListingTrackingEvent.Type.ATC,
                                original = recProduct.product
                            )
                        )
                    )
                )
            }
            hasOnlyInShowroomFlag -> {
                _productDestinationEvent.postValue(
                    Event(
                        ProductDestinationEvent(
                            destination = ProductDestinationEvent.Destination.ShowroomReservation,
                            product = recProduct.product
                        )
                    )
                )
            }
            hasInstallationService -> {
                _productDestinationEvent.postValue(
                    Event(
                        ProductDestinationEvent(
                            destination = ProductDestinationEvent.Destination.InstallationService,
                            product = recProduct.product
                        )
                    )
                )
            }
            else -> {
                addToCart(
                    original = recProduct.product,
                    recommTracker = recProduct.basicRecommendationTracker(),
                    requestFBTRec = false
                )
            }
        }
    }

    /**
     * Same order as the recommendation variant, plus two checks before add to cart: a missing
     * family characteristic and Genius exclusive offers.
     */
    fun onClickATC(position: Int) {
        val item = getProductForPosition(position) ?: return

        val hasUnfairPrice = item.original.offer?.hasUnfairPrice().normalize()
        val hasOnlyInShowroomFlag = item.original.hasOnlyInShowroomFlag().normalize()
        val hasInstallationService = item.original.hasInstallationService && isServiceLocalitiesEnabled
        val unselectedCharacteristic = item.family.unselectedFamilyCharacteristic

        // True for a Genius exclusive offer when the user has no active subscription. A user not
        // loaded yet counts as having none.
        val shouldShowGeniusExclusiveDialog = item.original.offer?.flags?.isGeniusExclusive.normalize() &&
                user?.subscription?.isActive != true

        when {
            hasUnfairPrice -> {
                _productDestinationEvent.postValue(
                    Event(
                        ProductDestinationEvent(
                            destination = ProductDestinationEvent.Destination.OtherOffers,
                            product = item.original,
                            trackingData = getTrackingDataForProduct(
                                eventType = ListingTrackingEvent.Type.ATC,
                                original = item.original
                            )
                        )
                    )
                )
            }
            hasOnlyInShowroomFlag -> {
                _productDestinationEvent.postValue(
                    Event(
                        ProductDestinationEvent(
                            destination = ProductDestinationEvent.Destination.ShowroomReservation,
                            product = item.original
                        )
                    )
                )
            }
            hasInstallationService -> {
                _productDestinationEvent.postValue(
                    Event(
                        ProductDestinationEvent(
                            destination = ProductDestinationEvent.Destination.InstallationService,
                            product = item.original
                        )
                    )
                )

                // The installation screen is posted first. The ATC recommendation modal is then
                // also requested when the listing config enables it.
                getATCRecForProduct(item.original, item)
            }
            unselectedCharacteristic != null -> {
                ProductFamilyDialogItem.create(
                    product = item.original,
                    flow = ProductFamilyFlow.Cart,
                    favoritesPnk = favsPnks,
                    characteristic = unselectedCharacteristic.characteristic,
                    null
                )?.let { dialogItem ->
                    _characteristicsDialogEvent.postValue(Event(dialogItem))
                    // Returns from onClickATC, not just from the lambda, so no add to cart follows
                    // the dialog.
                    return
                }
            }
            shouldShowGeniusExclusiveDialog -> {
                _productDestinationEvent.postValue(
                    Event(
                        ProductDestinationEvent(
                            destination = ProductDestinationEvent.Destination.GeniusExclusive,
                            geniusExclusiveDialogUIModel = GeniusExclusiveDialog.UIModel.createFrom(user, item.original.offer?.geniusExclusive)
                        )
                    )
                )
            }
            else -> {
                addToCart(
                    original = item.original,
                    product = item
                )
            }
        }

    }

    fun onClickFilters() {
        _filtersNewDesignEvent.postValue(Event(dynamicParams))
    }

    /**
     * Back first leaves compare mode; only outside compare mode does it finish the screen.
     */
    fun onClickBack() {
        if (_compareMode.value == true) {
            closeCompareMode()
        } else {
            _productDestinationEvent.postValue(Event(ProductDestinationEvent(ProductDestinationEvent.Destination.Finish)))
        }
    }

    fun onClickNotificationDismiss(notification: InAppNotificationItem) {
        synchronized(dataSet) {
            // Removes the notification item itself. A wallet card or DSA label added at index 0
            // later may sit above it.
            dataSet.remove(notification)
            postData()
        }

        // Saves the dismissal to history, keyed by the notification id, after the row is gone from
        // the list.
        dismissInAppNotificationTask.execute(KtDisposableCompletableObserver(), SaveInAppNotificationToHistoryTask.Params(notification.id))
    }

    fun onClickNotificationDetails(notification: InAppNotificationItem) {
        // Posts one deeplink event that carries the notification's ref parameter as referer.
        fun go(deeplink: String): DeeplinkOpenEvent {
            val deeplinkOpenEvent = DeeplinkOpenEvent(deeplink = deeplink, referer = notification.refParameter)
            _deeplinkEvent.postValue(Event(deeplinkOpenEvent))
            return deeplinkOpenEvent
        }

        // The click is tracked before any navigation, including when the notification has neither
        // deeplink nor url.
        trackInAppNotification(notification, ViewInteraction.click)

        val deeplink = notification.deeplink
        if (deeplink != null) {
            go(deeplink)
            return
        }

        // Without a deeplink, the url is converted by uriToDeeplinkTask and opened when the
        // conversion succeeds.
        notification.url?.let {
            uriToDeeplinkTask.execute(
                KtDisposableSingleObserver<String>({
                    go(it)
                }),
                it
            )
        }
    }

    private fun mapRuptureCategories() = ruptureItemEntityMapper.fromEntity(categories ?: emptyList())

    private fun trackInAppNotification(notification: InAppNotificationItem, interaction: ViewInteraction) {
        TrackingManager.trackInAppNotificationView(
            action = interaction,
            pageName = PageName.listing,
            notificationType = notification.campaignType,
            notificationId = notification.id.toString()
        )
    }

    /**
     * A null recommendation is ignored; otherwise it is removed and the list reposted.
     */
    fun onClickRecDismiss(rec: Recommendations?) {
        rec?.let {
            synchronized(dataSet) {
                dataSet.remove(it)
                postData()
            }
        }
    }

    /**
     * Tracking data is built before the request, so it reflects the referer at click time. The
     * success callback tracks the change, updates favsPnks (an empty key stands in when the part
     * number key is null), and flips the matching row's favourite state. A product not in the
     * listing only updates the set.
     */
    fun toggleFavouriteStatus(product: Product, shouldAdd: Boolean, recommTracker: RecommendationsTracker? = null) {
        val trackingData = getTrackingDataForProduct(
            eventType = ListingTrackingEvent.Type.ATF,
            original = product,
            overrideRecTracker = recommTracker
        )

        addRemoteProductToFavTask.execute(
            KtDisposableCompletableObserver({
                trackATF(trackingData, shouldAdd)

                val pnk = product.partNumberKey.orEmpty()
                if (shouldAdd) {
                    favsPnks.add(pnk)
                } else {
                    favsPnks.remove(pnk)
                }

                indexOfProduct(product)?.let { index ->
                    getProductForPosition(index)?.let {
                        it.core.isFavorite = shouldAdd
                        _updateRangeWithPayload.postValue(Event(ListingUpdateEvent(ProductListingVH.Payload.UpdateFavState, index)))
                    }
                }
            }),
            AddRemoveProductsToFavoritesTask.Params(
                shouldAdd,
                null,
                listOf(product),
                trackingData.stringReferer,
                null
            )
        )
    }

    /**
     * requestFBTRec decides whether a successful add opens the ATC recommendation modal; calls
     * coming from a recommendation item pass false.
     */
    fun addToCart(
        original: Product,
        product: ProductListingModel? = null,
        recommTracker: RecommendationsTracker? = null,
        requestFBTRec: Boolean = true
    ) {
        val trackingData = getTrackingDataForProduct(
            eventType = ListingTrackingEvent.Type.ATC,
            original = original,
            product = product,
            overrideRecTracker = recommTracker
        )

        // Add to cart is tracked before the request, so it is recorded even when the request
        // fails.
        trackATC(trackingData)

        val trackableProduct = TrackableProduct.fromOffer(offer = original.offer)
        val promoPack = ProductUtils.getPromoPackFromProduct(original)

        // The positional nulls are passed as they stand. labelSefName is the voucher label stored
        // for this offer's id, and it is null when the offer had no voucher campaign entry.
        val params = AddProductToCartTaskRX.Params(
            trackableProduct,
            promoPack,
            null,
            null,
            original.offer.isOfferResealed().toNullableString(),
            trackingData.headerReferer,
            null,
            trackingData.recommendationsTracker?.aid,
            trackingData.recommendationsTracker?.aidr,
            trackingData.recommendationsTracker?.oid,
            labelSefName = voucherCampaignListingSefNames[original.offer.id.toString()]
        )

        addToCartTask.execute(
            KtDisposableSingleObserver({
                // Only a successful response stores the Genius and free delivery data that the
                // modal shows. The voucher header is refreshed afterwards because adding to cart
                // can change the campaign progress.
                if (it.data.isRequestSuccessful()) {
                    geniusOrderValue = GeniusOrderValueDomain.create(
                        it.data.data?.geniusOrderValue,
                        isEuroPriceDisplayed
                    )
                    freeDeliveryData = FreeDeliveryDataModel.create(
                        it.data.data?.freeDeliveryInfoEntity
                    )

                    if (requestFBTRec) {
                        val displayProgressVoucher = it.data.data?.shouldDisplayProgressVoucherHeader().normalize()
                        getATCRecForProduct(original, product, displayProgressVoucher, it.data.data?.cmsCampaignId)
                    }

                    _toastEvent.postValue(Event(R.string.product_add_success))

                    getVoucherHeaderCampaign()
                }
            }),
            params
        )
    }

    /**
     * The three trackers wrap tracking data into a ListingTrackingEvent and do nothing when no
     * callback was given.
     */
    private fun trackProductOpen(trackingData: TrackingData, position: Int) {
        val listingTrackingEvent = ListingTrackingEvent(
            type = ListingTrackingEvent.Type.Open,
            position = position,
            listSource = dynamicParams.listSource,
            trackingData = trackingData
        )
        trackingCallback?.onTrackingEvent(listingTrackingEvent)
    }

    private fun trackATC(trackingData: TrackingData) {
        val listingTrackingEvent = ListingTrackingEvent(
            type = ListingTrackingEvent.Type.ATC,
            trackingData = trackingData
        )
        trackingCallback?.onTrackingEvent(listingTrackingEvent)
    }

    private fun trackATF(trackingData: TrackingData, shouldAdd: Boolean) {
        val listingTrackingEvent = ListingTrackingEvent(
            type = ListingTrackingEvent.Type.ATF,
            isAddedToFavs = shouldAdd,
            trackingData = trackingData
        )
        trackingCallback?.onTrackingEvent(listingTrackingEvent)
    }

    /**
     * Called for each item that becomes visible; it drives impressions and the lazy loading of
     * delivery estimations and voucher badges.
     */
    fun onItemVisible(position: Int) {
        trackImpression(position)
        checkForDeliveryEstimationAtPosition(position)
        checkForVoucherCampaignAtPosition(position)
    }

    /**
     * Each trackable item is handled once, because markAsTracked runs before dispatch. Products
     * produce an impression event, recommendations get an in-viewport payload, and notifications
     * get view tracking.
     */
    fun trackImpression(position: Int) {
        synchronized(dataSet) {
            dataSet.getOrNull(position)?.let { it as? TrackableItem }?.takeIf { !it.hasBeenTracked() }?.let {
                it.markAsTracked()

                if (it is ProductListingModel) {
                    trackImpression(it, position)
                } else if (it is Recommendations) {
                    _updateRangeWithPayload.postValue(
                        Event(ListingUpdateEvent(HomeContentAdapter.Payload.IN_VIEW_PORT, position))
                    )
                } else if (it is InAppNotificationItem) {
                    trackInAppNotificationView(it)
                }
            }
        }
    }

    private fun trackInAppNotificationView(notification: InAppNotificationItem) {
        TrackingManager.trackInAppNotification(
            screen = PageName.listing,
            action = ViewInteraction.display,
            label = notification.getFirebaseEventLabel()
        )

        trackInAppNotification(notification, ViewInteraction.view)
    }

    /**
     * Runs only when the remote flag is on, and only for fair-priced products whose estimation is
     * still null. An empty string counts as already handled.
     */
    private fun checkForDeliveryEstimationAtPosition(position: Int) {
        if (isDeliveryEstimationEnabled) {
            synchronized(dataSet) {
                (dataSet.getOrNull(position) as? ProductListingModel)?.let { model ->
                    if (!model.original.hasUnfairPrice() && model.core.deliveryEstimation == null) {
                        getNextPageDeliveryEstimation(position)
                    }
                }
            }
        }
    }

    /**
     * Fair-priced products whose badge is still null start a batch request; ProductBadge.INVALID
     * counts as already handled.
     */
    private fun checkForVoucherCampaignAtPosition(position: Int) {
        synchronized(dataSet) {
            (dataSet.getOrNull(position) as? ProductListingModel)?.let { model ->
                if (!model.original.hasUnfairPrice() && model.core.voucherCampaignBadge == null) {
                    getNextPageVoucherCampaign(position)
                }
            }
        }
    }

    /**
     * Requests estimations for the items from position up to 12 further (cut to the list by
     * safeSublist), and only one batch runs at a time.
     */
    private fun getNextPageDeliveryEstimation(position: Int) {
        // marks the offers without a received estimation as handled
        fun markMissingEstimations(offerIds: List<String>, postMapListings: List<ProductListingModel>) {
            offerIds.forEach { offerId ->
                val postMapListing = postMapListings.find { it.original.getOfferId().toString() == offerId }
                if (postMapListing?.core?.deliveryEstimation == null) {
                    postMapListing?.core?.deliveryEstimation = ""
                }
            }
        }

        fun executeWithParams(offerIds: List<String>, deliveryEstimationParams: Map<String, String>) {
            getFastDeliveryEstimationTask.execute(
                KtDisposableSingleObserver({ estimations ->
                    val postMapListings = synchronized(dataSet) { dataSet.filterIsInstance<ProductListingModel>() }
                    val deliveryLabel = Pocket.getString(R.string.label_delivery)
                    val deliveryColor = Pocket.getColor(R.color.misc_green)

                    // Null estimations are skipped and left for markMissingEstimations. A null
                    // prefix falls back to the delivery label: estimation label "tomorrow" with no
                    // prefix gives the delivery label, then ": ", then "tomorrow" coloured with
                    // misc_green.
                    estimations?.filterValues { it != null }?.forEach { (offerId, estimation) ->
                        postMapListings.find { it.original.getOfferId().toString() == offerId }?.core?.deliveryEstimation =
                            estimation?.estimationLabel?.toString()?.let { label ->
                                SpannableStringBuilder()
                                    .append(estimation.estimationPrefix ?: deliveryLabel)
                                    .append(": ")
                                    .append(label.getColored(deliveryColor))
                            } ?: ""
                    }
                    markMissingEstimations(offerIds, postMapListings)

                    // The range starts at 0 and its count is the number of product rows.
                    _updateRangeWithPayload.postValue(
                        Event(ListingUpdateEvent(ProductListingVH.Payload.UpdateDeliveryEstimation, 0, postMapListings.size))
                    )
                    isDeliveryEstimationLoading = false
                }, {
                    // On failure every requested offer is marked as handled, so the same offers
                    // are not requested again.
                    val postMapListings = synchronized(dataSet) { dataSet.filterIsInstance<ProductListingModel>() }
                    markMissingEstimations(offerIds, postMapListings)
                    isDeliveryEstimationLoading = false
                }),
                GetFastDeliveryEstimationTask.Params(deliveryEstimationParams, true)
            )
        }

        if (!isDeliveryEstimationLoading) {
            isDeliveryEstimationLoading = true

            var currentPageItems: Collection<DisplayableProductListingItem> = emptyList()
            // The sublist is copied under the lock because the batch is built outside it.
            synchronized(dataSet) {
                currentPageItems = dataSet.safeSublist(position, position + 12)
            }
            // Unfair-priced offers are excluded; their rows show no estimation.
            val offerIds = currentPageItems.filterIsInstance<ProductListingModel>().mapNotNull {
                it.original.getOfferId().toString().takeIf { _ -> !it.original.hasUnfairPrice() }
            }

            // The user comes from the cache when present, and the locality is resolved before the
            // params are built.
            getUserThen { user ->
                getFavLocalityThen { favLocality ->
                    val deliveryEstimationParams = offerIds.mapIndexed { index, offerId ->
                        "offer_ids[${index}]" to offerId
                    }.toMap().toMutableMap().apply {
                        this["is_genius_member"] = user.isGeniusMember.normalize().toInt().toString()
                        this["locality_id"] = favLocality?.id?.toString() ?: ""
                        this["source"] = "listing"
                    }

                    executeWithParams(offerIds, deliveryEstimationParams)
                }
            }
        }
    }

    /**
     * Same batching as delivery estimation but over up to 24 items. It runs as a coroutine in
     * viewModelScope and keeps offer ids in their own type instead of strings.
     */
    private fun getNextPageVoucherCampaign(position: Int) {
        if (!isVoucherCampaignLoading) {
            isVoucherCampaignLoading = true

            var currentPageItems: Collection<DisplayableProductListingItem> = emptyList()
            synchronized(dataSet) {
                currentPageItems = dataSet.safeSublist(position, position + 24)
            }
            val offerIds = currentPageItems.filterIsInstance<ProductListingModel>().mapNotNull {
                it.original.getOfferId().takeIf { _ -> !it.original.hasUnfairPrice() }
            }
            viewModelScope.launch {
                // The referer keeps the current referer's params and adds the current screen url
                // and args.ref.
                val referer = RefererProd.Builder()
                    .paramsToKeep(currentReferer)
                    .url(currentScreenUrl.value)
                    .refCode(args.ref)
                    .build()
                    .link
                val result = getVoucherCampaignTask.execute(
                    pageSource = VouchersDataSource.VoucherCampaignPageSource.ProductListing,
                    offerIds = offerIds,
                    headerReferer = referer,
                    voucherCampaignId = voucherCampaignId,
                    recSource = args.additionalTrackingParams?.recSource
                )

                if (result is ApiResult.Success && result.succeeded) {
                    val response = result.data.data
                    val postMapListings = synchronized(dataSet) {
                        dataSet.filterIsInstance<ProductListingModel>()
                    }
                    // For each offer with unified badges the label name is stored, empty when
                    // missing, and the row gets the first "voucher" badge that has a non-empty
                    // label.
                    response?.offers?.let { offers ->
                        offers.filter { it.unifiedBadges != null }.forEach { offerInfo ->
                            voucherCampaignListingSefNames[offerInfo.id.toString()] = offerInfo.labelSefName.orEmpty()

                            offerInfo.unifiedBadges?.find { it.type == "voucher" && !it.label.isNullOrEmpty() }?.let { unifiedBadge ->
                                postMapListings.find { it.original.getOfferId() == offerInfo.id }?.core?.voucherCampaignBadge =
                                    ProductBadge.fromUnifiedBadge(unifiedBadge)
                            }
                        }
                    }
                    // Requested offers that got no badge are marked INVALID, so they are not
                    // requested again.
                    offerIds.forEach { offerId ->
                        val postMapListing = postMapListings.find { it.original.getOfferId() == offerId }
                        if (postMapListing?.core?.voucherCampaignBadge == null) {
                            postMapListing?.core?.voucherCampaignBadge = ProductBadge.INVALID
                        }
                    }

                    _updateRangeWithPayload.postValue(
                        Event(ListingUpdateEvent(ProductListingVH.Payload.UpdateVoucherCampaignBadge, 0, postMapListings.size))
                    )
                } else {
                    // A failed request also marks every requested offer INVALID but emits no
                    // update, so those rows keep showing no badge.
                    offerIds.forEach { offerId ->
                        val postMapListing = synchronized(dataSet) {
                            dataSet.filterIsInstance<ProductListingModel>()
                        }.find { it.original.getOfferId() == offerId }
                        if (postMapListing?.core?.voucherCampaignBadge == null) {
                            postMapListing?.core?.voucherCampaignBadge = ProductBadge.INVALID
                        }
                    }
                }
                // The flag is cleared only after either branch has run, so the next visible
                // unresolved row can start a new batch.
                isVoucherCampaignLoading = false
            }
        }
    }

    /**
     * A cached user is passed on at once. Otherwise the task is asked: success caches and passes
     * the user, and failure passes null without caching, so the next call asks again.
     */
    private fun getUserThen(lambda: (user: User?) -> Unit) {
        this.user?.let { lambda(it); return }

        getUserTaskRX.execute(KtDisposableSingleObserver({
            this.user = it.data
            lambda(it.data)
        }, {
            lambda(null)
        }), GetUserTaskRX.Params(false))
    }

    /**
     * Passes favLocality when it is set. Otherwise the task's result is passed, and a failure
     * passes null.
     */
    private fun getFavLocalityThen(lambda: (locality: Locality?) -> Unit) {
        this.favLocality?.let { lambda(it); return }

        getFavLocalityTask.execute(KtDisposableSingleObserver({
            lambda(it.data)
        }, {
            lambda(null)
        }))
    }

    /**
     * Impressions carry position-based query params; getTrackingDataForProduct attaches those only
     * for Open events.
     */
    private fun trackImpression(product: ProductListingModel, position: Int) {
        val data = getTrackingDataForProduct(
            eventType = ListingTrackingEvent.Type.Impression,
            original = product.original,
            product = product,
            position = position
        )
        val listingTrackingEvent = ListingTrackingEvent(
            type = ListingTrackingEvent.Type.Impression,
            position = position,
            listSource = dynamicParams.listSource,
            trackingData = data,
            product = product
        )
        trackingCallback?.onTrackingEvent(listingTrackingEvent)
    }

    /**
     * responsible for reconciliation of the fetched data
     */
    private fun process(listingData: ProductListingData?) {
        // A null mapping result changes nothing, including the pagination offset.
        listingData ?: return

        _currentScreenUrl.postValue(listingData.url?.formattedUrl ?: "")
        // All categories go into quick filters only when the voucher progress bar is shown and
        // campaign navigation is not. The same flag also suppresses the campaign labels and
        // rupture row below.
        displayAllCategoriesInQuickFilters = listingData.voucherCampaignFlags?.displayProgressBarVoucher == true &&
                !listingData.voucherCampaignFlags.displayCampaignNavigation
        voucherCampaignId = listingData.voucherCampaignFlags?.voucherCampaignId

        // The header count comes from the response total, and is 0 when pagination is missing.
        _showVisualSearchHeader.postValue(VisualSearchHeaderData(args.visualSearchImageUri, listingData.pagination?.itemsCount ?: 0))
        searchLogger = listingData.logger

        hasMoreCategories = listingData.flags?.hasMoreRuptureCategories.normalize()
        shortTitle = listingData.shortTitle

        // Every page, later pages included, reports its own products; a separate search event
        // follows only when a query is set.
        val products = listingData.items.map { it.original }
        trackingCallback?.onTrackingEvent(
            ListingTrackingEvent(
                type = ListingTrackingEvent.Type.ListingOrSearchResults,
                searchResults = products
            )
        )

        // track search separately
        dynamicParams.query?.let { query ->
            val products = listingData.items.map { it.original }
            trackingCallback?.onTrackingEvent(
                ListingTrackingEvent(
                    type = ListingTrackingEvent.Type.SearchResults,
                    query = query,
                    searchResults = products
                )
            )
        }

        // update filters
        dynamicParams.update(listingData, isListingConditionsDepartmentUsed)

        // Menu, redirect, view type, wallet or notification, quick filters, categories and title
        // are set only from the first page of each load.
        if (productPagination.isFirstPage()) {
            categories = listingData.menu?.items?.toMutableList() ?: mutableListOf()

            // finish this screen and open the received deeplink
            listingData.deeplink?.let {
                _productDestinationEvent.postValue(Event(ProductDestinationEvent(ProductDestinationEvent.Destination.Finish)))
                _deeplinkEvent.postValue(Event(DeeplinkOpenEvent(deeplink = it, bannerTrackingData = args.bannerTrackingData)))
            }

            // Any display type other than "default" forces the fashion layout; "default" clears
            // fashionListing and normalizes the current type.
            listingData.category?.displayType?.let { refreshViewType(it != "default") }

            // The notification is requested only when no wallet card could be built or the wallet
            // request failed, so on a first page at most one of the two is added.
            getWalletBudgetAndInAppNotification {
                getInAppNotification()
            }

            // quick filter
            _quickFilters.postValue(
                QuickFiltersListingModel.create(
                    listingData = listingData,
                    isQuickValuesEnabled = isQuickValuesEnabled,
                    displayAllCategories = displayAllCategoriesInQuickFilters && !categories.isNullOrEmpty()
                )
            )

            // campaign labels / rupture
            if (!hasSiblingCategories && !displayAllCategoriesInQuickFilters) {
                _campaignLabelsCategories.postValue(listingData.campaignLabels ?: emptyList())

                val ruptureCategories = if (listingData.campaignLabels.isNullOrEmpty()) {
                    RuptureItemsListingModel.create(listingData, hasUserAdultConsent)
                } else {
                    RuptureItemsListingModel.empty
                }

                // The subtitle is used only when the new category design is enabled. With a
                // selected pill of count 37 it is the plural label for 37. With pills but none
                // selected it asks the user to choose a category, and with no pills it is empty.
                _subtitle.value = if (ruptureCategories.ruptureItems.isEmpty()) {
                    ""
                } else {
                    ruptureCategories.ruptureItems.find { it.isSelected == true }?.let {
                        Pocket.getQuantityString(
                            R.plurals.filter_products_number_label,
                            it.count.toInt(),
                            it.count
                        )
                    } ?: Pocket.getString(R.string.label_choose_category)
                }.takeIf { isNewV2CategoriesEnabled } ?: ""
                _ruptureCategories.postValue(ruptureCategories)
            } else {
                _subtitle.value = ""
                // After filters, the sibling row is reloaded for the response category. Its nav id
                // is the id of the current sibling whose deeplink contains that category id as
                // category_id or as filters[category].
                if (isFromFilters) {
                    getSiblingCategories(
                        id = listingData.category?.id.toString(),
                        navId = _siblingsCategories.value?.find {
                            it.deeplink.contains("category_id=${listingData.category?.id}") || it.deeplink.contains("filters[category]=${listingData.category?.id}")
                        }?.id,
                        currentReferer = currentReferer
                    )
                    isFromFilters = false
                }
            }

            // Kept so closeCompareMode can restore the title.
            initialTitle = listingData.displayTitle.orEmpty()
            _title.postValue(listingData.displayTitle.orEmpty())
        }

        // ads & recommendations
        if (listingData.flags?.isEligibleForAds.normalize()) {
            getRecAds(
                positionOffset = if (productPagination.isFirstPage()) 0 else dataSet.size,
                zone = listingData.adsZone
            )
        }

        /**
         * process the result
         */
        synchronized(dataSet) {
            // A first page replaces the list, with the DSA label first when the response has one.
            // Later pages append.
            productPagination.isFirstPage().takeIf { it }?.run {
                dataSet.clear()
                listingData.dsaListingLabelUIModel?.let { dataSet.add(it) }
            }
            // Favourite marks come from favsPnks as they stand at this moment; favourites received
            // later are applied by getFavProductsPnks.
            dataSet.addAll(listingData.items.updateFavStatus())
            postData()
        }

        // pagination increase offset and set pagination
        productPagination.offset += listingData.pagination?.itemsPerPage ?: 0
        productPagination.totalItems = listingData.pagination?.itemsCount
    }

    /**
     * Positions come from the ads info that matches the current view type, with grid for any other
     * type. Each is shifted by its index: [3, 7, 10] becomes [3, 8, 12]. The ads page limit
     * becomes the number of positions.
     */
    private fun setAdsPositionsForViewType(adsListingInfo: AdsListingInfo?) {
        currentAdsPositions = when (viewType.value) {
            ProductListingVH.ViewType.Big -> adsListingInfo.bigPositions
            ProductListingVH.ViewType.Regular -> adsListingInfo.listPositions
            else -> adsListingInfo.gridPositions
        }
            .mapIndexed { index, position -> (index + (position)) }

        adsPagination.limit = currentAdsPositions.size
    }

    private fun searchForProducts() {
        // The Referer header is sent empty when no referer is set.
        val refererMap = mapOf("Referer" to currentReferer.orEmpty())
        val dynamicParamsMap = dynamicParams.asMap()
        // Entries whose value is null (such as a missing ref or ref story) are dropped. On a key
        // clash these values override dynamicParams.
        val requestParams = mapOf(
            "page[offset]" to productPagination.offset.toString(),
            "page[limit]" to productPagination.limit.toString(),
            "fields[items][resized_images]" to productImageSizeParam,
            "templates[]" to "custom_lite",
            "no_supermarket" to "1",
            "fields[items][image_gallery][fashion][limit]" to listingProductImageSwipeSize,
            "ref" to if (isFromQuickFilters) "quick_values" else args.ref,
            "ref_story" to args.refStory
        ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        val params = dynamicParamsMap + requestParams

        // The params are built first, but nothing is sent once pagination reports no more pages.
        if (!productPagination.hasMorePages) {
            return
        }

        isLoadingData = true
        // The full-screen loading state is shown only for first pages; it is cleared after every
        // response.
        if (productPagination.isFirstPage()) {
            _loading.postValue(true)
        }

        viewModelScope.launch {
            val imageToken: String?
            val actualToken: String?
            if (args.visualSearchImageUri != null) {
                if (productPagination.isFirstPage().not()) {
                    imageToken = dynamicParams.imageToken
                    actualToken = null
                } else {
                    imageToken = null
                    actualToken = withContext(Dispatchers.IO) {
                        bitmapHelper.processBitmapFromUri(args.visualSearchImageUri)
                    }
                }
            } else {
                imageToken = null
                actualToken = null
            }

            productRepo.searchForProducts(refererMap, params.toSortedMap(), actualToken, imageToken)
                .handleErrors(notificationProcessor)
                .also {
                    // Failed responses change no data. Their notifications reach the empty state
                    // through handleErrors, and loading is cleared either way.
                    if (it is ApiResult.Success && it.succeeded) {
                        // The voucher state is stored before the header request and before
                        // process, so getVoucherHeaderCampaign sees this page's label and flag.
                        displayProgressBarVoucher =
                            it.data.data?.voucherCampaignFlags?.displayProgressBarVoucher.normalize()
                        voucherLabelCampaign =
                            it.data.data?.conditions?.filterConditions?.label ?: ""
                        getVoucherHeaderCampaign()

                        productMapper.fromEntity(it.data.data, hasUserAdultConsent)?.let { productListingData ->
                            process(productListingData)
                        }
                    }
                    _loading.postValue(false)
                    isLoadingData = false
                }
        }
    }

    /**
     * requests the voucher campaign progress, displayed as a progress bar
     */
    fun getVoucherHeaderCampaign() {
        if (voucherLabelCampaign.isNotEmpty() && displayProgressBarVoucher) {
            getVoucherCampaignProgressDataTask.execute(
                observer = KtDisposableSingleObserver<GetVoucherCampaignProgressResponse>({
                    it.data?.let { voucherCampaignProgressData ->
                        _showVoucherProgressCampaignData.postValue(
                            Event(VoucherProgressCampaignDataModel.create(voucherCampaignProgressData))
                        )
                    }
                }),
                params = GetVoucherCampaignProgressTask.Params(voucherLabelCampaign, args.additionalTrackingParams?.voucherSourceArea?.value)
            )
        }
    }

    /**
     * Shows loading until the request ends. Success shows a toast and refreshes the header
     * progress. A failed response shows its first error message, and an exception shows its
     * message; either message becomes empty when null.
     */
    fun addVoucher(voucherCode: String){
        _loading.postValue(true)
        addVoucherTask.execute(
            observer = KtDisposableSingleObserver({
                if (it.isRequestSuccessful()) {
                    _toastEvent.postValue(Event(R.string.voucher_saved_successfuly_message))
                    getVoucherHeaderCampaign()
                }else{
                    it.notifications.error?.firstOrNull()?.let { message -> _toastStringEvent.postValue(Event(message.message ?: "")) }
                }
                _loading.postValue(false)
            }, {
                _toastStringEvent.postValue(Event(it.message ?: ""))
                _loading.postValue(false)
            }),
            params = AddVoucherTask.Params(
                voucherCode = voucherCode,
                headerReferer = _currentScreenUrl.value,
                voucherSourceArea = VoucherSourceArea.LabelCampaign
            )
        )
    }

    /**
     * Returns without a request when either id is missing or a search query is set. Otherwise
     * hasSiblingCategories is set before the response arrives, and a failed request posts an empty
     * row.
     */
    private fun getSiblingCategories(id: String?, navId: String?, currentReferer: String? = null) {
        val query = dynamicParams.query
        if (navId == null || id == null || !query.isNullOrEmpty()) return
        hasSiblingCategories = true

        getListingCategoriesTask.execute(
            KtDisposableSingleObserver({
                _siblingsCategories.postValue(categoryNewEntityMapper.fromEntity(it.data?.data?.items ?: emptyList()))
            }, {
                _siblingsCategories.postValue(emptyList())
            }),
            GetListingCategoriesTask.Params(
                categoryId = id,
                navId = navId,
                referer = currentReferer
            )
        )
    }

    private fun getRecAds(positionOffset: Int, zone: String?) {
        @Suppress("UNCHECKED_CAST")
        val params = dynamicParams.asRecAdsMap().toMutableMap() as MutableMap<String, Any>
        params.putIfNotNull("listing_display_id", viewType.value?.displayId)

        getRecAdsTask.execute(
            KtDisposableSingleObserver<Recommendations>({
                // Positions are set from this response's ads info, using the view type current at
                // the time of the response.
                setAdsPositionsForViewType(it?.adsListingInfo)

                val items = it?.let { recommendations ->
                    recommendations.recProducts?.map { recItem ->
                        ProductListingModel.create(
                            item = recItem.product,
                            config = productListingConfig,
                            isPromoted = true,
                            recInfo = recItem,
                            recommendation = recommendations,
                            hasUserAdultConsent = hasUserAdultConsent
                        )
                    }
                } ?: emptyList()

                // For the first page the offset is the number of non-product rows already in the
                // list (DSA label, wallet card, notification), so ad slots count from the first
                // product. Later pages use the offset given by the caller.
                var currentFirstPageItems = positionOffset
                if (positionOffset == 0) {
                    synchronized(dataSet) {
                        currentFirstPageItems = dataSet.count { it !is ProductListingModel }
                    }
                }

                synchronized(dataSet) {
                    // The merged list replaces dataSet as one locked step, and the result is
                    // reposted.
                    val toBeAdded = addItemsToDefinedPositions(
                        source = dataSet,
                        items = items,
                        positions = currentAdsPositions,
                        offset = currentFirstPageItems
                    )
                    dataSet.clear()
                    dataSet.addAll(toBeAdded)
                    postData()
                }
            }),
            GetRecommendationsByZoneAndFiltersTask.Params(
                zone = zone ?: RecommendationZone.ADSL.zone,
                identifier = "0",
                imageSizes = recImageSizeParam,
                pageSize = adsPagination.limit,
                pageOffset = adsPagination.offset,
                dynamicValues = params
            )
        )

        // Runs right after the request is sent, so the offset grows by the number of positions
        // known at that moment; the first call adds 0.
        adsPagination.offset += currentAdsPositions.size
    }

    private fun getInAppNotification() {
        getInAppNotificationTask.execute(
            KtDisposableSingleObserver({
                // The notification is inserted at the top and the list reposted; no notification
                // leaves the list unchanged.
                it.data?.let { notification ->
                    synchronized(dataSet) {
                        dataSet.add(0, notification)
                        postData()
                    }
                }
            }), GetFirstInAppNotificationTask.Params(@Suppress("UNCHECKED_CAST") (dynamicParams.asOptionsMap() as Map<String, Any>))
        )
    }

    private fun getWalletBudgetAndInAppNotification(lambda: (() -> Unit)? = null) {
        getEmagPayInformationTask.execute(
            KtDisposableSingleObserver<EmagPayResponse>({ emagPayResponse ->
                WalletWidgetInfo.create(
                    emagPay = emagPayResponse.data,
                    isWalletBudgetCardEnabled = isWalletBudgetCardEnabled
                )?.let { walletWidgetInfo ->
                    val walletBudgetItem = DisplayableWalletBudgetItem(walletWidgetInfo)
                    // An existing wallet card is replaced in place; otherwise the card goes to the
                    // top.
                    synchronized(dataSet) {
                        dataSet.indexOfFirst { it is DisplayableWalletBudgetItem }.run {
                            val index = if (this < 0) -1 else this
                            if (index >= 0) {
                                dataSet[index] = walletBudgetItem
                            } else {
                                dataSet.add(0, walletBudgetItem)
                            }
                            postData()
                        }
                    }
                } ?: run {
                    // The lambda runs only when no card can be built or the request fails;
                    // onRestart passes none.
                    lambda?.invoke()
                }
            }, {
                lambda?.invoke()
            })
        )
    }

    private fun getATCRecForProduct(
        product: Product,
        productListingModel: ProductListingModel?,
        shouldDisplayProgressVoucherHeader: Boolean = false,
        cmsCampaignId: String? = null
    ) {
        // Opens the modal only when the listing config enables ATC recommendations.
        if (productListingConfig.isATCRecEnabled) {
            openAtcRecModal(
                product = product,
                productListingModel = productListingModel,
                shouldDisplayProgressVoucherHeader = shouldDisplayProgressVoucherHeader,
                cmsCampaignId = cmsCampaignId
            )
        }
    }

    private fun openAtcRecModal(
        product: Product,
        productListingModel: ProductListingModel?,
        shouldDisplayProgressVoucherHeader: Boolean = false,
        cmsCampaignId: String?
    ) {
        // Assigns value directly, so this must be called on the main thread.
        _openAtcRecModalEvent.value = Event(
            AtcRecArgs(
                product = ProductDomainLayer.create(product),
                geniusSliderData = geniusOrderValue,
                freeDeliveryData = freeDeliveryData,
                refererProd = getRefererForProduct(product = productListingModel),
                displayModeConfig = ATCRecDisplayModeConfig.FROM_LISTING,
                labelSefName = voucherCampaignListingSefNames[product.offer.id.toString()],
                shouldDisplayProgressVoucherHeader = shouldDisplayProgressVoucherHeader,
                cmsCampaignId = cmsCampaignId
            ).toBundle()
        )
    }

    //<editor-fold describe="view type">
    private fun loadViewType() {
        // Restores the saved view type; fashionListing is still false here unless a first page has
        // already set it.
        val viewType = modifyViewTypeTask.get().normalize(fashionListing)
        _viewType.postValue(viewType)

        trackingCallback?.onTrackingEvent(
            ListingTrackingEvent(
                type = ListingTrackingEvent.Type.ViewTypeSet,
                shortTitle = shortTitle,
                viewType = viewType
            )
        )
    }

    private fun refreshViewType(forceFashionLayout: Boolean) {
        fashionListing = forceFashionLayout
        // Forcing fashion always selects Fashion. Otherwise the current type is normalized, and it
        // is emitted only when it changes.
        val viewType = if (forceFashionLayout) ProductListingVH.ViewType.Fashion else _viewType.value?.normalize(fashionListing)
        if (viewType != null && viewType != _viewType.value) {
            _viewType.value = viewType
        }
    }
    //</editor-fold>

    fun getFavProductsPnks() {
        // The whole set is replaced. Rows are rebound only when the list is non-empty, so an empty
        // result leaves row marks as they were.
        getFavProductsPnksTask.execute(KtDisposableSingleObserver<List<String>>({
            favsPnks.clear()
            favsPnks.addAll(it)

            // refresh fav icons once they are received
            if (it.isNotEmpty()) {
                synchronized(dataSet) {
                    dataSet.updateFavStatus()
                    _updateRangeWithPayload.postValue(Event(ListingUpdateEvent(ProductListingVH.Payload.UpdateFavState, 0, dataSet.size)))
                }
            }
        }))
    }

    /**
     * Refreshes the user if not cached, and the wallet card; the notification fallback is not
     * requested here.
     */
    fun onRestart() {
        getUserThen {  }
        getWalletBudgetAndInAppNotification()
    }

    //<editor-fold describe="helpers">
    private fun List<DisplayableProductListingItem>.updateFavStatus(): List<DisplayableProductListingItem> {
        this.forEach {
            (it as? ProductListingModel)?.let { item ->
                item.core.isFavorite = favsPnks.contains(item.original.partNumberKey.orEmpty())
            }
        }
        return this
    }

    /**
     * Every product row is marked selected exactly when its part number key is in selectedPnks; an
     * empty list clears all marks.
     */
    private fun List<DisplayableProductListingItem>.updateSelection(selectedPnks: List<String>) =
        this.apply {
            forEach {
                (it as? ProductListingModel)?.let { item ->
                    item.core.isSelected = selectedPnks.contains(item.original.partNumberKey.orEmpty())
                }
            }
        }

    /**
     * Returns null for a position out of range or a row that is not a product.
     */
    private fun getProductForPosition(position: Int): ProductListingModel? {
        return dataSet.getOrNull(position) as? ProductListingModel
    }

    /**
     * Matches by equality of the original Product and returns the first match, or null.
     */
    private fun indexOfProduct(product: Product): Int? {
        return dataSet.indexOfFirst { (it as? ProductListingModel)?.original == product }.takeIf { it > -1 }
    }

    /**
     * Both paginations go back to the first page, so the next processed response clears dataSet
     * and rebuilds the header rows.
     */
    private fun refreshData() {
        adsPagination.reset()
        productPagination.reset()
        searchForProducts()
    }
    //</editor-fold>

    //<editor-fold describe="tracking">
    private fun getRefererForProduct(eventType: ListingTrackingEvent.Type? = null, product: ProductListingModel? = null, recommendationsTracker: RecommendationsTracker? = null): RefererProd {
        val refererBuilder = RefererProd.Builder()
            .paramsToKeep(currentReferer)
            .url(currentScreenUrl.value)
            .refCode(args.ref)

        // priority for the rec item tracker
        val tracker = product?.rec?.recInfo?.basicRecommendationTracker() ?: recommendationsTracker
        tracker?.let {
            refererBuilder
                .provider(it.provider)
                .recId(it.recId)
                .refCode(it.refCode)
                .scenarioId(it.scenarioId)
                .withAdId(it.aid)
                .withOfferId(it.oid?.toInt())
        }

        // Open marks the referer as not refreshed. ATC on a promoted row uses the recommendations
        // source area. ATC with any other tracker whose list source is not "recommendations" uses
        // the accessories modal area.
        when (eventType) {
            ListingTrackingEvent.Type.Open -> refererBuilder.isRefreshed(false)
            ListingTrackingEvent.Type.ATC -> when {
                product?.rec?.isPromoted.normalize() -> refererBuilder.sourceArea(RefererProd.SourceArea.RECOMMENDATIONS)
                tracker != null && tracker.simpleListSource != "recommendations" ->
                    refererBuilder.sourceArea(RefererProd.SourceArea.ACCESSORIES_MODAL_LISTING)
            }
            else -> {}
        }

        return refererBuilder
            .build()
    }

    /**
     * Search fields are added only when the last page had a logger, and the search page is derived
     * from the position by productPagination. Ad ids are added only for ad items.
     */
    private fun getTrackingQueryParams(product: ProductListingModel, position: Int): ProductTrackingQueryParams {
        val productTrackingQueryParamsBuilder = ProductTrackingQueryParams.Builder()
        searchLogger?.let {
            productTrackingQueryParamsBuilder
                .withSearchId(it.searchId)
                .withProductId(product.original.getOfferId())
                .withSearchPage(productPagination.getPageForPosition(position))
                .withSearchPosition(position)
                .withSearchAction("view")
        }

        product.rec.recInfo?.let {
            productTrackingQueryParamsBuilder
                .withProvider(it.provider)
                .withRecId(it.recId)
                .withRef(it.product.refCode)

            if (it.isAd) {
                productTrackingQueryParamsBuilder
                    .withAdId(it.product.aid)
                    .withOfferId(it.product.getOfferId())
                    .withAdIdRight(it.adIdRight)
            }
        }

        return productTrackingQueryParamsBuilder.build()
    }

    fun getTrackingDataForProduct(
        eventType: ListingTrackingEvent.Type,
        original: Product,
        product: ProductListingModel? = null,
        position: Int = -1,
        overrideRecTracker: RecommendationsTracker? = null
    ): TrackingData {
        // Tracker precedence: an explicit override, then the row's recommendation, then the
        // tracking data passed in args.
        val recommendationsTracker = overrideRecTracker
            ?: (product?.rec?.recInfo?.basicRecommendationTracker() ?: args.trackingData?.recommendationsTracker)

        val headerReferer = getRefererForProduct(eventType = eventType, product = product, recommendationsTracker = recommendationsTracker)
        val trackingQueryParams = product?.let { getTrackingQueryParams(product = it, position = position) }
        val trackableProduct = TrackableProduct.fromProduct(original)

        return TrackingData.Builder()
            .headerReferer(headerReferer)
            .bannerTracker(args.bannerTrackingData)
            .recommendationsTracker(recommendationsTracker)
            .userId(user?.id?.toString())
            .apply {
                // Rows coming from recommendations get the accessories modal source area on both
                // the trackable product and the tracking data.
                if (product?.rec?.recInfo != null) {
                    trackableProduct?.sourceArea =
                        RefererProd.SourceArea.ACCESSORIES_MODAL_LISTING.toString().lowercase(Locale.ROOT)
                    sourceArea(RefererProd.SourceArea.ACCESSORIES_MODAL_LISTING)
                }
            }
            .trackableProduct(trackableProduct)
            .apply { if (eventType == ListingTrackingEvent.Type.Open) trackingQueryParams(trackingQueryParams) }
            .build()
    }

    /**
     * Missing category, brand or family ids are sent as the text "null"; the referer link goes as
     * the Referer header.
     */
    private fun trackCompareAction(originalProduct: Product, referer: RefererProd, compareAction: CompareProductAction) {
        TrackingManager.trackLoggerRequest(
            createCompareActionsTrackingParams(
                action = compareAction,
                categoryId = originalProduct.category?.id?.toString() ?: "null",
                brandId = originalProduct.brand?.id?.toString() ?: "null",
                productId = originalProduct.getOfferId().toString(),
                familyId = originalProduct.family?.id?.toString() ?: "null",
                docId = originalProduct.id.toString()
            ),
            mapOf("Referer" to referer.link)
        )
    }
    //</editor-fold>
}
