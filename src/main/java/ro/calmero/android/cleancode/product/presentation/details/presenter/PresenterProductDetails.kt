package ro.calmero.android.cleancode.product.presentation.details.presenter

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.firebase.dynamiclinks.DynamicLink
import io.reactivex.observers.DisposableCompletableObserver
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.extensions.isLoggedIn
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful

import ro.calmero.android.cleancode._common.rx.DisposablePresenter
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.compare.data.CompareProductList
import ro.calmero.android.cleancode.dfp.GetSingleDfpBannerTask
import ro.calmero.android.cleancode.download.DownloadFileTask
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyOptionsItem
import ro.calmero.android.cleancode.favorites.domain.usecase.AddRemoveProductsToFavoritesTask
import ro.calmero.android.cleancode.favorites.domain.usecase.GetAllFavoriteProductPnksTask
import ro.calmero.android.cleancode.favorites.domain.usecase.IsProductFavoriteTask
import ro.calmero.android.cleancode.history.domain.usecase.AddProductToHistoryTask
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.inappnotification.domain.usecase.GetInAppNotificationsTask
import ro.calmero.android.cleancode.inappnotification.domain.usecase.SaveInAppNotificationToHistoryTask
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemAvailabilityAndRating
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemBenefits
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemButtons
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemCharacteristicsSnippet
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemDescriptionSnippet
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemGallery
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemGspr
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemInfoSnippet
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemOutOfStock
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemPickOffers
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemServices
import ro.calmero.android.cleancode.product.domain.model.ProductDomainLayer
import ro.calmero.android.cleancode.product.domain.model.listing.ResealedOfferVoucherModel
import ro.calmero.android.cleancode.product.domain.usecase.CheckNotificationDialogPDTask
import ro.calmero.android.cleancode.product.domain.usecase.GetProductActiveViewersTask
import ro.calmero.android.cleancode.product.domain.usecase.GetProductDetailsTask
import ro.calmero.android.cleancode.product.domain.usecase.GetProductFamilyDetailsTask
import ro.calmero.android.cleancode.product.domain.usecase.GetProductGeniusTrialTask
import ro.calmero.android.cleancode.product.domain.usecase.IncrementProductPageViewCountTask
import ro.calmero.android.cleancode.product.presentation.details.ContractProductDetails
import ro.calmero.android.cleancode.product.presentation.details._manufacturer.domain.usecase.GetManufacturerModelsTask
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.model.Answer
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.usecase.DeleteAnswerVoteTask
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.usecase.VoteAnswerTask
import ro.calmero.android.cleancode.product.presentation.details._recbundle.domain.model.RecBundleProductItem
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.AddReviewStartingFlow
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.RedirectReview
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewPicture
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.GetProductReviewsTask
import ro.calmero.android.cleancode.product.presentation.details.util.getProductDetailsItemsOrder
import ro.calmero.android.cleancode.product.presentation.details.util.sortWith
import ro.calmero.android.cleancode.product.util.ProductImageType
import ro.calmero.android.cleancode.product.util.ProductViewType
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetRecommendationsBySlotTask
import ro.calmero.android.cleancode.recommendations_v2.data.mapper.RecommendationsEntityMapper
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.tracking.domain.model.VideoLocation
import ro.calmero.android.cleancode.tracking.domain.model.VideoTrackingData
import ro.calmero.android.cleancode.user.domain.usecase.GetGeniusSavingsTask
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.data_sdk.emagservice.EmagServiceGatewayApi
import ro.calmero.android.data_sdk.order.OrderGatewayApi
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.holders.Vendor
import ro.calmero.android.holders.product.characteristic.CharacteristicProduct
import ro.calmero.android.utils.objects.tracking.TrackableProduct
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
) : DisposablePresenter(), ContractProductDetails.Presenter {

    private var domainProduct: ProductDomainLayer = ProductDomainLayer.create(product, overrideOffer)

    private val headerReferer: String = referer.orEmpty()

    private val queryTrackingParams: ProductTrackingQueryParams =
        trackingParams ?: ProductTrackingQueryParams.Builder().build()

    private val screenTrackingData: TrackingData = trackingData ?: TrackingData.Builder()
        .stringReferer(referer)
        .trackingQueryParams(queryTrackingParams)
        .build()

    private var loadedReviewPictures: List<ReviewPicture> = emptyList()

    private var brandPopupDismissed = false

    init {
        view.setPresenter(this)
    }

    override fun start() {
        loadProduct()
    }

    override fun restart() {
        loadProduct()
    }

    override fun onStop() = Unit

    override fun onDestroy() {
        getProductDetailsTask.dispose()
        getUserTaskRX.dispose()
        isProductFavoriteTask.dispose()
        addRemoveProductsToFavoritesTask.dispose()
        addProductToCartTaskRX.dispose()
        addProductToHistoryTask.dispose()
        downloadFileTask.dispose()
        dispose()
    }

    private fun refererProd(sourceArea: RefererProd.SourceArea? = null): RefererProd =
        RefererProd.Builder()
            .product(domainProduct.product)
            .url(headerReferer)
            .sourceArea(sourceArea)
            .build()

    private fun loadProduct() {
        val pnk = domainProduct.product.partNumberKey
        view.showLoadingView(true)
        getProductDetailsTask.execute(
            KtDisposableSingleObserver(
                onSuccess = { response ->
                    if (view.isActive()) {
                        val favourite = domainProduct.isFavourite
                        // The offer the page was opened with (another seller's or a resealed one)
                        // stays the displayed offer of the loaded product.
                        domainProduct = ProductDomainLayer.create(response.data.data, overrideOffer)
                            .also { it.isFavourite = favourite }

                        view.showLoadingView(false)
                        displayProduct()
                        view.trackViewScreen(domainProduct.product)
                        onProductLoaded()
                    }
                },
                onError = {
                    if (view.isActive()) {
                        view.showLoadingView(false)
                        view.showUnavailbleProductError()
                    }
                }
            ),
            GetProductDetailsTask.Params(pnk, refererProd(), queryTrackingParams, imageSizes)
        )
    }

    private fun onProductLoaded() {
        val pnk = domainProduct.product.partNumberKey
        addProductToHistoryTask.execute(emptyCompletableObserver(), AddProductToHistoryTask.Params(pnk))
        isProductFavoriteTask.execute(
            KtDisposableSingleObserver(onSuccess = { isFavourite ->
                domainProduct.isFavourite = isFavourite
                if (view.isActive()) displayProduct()
            }),
            IsProductFavoriteTask.Params(pnk)
        )
    }

    private fun buildItems(): List<DisplayableProductDetailsItem> {
        val item = domainProduct
        val isUnfairPriceEnabled = remoteConfig.getBoolean("is_fair_price_enabled") && item.hasUnfairPrice
        val items = mutableListOf<DisplayableProductDetailsItem?>(
            ProductDetailsItemGallery.create(
                item = item,
                productImageType = ProductImageType.PRODUCT_DETAILS,
                screenWidth = screenWidth,
                previewBookPdfButton = false
            ),
            ProductDetailsItemInfoSnippet.create(
                item = item,
                isVendorRatingEnabled = remoteConfig.getBoolean("is_seller_rating_enabled"),
                isUnfairPriceEnabled = isUnfairPriceEnabled,
                isBrandLogoEnabled = false,
                isSafeBuyEnabled = false
            ),
            ProductDetailsItemAvailabilityAndRating.create(
                item = item,
                shouldShowReviews = item.allowFeedback,
                areReviewsClickable = item.allowFeedback
            ),
            ProductDetailsItemOutOfStock.create(item, isFashionProduct()),
            ProductDetailsItemPickOffers.create(item, false),
            ProductDetailsItemServices.create(item, remoteConfig.getBoolean("is_euro_price_displayed")),
            ProductDetailsItemBenefits.create(item),
            ProductDetailsItemButtons.create(item),
            ProductDetailsItemDescriptionSnippet.create(item, false, screenWidth),
            ProductDetailsItemCharacteristicsSnippet.create(item),
            ProductDetailsItemGspr.create(item),
        )
        return items.filterNotNull().sortWith(getProductDetailsItemsOrder(isFashionProduct()))
    }

    private fun displayProduct() {
        view.setData(buildItems())
    }

    override fun getOriginalQueryTrackingParams(): ProductTrackingQueryParams = queryTrackingParams

    override fun getOriginalHeaderReferer(): String = headerReferer

    override fun getTrackingData(): TrackingData = screenTrackingData

    override fun getProductModel(): ProductDomainLayer = domainProduct

    override fun getReviewPictures(): List<ReviewPicture> = loadedReviewPictures

    override fun downloadProductImage(context: Context, imageUrl: String?) {
        imageUrl?.let { downloadFile(it) }
    }

    override fun downloadFile(fileUrl: String) {
        downloadFileTask.execute(
            object : DisposableCompletableObserver() {
                override fun onComplete() {
                    if (view.isActive()) view.showToast(messageResId = R.string.downloading)
                }

                override fun onError(e: Throwable) {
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
        addToCart(
            TrackableProduct.fromOffer(offer, product.name, domainProduct.isResealedOffer),
            domainProduct.promoPack,
            sourceArea,
            shouldShowSuccessToast,
            isBuybackChecked
        )
    }

    override fun addOfferToCartWithChecks(
        offer: Offer,
        sourceArea: RefererProd.SourceArea,
        shouldShowSuccessToast: Boolean,
        shouldCheckInstallationServices: Boolean,
        isBuybackChecked: Boolean
    ) {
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
        addToCart(TrackableProduct.fromProduct(product), packageConfig, sourceArea, shouldShowSuccessToast, null)
    }

    private fun addToCart(
        trackableProduct: TrackableProduct,
        promoPack: String?,
        sourceArea: RefererProd.SourceArea,
        shouldShowSuccessToast: Boolean,
        isBuybackChecked: Boolean?
    ) {
        val selectedServices = domainProduct.services
            ?.mapNotNull { it.selectedItem?.id }
            ?.toIntArray()
        addProductToCartTaskRX.execute(
            KtDisposableSingleObserver(
                onSuccess = { response ->
                    if (view.isActive() && response.data.isRequestSuccessful()) {
                        view.trackAddProductToCart(
                            TrackingData.Builder()
                                .trackableProduct(trackableProduct)
                                .sourceArea(sourceArea)
                                .headerReferer(refererProd(sourceArea))
                                .trackingQueryParams(queryTrackingParams)
                                .build()
                        )
                        if (shouldShowSuccessToast) view.showToast(messageResId = R.string.product_add_success)
                    }

                }
            ),
            AddProductToCartTaskRX.Params(
                product = trackableProduct,
                promoPack = promoPack,
                serviceIds = selectedServices,
                buybackIsChecked = isBuybackChecked,
                resealed = domainProduct.resealedRequestValue,
                headerReferer = refererProd(sourceArea)
            )
        )
    }

    override fun onClickAddToCart(): Boolean {
        val offer = domainProduct.displayOffer
        if (!domainProduct.mayBeOrdered) return false
        addOfferToCartWithChecks(
            offer,
            RefererProd.SourceArea.TITLE,
            shouldShowSuccessToast = false,
            shouldCheckInstallationServices = true,
            isBuybackChecked = domainProduct.isBuyBackEnrollmentChecked
        )
        return true
    }

    override fun onAddToCartAnimationEnd() = Unit

    override fun loadReviewPictures() = Unit

    override fun clearCompare() {
        CompareProductList.resetData()
        view.syncCompareState()
    }

    override fun deleteProductCompare(product: Product?) {
        product?.let { CompareProductList.deletePos(it) }
        view.syncCompareState()
    }

    override fun onAddCurrentProductToCompare() {
        CompareProductList.clearAndAddNew(domainProduct.product)
        view.syncCompareState()
    }

    override fun onClickCompare() {
        val product = domainProduct.product
        if (CompareProductList.containsProduct(product)) {
            deleteProductCompare(product)
            return
        }
        CompareProductList.addProd(product, object : CompareProductList.AddProdListener {
            override fun successfullyAdded(prod: Product) = view.syncCompareState()
            override fun prodExisting(prod: Product) = view.syncCompareState()
            override fun prodDifferentCategory(productExisting: Product, newProd: Product) =
                view.displayClearCompareDialog(newProd)

            override fun maxItem() = view.showMaxCompareItems()
        })
    }

    override fun onClickFavorite(
        isAdded: Boolean,
        updateItemsATFItems: Boolean,
        sourceArea: RefererProd.SourceArea?

    ) {
        val product = domainProduct.product
        addRemoveProductsToFavoritesTask.execute(
            object : DisposableCompletableObserver() {
                override fun onComplete() {
                    domainProduct.isFavourite = isAdded
                    if (!view.isActive()) return
                    view.trackAddRemoveProductToFavourite(product, isAdded, screenTrackingData.userId.orEmpty())
                    if (updateItemsATFItems) displayProduct()
                }

                override fun onError(e: Throwable) {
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

    override fun addRecommendationToFavorite(isChecked: Boolean, product: Product, headerReferer: String) {
        addRemoveProductsToFavoritesTask.execute(
            emptyCompletableObserver(),
            AddRemoveProductsToFavoritesTask.Params(
                shouldAdd = isChecked,
                listId = null,
                products = listOf(product),
                headerReferer = headerReferer
            )
        )
    }

    override fun addRecommendationToCart(recProduct: ProductRecommendationItem) {
        addProductToCart(
            recProduct.product,
            null,
            RefererProd.SourceArea.RECOMMENDATIONS,
            0,
            true
        )
    }

    override fun onClickShare() {
        domainProduct.product.url?.formattedUrl?.let { view.showShareDialog(it) }
    }

    override fun onClickMoreQuestions() {
        view.showQuestionsScreen(domainProduct.product.partNumberKey)
    }

    override fun onLikeClicked(answer: Answer) {
        // A second tap takes the customer's vote back.
        if (answer.currentCustomerHasVoted) {
            voteDeleteAnswerTask.execute(
                KtDisposableSingleObserver(onSuccess = { if (view.isActive()) displayProduct() }),
                DeleteAnswerVoteTask.Params(answer.id.toString())
            )
        } else {
            voteAnswerTask.execute(
                KtDisposableSingleObserver(onSuccess = { if (view.isActive()) displayProduct() }),
                VoteAnswerTask.Params(answer.id.toString())
            )
        }

    }


    override fun onClickEnrollBuyBack(isChecked: Boolean, fromCheckbox: Boolean) {
        domainProduct.isBuyBackEnrollmentChecked = isChecked
    }

    override fun onClickEnrollBuyBackResealedOffer(isChecked: Boolean) {
        domainProduct.isResealedBuybackChecked = isChecked
    }

    override fun onClickAddReview(addReviewStartingFlow: AddReviewStartingFlow) {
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
        vendor.url?.formattedUrl?.let { view.openDeeplinkUrl(it, headerReferer) }
    }

    override fun refuseEvaluation() = Unit

    override fun acceptEvaluation() = Unit

    override fun removeExtraService(serviceItemGroup: ServiceItemsGroup) {
        domainProduct.removeServiceSelection(serviceItemGroup)
        displayProduct()
    }

    override fun updateExtraServices(services: List<ServiceItemsGroup>) {
        domainProduct.updateServiceSelection(services)
        displayProduct()
    }

    override fun updateGiftSelection(giftPackageConfig: String) {
        domainProduct.selectedGiftPackageConfig = giftPackageConfig
    }

    override fun tryAddVoucher(voucherModel: ResealedOfferVoucherModel) = Unit

    override fun tryAddVoucher(notificationItem: InAppNotificationItem, voucherSourceArea: VoucherSourceArea) = Unit

    override fun onLocationPermissionRequestReceived(granted: Boolean) = Unit

    override fun startEvaluate(buyBackId: Int, offerId: Int) = Unit

    override fun onMockedRecommendationItemVisible(sortId: String) = Unit

    override fun onClickMetroBundle(bundlePromoPack: String, position: Int) {
        addToCart(
            TrackableProduct.fromProduct(domainProduct.product),
            bundlePromoPack,
            RefererProd.SourceArea.TITLE,
            true,
            null
        )
    }

    override fun onBundleATC(bundleProduct: RecBundleProductItem) = Unit

    override fun dismissAppNotification(notification: InAppNotificationItem) {
        saveInAppNotificationToHistoryTask.execute(
            emptyCompletableObserver(),
            SaveInAppNotificationToHistoryTask.Params(notification.id)
        )
        view.removeItemWithId(notification.id.toString())
    }

    override fun refreshAdultConsentApprove() = displayProduct()

    override fun onEcreditClicked() {
        view.openECreditScreen(
            offer = domainProduct.displayOffer,
            product = domainProduct.product,
            walletActive = false
        )
    }

    override fun removeEvaluate(evaluationId: String) = Unit

    override fun onWalletATC(walletInstallmentType: String, walletTracking: String) = Unit

    override fun trackWalletWidgetImpression(trackingModel: String) = Unit

    override fun getStickyWalletTracking(): String = ""

    override fun dismissKycNotification() = Unit

    override fun isBrandPopupDismissed(): Boolean = brandPopupDismissed

    override fun dismissBrandPopup() {
        brandPopupDismissed = true
    }

    override fun getVideoTrackingData(videoLocation: VideoLocation): VideoTrackingData =
        VideoTrackingData(
            domainProduct.product.partNumberKey,
            domainProduct.product.category?.id?.toString(),
            domainProduct.product.brand?.id?.toString(),
            videoLocation
        )

    override fun getGeniusSavings() = Unit

    override fun onClickFamilyCharacteristic(
        characteristicProduct: CharacteristicProduct,
        productFamilyOptionsItem: ProductFamilyOptionsItem?
    ) = Unit

    override fun isFashionProduct(): Boolean = domainProduct.viewType == ProductViewType.fashion

    override fun isShowHideStickyWalletEnabled(): Boolean =
        remoteConfig.getBoolean("is_sticky_wallet_installments_enabled")

    override fun trackPromotionImpression(ctx: Context, banner: Banner, position: String) = Unit

    override fun trackPromotionClick(ctx: Context, banner: Banner, position: String) = Unit

    override fun onPromoAndCampaignClick(url: String) {
        view.openDeeplinkUrl(url, headerReferer)
    }

    override fun onPermissionGranted(permissionCode: Int) = Unit

    override fun onPermissionGranted(permissionCode: Int, data: Any?) = Unit

    override fun onPermissionDenied(permissionCode: Int) = Unit

    private fun emptyCompletableObserver() = object : DisposableCompletableObserver() {
        override fun onComplete() = Unit
        override fun onError(e: Throwable) = Unit
    }
}
