/*
 * Drives the product details screen. start loads the product, and each loaded response replaces
 * domainProduct, redraws the page and sets off a group of side loads: favourite state, viewers,
 * manufacturer models, delivery, accessories, fit finder, vouchers, notifications, wallet,
 * favourites and the exclusive-offer modal. Most side loads store their answer in a field and call
 * displayProduct, which rebuilds the whole card list from domainProduct and those fields in
 * buildItems, so a card appears or changes only when its field changes and the page is redrawn.
 * Screen actions run through the injected Rx tasks or through coroutines on a main scope, and
 * every callback checks view.isActive before touching the view. onDestroy disposes the tasks and
 * cancels the scope.
 */
package ro.calmero.android.cleancode.product.presentation.details.presenter

import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.firebase.dynamiclinks.DynamicLink
import io.reactivex.observers.DisposableCompletableObserver
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.KoinJavaExposure
import ro.calmero.android.cleancode._common.di.provideGetRecommendationsByZoneTask
import ro.calmero.android.cleancode._common.di.provideAdultConsentManagerImpl
import ro.calmero.android.cleancode._common.di.provideProductReviewPictureMapper
import ro.calmero.android.cleancode._common.di.provideProductRepository
import ro.calmero.android.cleancode._common.utils.appLanguage
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.isAdultOnly
import ro.calmero.android.cleancode._common.extensions.containsIgnoreCase
import ro.calmero.android.cleancode._common.extensions.containsUnselectedFamilyCharacteristics
import ro.calmero.android.cleancode._common.extensions.getFirstUnselectedFamilyCharacteristics
import ro.calmero.android.cleancode._common.extensions.getTopInstallment
import ro.calmero.android.cleancode._common.extensions.isFamily
import ro.calmero.android.cleancode._common.extensions.isGeniusMember
import ro.calmero.android.cleancode._common.extensions.isLoggedIn
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.extensions.toInt

import ro.calmero.android.cleancode._common.rx.DisposablePresenter
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode._common.utils.getUriForFileUsingFileProvider
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.cart_new.injectBuyBackRepo
import ro.calmero.android.cleancode.cart_new.injectGetEmagPayInformationTask
import ro.calmero.android.cleancode.cart_new.injectGetBuyBackEvaluationTask
import ro.calmero.android.cleancode.compare.data.CompareProductList
import ro.calmero.android.cleancode.delivery_v2.DeliveryInfoModel
import ro.calmero.android.cleancode.delivery_v2._estimation.data.mapper.DeliveryEstimationIntervalMapper
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.GetNewDeliveryEstimationResponse
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.usecase.GetNewDeliveryEstimationTask
import ro.calmero.android.cleancode.delivery_v2._estimation.util.DeliveryEstimationSourceType
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getDeliveryEstimationOfferIdsType
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getDeliveryEstimationParamsCourierType
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getDeliveryEstimationParamsLocalitiesType
import ro.calmero.android.cleancode.delivery_v2._location.domain.model.Location
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetDeviceLocationTask
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetFavLocationTask
import ro.calmero.android.cleancode.dfp.GetSingleDfpBannerTask
import ro.calmero.android.cleancode.download.DownloadFileTask
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyDialogItem
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyFlow
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyOptionsItem
import ro.calmero.android.cleancode.favorites.domain.usecase.AddRemoveProductsToFavoritesTask
import ro.calmero.android.cleancode.favorites.domain.usecase.GetAllFavoriteProductPnksTask
import ro.calmero.android.cleancode.favorites.domain.usecase.IsProductFavoriteTask
import ro.calmero.android.cleancode.history.domain.usecase.AddProductToHistoryTask
import ro.calmero.android.cleancode.home.data.model.MockItem
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.kyc.data.KycNotificationModel
import ro.calmero.android.cleancode.inappnotification.domain.usecase.GetInAppNotificationsTask
import ro.calmero.android.cleancode.inappnotification.domain.usecase.SaveInAppNotificationToHistoryTask
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsCampaignBadges
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemAccessories
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemAvailabilityAndRating
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemAvailabilityIncentive
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemAssociatedServices
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemBenefits
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemBundles
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemBuyBack
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemBuySeparately
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemCampaignBanner
import ro.calmero.android.cleancode.product.domain.model.FashionReferenceInfo
import ro.calmero.android.cleancode.product.domain.model.fashion.ProductDetailsItemFashionGallery
import ro.calmero.android.cleancode.product.domain.model.fashion.ProductDetailsItemFashionName
import ro.calmero.android.cleancode.product.domain.model.fashion.ProductDetailsItemFashionPrice
import ro.calmero.android.cleancode.product.domain.model.fashion.ProductDetailsItemVendorAndAvailability
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemECredit
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemFamilyCharacteristic
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsFitFinder
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsGeniusTrialUpcell
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemConfigurator
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemGeniusBenefits
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemGifts
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemGreenTax
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemManufacturer
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemMetroBundles
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemNotification
import ro.calmero.android.cleancode.product.domain.model.NotificationTypeProductDetails
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemPromoLoyalty
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemQuestions
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemReviewsDistribution
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemButtons
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemCharacteristicsSnippet
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemDeliveryEstimation
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemDescriptionSnippet
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemGallery
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemGspr
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemInfoSnippet
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemOutOfStock
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemPickOffers
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemResealedOffer
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemSectionTabs
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemServices
import ro.calmero.android.cleancode.product.domain.model.ProductDomainLayer
import ro.calmero.android.cleancode.product.domain.model.listing.ResealedOfferVoucherModel
import ro.calmero.android.cleancode.product.domain.model.v2.ProductDetailsItemCollapsedSpecifications
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherButtonState
import ro.calmero.android.cleancode.vouchers.data.model.GetVoucherCampaignResponse
import ro.calmero.android.cleancode.vouchers.data.source.VouchersDataSource
import ro.calmero.android.cleancode.vouchers.domain.model.details.ProductDetailsItemMultipleVouchers
import ro.calmero.android.cleancode.vouchers.domain.usecase.GetVoucherCampaignTask
import ro.calmero.android.holders.NotificationType
import ro.calmero.android.cleancode.product.domain.usecase.CheckNotificationDialogPDTask
import ro.calmero.android.cleancode.product.domain.usecase.NotificationDialogResult
import ro.calmero.android.cleancode.notificationsettings.presentation.NotificationPermissionsArgs
import ro.calmero.android.cleancode.product.domain.usecase.GetProductActiveViewersTask
import ro.calmero.android.cleancode.product.domain.usecase.GetProductDetailsTask
import ro.calmero.android.cleancode.product.domain.usecase.GetProductFamilyDetailsTask
import ro.calmero.android.cleancode.product.domain.usecase.GetProductGeniusBenefitsTask
import ro.calmero.android.cleancode.product.domain.usecase.GetProductGeniusTrialTask
import ro.calmero.android.cleancode.product.domain.usecase.IncrementProductPageViewCountTask
import ro.calmero.android.cleancode.product.presentation.details.ContractProductDetails
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.RecommendationZone
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.model.EvaluationLink
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.ProductDetailsItemFlipBuyBack
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.model.BuyBackEvaluation
import ro.calmero.android.cleancode.product.presentation.details._manufacturer.data.model.ProductManufacturerDataEntity
import ro.calmero.android.cleancode.product.presentation.details._manufacturer.domain.model.ProductManufacturerType
import ro.calmero.android.cleancode.product.presentation.details._manufacturer.domain.usecase.GetManufacturerModelsTask
import ro.calmero.android.cleancode.product.presentation.details._questions.data.model.AnswerUpdateResponse
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.model.Answer
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.usecase.DeleteAnswerVoteTask
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.usecase.VoteAnswerTask
import ro.calmero.android.cleancode.product.presentation.details._recbundle.domain.model.RecBundleModel
import ro.calmero.android.cleancode.product.presentation.details._recbundle.domain.model.RecBundleProductItem
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.AddReviewStartingFlow
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.RedirectReview
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewPictureItem
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewPicture
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.GetProductReviewsTask
import ro.calmero.android.cleancode.product.presentation.details._size_guide.domain.SizeGuideModel
import ro.calmero.android.cleancode.product.presentation.details._fitfinder.domain.usecase.IsFitFinderProductAvailableTask
import ro.calmero.android.cleancode.product.presentation.details.util.buildGeniusBenefitsQueryParams
import ro.calmero.android.cleancode.product.presentation.details.util.buildGeniusTrialQueryParams
import ro.calmero.android.cleancode.product.presentation.details.util.getProductDetailsItemsOrder
import ro.calmero.android.cleancode.product.presentation.details.util.sortWith
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.cleancode.product.util.ProductImageType
import ro.calmero.android.cleancode.product.util.ProductViewType
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetRecommendationsBySlotTask
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetRecommendationsByZoneTask
import ro.calmero.android.cleancode.recommendations_v2.data.mapper.RecommendationsEntityMapper
import ro.calmero.android.cleancode.recommendations_v2.domain.model.AddToCartRecommendationsArea
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.utils.shouldBeDisplayed
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigKeys
import ro.calmero.android.cleancode.remoteconfig.mapToStringArray
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.WalletStickyUIModel
import ro.calmero.android.cleancode.product.presentation.details._wallet.domain.ProductDetailsItemWallet
import ro.calmero.android.cleancode.product.presentation.details._wallet.domain.ProductWalletEligible
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.EmagPayInformationArea
import ro.calmero.android.holders.EmagPay
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.cleancode.tracking.domain.model.VideoLocation
import ro.calmero.android.cleancode.tracking.domain.model.VideoTrackingData
import ro.calmero.android.cleancode.user.domain.usecase.GetGeniusSavingsTask
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.data_sdk.emagservice.EmagServiceGatewayApi
import ro.calmero.android.data_sdk.emagservice.genius.domain.CheckGeniusRequest
import ro.calmero.android.data_sdk._common.TTL
import ro.calmero.android.cleancode.genius.presentation.GeniusExclusiveDialog
import ro.calmero.android.data_sdk.order.OrderGatewayApi
import ro.calmero.android.data_sdk.order.voucher.domain.AddVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.cleancode.product.presentation.details.util.AddToCartAnimationPath
import ro.calmero.android.holders.Vendor
import ro.calmero.android.holders.product.characteristic.CharacteristicProduct
import ro.calmero.android.responses.SapiProductResponse
import ro.calmero.android.utils.AppNotificationsRequestParams
import ro.calmero.android.utils.RequestsUtils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.trackingData.ProductTrackingQueryParams
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

/**
 * Holds the state of the product details screen: loads the product, builds the displayed cards
 * and runs the actions the screen forwards (cart, favourites, compare, share, downloads).
 */
class PresenterProductDetails(
    private val view: ContractProductDetails.View,
    private val baseResponse: RemoteResponseChecks,
    private val baseFailure: RemoteFailureChecks,
    private val errorHandler: ErrorHandler?,
    product: Product,
    private val overrideOffer: Offer?,
    private val referer: String?,
    trackingParams: ProductTrackingQueryParams?,
    trackingData: TrackingData?,
    private val openEcreditView: Boolean,
    private val redirectReview: RedirectReview?,
    private val imageSizes: String,
    private val screenWidth: Int,
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val getProductDetailsTask: GetProductDetailsTask,
    private val getProductFamilyDetailsTask: GetProductFamilyDetailsTask,
    private val getInAppNotificationsTask: GetInAppNotificationsTask,
    private val isProductFavoriteTask: IsProductFavoriteTask,
    private val addRemoveProductsToFavoritesTask: AddRemoveProductsToFavoritesTask,
    private val addProductToCartTaskRX: AddProductToCartTaskRX,
    private val getUserTaskRX: GetUserTaskRX,
    private val getProductActiveViewersTask: GetProductActiveViewersTask,
    private val getRecommendationsBySlotTask: GetRecommendationsBySlotTask,
    private val saveInAppNotificationToHistoryTask: SaveInAppNotificationToHistoryTask,
    private val recommendationsEntityMapper: RecommendationsEntityMapper,
    private val remoteConfig: RemoteConfigAdapter,
    private val emagDynamicLinkBuilder: DynamicLink.Builder,
    private val addProductToHistoryTask: AddProductToHistoryTask,
    private val downloadFileTask: DownloadFileTask,
    private val voteAnswerTask: VoteAnswerTask,
    private val voteDeleteAnswerTask: DeleteAnswerVoteTask,
    private val getAllFavoritesPnks: GetAllFavoriteProductPnksTask,
    private val getSingleDfpBannerTask: GetSingleDfpBannerTask,
    private val tradeUpModuleId: String,
    private val incrementProductPageViewCountTask: IncrementProductPageViewCountTask,
    private val getGeniusSavingsTask: GetGeniusSavingsTask,
    private val getManufacturerModelsTask: GetManufacturerModelsTask,
    private val getProductGeniusTrialTask: GetProductGeniusTrialTask,
    private val getProductReviewsTask: GetProductReviewsTask,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val orderGatewayApi: OrderGatewayApi,
    private val emagServiceGatewayApi: EmagServiceGatewayApi,
    private val checkForNotificationSettingsTaskPD: CheckNotificationDialogPDTask,
    private val getFavLocationTask: GetFavLocationTask,
    private val getDeviceLocationTask: GetDeviceLocationTask,
    private val getNewDeliveryEstimationTask: GetNewDeliveryEstimationTask,
    private val deliveryEstimationIntervalMapper: DeliveryEstimationIntervalMapper,
) : DisposablePresenter(), ContractProductDetails.Presenter {

    // Starts from the product handed in, with overrideOffer, so the page has a model before the
    // first load finishes. productObserver replaces it on every load and carries over the
    // favourite flag, the chosen services and, on the same product, the gift and the trade-in
    // enrolment.
    private var domainProduct: ProductDomainLayer = ProductDomainLayer.create(product, overrideOffer)

    /** The offer the page shows: the one it was opened with, until another product of the family is chosen. */
    private var pageOffer: Offer? = overrideOffer

    // Empty when no referer was passed. It becomes the url of every RefererProd and the referer of
    // every deeplink the page opens.
    private val headerReferer: String = referer.orEmpty()

    // Falls back to the builder's default when none was passed, so every request and tracking call
    // gets a non-null value.
    private val queryTrackingParams: ProductTrackingQueryParams =
        trackingParams ?: ProductTrackingQueryParams.Builder().build()

    // Built from the referer and queryTrackingParams when no tracking data was passed. Property
    // initializers run in declaration order, so this declaration has to stay after
    // queryTrackingParams.
    private val screenTrackingData: TrackingData = trackingData ?: TrackingData.Builder()
        .stringReferer(referer)
        .trackingQueryParams(queryTrackingParams)
        .build()

    // Set only by dismissBrandPopup and never reset, so it stays true for the life of the
    // presenter, including across family switches.
    private var brandPopupDismissed = false

    // Collects review pictures page by page. Its offset and totalItems decide in
    // loadReviewPictures whether another page is asked for.
    private val reviewPictureItem = ReviewPictureItem(limit = REVIEW_PICTURES_PAGE_LIMIT)
    // Set at the first request, so the first page is asked for only once, even before totalItems
    // is known from an answer.
    private var reviewPicturesAsked = false

    /** The answer of the questions card as the customer's last vote left it. */
    private var votedAnswer: Answer? = null

    /** The product's predecessor and newer model of its manufacturer, as the manufacturer's models call gives them. */
    private var manufacturerModels: ProductManufacturerDataEntity? = null

    /** Whether the last add to cart from the page went through, for the screen that follows its animation. */
    private var lastAddToCartSucceeded = false

    /** The customer's delivery locality and its estimation for the page's offer; the card shows once the locality is looked up. */
    private var deliveryLocation: Location? = null
    // Also serves as an identity token: the trial and benefits answers are applied only while this
    // field still holds the exact response object they were requested for (the !== checks).
    private var deliveryEstimation: GetNewDeliveryEstimationResponse? = null
    // Until the first lookup ends, with or without a locality, buildItems leaves the delivery
    // estimation card out completely.
    private var deliveryLookedUp = false

    /** The Genius trial card that the estimation's delivery costs give, for that estimation only. */
    private var geniusTrial: ProductDetailsGeniusTrialUpcell? = null

    /** The Genius benefits card that the estimation's deliveries give the customer, for that estimation only. */
    private var geniusBenefits: ProductDetailsItemGeniusBenefits? = null
    // Built here from the product repository rather than injected, and disposed in onDestroy
    // together with the injected tasks.
    private val getProductGeniusBenefitsTask = GetProductGeniusBenefitsTask(provideProductRepository())

    /** Where the voucher calls of the order gateway run; it ends with the page. */
    private val scope = MainScope()

    /** The file that waits for the storage permission to be downloaded. */
    private var pendingDownloadUrl: String? = null

    // The first size is the screen width divided by REVIEW_PICTURES_PER_ROW, with the full width
    // passed as the second argument; a 1080 px screen gives 1080 / 4 = 270 px. Integer division
    // drops any remainder, so 1081 px also gives 270.
    private val reviewPictureMapper = provideProductReviewPictureMapper(screenWidth / REVIEW_PICTURES_PER_ROW, screenWidth)

    /** The trade-in's calls and the customer's evaluation, as the cart has them. */
    private val buyBackRepo by KoinJavaExposure.injectBuyBackRepo()
    // Resolved lazily through Koin, with a FirebaseModuleAvailability for the flip buy-back remote
    // config key as its parameter.
    private val getBuyBackEvaluationTask by KoinJavaExposure.injectGetBuyBackEvaluationTask(
        parameters = { parametersOf(FirebaseModuleAvailability(RemoteConfigKeys.REMOTE_CONFIG_IS_FLIP_BUYBACK_ENABLED)) }
    )

    /** The accessories of the product, in the card that the accessories zone's recommendations fill. */
    private val getRecommendationsByZoneTask = provideGetRecommendationsByZoneTask()
    // Null until the zone answers, after a failed call, and after loadAccessories sees a new
    // product. buildItems passes it, together with favoritesPnks, to the accessories card.
    private var accessories: Recommendations? = null

    /**
     * The recommendation cards of the page's layout ("recommendation_N") that their slot has answered, by that id (null
     * for an empty slot), for the product they were asked for; a card not answered yet shows as a placeholder.
     */
    private val recommendations = HashMap<String, Recommendations?>()
    // The product that the recommendations map was filled for. loadAccessories clears the map when
    // the product changes, and slot answers that arrive for an older product are dropped by
    // comparing against this value.
    private var recommendationsPnk: String? = null
    // Slots already asked for, so a placeholder that becomes visible again does not repeat the
    // call. A failed slot is removed from the set so it can be asked for again.
    private val requestedRecommendations = HashSet<String>()

    /** Whether the page went on where it was opened to go (the product's reviews, a review to write, its instalments). */
    private var redirected = false

    /** The shop's in-app notifications for the product's page, less those the customer dismissed. */
    private var inAppNotifications: List<InAppNotificationItem> = emptyList()

    /** The customer's accepted trade-in evaluation, which the flip buy-back card shows. */
    private var buyBackEvaluation: BuyBackEvaluation? = null

    /** The evaluation that the evaluate page was opened for, until it is accepted or refused. */
    private var evaluationLink: EvaluationLink? = null

    /** The fit finder's card of a fashion product that the size advisor knows, and the last one that a size was chosen in. */
    private val isFitFinderProductAvailableTask = IsFitFinderProductAvailableTask(provideProductRepository())
    // Reset at every load and set only after the size advisor confirms the product, so a card
    // never carries over from the previous product without that confirmation.
    private var fitFinder: ProductDetailsFitFinder? = null
    // Not reset by loads, so a size chosen for one product also labels the card of any later
    // product with the same fashion reference code.
    private var fitFinderWithSize: ProductDetailsFitFinder? = null
    /** The customer's Wallet (the methods they may pay with and the credit left), and the wallet card of the page's offer that it gives. */
    private val getEmagPayInformationTask by KoinJavaExposure.injectGetEmagPayInformationTask()
    // Kept for bindStickyWallet, which needs it to find which instalments the customer may pay
    // with.
    private var emagPay: EmagPay? = null
    // Dropped in loadWallet when the displayed offer changes. It is replaced by a new answer only
    // if the offer or tracking model differs, so an unchanged card keeps its instance.
    private var walletItem: ProductDetailsItemWallet? = null

    /** The customer's favourite products, whose hearts the accessories card fills. */
    private var favoritesPnks: List<String> = emptyList()

    /** The voucher campaign of the page's offer (its vouchers to save), where the product page asks for it. */
    private val getVoucherCampaignTask: GetVoucherCampaignTask by KoinJavaExposure.inject {
        // Uses the same remote config key that buildItems reads for the voucher notification and
        // badges, so one switch governs both the request and the cards.
        parametersOf(FirebaseModuleAvailability(RemoteConfigKeys.REMOTE_CONFIG_IS_NEW_VOUCHER_REQUEST_ENABLED_IN_PD))
    }
    // Replaced only when a new answer differs by equality. A failed or empty call gives null,
    // which removes the voucher cards at the next redraw.
    private var voucherCampaign: GetVoucherCampaignResponse? = null

    init {
        // Registers the presenter with the view at construction, before any load runs.
        view.setPresenter(this)
    }

    override fun start() {
        loadProduct()
        // The trade-in evaluation is loaded only here and not on restart. Later changes come only
        // from acceptEvaluation and removeEvaluate.
        loadBuyBackEvaluation()
    }

    // A restart reloads the product, which reruns every side load in onProductLoaded; only the
    // redirect is held back, by redirectOnce's flag.
    override fun restart() {
        loadProduct()
    }

    override fun onStop() = Unit

    // Disposes the listed Rx tasks and cancels scope, which stops any pending voucher, trade-in,
    // notification and modal-check coroutines. The presenter's own dispose runs last.
    override fun onDestroy() {
        getProductDetailsTask.dispose()
        getUserTaskRX.dispose()
        isProductFavoriteTask.dispose()
        addRemoveProductsToFavoritesTask.dispose()
        addProductToCartTaskRX.dispose()
        addProductToHistoryTask.dispose()
        downloadFileTask.dispose()
        getProductActiveViewersTask.dispose()
        getProductReviewsTask.dispose()
        getProductFamilyDetailsTask.dispose()
        getGeniusSavingsTask.dispose()
        getManufacturerModelsTask.dispose()
        getFavLocationTask.dispose()
        getDeviceLocationTask.dispose()
        getNewDeliveryEstimationTask.dispose()
        getProductGeniusTrialTask.dispose()
        getProductGeniusBenefitsTask.dispose()
        getRecommendationsBySlotTask.dispose()
        getRecommendationsByZoneTask.dispose()
        isFitFinderProductAvailableTask.dispose()
        getInAppNotificationsTask.dispose()
        getEmagPayInformationTask.dispose()
        getAllFavoritesPnks.dispose()
        scope.cancel()
        dispose()
    }

    // Builds the referer attached to requests and tracking from the current product, the header
    // referer and the area an action came from. Page-level calls pass null for the area.
    private fun refererProd(sourceArea: RefererProd.SourceArea? = null): RefererProd =
        RefererProd.Builder()
            .product(domainProduct.product)
            .url(headerReferer)
            .sourceArea(sourceArea)
            .build()

    private fun loadProduct() {
        val pnk = domainProduct.product.partNumberKey
        // productObserver hides the loader again, on success and on error alike.
        view.showLoadingView(true)
        getProductDetailsTask.execute(
            productObserver(),
            GetProductDetailsTask.Params(pnk, refererProd(), queryTrackingParams, imageSizes)
        )
    }

    // Shared by the first load, restarts and family switches, so every change of product goes
    // through the same replacement of domainProduct.
    private fun productObserver() =
            KtDisposableSingleObserver<DataSourceResponse<SapiProductResponse>>(
                onSuccess = { response ->
                    if (view.isActive()) {
                        // Read before the swap because the new ProductDomainLayer starts without
                        // it. isProductFavoriteTask in onProductLoaded then refreshes it from
                        // storage.
                        val favourite = domainProduct.isFavourite
                        // The offer the page was opened with (another seller's or a resealed one)
                        // stays the displayed offer of the loaded product; the services chosen on the
                        // page stay chosen when it loads again, and so do its gift and trade-in enrolment while it is the same product.
                        val samePage = response.data.data.partNumberKey == domainProduct.product.partNumberKey
                        // pageOffer is null after a family switch, so the new product shows its
                        // own offer; on a reload of the same page the offer the page was opened
                        // with is kept.
                        domainProduct = ProductDomainLayer.create(
                            response.data.data, pageOffer, domainProduct.services,
                            domainProduct.selectedGiftPackageConfig.takeIf { samePage }, domainProduct.isBuyBackEnrollmentChecked && samePage
                        ).also { it.isFavourite = favourite }

                        view.showLoadingView(false)
                        // This first draw still uses the side-load fields from before the reload.
                        // onProductLoaded then requests them again, and every answer redraws the
                        // page.
                        displayProduct()
                        view.trackViewScreen(domainProduct.product)
                        onProductLoaded()
                    }
                },
                onError = {
                    if (view.isActive()) {
                        view.showLoadingView(false)
                        // A failed load, including a failed family switch, shows the unavailable
                        // error while domainProduct still holds the previous product.
                        view.showUnavailableProductError()
                    }
                }
            )

    private fun onProductLoaded() {
        val pnk = domainProduct.product.partNumberKey
        // a product for adults only first asks whether the user is over 18
        if (domainProduct.displayOffer.isAdultOnly() && !provideAdultConsentManagerImpl().hasAdultConsent()) view.showAdultConsentOverlay()
        // Chooses the button from the newly loaded offer, so a family switch can turn it from add
        // to cart into out of stock or into a showroom reservation.
        updateAddToCartButton()
        // Only fashion products get this toolbar, with compare and camera buttons as the remote
        // config allows.
        if (isFashionProduct()) view.setupFashionToolbar(
            remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_IS_COMPARE_BUTTON_ON_FASHION_ENABLED),
            remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_IS_VISUAL_SEARCH_CAMERA_PD_ENABLED)
        )
        // Written fire-and-forget: the observer ignores both completion and errors.
        addProductToHistoryTask.execute(emptyCompletableObserver(), AddProductToHistoryTask.Params(pnk))
        // Overwrites the flag that productObserver carried over from the previous model, then
        // redraws.
        isProductFavoriteTask.execute(
            KtDisposableSingleObserver(onSuccess = { isFavourite ->
                domainProduct.isFavourite = isFavourite
                if (view.isActive()) displayProduct()
            }),
            IsProductFavoriteTask.Params(pnk)
        )
        // The badge shows only when the count reaches the remote config minimum. With a minimum of
        // 5, a count of 4 shows nothing and 5 shows it. A response without data shows nothing.
        getProductActiveViewersTask.execute(
            KtDisposableSingleObserver(onSuccess = { viewers ->
                val data = viewers.data ?: return@KtDisposableSingleObserver
                if (view.isActive() && data.count >= remoteConfig.getLong(RemoteConfigKeys.REMOTE_CONFIG_KEY_NUMBER_OF_VIEWERS_MIN_COUNT)) {
                    view.displayProductActiveViewers(data.duration, data.count)
                }
            }),
            GetProductActiveViewersTask.Params(pnk)
        )
        // A failure clears the models, so the manufacturer cards disappear at the next redraw. A
        // success redraws at once.
        getManufacturerModelsTask.execute(
            KtDisposableSingleObserver(
                onSuccess = { response ->
                    manufacturerModels = response.data.data
                    if (view.isActive()) displayProduct()
                },
                onError = { manufacturerModels = null }
            ),
            GetManufacturerModelsTask.Params(pnk)
        )
        // each product page seen counts towards the Genius savings dialog
        incrementProductPageViewCountTask.execute()
        getGeniusSavings()
        loadDeliveryLocation()
        loadAccessories()
        loadFitFinder()
        loadVoucherCampaign()
        loadInAppNotifications()
        // Called on every load, but it acts only the first time.
        redirectOnce()
        loadWallet()
        loadFavoritesPnks()
        // Reads the same offer and family data that productObserver has just set, so a family
        // switch checks the new product's modal.
        checkGeniusModal()
    }

    /**
     * A page on a Genius exclusive offer (the offer modal), or on a family with a Genius exclusive product (the family
     * modal), shows its customer without an active Genius subscription the Genius exclusive dialog by itself, once the
     * gateway's check with the remote config's views and days allows it; without them it never shows.
     */
    private fun checkGeniusModal() {
        val offer = domainProduct.displayOffer
        val isOfferModal = offer.flags?.isGeniusExclusive.normalize()
        // Takes the first exclusive product across all of the family's characteristics; the family
        // modal is built from that product's data.
        val familyProduct = domainProduct.product.family?.characteristics.orEmpty()
            .flatMap { it.products.orEmpty() }.firstOrNull { it.isGeniusExclusive }
        // Neither an exclusive offer nor an exclusive family product ends the check before any
        // remote config read or user request.
        if (!isOfferModal && familyProduct == null) return
        // Views and days come from the offer keys or the family keys depending on the modal. A
        // value that does not parse as a number stops the check.
        val views = remoteConfig.getString(if (isOfferModal) RemoteConfigKeys.REMOTE_CONFIG_KEY_DISPLAY_GENIUS_OFFER_MODAL_VIEWS
            else RemoteConfigKeys.REMOTE_CONFIG_KEY_DISPLAY_GENIUS_FAMILY_MODAL_VIEWS).toLongOrNull() ?: return
        val days = remoteConfig.getString(if (isOfferModal) RemoteConfigKeys.REMOTE_CONFIG_KEY_DISPLAY_GENIUS_OFFER_MODAL_DAYS
            else RemoteConfigKeys.REMOTE_CONFIG_KEY_DISPLAY_GENIUS_FAMILY_MODAL_DAYS).toLongOrNull() ?: return
        // days becomes a TTL of that many days: "7" gives 7 × TTL.OneDay.ms. The gateway receives
        // views and this TTL and answers whether the modal may show now.
        val request = CheckGeniusRequest(views, TTL.Custom(days * TTL.OneDay.ms))
        // The user is read before any gateway call, so an active subscriber, or a user for whom
        // createFrom gives no model, never reaches the gateway.
        getUserTaskRX.execute(
            KtDisposableSingleObserver(onSuccess = { response ->
                val user = response.data
                if (user?.subscription?.isActive == true) return@KtDisposableSingleObserver
                val model = GeniusExclusiveDialog.UIModel.createFrom(
                    user, if (isOfferModal) offer.geniusExclusive else familyProduct?.geniusExclusive
                ) ?: return@KtDisposableSingleObserver
                scope.launch {
                    // Runs on the page's main scope, so the check is cancelled with the page. The
                    // offer modal and the family modal ask separate gateway endpoints.
                    val canDisplay = if (isOfferModal) emagServiceGatewayApi.canDisplayGeniusOfferModal(request)
                    else emagServiceGatewayApi.canDisplayGeniusFamilyModal(request)
                    // view.isActive is checked after the suspending call because the page may have
                    // closed while the gateway answered.
                    if (canDisplay && view.isActive()) view.showGeniusExclusiveDialog(model)
                }
            }),
            GetUserTaskRX.Params()
        )
    }

    /** A page opened from a link to the product's reviews, to its review form or to its instalments goes on there, once. */
    private fun redirectOnce() {
        if (redirected) return
        // Set before acting, so a reload while the review or credit screen is opening does not
        // redirect a second time.
        redirected = true
        redirectReview?.let {
            when {
                // Adding and editing both start the add-review flow from the main page, and
                // onClickAddReview checks the login before opening it.
                it.shouldAddReview || it.shouldEditReview -> onClickAddReview(AddReviewStartingFlow.MAIN_PAGE)
                // Reached only when neither add nor edit is asked for. The redirect data goes
                // along to the review screen.
                it.shouldOpenReview -> view.showReviewScreen(domainProduct.product, it, null)
            }
        }
        // Checked separately from redirectReview, so one link can start both a review flow and the
        // credit screen.
        if (openEcreditView) onEcreditClicked()
    }

    /** The notifications that the shop shows on this product's page, each in its card. */
    private fun loadInAppNotifications() {
        // Replaces the whole list on every answer; a null response or notification list becomes an
        // empty list.
        getInAppNotificationsTask.execute(
            KtDisposableSingleObserver(onSuccess = { response ->
                inAppNotifications = response.data?.notifications.orEmpty()
                if (view.isActive()) displayProduct()
            }),
            GetInAppNotificationsTask.Params(
                RequestsUtils.optionsMap(
                    AppNotificationsRequestParams.Builder()
                        .setPageType(IN_APP_NOTIFICATIONS_PAGE_TYPE)
                        .setPartNumberKey(domainProduct.product.partNumberKey)
                        .build()
                )
            )
        )
    }

    /**
     * The fit finder of a product whose family's sizes are the remote config's characteristic and that has a fashion
     * reference: its card shows once the size advisor says that it knows the product.
     */
    private fun loadFitFinder() {
        // Cleared first, so a product that the advisor does not know shows no card even if the
        // previous product had one.
        fitFinder = null
        // create returns null when the product does not qualify, which ends here without a request
        // and leaves the card out.
        val item = ProductDetailsFitFinder.create(
            domainProduct,
            remoteConfig.getLong(RemoteConfigKeys.REMOTE_CONFIG_KEY_PD_FIT_FINDER_CHARACTERISTIC_KEY),
            screenTrackingData.userId?.toLongOrNull(),
            isFashionProduct()
        ) ?: return
        // The shop is the part of the reference code before the first '-': "ABC-123" gives "ABC",
        // and a code without '-' is used whole. The country is the app language upper-cased with
        // the default locale. A false answer leaves fitFinder null and does not redraw.
        isFitFinderProductAvailableTask.execute(
            KtDisposableSingleObserver(onSuccess = { available ->
                if (available) {
                    fitFinder = item
                    if (view.isActive()) displayProduct()
                }
            }),
            IsFitFinderProductAvailableTask.Params(
                productId = item.fashionReferenceCode,
                shop = item.fashionReferenceCode.substringBefore('-'),
                shopCountry = appLanguage.uppercase(Locale.getDefault()),
                shopLanguage = appLanguage
            )
        )
    }

    /** The card shows the size chosen in the fit finder of the same model. */
    private fun fitFinderItem(): ProductDetailsFitFinder? = fitFinder?.let { item ->
        fitFinderWithSize?.takeIf { it.fashionReferenceCode == item.fashionReferenceCode }?.label?.let { item.copy(label = it) } ?: item
    }

    /** The voucher campaign of the page's offer; none where the product page does not ask for it. */
    private fun loadVoucherCampaign() {
        // Captured before launching, so the campaign is asked for the offer shown when the load
        // started, even if a family switch changes it meanwhile.
        val offerId = domainProduct.displayOffer.id
        scope.launch {
            val result = getVoucherCampaignTask.execute(
                VouchersDataSource.VoucherCampaignPageSource.ProductDetails, listOf(offerId), refererProd().link
            )
            // Anything other than a succeeded ApiResult.Success, or a body without data, gives
            // null.
            val campaign = (result as? ApiResult.Success)?.takeIf { it.succeeded }?.data?.data
            // An answer equal to the stored one ends here, so reloads of the same campaign do not
            // rebuild the page.
            if (campaign == voucherCampaign) return@launch
            voucherCampaign = campaign
            if (view.isActive()) displayProduct()
        }
    }

    /** The customer's favourites, for a product whose page holds the accessories card. */
    private fun loadFavoritesPnks() {
        // The favourites feed the accessories card and the family dialog. A product without
        // recommendations skips the call and keeps the earlier list.
        if (!domainProduct.product.flags.hasRecommendations) return
        // Redraws only when the list changed and the accessories card has data to show it in.
        getAllFavoritesPnks.execute(
            KtDisposableSingleObserver(onSuccess = { pnks ->
                val changed = pnks != favoritesPnks
                favoritesPnks = pnks
                if (changed && accessories != null && view.isActive()) displayProduct()
            }),
            null
        )
    }

    /** Where the page shows the Wallet's instalments or budget: the customer's Wallet, which the offer's wallet card is built from. */
    private fun loadWallet() {
        // A string, so it can be compared with the card's offerId.
        val offerId = domainProduct.displayOffer.id.toString()
        // A card built for another offer, as after a family switch, is dropped before any request,
        // so the old offer's card is not drawn next to the new one.
        if (walletItem?.offerId != offerId) walletItem = null
        // With both the instalments and the budget card off, no request is made and the page has
        // no wallet card.
        if (!isWalletInstallmentsEnabled() && !isWalletBudgetCardEnabled()) return
        // A failure clears emagPay but keeps walletItem, so bindStickyWallet is not called and the
        // card already shown stays.
        getEmagPayInformationTask.execute(
            KtDisposableSingleObserver(
                onSuccess = { response ->
                    emagPay = response.data
                    val item = ProductDetailsItemWallet.create(
                        domainProduct.displayOffer,
                        emagPay,
                        isWalletBudgetCardEnabled(),
                        remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_IS_BNPL_ON_NONEMAG_PRODUCT_DISPLAYED),
                        remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_IS_BNPL_ON_CERTAIN_CATEGORIES_DISPLAYED)
                    )
                    // the card that the page already shows for the offer stays, with its impression tracked
                    if (item?.offerId != walletItem?.offerId || item?.trackingModel != walletItem?.trackingModel) walletItem = item
                    if (view.isActive()) {
                        displayProduct()
                        // The sticky bar is bound only after a successful answer, and only once
                        // displayProduct has drawn the card it refers to.
                        bindStickyWallet()
                    }
                },
                onError = { emagPay = null }
            ),
            null
        )
    }

    /** The sticky bar: the offer's first top instalment that the customer's Wallet may pay. */
    private fun bindStickyWallet() {
        // Needs both a wallet card and the sticky switch on.
        val wallet = walletItem?.takeIf { isShowHideStickyWalletEnabled() } ?: return
        val offer = domainProduct.displayOffer
        // Without a top instalment that the customer's wallet may pay, nothing is bound, and
        // nothing in this method hides a bar bound earlier.
        val top = offer.getTopInstallment(ProductWalletEligible.create(offer, emagPay)) ?: return
        view.bindStickyWallet(WalletStickyUIModel.create(top), top.paymentMethod, wallet.trackingModel)
    }

    // The sticky switch alone also turns on the wallet request, because the bar needs the same
    // data.
    private fun isWalletInstallmentsEnabled(): Boolean =
        remoteConfig.getBoolean("is_wallet_installments_product_enabled") || isShowHideStickyWalletEnabled()

    // The remote config value is turned into a list by mapToStringArray and matched against the
    // product page's area, ignoring case.
    private fun isWalletBudgetCardEnabled(): Boolean =
        remoteConfig.getString(RemoteConfigKeys.REMOTE_CONFIG_WALLET_BUDGET_WIDGET_AREAS).mapToStringArray()
            .containsIgnoreCase(EmagPayInformationArea.ProductPage.area)

    /** The products that the shop recommends with this one, for a product that has recommendations. */
    private fun loadAccessories() {
        val pnk = domainProduct.product.partNumberKey
        // A new product clears every recommendation state, so the slot placeholders show again and
        // each slot is asked for anew.
        if (recommendationsPnk != pnk) {
            recommendations.clear()
            requestedRecommendations.clear()
            accessories = null
            recommendationsPnk = pnk
        }
        // The reset above also runs for a product without recommendations, so its page carries no
        // earlier product's slots.
        if (!domainProduct.product.flags.hasRecommendations) return
        // Asks only the MATC zone. The answer is marked as accessories recommendations before it
        // is stored.
        getRecommendationsByZoneTask.execute(
            KtDisposableSingleObserver(
                onSuccess = { response ->
                    accessories = response.copy(isAccessoriesRecommendations = true)
                    if (view.isActive()) displayProduct()
                },
                onError = { accessories = null }
            ),
            GetRecommendationsByZoneTask.Params(
                identifier = pnk,
                zones = RecommendationZone.MATC,
                resizedImages = imageSizes,
                isAddToCartEnabled = isAddToCartOnRecommendations(),
                sourceArea = RefererProd.SourceArea.ACCESSORIES_WIDGET
            )
        )
    }

    // Also passed to each slot mapping in onMockedRecommendationItemVisible, so the accessories
    // card and the slot cards follow the same switch.
    private fun isAddToCartOnRecommendations(): Boolean = AddToCartRecommendationsArea.ProductDetails.shouldBeDisplayed(
        remoteConfig.getString(RemoteConfigKeys.REMOTE_CONFIG_KEY_ADD_TO_CART_RECOMMENDATIONS_AREAS)
    )

    /** The saved locality gives the estimation; without one the device's location is asked for. */
    private fun loadDeliveryLocation() {
        // A product that does not allow an estimation makes no location or estimation request.
        if (!domainProduct.allowDeliveryEstimation) return
        // A failed lookup of the saved locality asks the view for the location permission, whose
        // answer returns through onLocationPermissionRequestReceived. A success without data goes
        // on to estimateDelivery with null.
        getFavLocationTask.execute(
            KtDisposableSingleObserver(
                onSuccess = { estimateDelivery(it.data) },
                onError = { if (view.isActive()) view.requestDeviceLocationPermission() }
            ),
            null
        )
    }

    /** The estimation of the page's offer at the locality; none without a locality, and the card asks for one. */
    private fun estimateDelivery(location: Location?) {
        deliveryLocation = location
        // From here on buildItems includes the delivery card, with or without an estimation.
        deliveryLookedUp = true
        // The upsell cards of the earlier estimation are dropped at once, so they never show next
        // to a new locality.
        geniusTrial = null
        geniusBenefits = null
        val locality = location?.locality
        // A location without a locality counts as no location: the card is drawn without an
        // estimation and no request is made.
        if (locality == null) {
            deliveryEstimation = null
            if (view.isActive()) displayProduct()
            return
        }
        getNewDeliveryEstimationTask.execute(
            KtDisposableSingleObserver(
                onSuccess = { response ->
                    deliveryEstimation = response.data
                    geniusTrial = null
                    geniusBenefits = null
                    loadGeniusBenefits(response.data)
                    val trialParams = response.data?.data.buildGeniusTrialQueryParams()
                    if (trialParams != null && remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_IS_GENIUS_TRIAL_WIDGET_ENABLED)) {
                        // Asked for only when trial params can be built from the estimation and
                        // the trial widget is on. The answer is discarded if a newer estimation
                        // has replaced this one meanwhile.
                        getProductGeniusTrialTask.execute(
                            KtDisposableSingleObserver(onSuccess = { trial ->
                                if (deliveryEstimation !== response.data) return@KtDisposableSingleObserver
                                geniusTrial = ProductDetailsGeniusTrialUpcell.create(trial.data?.geniusBenefits, trialParams)
                                if (view.isActive()) displayProduct()
                            }),
                            GetProductGeniusTrialTask.Params(trialParams)
                        )
                    }
                    if (view.isActive()) {
                        // Reports whether the answer carried estimates; a response whose data has
                        // none is tracked as false.
                        view.trackDeliveryEstimation(response.data?.data?.estimates != null)
                        displayProduct()
                    }
                },
                onError = { if (view.isActive()) displayProduct() }
            ),
            GetNewDeliveryEstimationTask.Params(
                courierTypes = getDeliveryEstimationParamsCourierType(),
                localities = getDeliveryEstimationParamsLocalitiesType(locality),
                offerIds = getDeliveryEstimationOfferIdsType(domainProduct.displayOffer),
                source = DeliveryEstimationSourceType.Product
            )
        )
    }

    /** The Genius benefits of the estimation's deliveries, as the customer's membership of Genius asks for them. */
    private fun loadGeniusBenefits(estimation: GetNewDeliveryEstimationResponse?) {
        // Runs for every estimation answer, including an empty one. When no params can be built,
        // the chain stops after the user is read. The benefits answer is dropped unless
        // deliveryEstimation is still the same object, so only the latest estimation's benefits
        // ever show.
        getUserTaskRX.execute(
            KtDisposableSingleObserver(onSuccess = { user ->
                val isMember = user.data.isGeniusMember
                val params = estimation?.data.buildGeniusBenefitsQueryParams(domainProduct.displayOffer, isMember.toInt())
                    ?: return@KtDisposableSingleObserver
                getProductGeniusBenefitsTask.execute(
                    KtDisposableSingleObserver(onSuccess = { benefits ->
                        if (deliveryEstimation !== estimation) return@KtDisposableSingleObserver
                        geniusBenefits = ProductDetailsItemGeniusBenefits.create(isMember, benefits.data?.geniusBenefits)
                        if (view.isActive()) displayProduct()
                    }),
                    GetProductGeniusBenefitsTask.Params(params)
                )
            }),
            GetUserTaskRX.Params()
        )
    }

    /** The customer's trade-in evaluation, once for the page: later ones come from the page's own answers. */
    private fun loadBuyBackEvaluation() {
        scope.launch {
            buyBackEvaluation = getBuyBackEvaluationTask.execute()
            // A null evaluation does not redraw, since the page was already built without one.
            if (view.isActive() && buyBackEvaluation != null) displayProduct()
        }
    }

    // Builds every card from scratch on each redraw. Each factory receives the current state and
    // returns null when its card does not apply; the nulls are dropped and the rest is ordered by
    // the layout order for the page type.
    private fun buildItems(): List<DisplayableProductDetailsItem> {
        val item = domainProduct
        // The unfair price marking needs both the switch and the product's flag, and it feeds the
        // info snippet, the delivery card and the badges.
        val isUnfairPriceEnabled = remoteConfig.getBoolean("is_fair_price_enabled") && item.hasUnfairPrice
        // Read once and shared by the fashion gallery, the campaign banner and the campaign
        // badges.
        val badgesTypesToDisplay = remoteConfig.getString(RemoteConfigKeys.REMOTE_CONFIG_KEY_DISPLAY_BADGES).mapToStringArray()
        // Declared with nullable elements, so factories that return null, and the takeIf gates,
        // can be listed directly.
        val items = mutableListOf<DisplayableProductDetailsItem?>(
            *topCards(item, isUnfairPriceEnabled, badgesTypesToDisplay),
            ProductDetailsItemAvailabilityAndRating.create(
                item = item,
                shouldShowReviews = item.allowFeedback,
                areReviewsClickable = item.allowFeedback
            ),
            ProductDetailsItemOutOfStock.create(item, isFashionProduct()),
            ProductDetailsItemAvailabilityIncentive.create(
                item, DisplayableProductDetailsItem.sortIdAvailabilityIncentive, !notificationManagerCompat.areNotificationsEnabled()
            ),
            ProductDetailsItemPickOffers.create(
                item, remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_IS_OLD_OTHER_OFFERS_BUTTON_ENABLED)
            ),
            ProductDetailsItemResealedOffer.create(
                item, ProductListingConfig.create(remoteConfig, screenWidth, ProductListingConfig.Destination.ResealedOfferWidget)
            ),
            ProductDetailsItemBuySeparately.create(
                item, ProductListingConfig.create(remoteConfig, screenWidth, ProductListingConfig.Destination.BuySeparatelyList)
            ),
            ProductDetailsItemServices.create(item, remoteConfig.getBoolean("is_euro_price_displayed")),
            if (deliveryLookedUp) ProductDetailsItemDeliveryEstimation.create(
                item = item,
                estimationData = deliveryEstimation,
                deliveryInfo = DeliveryInfoModel.Builder().withLocation(deliveryLocation).enablePickupPointDelivery(item.displayOffer.flags?.hasPickup.normalize()).build(),
                mapper = deliveryEstimationIntervalMapper,
                isFavoritePickUpPointEnabled = remoteConfig.getBoolean("is_favorite_pickup_point_enabled"),
                isUnfairPriceEnabled = isUnfairPriceEnabled
            ) else null,
            ProductDetailsItemBenefits.create(item),
            ProductDetailsItemButtons.create(item),
            ProductDetailsItemDescriptionSnippet.create(
                item, remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_KEY_PRODUCT_PAGE_VIDEO_DESCRIPTION_ENABLED), screenWidth
            ),
            ProductDetailsItemCharacteristicsSnippet.create(item),
            ProductDetailsItemCollapsedSpecifications.create(item)
                .takeIf { isFashionProduct() && remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_IS_COLLAPSED_SPECIFICATIONS_ENABLED) },
            ProductDetailsItemGspr.create(item),
            ProductDetailsItemBundles.create(item),
            ProductDetailsItemMetroBundles.create(item),
            ProductDetailsItemGifts.create(item, provideAdultConsentManagerImpl().hasAdultConsent()),
            ProductDetailsItemBuyBack.create(item),
            ProductDetailsItemFlipBuyBack.create(
                item, buyBackEvaluation,
                isRedesignBuybackFlip = remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_IS_BUYBACK_FLIP_V2_ENABLED)
            ).takeIf { remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_IS_FLIP_BUYBACK_ENABLED) },
            ProductDetailsItemECredit.create(
                item,
                remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_KEY_IS_ECREDIT_ENABLED),
                remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_KEY_IS_BEST_INSTALLMENT_DISPLAYED)
            ),
            walletItem,
            geniusTrial,
            geniusBenefits,
            ProductDetailsItemConfigurator.create(item, remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_KEY_DISPLAY_SHOPPING_ASSISTANT_IN_PD)),
            ProductDetailsItemPromoLoyalty.create(item),
            ProductDetailsItemGreenTax.create(item),
            SizeGuideModel.create(item).takeIf { remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_IS_SIZE_GUIDE_PD_ENABLED) },
            ProductDetailsItemQuestions.create(
                item,
                remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_KEY_IS_MODULE_STATUS_ENABLED_PRODUCT_QUESTIONS),
                votedAnswer
            ),
            ProductDetailsItemReviewsDistribution.create(
                item,
                remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_KEY_IS_MODULE_STATUS_ENABLED_PRODUCT_REVIEWS),
                reviewPictureItem,
                remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_IS_TAG_ON_REVIEWS_ENABLED)
            ),
        )
        // Adds the cards of every family characteristic at once; an empty list adds nothing.
        items += ProductDetailsItemFamilyCharacteristic.createAll(
            item,
            isFashionProduct(),
            remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_NEW_DESIGN_OPTIONS_PRODUCT_ENABLED),
            legalUnit = item.displayOffer.legalUnit
        )
        // Each in-app notification becomes both a notification card here and a campaign badge
        // further down.
        items += inAppNotifications.map { ProductDetailsItemNotification.create(it, NotificationTypeProductDetails.IN_APP_NOTIFICATION) }
        // Passes a limit of 3 to createAll.
        items += ProductDetailsItemAssociatedServices.createAll(item.product, ASSOCIATED_SERVICES_LIMIT)
        items += ProductDetailsItemCampaignBanner.create(item, badgesTypesToDisplay)
        items += ProductDetailsCampaignBadges.create(
            item, badgesTypesToDisplay, isFashionProduct(), remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_KEY_IS_BADGES_CART_ENABLED),
            DisplayableProductDetailsItem.sortIdCampaignBadges, isUnfairPriceEnabled
        )
        // The badge counterpart of the notification cards above; dismissing a notification removes
        // both.
        items += inAppNotifications.map { ProductDetailsCampaignBadges.create(it) }
        items += FashionReferenceInfo.create(item, DisplayableProductDetailsItem.sortIdFashionReference)
        // The same switch also gates the voucher campaign task, so with it off the campaign can
        // only be null.
        val isVoucherInPdEnabled = remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_IS_NEW_VOUCHER_REQUEST_ENABLED_IN_PD)
        // the campaign's one voucher shows as its notification, several as the vouchers card
        items += ProductDetailsItemNotification.create(
            InAppNotificationItem.from(voucherCampaign),
            if (voucherCampaign?.notification?.type == NotificationType.GENIUS_DEALS.value &&
                remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_IS_GENIUS_DEALS_VOUCHER_IN_PD_ENABLED)
            ) NotificationTypeProductDetails.VOUCHER_NOTIFICATION_GENIUS_DEALS else NotificationTypeProductDetails.VOUCHER_NOTIFICATION,
            isVoucherInPdEnabled = isVoucherInPdEnabled
        )
        // Reads the same voucherCampaign as the notification above, so both update together when
        // loadVoucherCampaign stores a new one.
        items += ProductDetailsCampaignBadges.create(voucherCampaign, isVoucherInPdEnabled)
        items += ProductDetailsItemMultipleVouchers.create(voucherCampaign, item.product.id.toString(), item.product.url)
        // Each manufacturer card is added only when the answer has that kind of model; a failed
        // call leaves both out.
        manufacturerModels?.predecessors?.let {
            items += ProductDetailsItemManufacturer.create(it, ProductManufacturerType.Predecessor, screenWidth)
        }
        manufacturerModels?.newModel?.let {
            items += ProductDetailsItemManufacturer.create(it, ProductManufacturerType.NewModel, screenWidth)
        }
        // Receives null until the zone answers.
        items += ProductDetailsItemAccessories.create(accessories, favoritesPnks)
        // Null when no fit finder applies; it is dropped with the other nulls.
        items += fitFinderItem()
        // each recommendation card of the layout, a placeholder until its slot is asked for as it nears the screen
        if (item.product.flags.hasRecommendations) {
            // Only ids of the form recommendation_N with a numeric N count: recommendation_2
            // yields a card, recommendation_top does not. An answered slot shows as a
            // RecBundleModel where create gives one and as the plain recommendations otherwise; a
            // slot answered with null adds nothing; an unanswered slot adds a MockItem placeholder
            // with that sort id.
            getProductDetailsItemsOrder(isFashionProduct())
                .filter { it.startsWith(RECOMMENDATION_SORT_ID_PREFIX) && it.substringAfterLast('_').toIntOrNull() != null }
                .forEach { sortId ->
                    items += if (recommendations.containsKey(sortId)) recommendations[sortId]?.let { rec -> RecBundleModel.create(rec, sortId, screenWidth) ?: rec }
                    else MockItem(Recommendations::class.java, SORT_ID = sortId)
                }
        }
        val order = getProductDetailsItemsOrder(isFashionProduct())
        // the tabs point at the positions of the other cards
        val sorted = items.filterNotNull().sortWith(order)
        // Sorted once so the section tabs can read each card's position, then sorted again so the
        // tabs card takes its own place in the order.
        return (sorted + ProductDetailsItemSectionTabs.create(sorted, DisplayableProductDetailsItem.sectionIdSectionTabs)).sortWith(order)
    }

    /** The page's top: a fashion product's own gallery, name, price and seller with its availability, any other's gallery and info card. */
    private fun topCards(
        item: ProductDomainLayer, isUnfairPriceEnabled: Boolean, badgesTypesToDisplay: List<String>
    ): Array<DisplayableProductDetailsItem> {
        // Switches read once and shared by both layouts.
        val previewBookPdfButton = remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_KEY_PREVIEW_BOOK_BUTTON)
        val isVendorRatingEnabled = remoteConfig.getBoolean("is_seller_rating_enabled")
        val isBrandLogoEnabled = remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_KEY_IS_PRODUCT_PAGE_BRAND_LOGO_ENABLED)
        val isSafeBuyEnabled = remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_KEY_IS_SAFE_BUY_WIDGET_ENABLED)
        // Non-fashion pages get two top cards and fashion pages four. They head buildItems' list,
        // but the final sort decides where they go.
        if (!isFashionProduct()) return arrayOf(
            ProductDetailsItemGallery.create(
                item = item,
                productImageType = ProductImageType.PRODUCT_DETAILS,
                screenWidth = screenWidth,
                previewBookPdfButton = previewBookPdfButton
            ),
            ProductDetailsItemInfoSnippet.create(
                item = item,
                isVendorRatingEnabled = isVendorRatingEnabled,
                isUnfairPriceEnabled = isUnfairPriceEnabled,
                isBrandLogoEnabled = isBrandLogoEnabled,
                isSafeBuyEnabled = isSafeBuyEnabled
            )
        )
        return arrayOf(
            ProductDetailsItemFashionGallery.create(
                item = item,
                productImageType = ProductImageType.PRODUCT_DETAILS,
                screenWidth = screenWidth,
                badgesTypesToDisplay = badgesTypesToDisplay,
                isFashionType = true,
                previewBookPdfButton = previewBookPdfButton,
                is360ResealedEnabled = remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_IS_360_RESEALED_ENABLED)
            ),
            ProductDetailsItemFashionName.create(item, isBrandLogoEnabled),
            ProductDetailsItemFashionPrice.create(item),
            ProductDetailsItemVendorAndAvailability.create(item, isVendorRatingEnabled, isSafeBuyEnabled)
        )
    }

    private fun displayProduct() {
        // The view gets a whole new list every time; nothing here computes which cards changed.
        view.setData(buildItems())
    }

    // The values the page was opened with, never changed by later loads.
    override fun getOriginalQueryTrackingParams(): ProductTrackingQueryParams = queryTrackingParams

    override fun getOriginalHeaderReferer(): String = headerReferer

    override fun getTrackingData(): TrackingData = screenTrackingData

    // Returns the live model, so changes made to it through this reference show at the next
    // redraw.
    override fun getProductModel(): ProductDomainLayer = domainProduct

    // The pictures gathered so far across every page loaded.
    override fun getReviewPictures(): List<ReviewPicture> = reviewPictureItem.pictures

    /** The visual search of the picture on show: the listing searches by its downloaded file. */
    override fun downloadProductImage(context: Context, imageUrl: String?) {
        imageUrl ?: return
        // The application context is used so the coroutine does not keep the screen's context
        // alive during the download.
        val appContext = context.applicationContext
        scope.launch {
            // Glide's blocking submit().get() runs on the IO dispatcher. Any failure, in the
            // download or in the FileProvider, becomes null and nothing opens.
            val uri = withContext(Dispatchers.IO) {
                runCatching { getUriForFileUsingFileProvider(appContext, Glide.with(appContext).asFile().load(imageUrl).submit().get()) }.getOrNull()
            }
            // Checked after the switch back from IO, since the page may have closed during the
            // download.
            if (uri != null && view.isActive()) view.openVisualSearch(uri)
        }
    }

    override fun downloadFile(fileUrl: String) {
        downloadFileTask.execute(
            object : DisposableCompletableObserver() {
                override fun onComplete() {
                    // Completion only means the download started, so the toast says "downloading".
                    if (view.isActive()) view.showToast(messageResId = R.string.downloading)
                }

                override fun onError(e: Throwable) {
                    // Any download error is handled as a missing storage permission: the url is
                    // kept and the permission asked for. onPermissionGranted retries it and
                    // onPermissionDenied forgets it.
                    pendingDownloadUrl = fileUrl
                    if (view.isActive()) view.askForStoragePermission()
                }
            },
            DownloadFileTask.Params(fileUrl)
        )
    }

    override fun addOfferToCart(
        offer: Offer,
        sourceArea: RefererProd.SourceArea,
        shouldShowSuccessToast: Boolean,
        shouldCheckInstallationServices: Boolean,
        isBuybackChecked: Boolean
    ) {
        val product = domainProduct.product
        // Identity, not equality: only the exact offer object the page shows counts as the page's
        // offer, so an equal copy goes without the promo pack and services.
        val isPageOffer = offer === domainProduct.displayOffer
        addToCart(
            TrackableProduct.fromOffer(offer, product.name, domainProduct.isResealedOffer),
            // the page's offer goes with its bundle or chosen gift; another offer (a service, the resealed one, the product bought separately) alone
            domainProduct.promoPack.takeIf { isPageOffer },
            sourceArea,
            shouldShowSuccessToast,
            isBuybackChecked,
            withServices = isPageOffer
        )
    }

    override fun addOfferToCartWithChecks(
        offer: Offer,
        sourceArea: RefererProd.SourceArea,
        shouldShowSuccessToast: Boolean,
        shouldCheckInstallationServices: Boolean,
        isBuybackChecked: Boolean
    ) {
        // With the checks on, a product with an installation service opens that screen instead,
        // and nothing is added here.
        if (shouldCheckInstallationServices && domainProduct.hasInstallationService) {
            view.openInstallationService(domainProduct.product, offer, refererProd(sourceArea))
            return
        }
        addOfferToCart(offer, sourceArea, shouldShowSuccessToast, shouldCheckInstallationServices, isBuybackChecked)
    }

    override fun addProductToCart(
        product: Product,
        packageConfig: String?,
        sourceArea: RefererProd.SourceArea,
        queryRefType: Int,
        shouldShowSuccessToast: Boolean
    ) {
        // A product from outside the page goes alone: no services, a null trade-in flag and the
        // promo pack the caller gives.
        addToCart(TrackableProduct.fromProduct(product), packageConfig, sourceArea, shouldShowSuccessToast, null)
    }

    private fun addToCart(
        trackableProduct: TrackableProduct,
        promoPack: String?,
        sourceArea: RefererProd.SourceArea,
        shouldShowSuccessToast: Boolean,
        isBuybackChecked: Boolean?,
        walletMethod: String? = null,
        withServices: Boolean = false
    ) {
        // Only the page's own offer carries the services picked on the page. The ids are those of
        // each group's selected item, and groups without a selection are skipped; with no groups
        // the list is null.
        val selectedServices = domainProduct.services?.takeIf { withServices }
            ?.mapNotNull { it.selectedItem?.id }
            ?.toIntArray()
        // The resealed value always comes from the page's model, even when the product added is
        // another one.
        addProductToCartTaskRX.execute(
            KtDisposableSingleObserver(
                onSuccess = { response ->
                    lastAddToCartSucceeded = response.data.isRequestSuccessful()
                    if (view.isActive() && lastAddToCartSucceeded) {
                        // The flag is set before the isActive check so onAddToCartAnimationEnd
                        // sees the result; tracking and the toast run only for a successful add on
                        // a live page.
                        view.trackAddProductToCart(
                            TrackingData.Builder()
                                .trackableProduct(trackableProduct)
                                .sourceArea(sourceArea)
                                .headerReferer(refererProd(sourceArea))
                                .trackingQueryParams(queryTrackingParams)
                                .build()
                        )
                        // Only callers that pass true get the toast; the title button's direct
                        // path passes false.
                        if (shouldShowSuccessToast) view.showToast(messageResId = R.string.product_add_success)
                    }

                },
                onError = { error ->
                    lastAddToCartSucceeded = false
                    if (view.isActive()) view.showToast(messageResId = R.string.product_add_error)
                }
            ),
            AddProductToCartTaskRX.Params(
                product = trackableProduct,
                promoPack = promoPack,
                serviceIds = selectedServices,
                buybackIsChecked = isBuybackChecked,
                resealed = domainProduct.resealedRequestValue,
                headerReferer = refererProd(sourceArea),
                walletMethod = walletMethod
            )
        )
    }

    // Returns true only when the add started here at once. Every early exit, the showroom redirect
    // and the subscriber check return false.
    override fun onClickAddToCart(): Boolean {
        // An option left unchosen opens the family dialog and stops the add.
        if (askFamilyOption(ProductFamilyFlow.Cart, RefererProd.SourceArea.TITLE)) return false
        val offer = domainProduct.displayOffer
        // an offer sold only in showrooms is reserved in one instead
        if (offer.hasOnlyInShowroomFlag()) {
            view.startShowroomReservationFlow(domainProduct.product, offer)
            return false
        }
        // An offer that may not be ordered does nothing, matching the out-of-stock button set by
        // updateAddToCartButton.
        if (!domainProduct.mayBeOrdered) return false
        // Both paths go through the installation service check and carry the page's trade-in
        // enrolment.
        val addToCart = { shouldShowSuccessToast: Boolean ->
            addOfferToCartWithChecks(
                offer,
                RefererProd.SourceArea.TITLE,
                shouldShowSuccessToast = shouldShowSuccessToast,
                shouldCheckInstallationServices = true,
                isBuybackChecked = domainProduct.isBuyBackEnrollmentChecked
            )
        }
        // a Genius exclusive offer goes to the cart of a customer with an active Genius subscription only (told by a
        // toast, as the button does not play); any other customer is shown the Genius exclusive dialog instead
        if (offer.flags?.isGeniusExclusive.normalize()) {
            // A failed user read shows neither the add nor the dialog.
            getUserTaskRX.execute(
                KtDisposableSingleObserver(onSuccess = { response ->
                    val user = response.data
                    if (user?.subscription?.isActive == true) addToCart(true)
                    else GeniusExclusiveDialog.UIModel.createFrom(user, offer.geniusExclusive)?.let {
                        if (view.isActive()) view.showGeniusExclusiveDialog(it)
                    }
                }),
                GetUserTaskRX.Params()
            )
            return false
        }
        // The success toast is off here and on only in the subscriber path above.
        addToCart(false)
        return true
    }

    /** The page's add-to-cart button: its animation, which ends in the recommendations after an add, and its words. */
    private fun updateAddToCartButton() {
        if (domainProduct.displayOffer.hasOnlyInShowroomFlag()) {
            // The showroom check comes first, so a showroom-only offer gets the reserve button
            // even if it may be ordered.
            view.updateATCV2(AddToCartAnimationPath.ShowroomReservation(false).path, null, R.string.btn_reserve_in_showroom, R.color.white)
        } else if (domainProduct.mayBeOrdered) {
            view.updateATCV2(AddToCartAnimationPath.DefaultCart(false).path, null, R.string.add_to_cart, R.color.white)
        } else {
            view.updateATCV2(AddToCartAnimationPath.OutOfStock(false).path, null, R.string.out_of_stock, R.color.white)
        }
    }

    override fun onAddToCartAnimationEnd() {
        // Uses the result of the last add started by this presenter, whichever action started it,
        // and it stays true until the next add fails.
        if (lastAddToCartSucceeded) view.showATCRecScreen(domainProduct, null, null)
    }

    override fun loadReviewPictures() {
        // the reviews card asks at each attach, and the page is built again after each answer: the first page is asked
        // once, a later one only while the product has more reviews than those read
        if (reviewPicturesAsked && reviewPictureItem.offset >= reviewPictureItem.totalItems) return
        // Set before the request, so an attach while the first page is still loading does not ask
        // for it again.
        reviewPicturesAsked = true
        // pageOffset is read when the call starts, so it asks for the page after the pictures
        // already read. A response without data leaves the item as it was and does not redraw.
        getProductReviewsTask.execute(
            KtDisposableSingleObserver(onSuccess = { response ->
                val page = response.data.data ?: return@KtDisposableSingleObserver
                val pictures = page.reviews.orEmpty().flatMap { it.pictures.orEmpty() }
                    .map { reviewPictureMapper.fromEntity(it) }
                reviewPictureItem.update(page, pictures)
                if (view.isActive()) displayProduct()
            }),
            GetProductReviewsTask.Params(
                productPnk = domainProduct.product.partNumberKey,
                pageOffset = reviewPictureItem.offset,
                pageLimit = REVIEW_PICTURES_PAGE_LIMIT,
                imageSizes = imageSizes,
                sortMap = null
            )
        )
    }

    override fun clearCompare() {
        CompareProductList.resetData()
        // compareChanged syncs the compare bar and redraws, so the page's compare button follows
        // the list.
        compareChanged()
    }

    override fun deleteProductCompare(product: Product?) {
        // A null product changes nothing but still syncs and redraws.
        product?.let { CompareProductList.deletePos(it) }
        compareChanged()
    }

    override fun onAddCurrentProductToCompare() {
        // The list is started again with only this product in it.
        CompareProductList.clearAndAddNew(domainProduct.product)
        compareChanged()
    }

    /** The compare bar shows while it holds products, and the page's compare button tells whether this one is among them. */
    private fun compareChanged() {
        view.syncCompareState()
        // The bar follows the shared list, which may hold products added from other screens.
        if (CompareProductList.compareList.isEmpty()) view.hideCompare() else view.showCompare()
        displayProduct()
    }

    override fun onClickCompare() {
        val product = domainProduct.product
        // The button toggles: a product already in the list is removed.
        if (CompareProductList.containsProduct(product)) {
            deleteProductCompare(product)
            return
        }
        CompareProductList.addProd(product, object : CompareProductList.AddProdListener {
            override fun successfullyAdded(prod: Product) = compareChanged()
            override fun prodExisting(prod: Product) = compareChanged()
            // A product of another category is not added; the view's dialog decides whether to
            // clear the list and add it.
            override fun prodDifferentCategory(productExisting: Product, newProd: Product) =
                view.displayClearCompareDialog(newProd)

            // At the limit the product is not added, and the view shows the limit message.
            override fun maxItem() = view.showMaxCompareItems()
        })
    }

    override fun onClickFavorite(
        isAdded: Boolean,
        updateItemsATFItems: Boolean,
        sourceArea: RefererProd.SourceArea?

    ) {
        // An option left unchosen opens the family dialog, and nothing is saved.
        if (askFamilyOption(ProductFamilyFlow.Favorite, sourceArea)) return
        val product = domainProduct.product
        addRemoveProductsToFavoritesTask.execute(
            object : DisposableCompletableObserver() {
                override fun onComplete() {
                    // Set before the isActive check, so the model is right at any later redraw.
                    domainProduct.isFavourite = isAdded
                    if (!view.isActive()) return
                    view.trackAddRemoveProductToFavourite(product, isAdded, screenTrackingData.userId.orEmpty())
                    if (updateItemsATFItems) displayProduct()
                    // Only an add can lead to the notification permission dialog.
                    if (isAdded) checkNotificationSettings()
                }

                override fun onError(e: Throwable) {
                    // A failure redraws, so the heart goes back to the state domainProduct still
                    // holds.
                    if (view.isActive()) displayProduct()
                }
            },
            AddRemoveProductsToFavoritesTask.Params(
                shouldAdd = isAdded,
                listId = null,
                products = listOf(product),
                headerReferer = refererProd(sourceArea).link
            )
        )
    }

    /** A family page with an option not chosen yet asks for it in the family's dialog, as the listing does; true when it asked. */
    private fun askFamilyOption(flow: ProductFamilyFlow, sourceArea: RefererProd.SourceArea?): Boolean {
        val product = domainProduct.product
        if (!product.containsUnselectedFamilyCharacteristics()) return false
        // The dialog opens on the first characteristic left unchosen and carries the flow and the
        // favourites, so the chosen product can go on to the cart or the favourites.
        view.displayFamilyDialog(ProductFamilyDialogItem.create(
            product, flow, favoritesPnks, product.getFirstUnselectedFamilyCharacteristics(), refererProd(sourceArea)
        ))
        return true
    }

    /** After enough products added to the favourites, the customer is asked to turn on the notifications that tell of them. */
    private fun checkNotificationSettings() {
        scope.launch {
            // The task decides. Skip ends here; the other two results build the dialog arguments,
            // and the settings update also lists the notifications to turn on.
            val args = when (val result = checkForNotificationSettingsTaskPD()) {
                is NotificationDialogResult.ShowWithSystemUpdate -> NotificationPermissionsArgs.create(result.remoteConfigInfoData)
                is NotificationDialogResult.ShowWithNotificationSettingsUpdate -> NotificationPermissionsArgs.create(
                    result.remoteConfigInfoData, notificationsToActivate = result.notificationsToActivate
                )
                NotificationDialogResult.Skip -> return@launch
            }
            if (view.isActive()) view.showNotificationPermissionDialog(args)
        }
    }

    override fun addRecommendationToFavorite(isChecked: Boolean, product: Product, headerReferer: String) {
        addRemoveProductsToFavoritesTask.execute(
            object : DisposableCompletableObserver() {
                override fun onComplete() {
                    // Updates only the local list and does not redraw, so the card's heart keeps
                    // the state the view set.
                    favoritesPnks = if (isChecked) favoritesPnks + product.partNumberKey else favoritesPnks - product.partNumberKey
                }

                // Errors are ignored, leaving the list as it was.
                override fun onError(e: Throwable) = Unit
            },
            AddRemoveProductsToFavoritesTask.Params(
                shouldAdd = isChecked,
                listId = null,
                products = listOf(product),
                headerReferer = headerReferer
            )
        )
    }

    override fun addRecommendationToCart(recProduct: ProductRecommendationItem) {
        // A recommended product goes to the cart alone, from the recommendations area, with the
        // success toast.
        addProductToCart(
            recProduct.product,
            null,
            RefererProd.SourceArea.RECOMMENDATIONS,
            0,
            true
        )
    }

    /** The product's page is shared as the shop's dynamic link to it, which opens the app where it is installed. */
    override fun onClickShare() {
        // A product without a formatted url shares nothing.
        domainProduct.product.url?.formattedUrl?.let {
            view.showShareDialog(emagDynamicLinkBuilder.setLink(Uri.parse(it)).buildDynamicLink().uri.toString())
        }
    }

    override fun onClickMoreQuestions() {
        view.showQuestionsScreen(domainProduct.product.partNumberKey)
    }

    /** A logged-in customer votes for the answer; a guest is asked to log in. */
    override fun onLikeClicked(answer: Answer) {
        // A failed user read is handled like a guest.
        getUserTaskRX.execute(
            KtDisposableSingleObserver(
                onSuccess = { response ->
                    if (response.data.isLoggedIn) voteForAnswer(answer) else if (view.isActive()) view.openLoginScreen()
                },
                onError = { if (view.isActive()) view.openLoginScreen() }
            ),
            GetUserTaskRX.Params()
        )
    }

    private fun voteForAnswer(answer: Answer) {
        // A second tap takes the customer's vote back.
        if (answer.currentCustomerHasVoted) {
            // Both calls report through onAnswerVoted, which replaces the card's answer with the
            // server's count.
            voteDeleteAnswerTask.execute(
                KtDisposableSingleObserver(onSuccess = { onAnswerVoted(it.data) }),
                DeleteAnswerVoteTask.Params(answer.id.toString())
            )
        } else {
            voteAnswerTask.execute(
                KtDisposableSingleObserver(onSuccess = { onAnswerVoted(it.data) }),
                VoteAnswerTask.Params(answer.id.toString())
            )
        }

    }


    /** The questions card shows the answer as the server counts it after the vote. */
    private fun onAnswerVoted(response: AnswerUpdateResponse?) {
        // A response without data ends here and keeps the answer of the previous vote; a family
        // switch clears it.
        votedAnswer = response?.data?.let { Answer.create(it) } ?: return
        if (view.isActive()) displayProduct()
    }

    override fun onClickEnrollBuyBack(isChecked: Boolean, fromCheckbox: Boolean) {
        // Only the flag changes, without a redraw. The next add of the page's offer reads it, and
        // productObserver keeps it across reloads of the same product.
        domainProduct.isBuyBackEnrollmentChecked = isChecked
    }

    override fun onClickEnrollBuyBackResealedOffer(isChecked: Boolean) {
        // Stored on domainProduct without a redraw.
        domainProduct.isResealedBuybackChecked = isChecked
    }

    override fun onClickAddReview(addReviewStartingFlow: AddReviewStartingFlow) {
        // A failed user read also leads to the login for the review.
        getUserTaskRX.execute(
            KtDisposableSingleObserver(
                onSuccess = { response ->
                    if (view.isActive()) {
                        if (response.data.isLoggedIn) {
                            view.showAddReview(domainProduct.product, addReviewStartingFlow)
                        } else {
                            view.showLoginForAddReview(addReviewStartingFlow)
                        }
                    }
                },
                onError = { if (view.isActive()) view.showLoginForAddReview(addReviewStartingFlow) }
            ),
            GetUserTaskRX.Params()
        )
    }

    override fun onClickVendor(vendor: Vendor) {
        // A vendor without a formatted url opens nothing.
        vendor.url?.formattedUrl?.let { view.openDeeplinkUrl(it, headerReferer) }
    }

    override fun refuseEvaluation() {
        // Needs an evaluation opened through startEvaluate; without one nothing is sent.
        val evaluationId = evaluationLink?.evaluationId?.toString() ?: return
        // Cleared before the call, so a second refusal sends nothing, whatever the first call
        // returns.
        evaluationLink = null
        scope.launch { buyBackRepo.refuseEvaluation(evaluationId) }
    }

    /** The accepted evaluation is kept, shows on the card, and enrols the offer in the trade-in for the cart. */
    override fun acceptEvaluation() {
        val evaluationId = evaluationLink?.evaluationId?.toString() ?: return
        scope.launch {
            val accept = buyBackRepo.acceptEvaluation(evaluationId)
            // A failed accept keeps evaluationLink, so the evaluation can still be accepted or
            // refused.
            if (accept is ApiResult.Success && accept.succeeded) {
                accept.data.data?.let { entity ->
                    buyBackEvaluation = BuyBackEvaluation.create(entity).also { buyBackRepo.addBuyBackEvaluation(it) }
                    evaluationLink = null
                    // Turning the enrolment on makes the next add of the page's offer carry the
                    // trade-in, and it stays on across reloads of the same product.
                    domainProduct.isBuyBackEnrollmentChecked = true
                    if (view.isActive()) displayProduct()
                }
            }
        }
    }

    override fun removeExtraService(serviceItemGroup: ServiceItemsGroup) {
        // The model changes in place, and the next add of the page's offer sends the remaining
        // selections.
        domainProduct.removeServiceSelection(serviceItemGroup)
        displayProduct()
    }

    override fun updateExtraServices(services: List<ServiceItemsGroup>) {
        domainProduct.updateServiceSelection(services)
        displayProduct()
    }

    override fun updateGiftSelection(giftPackageConfig: String) {
        // The choice survives reloads of the same product and is dropped on a family switch, as
        // productObserver handles it.
        domainProduct.selectedGiftPackageConfig = giftPackageConfig
        displayProduct()
    }

    override fun tryAddVoucher(voucherModel: ResealedOfferVoucherModel) {
        // A model without a code does nothing. The button turns to SAVED only after the gateway
        // has saved the voucher.
        val code = voucherModel.voucherCode ?: return
        addVoucher(code, null) {
            voucherModel.voucherButtonState = VoucherButtonState.SAVED
            displayProduct()
        }
    }

    override fun tryAddVoucher(notificationItem: InAppNotificationItem, voucherSourceArea: VoucherSourceArea) {
        val code = notificationItem.voucherCode ?: return
        // A notification voucher changes no state on success; only the toast shows.
        addVoucher(code, voucherSourceArea) { }
    }

    /** Saves the voucher to the customer's account; the order gateway tells what went wrong. */
    private fun addVoucher(code: String, sourceArea: VoucherSourceArea?, onSaved: () -> Unit) {
        scope.launch {
            val result = orderGatewayApi.addVoucher(AddVoucherRequest(voucherCode = code, sourceArea = sourceArea))
            // Nothing shows if the page closed during the call, not even an error.
            if (!view.isActive()) return@launch
            result.onSuccess {
                view.showToast(messageResId = R.string.voucher_saved)
                // Runs after the toast, on the main scope, while the page is still active.
                onSaved()
            }.onFailure { view.showToast(message = it.message) }
        }
    }

    /** With the permission, the device's last location names the locality (else its IP does); without it, the card asks for one. */
    override fun onLocationPermissionRequestReceived(granted: Boolean) {
        // A refusal goes straight to estimateDelivery without a location, which draws the card
        // without an estimation.
        if (!granted) return estimateDelivery(null)
        // A null last location still calls the task, with null coordinates. Any failure, whether
        // from the fused provider or the task, ends in estimateDelivery(null).
        fusedLocationProviderClient.lastLocation
            .addOnSuccessListener { deviceLocation ->
                getDeviceLocationTask.execute(
                    KtDisposableSingleObserver(
                        onSuccess = { estimateDelivery(it.data) },
                        onError = { estimateDelivery(null) }
                    ),
                    GetDeviceLocationTask.Params(deviceLocation?.latitude, deviceLocation?.longitude)
                )
            }
            .addOnFailureListener { estimateDelivery(null) }
    }

    /** The evaluate page of the offer's trade-in opens; its answer comes back to accept or refuse. */
    override fun startEvaluate(buyBackId: Int, offerId: Int) {
        scope.launch {
            val link = buyBackRepo.getBuyBackEvaluationLink(buyBackId, offerId)
            if (link is ApiResult.Success && link.succeeded) {
                link.data.data?.let { entity ->
                    evaluationLink = entity
                    // Only a link with an iframe url opens the evaluate page.
                    if (view.isActive()) entity.iframeUrl?.let { view.openBuyBackFlip(it) }
                }
            }
        }
    }

    /** The slot of a recommendation card that nears the screen is asked for once; its answer takes the placeholder's place. */
    override fun onMockedRecommendationItemVisible(sortId: String) {
        // add returns false for a slot already asked for, so a placeholder that becomes visible
        // again makes no new call.
        if (!requestedRecommendations.add(sortId)) return
        val pnk = domainProduct.product.partNumberKey
        // The slot position is the last part of the sort id: recommendation_3 asks for position
        // "3".
        val position = sortId.substringAfterLast('_')
        // Family pages ask by the family resource id, and other pages, or a family without a
        // resource id, ask by the part number key.
        val isFamily = domainProduct.pageType == GetRecommendationsBySlotTask.PageType.family
        // Only the first entry of the answer is used, and its placement key minus one becomes the
        // index: placement 3 gives index 2. An empty answer stores null, which shows no card. An
        // error stores null too and frees the slot for another request.
        getRecommendationsBySlotTask.execute(
            KtDisposableSingleObserver(
                onSuccess = { response ->
                    if (recommendationsPnk != pnk) return@KtDisposableSingleObserver
                    recommendations[sortId] = response.data.data.entries.firstOrNull()?.let { (placement, entity) ->
                        recommendationsEntityMapper.fromEntity(
                            entity,
                            index = placement - 1,
                            sortId = sortId,
                            favoritesPnk = response.data.favProductPnks,
                            shouldDisplayAddToCartOnArea = isAddToCartOnRecommendations(),
                            recArea = AddToCartRecommendationsArea.ProductDetails,
                            isRecommendationsFavoriteEnabled = remoteConfig.getBoolean(RemoteConfigKeys.REMOTE_CONFIG_KEY_IS_WISHLIST_IN_RECOMMENDATION_ENABLED)
                        )
                    }
                    if (view.isActive()) displayProduct()
                },
                onError = {
                    requestedRecommendations.remove(sortId)
                    if (recommendationsPnk != pnk) return@KtDisposableSingleObserver
                    recommendations[sortId] = null
                    if (view.isActive()) displayProduct()
                }
            ),
            GetRecommendationsBySlotTask.Params(
                identifier = domainProduct.productResource?.id?.takeIf { isFamily } ?: pnk,
                pageType = domainProduct.pageType,
                viewType = domainProduct.viewType,
                positions = mapOf("positions[0]" to position),
                resizedImages = imageSizes
            )
        )
    }

    override fun onClickMetroBundle(bundlePromoPack: String, position: Int) {
        // The bundle's promo pack replaces the page's own, and the add goes with the page's
        // services, as the product without its displayed offer and without a trade-in flag.
        addToCart(
            TrackableProduct.fromProduct(domainProduct.product),
            bundlePromoPack,
            RefererProd.SourceArea.TITLE,
            true,
            null,
            withServices = true
        )
    }

    /** Each product of the bundle that stays chosen goes to the cart. */
    override fun onBundleATC(bundleProduct: RecBundleProductItem) {
        // One cart call per chosen product, each with its own toast and tracking; products left
        // unchosen are skipped.
        bundleProduct.products.filter { it.isSelected }.forEach {
            addToCart(TrackableProduct.fromProduct(it.original), null, RefererProd.SourceArea.BUNDLE, true, null)
        }
    }

    override fun dismissAppNotification(notification: InAppNotificationItem) {
        // Saved to history fire-and-forget. The local list drops the notification at once and
        // redraws without waiting, removing both its card and its badge.
        saveInAppNotificationToHistoryTask.execute(
            emptyCompletableObserver(),
            SaveInAppNotificationToHistoryTask.Params(notification.id)
        )
        inAppNotifications = inAppNotifications.filter { it.id != notification.id }
        displayProduct()
    }

    // Redraws so the cards that read the adult consent, such as the gifts card, see the new state.
    override fun refreshAdultConsentApprove() = displayProduct()

    override fun onEcreditClicked() {
        // walletActive is true when the wallet card has a best or a recommended instalment, and
        // false when there is no card.
        view.openECreditScreen(
            offer = domainProduct.displayOffer,
            product = domainProduct.product,
            walletActive = walletItem?.let { it.bestWalletInstallment != null || it.recommendedWalletInstallment != null } ?: false,
            walletTracking = walletItem?.trackingModel
        )
    }

    /** The evaluation is given up: the card offers the evaluation again, and the offer leaves the trade-in. */
    override fun removeEvaluate(evaluationId: String) {
        scope.launch {
            // The refusal is sent for the id given, whatever evaluationLink holds. The stored
            // evaluation is cleared after that.
            buyBackRepo.refuseEvaluation(evaluationId)
            buyBackRepo.clearBuyBackEvaluation()
            buyBackEvaluation = null
            // The enrolment goes off, so the next add of the page's offer goes without the
            // trade-in.
            domainProduct.isBuyBackEnrollmentChecked = false
            if (view.isActive()) displayProduct()
        }
    }

    /** The displayed offer goes to the cart to be paid with the chosen wallet instalments. */
    override fun onWalletATC(walletInstallmentType: String, walletTracking: String) {
        // The page's offer goes with its promo pack, services, trade-in flag and the wallet
        // method. It skips the family, showroom, orderable and installation checks that
        // onClickAddToCart runs.
        addToCart(
            TrackableProduct.fromOffer(domainProduct.displayOffer, domainProduct.product.name, domainProduct.isResealedOffer),
            domainProduct.promoPack,
            RefererProd.SourceArea.TITLE,
            true,
            domainProduct.isBuyBackEnrollmentChecked,
            walletInstallmentType,
            withServices = true
        )
    }

    override fun trackWalletWidgetImpression(trackingModel: String) {
        TrackingManager.trackPdWalletWidgetImpression(RefererTrackerLinks.PRODUCT_DETAILS.value, trackingModel)
    }

    // Empty when there is no wallet card.
    override fun getStickyWalletTracking(): String = walletItem?.trackingModel.orEmpty()

    override fun dismissKycNotification() {
        // Acts on the view only; buildItems adds no KycNotificationModel of its own.
        view.removeItemOfType(KycNotificationModel::class.java)
    }

    override fun isBrandPopupDismissed(): Boolean = brandPopupDismissed

    override fun dismissBrandPopup() {
        brandPopupDismissed = true
    }

    // A missing category or brand id becomes a null string, not the text "null".
    override fun getVideoTrackingData(videoLocation: VideoLocation): VideoTrackingData =
        VideoTrackingData(
            domainProduct.product.partNumberKey,
            domainProduct.product.category?.id?.toString(),
            domainProduct.product.brand?.id?.toString(),
            videoLocation
        )

    /** The task itself tells whether it is time to show the customer the Genius savings. */
    override fun getGeniusSavings() {
        // No data, or savings without hasSavings, shows nothing.
        getGeniusSavingsTask.execute(
            KtDisposableSingleObserver(onSuccess = { response ->
                val savings = response.data?.data?.takeIf { it.hasSavings } ?: return@KtDisposableSingleObserver
                if (view.isActive()) view.showGeniusSavingsDialog(savings)
            }),
            null
        )
    }

    /**
     * Another product of the family takes the page: through the family with the chosen characteristics when the option
     * names it so, else by its own part number key.
     */
    override fun onClickFamilyCharacteristic(
        characteristicProduct: CharacteristicProduct,
        productFamilyOptionsItem: ProductFamilyOptionsItem?
    ) {
        // Tapping the option already shown does nothing.
        if (characteristicProduct.isSelected) return
        // The next product loads with its own offer and without the previous product's voted
        // answer.
        pageOffer = null
        votedAnswer = null
        // productObserver hides the loader on success and on error.
        view.showLoadingView(true)
        val resource = characteristicProduct.resource
        // A family resource with an id loads through the family details, with the resource's
        // chosen characteristics.
        if (resource?.isFamily().normalize() && resource?.id != null) {
            getProductFamilyDetailsTask.execute(
                productObserver(),
                GetProductFamilyDetailsTask.Params(
                    resource.id, refererProd(), queryTrackingParams, imageSizes, resource.options?.characteristics
                )
            )
        } else {
            // Falls back to the lite product of the options item; without either key, no request
            // is made.
            val pnk = characteristicProduct.partNumberKey ?: productFamilyOptionsItem?.liteProduct?.partNumberKey ?: return
            getProductDetailsTask.execute(
                productObserver(),
                GetProductDetailsTask.Params(pnk, refererProd(), queryTrackingParams, imageSizes)
            )
        }
    }

    /** The size that the fit finder advised is picked: the family's product of that size takes the page. */
    override fun onFitFinderSizeChosen(fitFinderWithSize: ProductDetailsFitFinder) {
        // Remembered even when the product does not change, so fitFinderItem shows the chosen
        // size.
        this.fitFinderWithSize = fitFinderWithSize
        // The size product is the first whose label matches the chosen label.
        val sizeProduct = fitFinderWithSize.products.firstOrNull { it.label == fitFinderWithSize.label }
        if (sizeProduct != null && !sizeProduct.isSelected) {
            // the reload of the page's product on its return from the fit finder gives way to the product of that size
            getProductDetailsTask.dispose()
            // Goes through the same path as tapping that size in the family options, with no
            // options item.
            onClickFamilyCharacteristic(sizeProduct)
        } else {
            // When the page already shows that size, or no product matches, only the card's label
            // changes.
            displayProduct()
        }
    }

    // Decides between the fashion layout and the standard one everywhere: top cards, card order,
    // out-of-stock card, family characteristics and fit finder.
    override fun isFashionProduct(): Boolean = domainProduct.viewType == ProductViewType.fashion

    override fun isShowHideStickyWalletEnabled(): Boolean =
        remoteConfig.getBoolean("is_sticky_wallet_installments_enabled")

    override fun trackPromotionImpression(ctx: Context, banner: Banner, position: String) {
        TrackingManager.trackPromotionImpression(ctx, banner, position)
    }

    override fun trackPromotionClick(ctx: Context, banner: Banner, position: String) {
        TrackingManager.trackPromotionSelected(ctx, banner, position)
    }

    override fun onPromoAndCampaignClick(url: String) {
        view.openDeeplinkUrl(url, headerReferer)
    }

    /** The storage permission that a download asked for: the file is downloaded now. */
    override fun onPermissionGranted(permissionCode: Int) {
        // Any granted permission retries a pending download. The url is cleared before the retry,
        // so a second grant does nothing.
        pendingDownloadUrl?.also { pendingDownloadUrl = null }?.let { downloadFile(it) }
    }

    override fun onPermissionGranted(permissionCode: Int, data: Any?) = onPermissionGranted(permissionCode)

    override fun onPermissionDenied(permissionCode: Int) {
        // A refusal forgets the pending file, so a later grant downloads nothing.
        pendingDownloadUrl = null
    }

    companion object {
        /**
         * Review pictures are asked for 10 reviews at a time.
         */
        private const val REVIEW_PICTURES_PAGE_LIMIT = 10
        private const val REVIEW_PICTURES_PER_ROW = 4
        private const val ASSOCIATED_SERVICES_LIMIT = 3
        /**
         * Layout sort ids of recommendation slots start with this, and the rest is the slot
         * position sent to the slot request.
         */
        private const val RECOMMENDATION_SORT_ID_PREFIX = "recommendation_"
        private const val IN_APP_NOTIFICATIONS_PAGE_TYPE = "product_page"
    }

    // For calls whose completion and errors are both ignored: history writes and notification
    // dismissals.
    private fun emptyCompletableObserver() = object : DisposableCompletableObserver() {
        override fun onComplete() = Unit
        override fun onError(e: Throwable) = Unit
    }
}
