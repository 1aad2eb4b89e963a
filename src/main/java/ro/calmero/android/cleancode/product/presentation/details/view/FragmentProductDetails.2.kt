package ro.calmero.android.cleancode.product.presentation.details.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.SharedElementCallback
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.SectionTabsDelegate
import com.google.android.material.tabs.ViewProductSectionTabs
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import ro.calmero.android.R
import ro.calmero.android.activities.GalleryVideoPlayActivity
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common._base.listener.OnActivityReenterListener
import ro.calmero.android.cleancode._common._base.listener.OnErrorFragmentAddedListener
import ro.calmero.android.cleancode._common.error.DefaultErrorHandler
import ro.calmero.android.cleancode._common.error.dialog.showAlertDialog
import ro.calmero.android.cleancode._common.extensions.FragmentUtils
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode._common.view.showDialog
import ro.calmero.android.cleancode.compare.presentation.ActivityCompareNew
import ro.calmero.android.cleancode.delivery.estimation.presentation.view.ActivityDeliveryEstimation
import ro.calmero.android.cleancode.delivery.estimation.presentation.view.DeliveryEstimationArgs
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.inappnotification.v2.AppNotificationListener
import ro.calmero.android.cleancode.kyc.data.KycDialogModel
import ro.calmero.android.cleancode.kyc.ui.KycNotificationBottomSheet
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.product.data.model.GiftPackModel
import ro.calmero.android.cleancode.product.data.model.MetroModel
import ro.calmero.android.cleancode.product.domain.model.NotificationTypeProductDetails
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemGallery
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemPickOffers
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemResealedOffer
import ro.calmero.android.cleancode.product.domain.model.ProductGalleryImage
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.details.ContractProductDetails
import ro.calmero.android.cleancode.product.presentation.details._brand.BrandPopup
import ro.calmero.android.cleancode.product.presentation.details._buyback.presentation.ViewProductBuyBackFlip
import ro.calmero.android.cleancode.product.presentation.details._description.ActivityProductDetailsDescription
import ro.calmero.android.cleancode.product.presentation.details._gallery.ProductDetailsGalleryImageVH
import ro.calmero.android.cleancode.product.presentation.details._gallery.fullscreen.ActivityProductGalleryFullScreen
import ro.calmero.android.cleancode.product.presentation.details._gift.ViewProductGiftItem
import ro.calmero.android.cleancode.product.presentation.details._gift.ViewProductGifts
import ro.calmero.android.cleancode.product.presentation.details._gift.selection.GiftSelectionActivity
import ro.calmero.android.cleancode.product.presentation.details._manufacturer.domain.model.ProductManufacturerType
import ro.calmero.android.cleancode.product.presentation.details._metro.ActivityProductMetroBundlesListing
import ro.calmero.android.cleancode.product.presentation.details._other_offers.presentation.FastestCheapestOffersListener
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.model.Answer
import ro.calmero.android.cleancode.product.presentation.details._recbundle.domain.model.RecBundleProductItem
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.AddReviewStartingFlow
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.RedirectReview
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.ActivityUserReviews
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.ReviewTagsInfoDialog
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component.ViewProductReviewsCard
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.gallery.ActivityPictureGallery
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.ActivityServices
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.ServiceArgs
import ro.calmero.android.cleancode.product.presentation.details._size_guide.SizeGuideBottomSheetDialog
import ro.calmero.android.cleancode.product.presentation.details._size_guide.domain.ArgsSizeGuide
import ro.calmero.android.cleancode.product.presentation.details._size_guide.domain.SizeGuideModel
import ro.calmero.android.cleancode.product.presentation.details._threesixty.ActivityFullScreen360
import ro.calmero.android.cleancode.product.presentation.details.bundle.BundleListingActivity
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.AdapterProductDetailsContent
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.decoration.ProductDetailsItemDecoration
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.PickOffersState
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsAssociatedServicesVH
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ResealedItemState
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBundleDisplay
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBuySeparately
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBuybackNew
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductCharacteristics
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductCompare
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductDescription
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductQuestions
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductUserVoucher
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingArgs
import ro.calmero.android.cleancode.product.util.ProductImageType
import ro.calmero.android.cleancode.product.util.createProductWithPnk
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.presentation.compare.ActivityRecommendationsCompare
import ro.calmero.android.cleancode.recommendations_v2.presentation.compare.ArgsRecommendationsCompare
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.compare.RecommendationCompareListener
import ro.calmero.android.cleancode.tracking.domain.model.VideoLocation
import ro.calmero.android.cleancode.vendor.presentation.isEmag
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherProductDetailsUIModel
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.Notifications
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.holders.Url
import ro.calmero.android.holders.Vendor
import ro.calmero.android.holders.bundles.BundleFirst
import ro.calmero.android.holders.product.characteristic.CharacteristicProduct
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.FirebaseProductScreenActions
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.constants.ViewInteraction
import ro.calmero.android.utils.objects.tracking.interfaces.KycWidgetTrackingArea
import ro.calmero.android.utils.objects.tracking.interfaces.ResealedVoucherAction
import ro.calmero.android.utils.objects.tracking.interfaces.WalletBudgetTrackingArea
import ro.calmero.android.utils.objects.tracking.trackingData.AdditionalTrackingParams
import ro.calmero.android.utils.objects.tracking.trackingData.ProductTrackingQueryParams
import ro.calmero.android.utils.objects.tracking.trackingData.RefererArea
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.utils.addQueryParameterToUrl
import pub.devrel.easypermissions.EasyPermissions

@AndroidEntryPoint
class FragmentProductDetails : EmagFragment(),
    ContractProductDetails.View,
    EasyPermissions.PermissionCallbacks {

    private lateinit var presenter: ContractProductDetails.Presenter

    /**
     * This is parsed lazily from the fragment arguments on first use, so it must not be read
     * before the arguments are set.
     */
    private val safeArgs: ProductArgs by lazy { ProductArgs.fromBundle(arguments) }
    private var isErrorFragmentAdded = false

    private val itemDecorator: ProductDetailsItemDecoration by lazy { ProductDetailsItemDecoration(16.toPx()) }
    internal lateinit var contentAdapter: AdapterProductDetailsContent
    private lateinit var rvProductDetailsContent: RecyclerView
    private var reenterState: Bundle? = null

    private val sectionTabsDelegate: SectionTabsDelegate = ViewProductSectionTabs.Delegate()
    /**
     * A value of -1 means the position is not known yet.
     */
    private var sectionTabsPosition = -1
    private var budgetWalletViewPosition = -1

    /**
     * This Handler is bound to the looper of the thread that builds the fragment, normally the
     * main thread. runnable and scroll debouncing both run on it.
     */
    private val handler = Handler()
    private val runnable = Runnable {
        allowScrollUpdates = true
    }
    /**
     * This stays false while an update is suppressed, and goes back to true 1 s after scrolling
     * stops, through runnable.
     */
    private var allowScrollUpdates: Boolean = true
    private val emagPermission: EmagPermission by inject(mode = LazyThreadSafetyMode.NONE)

    private var currentImageDisplayUrl: String? = null
    private var brandPopup: BrandPopup? = null
    private var iBrandPopupReadyToShow: Boolean = true

    /**
     * Taps in the fastest/cheapest offers widget. Add-to-cart is skipped when the listing has no
     * original offer.
     */
    private val fastestCheapestListener = object : FastestCheapestOffersListener {
        override fun onProductClick(prod: ProductListingModel) {
            val args = ProductArgs.create(
                product = prod.original,
                offer = prod.original.offer,
                trackingData = presenter.trackingData,
                destinationType = safeArgs.destinationType,
            )
            openProductDetails(args)
        }

        override fun onClickATC(prod: ProductListingModel, sourceArea: RefererProd.SourceArea) {
            prod.original?.offer?.let { offer ->
                presenter.addOfferToCartWithChecks(offer, sourceArea, true, true)
            }
        }

        override fun onSeeDetailsClick() {
            showOtherOffersActivity(
                presenter.productModel.product,
                presenter.productModel.displayOffer,
                isResealedListingEnabled = false,
                isSameVendorEnabled = false,
            )
        }

        override fun onClickInfoBubble(message: String?) {
            message?.let { m ->
                runWithContext {
                    showDialog(it, m)
                }
            }
        }
    }

    /**
     * This tracks an impression for the voucher list id that becomes visible, with the current
     * product as referer.
     */
    private val onVoucherVisibleCallbackFn: (Int) -> Unit = { i ->
        TrackingManager.trackVoucherImpression(
            voucherListId = i,
            referer = RefererProd.Builder()
                .product(presenter.productModel.product)
                .build()
                .link,
            pageName = PageName.product_details,
            section = null
        )
    }

    private val onSizeGuIdeClick: (SizeGuideModel) -> Unit = {
        SizeGuideBottomSheetDialog.newInstance(
            ArgsSizeGuide(it)
        ).show(childFragmentManager, "SizeGuideBottomSheetDialog")
    }

    private val onCloseKycNotificationFn: () -> Unit = {
        TrackingManager.trackKycWidgetCloseClick(
            source = RefererTrackerLinks.PRODUCT_DETAILS.value,
            area = KycWidgetTrackingArea.ProductDetails.value
        )
        presenter.dismissKycNotification()
    }

    private val onOpenKfcNotificationFn: (KycDialogModel) -> Unit = {
        TrackingManager.trackKycWidgetButtonClick(
            source = RefererTrackerLinks.PRODUCT_DETAILS.value,
            area = KycWidgetTrackingArea.ProductDetails.value
        )
        KycNotificationBottomSheet.newInstance(
            kycDialogModel = it,
            area = KycWidgetTrackingArea.ProductDetails.value
        ).show(childFragmentManager, "KycNotificationBottomSheet")
    }

    private val onViewAllCompareCharacteristics: (ArgsRecommendationsCompare) -> Unit = {
        runWithContext { context -> startActivity(ActivityRecommendationsCompare.getStartIntent(context, it)) }

    }

    /**
     * A click or add-to-cart is handled only when the item carries recommendation info.
     */
    private val recCompareListener = object : RecommendationCompareListener {
        override fun onProductClick(prod: ProductListingModel) {
            prod.rec.recInfo?.let {
                onRecommendationsClick(it)
            }
        }

        override fun onClickATC(prod: ProductListingModel) {
            prod.rec.recInfo?.let { context ->
                presenter.addRecommendationToCart(context)
            }
        }
    }

    private val onProductManufacturerClickFn: (String, ProductManufacturerType) -> Unit = { prodUrl, _ ->
        DeepLinkHandler.open(requireContext(), prodUrl)
    }

    private val onPriceInfoIconClickFn: (String) -> Unit = { infoText ->
        showAlertDialog(infoText) { it.dismiss() }
    }

    private val onCampaignTimerClickFn: (String) -> Unit = { deeplink ->
        openDeeplinkUrl(deeplink)
    }

    private val fastCheckoutCallbackFn: (String) -> Unit = { s ->
        runWithContext {
            WebViewActivity.launch(it, s.addQueryParameterToUrl("referer", RefererArea.ProductPage.plainWithPrefix))
        }
    }

    private val onSafeBuyClickFn: () -> Unit = {
        TrackingManager.trackSafeBuy()
        openDeeplinkUrl("https://www.shop.example/lps/safebuy")
    }

    /**
     * The promotion click is tracked only when the banner has a target and the deeplink handler
     * reports success.
     */
    private val onBannerSelectedFn: (Banner, String) -> Unit = { banner, position ->
        runWithContext { context ->
            val actionSucceed = banner.bannerGoto
                ?.run { Utils.handleDeeplink(context, this, position) } == true
            if (actionSucceed) {
                presenter.trackPromotionClick(context, banner, position)
            }
        }
    }

    private val onBannerImpressionFn: (Banner, String) -> Unit = { banner, position ->
        runWithContext { context -> presenter.trackPromotionImpression(context, banner, position) }
    }

    private val associatedServicesListener = object : ProductDetailsAssociatedServicesVH.AssociatedServicesListener {
        override fun onClickAddToCart(item: Product) {
            // Clicks on a service without an offer are ignored.
            val error = item.offer ?: return
            presenter.addOfferToCart(error, RefererProd.SourceArea.ASSOCIATED_SERVICES, visible = true, best = true)
        }

        override fun onClickDetails(item: Product) {
            val args = ProductArgs.create(
                product = item,
                trackingData = presenter.trackingData,
                destinationType = safeArgs.destinationType
            )
            openProductDetails(args)
        }
    }

    /**
     * The popup is delayed 500 ms so the anchor view is laid out before it shows. The null check
     * together with iBrandPopupReadyToShow means it is shown at most once per fragment instance,
     * even if the brand becomes ready again. The presenter's dismissed flag stops it from showing
     * once the user has closed it.
     */
    private val onBrandReady: (View, String) -> Unit = { anchorView, brandName ->
        Handler(Looper.getMainLooper()).postDelayed({
            if (brandPopup == null && iBrandPopupReadyToShow) {
                if (!presenter.isBrandPopupDismissed()) {
                    runWithContext {
                        brandPopup = BrandPopup(it, anchorView, brandName).apply {
                            this.setOnDismiss { presenter.dismissBrandPopup() }
                            show()
                            // This is set after show(), inside apply. A later call skips the popup
                            // even when brandPopup has since been cleared.
                            iBrandPopupReadyToShow = false
                        }
                    }
                }
            }
        }, 500)
    }

    /**
     * Only RESULT_OK counts. The "evaluation_key" extra is matched by substring: anything
     * containing "accept" is accepted, and only after that does "refuse" count as a refusal. A
     * missing key or an unmatched key does nothing.
     */
    private var resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val resultData = result.data
            val evaluationKey = resultData?.getStringExtra("evaluation_key")

            when {
                evaluationKey?.contains("accept") == true -> presenter.acceptEvaluation()
                evaluationKey?.contains("refuse") == true -> presenter.refuseEvaluation()
            }
        }
    }

    /**
     * getActivity() is read while the fragment is being built, before it is attached. If it
     * returns null at that point, networkErrorsCallback is null and nothing fills it in later.
     */
    private val errorHandler: DefaultErrorHandler = DefaultErrorHandler(
        checkNotificationsCallback = object : CheckNotificationsCallback {
            override fun checkForNotifications(notifications: Notifications) {
                handleNotifications(notifications)
            }

            override fun checkForCriticalNotifications(response: BaseResponseEmag) {
                runWithActivity {
                    it.checkForCriticalNotifications(response)
                }
            }
        },
        networkErrorsCallback = getActivity() as? NetworkErrorsCallback
    )

    // region implements callback

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        // This is a debounce. Each time scrolling becomes idle, the pending re-enable is dropped
        // and posted again, so allowScrollUpdates turns true only 1000 ms after the last idle
        // state.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 1000)
            }
        }
    }

    /**
     * NORMAL and BUNDLE images open full screen with a shared-element transition on the tapped
     * view. VIDEO items play only when a video URL is present.
     */
    private val galleryImageListener = object : ProductDetailsGalleryImageVH.GalleryImageListener {
        override fun onItemClick(item: ProductGalleryImage, position: Int, view: View) {
            when (item.type) {
                ProductGalleryImage.Type.NORMAL, ProductGalleryImage.Type.BUNDLE -> {
                    runWithActivity { context ->
                        val trackingData = ProductDetailsItemGallery.create(
                            productModel = presenter.productModel,
                            imageType = ProductImageType.PRODUCT_DETAILS_FULL_SCREEN,
                            size = FragmentUtils.getScreenWidth(this@FragmentProductDetails),
                            crop = false
                        )
                        // noinspection unchecked
                        val sharedElement =
                            Pair.create(view, ViewCompat.getTransitionName(view))
                        val transitionOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(context, sharedElement)

                        startActivity(
                            ActivityProductGalleryFullScreen.getStartIntent(context, trackingData, position),
                            transitionOptions.toBundle(),
                        )

                        // Item 0 gets the ON_ACTIVITY_PAUSE payload after the gallery launch. This
                        // assumes the gallery is the first adapter item.
                        contentAdapter.updateItemWithPayload(
                            0,
                            AdapterProductDetailsContent.Payload.ON_ACTIVITY_PAUSE
                        )
                    }
                }

                ProductGalleryImage.Type.VIDEO -> {
                    item.videoUrl?.let { videoUrl ->
                        runWithContext {
                            startActivity(
                                GalleryVideoPlayActivity.getStartIntent(
                                    it,
                                    videoUrl,
                                    presenter.getVideoTrackingData(VideoLocation.mediaGallery)
                                )
                            )
                        }
                    }
                }
            }
        }

        override fun onImageLoaded() {

        }
    }

    private val onClickFavoriteFn: (Boolean, Boolean, RefererProd.SourceArea) -> Unit = { isAddToFavorite, forceAdd, area ->
        presenter.onClickFavorite(isAddToFavorite, forceAdd, area)
    }

    private val onClickShareFn: () -> Unit = {
        presenter.onClickShare()
        trackProductScreenEvents(FirebaseProductScreenActions.SHARE)
    }

    private val onClickCompareFn: () -> Unit = {
        presenter.onClickCompare()
        trackProductScreenEvents(FirebaseProductScreenActions.COMPARE)
    }

    private val onPreviewPdfClickFn: (String, String) -> Unit = { pdf, bookName ->
        FragmentUtils.toast(
            this,
            getString(R.string.downloading) + " $bookName",
            Toast.LENGTH_LONG
        )
        presenter.downloadFile(pdf)
    }

    private val descriptionSnippetListener = object : ViewProductDescription.OnDescriptionListener {
        override fun onMoreDescriptionClick() {
            trackProductScreenEvents(FirebaseProductScreenActions.DESCRIPTION_MORE)
            runWithContext {
                startActivity(
                    ActivityProductDetailsDescription.getStartIntent(
                        context = it,
                        url = presenter.productModel.product.webViewUrls?.description?.formattedUrl.orEmpty()
                    )
                )
            }
        }

        override fun onDescriptionVideoPlay(url: String) {
            runWithContext { context ->
                startActivity(GalleryVideoPlayActivity.getStartIntent(context, url, presenter.getVideoTrackingData(VideoLocation.productDescription)))
            }
        }
    }

    private val onCharacteristicsSnippetListener = object : ViewProductCharacteristics.OnCharacteristicsListener {
        override fun onMoreCharacteristicsClick() {
            trackProductScreenEvents(FirebaseProductScreenActions.SPECIFICATIONS_MORE)
            openProductCharacteristicsView()
        }
    }

    private val onCollapsedSpecificationsClickFn: () -> Unit = {
        trackProductScreenEvents(FirebaseProductScreenActions.SPECIFICATIONS_COLLAPSED)
        openProductCharacteristicsView()
    }

    private val onReviewsListener = object : ViewProductReviewsCard.OnReviewsListener {
        override fun onAddReviewClick(addReviewStartingFlow: AddReviewStartingFlow?) {
            presenter.onClickAddReview(addReviewStartingFlow)
        }

        override fun onMoreReviewsClick(tagId: Int?) {
            trackProductScreenEvents(FirebaseProductScreenActions.REVIEWS_MORE)
            showReviewScreen(presenter.productModel.product, RedirectReview(), tagId)
        }

        override fun onReviewPictureClick(position: Int) {
            runWithContext {
                startActivity(
                    ActivityPictureGallery.getStartIntent(
                        context = it,
                        reviewPictures = presenter.reviewPictures,
                        position = position
                    )
                )
            }
        }

        override fun onLoadReviewGallery() {
            presenter.loadReviewPictures()
        }

        override fun onReviewInfoIconCLick(dialogInfo: String?) {
            dialogInfo?.let {
                val tagsInfoDialog = ReviewTagsInfoDialog.newInstance(it)
                tagsInfoDialog.show(parentFragmentManager)
            }
        }
    }

    private val questionsListener = object : ViewProductQuestions.QuestionsCardListener {
        override fun onUserClicked(userHash: String) {
            runWithContext {
                startActivity(ActivityUserReviews.getStartIntent(context = it, userName = null, userHash = userHash))
            }
        }

        override fun onLikeClicked(answer: Answer) {
            presenter.onLikeClicked(answer)
        }

        override fun onViewOrAddQuestionsClick() {
            trackProductScreenEvents(FirebaseProductScreenActions.QUESTIONS_MORE)
            presenter.onClickMoreQuestions()
        }
    }

    private val onVendorClickFn: (Vendor) -> Unit = {
        presenter.onClickVendor(it)
    }

    private val onBrandLogoClickFn: (String) -> Unit = {
        openDeeplinkUrl(it, RefererProd.Builder().product(presenter.productModel.product).paramsToKeep(presenter.originalHeaderReferer).build().link)
    }

    private val onClickFamilyCharacteristicFn: (CharacteristicProduct) -> Unit = {
        presenter.onClickFamilyCharacteristic(it)
    }

    // pick offers
    private val onOfferClickFn: (ProductDetailsItemPickOffers, PickOffersState) -> Unit = { item, pickOffersState ->
        val productHolder = presenter.productModel
        val product = productHolder.product
        val prod = RefererProd.Builder()
            .product(product)
            .paramsToKeep(presenter.originalHeaderReferer)
            .build()
        when (pickOffersState) {
            PickOffersState.NEW_PRODUCT -> {
                trackProductScreenEvents(FirebaseProductScreenActions.CHOOSE_NEWPRODUCT)
                val newProductRef = prod.link
                openProductDetails(
                    ProductArgs.create(
                        product = product,
                        referer = newProductRef,
                        trackingData = presenter.trackingData,
                        destinationType = safeArgs.destinationType,
                    )
                )
            }
            PickOffersState.RESEALED -> {
                trackProductScreenEvents(FirebaseProductScreenActions.CHOOSE_RESEALED)
                showResealedOffersListing(product, prod.link)
            }
            PickOffersState.OTHER_OFFER -> {
                showOtherOffersActivity(
                    product,
                    productHolder.displayOffer,
                    isResealedListingEnabled = false,
                    isSameVendorEnabled = false,
                )
            }
            PickOffersState.SEARCH_CATEGORY -> {
                runWithContext { context ->
                    findBottomNavigator().navigateUsing(
                        context = context,
                        destination = BottomDestination.ProductListing,
                        arguments = ProductListingArgs(categoryId = product.category).toBundle(),
                    )
                    trackProductScreenEvents(FirebaseProductScreenActions.SEARCH_IN_CATEGORY)
                }
            }
            // The listing is filtered by vendor id. The category filter is kept only when the
            // vendor is the marketplace itself, as isEmag decides. Without a vendor, nothing
            // happens.
            PickOffersState.VENDOR_NAME -> {
                val vendor = productHolder.displayOffer.vendor
                if (vendor != null) {
                    runWithContext { context ->
                        findBottomNavigator().navigateUsing(
                            context = context,
                            destination = BottomDestination.ProductListing,
                            arguments = ProductListingArgs(
                                mainCategoryId = null,
                                categoryId = if (vendor.isEmag()) product.category else null,
                                vendorIds = arrayListOf(vendor.id.toString())
                            ).toBundle(),
                        )
                        trackProductScreenEvents(FirebaseProductScreenActions.OTHER_PRODUCTS)
                    }
                }
            }
        }
    }

    /**
     * ITEM opens the resealed product and sets its referer to the resealed-widget link. ADD_CART
     * sends the offer along with the buyback choice. VIEW_MORE opens the full listing. BUYBACK
     * opens the web view only when a URL is present and not empty.
     */
    private val onResealedItemActionFn: (ProductDetailsItemResealedOffer, Int, ResealedItemState) -> Unit = { item, _, state ->
        val prod = RefererProd.Builder()
            .product(presenter.productModel.product)
            .sourceArea(RefererProd.SourceArea.RESEALED_WIDGET)
            .paramsToKeep(presenter.originalHeaderReferer)
            .build()
        when (state) {
            ResealedItemState.ITEM -> {
                // apply changes the presenter's own trackingData object. The new referer therefore
                // stays on it for later uses too.
                val trackingData = presenter.trackingData?.apply { setStringReferer(prod.link) }
                openProductDetails(
                    ProductArgs.create(
                        product = item.productListingModel.original,
                        offer = item.productListingModel.original.offer,
                        referer = prod.link,
                        trackingData = trackingData,
                        destinationType = safeArgs.destinationType,
                    )
                )
            }
            ResealedItemState.ADD_CART -> {
                trackProductScreenEvents(FirebaseProductScreenActions.RESEALED_ADD_TO_CART)
                presenter.addOfferToCart(
                    item.productListingModel.original.offer,
                    RefererProd.SourceArea.RESEALED_WIDGET,
                    includeBuyback = item.isBuybackChecked
                )
            }
            ResealedItemState.VIEW_MORE -> {
                trackProductScreenEvents(FirebaseProductScreenActions.RESEALED_MORE)
                showResealedOffersListing(item.productListingModel.original, prod.link)
            }

            ResealedItemState.BUYBACK -> {
                (item.url?.ifEmpty { null })?.let {
                    showWebView(it)
                }
            }

        }
    }

    private val onResealedOffersUnderPriceClick: (Product) -> Unit = { product ->
        val prod = RefererProd.Builder().product(product).paramsToKeep(presenter.originalHeaderReferer).build()
        TrackingManager.trackLoggerRequest(mapOf("X-ACTION-UA" to "ignore_resealed_under_price_pd",
            "X-PHP-Self" to "click_resealed_under_price_pd"), mapOf("Referer" to prod.link))
        showResealedOffersListing(product, prod.link)
    }
    // endregion

    // region metro callback

    private val onMetroBundlesClickFn: (String, Int) -> Unit = { s, i ->
        trackProductScreenEvents(FirebaseProductScreenActions.METRO_ADD_TO_CART)
        presenter.onClickMetroBundle(s, i)
    }

    private val onMetroVendorClickFn: (Vendor) -> Unit = {
        presenter.onClickVendor(it)
    }

    private val onMetroAddMoreClickFn: (MetroModel) -> Unit = {
        trackProductScreenEvents(FirebaseProductScreenActions.METRO_MORE)
        runWithContext { context ->
            startActivity(
                ActivityProductMetroBundlesListing.getStartIntent(
                    context,
                    it,
                    presenter.productModel.product
                )
            )
        }
    }
    // endregion

    // region extra services callback
    private val onExtraServicesSelectedFn: (ServiceItemsGroup, Int) -> Unit = { service, _ ->
        val id = presenter.productModel.displayOffer.id
        trackProductScreenEvents(if (service.type == "extra_warranty") {
            FirebaseProductScreenActions.ADD_WARRANTY
        } else FirebaseProductScreenActions.ADD_SERVICE)

        runWithContext {
            // Request codes 101 (services) and 102 (gift selection) come back through the old
            // onActivityResult path, not through resultLauncher.
            startActivityForResult(
                ActivityServices.getStartIntent(it, ServiceArgs.create(service, id)),
                101
            )
        }
    }

    private val onExtraServicesRemovedFn: (ServiceItemsGroup, Int) -> Unit = { service, _ ->
        presenter.removeExtraService(service)
    }
    // endregion

    // region promotions and campaigns callbacks
    private val onPromoAndCampaignClickFn: (String) -> Unit = {
        trackProductScreenEvents(FirebaseProductScreenActions.CAMPAIGN_MORE, it)
        presenter.onPromoAndCampaignClick(it)
    }
    // endregion

    // region gift callback

    private val onGiftListener = object : ViewProductGiftItem.OnGiftListener {
        override fun onGiftDetailsClick(giftItemPnk: String) {
            val product = RefererProd.Builder()
                .product(presenter.productModel.product)
                .build()
            openProductDetails(
                ProductArgs.create(
                    product = createProductWithPnk(giftItemPnk),
                    referer = product.link,
                    trackingData = presenter.trackingData,
                    destinationType = safeArgs.destinationType,
                )
            )
        }

        override fun onClickInfoBubble(message: String) {
            showAlertDialog(message) { it.dismiss() }
        }
    }

    private val onGiftsCardListener = object : ViewProductGifts.OnGiftsCardListener {
        override fun onChooseAnotherGiftClick(giftPacks: List<GiftPackModel>, selectedGiftPkgCfg: String) {
            runWithContext { context ->
                startActivityForResult(
                    GiftSelectionActivity.getStartIntent(context, ArrayList(giftPacks), selectedGiftPkgCfg),
                    102
                )
            }
        }
    }
    // endregion

    // region in app notification callback
    private val inAppNotificationListener = object : AppNotificationListener {

        override fun onDismissClick(notification: InAppNotificationItem) {
            presenter.dismissAppNotification(notification)
        }

        override fun onSeeDetailsClick(notification: InAppNotificationItem) {
            onSeeDetailsVoucherClick(notification)
            trackInAppNotification(notification, ViewInteraction.click)
        }
    }

    private val onClickInAppVoucherNotificationFn: (InAppNotificationItem, NotificationTypeProductDetails) -> Unit = { notification, type ->
        when (type) {
            NotificationTypeProductDetails.VOUCHER_NOTIFICATION -> {
                presenter.tryAddVoucher(
                    notification,
                    VoucherSourceArea.ProductPage
                )
            }

            else -> {
                onSeeDetailsVoucherClick(notification)
            }
        }
    }

    private val onClickSliceItNotificationFn: (InAppNotificationItem) -> Unit = { notification ->
        notification.url?.let { url ->
            runWithContext { context ->
                WebViewActivity.launch(context, url)
            }
        }
    }

    private val onGeniusTrialBtnClickFn: (String) -> Unit = {
        openDeeplinkUrl(it)
    }
    // endregion

    // region bundles callback
    private val onBundleATCFn: (RecBundleProductItem) -> Unit = {
        presenter.onBundleATC(it)
    }

    /**
     * offerId must be a numeric string, or toInt() throws NumberFormatException. A new Product is
     * built from the pnk alone, and it always opens under bottom navigation, whatever the current
     * destination type is.
     */
    private val onBundleProductClickFn: (RecBundleProductItem, String, String) -> Unit = { bundleProduct, pnk, offerId ->
        val product = presenter.productModel.product
        val refProd = RefererProd.Builder()
            .product(product)
            .recId(bundleProduct.recId)
            .provider(bundleProduct.provider)
            .sourceArea(RefererProd.SourceArea.BUNDLE)
            .paramsToKeep(safeArgs.headerReferer)
            .refCode(bundleProduct.refCode)
            .build()
        val trackingQueryParams = ProductTrackingQueryParams.Builder()
            .withProvider(bundleProduct.provider)
            .withRecId(bundleProduct.recId)
            .withRef(bundleProduct.refCode)
            .withOfferId(offerId.toInt())
            .build()
        openProductDetails(
            ProductArgs(
                product = Product().apply { partNumberKey = pnk },
                referer = refProd.link,
                trackingQueryParams = trackingQueryParams,
                destinationType = ProductDetailsDestinationType.BottomNavigation,
            )
        )
    }

    // endregion

    private val productListingListener = object : ProductListingVH.ProductListingListener {
        override fun onClickProduct(position: Int) {
            // Positions come from the adapter and can point at a different row type or be out of
            // range. Any such click is ignored.
            val rec = contentAdapter.items.getOrNull(position) as? ProductListingModel
            rec?.rec?.recInfo?.let { recProductItem ->
                onRecommendationsClick(recProductItem)
            }
        }

        override fun onClickATC(position: Int) {
            val rec = contentAdapter.items.getOrNull(position) as? ProductListingModel
            rec?.rec?.recInfo?.let { recProductItem ->
                presenter.addRecommendationToCart(recProductItem)
            }
        }

        override fun onClickATF(position: Int) {
            val item = contentAdapter.items.getOrNull(position) as? ProductListingModel

            if (item != null) {
                val prod = RefererProd.Builder()
                    .product(presenter.productModel.product)
                    .sourceArea(RefererProd.SourceArea.RECOMMENDATIONS)
                    .provider(item.rec.recInfo?.provider)
                    .recId(item.rec.recInfo?.recId)
                    .refCode(item.rec.recInfo?.product?.refCode)
                    .build()

                // The favourite flag is flipped locally first, and the new value is what goes to
                // the presenter. Only this row is then rebound, using the UpdateFavState payload.
                item.core.isFavorite = !item.core.isFavorite
                presenter.addRecommendationToFavorite(item.core.isFavorite, item.original, prod.link)
                contentAdapter.updateItemWithPayload(position, ProductListingVH.Payload.UpdateFavState)

            }
        }
    }

    private val buySeparatelyListener = object : ViewProductBuySeparately.BuySeparatelyListener {
        // The bundle data is removed from the offer before it goes to the cart, so the item is
        // added on its own. This changes the shared offer object in place.
        override fun onAddToCart(product: Product) {
            val offer = product.offer

            offer.flags?.setHasBundleFirst(false)
            offer.setBundleFirst(null)
            trackProductScreenEvents(FirebaseProductScreenActions.BUYSEPARATELY_ADD_TO_CART)
            presenter.addOfferToCart(
                offer,
                RefererProd.SourceArea.SEPARATE_PURCHASE,
                best = true
            )
        }

        override fun onClickInfoBubble(message: String?) {
            message?.let {
                showAlertDialog(message){ it.dismiss() }
            }
        }
    }

    private val onCompareViewListener = object : ViewProductCompare.OnCompareViewListener {
        override fun onClickDeleteItem(product: Product) {
            presenter.deleteProductCompare(product)
        }

        override fun onClickAddCompareItem() {
            openHistoryScreen()
        }

        override fun onCompareClick() {
            runWithContext { context ->
                context.startActivity(ActivityCompareNew.getStartIntent(context = context))
            }
        }
    }

    private val bundleListener = object : ViewProductBundleDisplay.BundleDisplayListener {
        override fun onBundleVendorClick(vendor: Vendor) {
            runWithContext { context -> presenter.onClickVendor(vendor) }
        }

        override fun onClickInfoBubble(message: String) {
            showAlertDialog(message) { it.dismiss() }
        }

        override fun onShowMoreClick(product: Product) {
            trackProductScreenEvents(FirebaseProductScreenActions.PACKAGE_MORE)
            runWithContext {
                startActivity(BundleListingActivity.getStartIntent(context = it, bundleFirstProduct = product))
            }
        }

        override fun onAddToCartClick(product: Product, bundle: BundleFirst) {
            trackProductScreenEvents(FirebaseProductScreenActions.PACKAGE_ADD_TO_CART)
            // The quantity 2 here goes to addProductToCart together with the bundle package
            // config.
            presenter.addProductToCart(
                product,
                bundle.packageConfig,
                RefererProd.SourceArea.BUNDLE,
                2,
                updateBundle = true,
            )
        }

        override fun onBundleProductClick(product: Product) {
            val prod = RefererProd.Builder()
                .product(presenter.productModel.product)
                .sourceArea(RefererProd.SourceArea.BUNDLE)
                .build()
            // This also changes presenter.trackingData in place, as in the resealed item case.
            val trackingData = presenter.trackingData?.apply { setStringReferer(prod.link) }
            openProductDetails(
                ProductArgs.create(
                    product = product,
                    referer = prod.link,
                    trackingData = trackingData,
                    destinationType = safeArgs.destinationType,
                )
            )
        }
    }

    private val onBuyBackFlipListener = object : ViewProductBuyBackFlip.OnEvaluateListener {
        override fun onStartEvaluate(buyBackId: Int, offerId: Int, vendorLineId: String?) {
            presenter.startEvaluate(buyBackId, offerId)
        }

        override fun onRemoveEvaluate(evaluationId: String) {
            presenter.removeEvaluate(evaluationId)
        }

        override fun onEnrollChecked(productId: String?, vendorLineId: String?, isChecked: Boolean, fromCheckbox: Boolean) {
            presenter.onClickEnrollBuyBack(isChecked, fromCheckbox)
        }

        override fun onLinkClick(url: String) {
            openDeeplinkUrl(url)
        }

        override fun onClickInfo(text: String) {
            showAlertDialog(text)
        }
    }

    private val onBuyBackListener = object : ViewProductBuybackNew.OnBuyBackListener {
        override fun onDetailsClick(url: String?) {
            trackProductScreenEvents(FirebaseProductScreenActions.BUYBACK_MORE)
            showWebView(url)
        }

        override fun onEnrollChecked(isChecked: Boolean, fromCheckbox: Boolean) {
            presenter.onClickEnrollBuyBack(isChecked, fromCheckbox)
        }
    }

    /**
     * The deeplink opens first, and both tracking events are sent afterwards, whatever happened
     * during navigation.
     */
    private val onBudgetWidgetClickFn: (WalletBudgetTrackingArea) -> Unit = {
        openDeeplinkUrl(it.link)
        TrackingManager.trackClickWalletByArea(
            it.isWithoutCard,
            WalletBudgetTrackingArea.ProductDetails.value
        )
        TrackingManager.trackWalletBudgetClick(
            it.buttonType.toString(),
            WalletBudgetTrackingArea.ProductDetails.value
        )
    }

    private val on360CLickFn: (String) -> Unit = {
        runWithContext { context -> startActivity(ActivityFullScreen360.getStartIntent(context, it)) }
    }

    private val onImageGalleryScrollFn: (ProductGalleryImage) -> Unit = {
        currentImageDisplayUrl = it.mainImageUrl
    }

    /**
     * This fires when the last image is reached. For example, with 5 items and a visible index of
     * 4, 4 + 1 == 5 tracks the event. A gallery with a single image never counts, since items != 1
     * excludes it.
     */
    private val onImageScrollFn: (Int, Int) -> Unit = { visibleItemCount, items ->
        if (items != 1 && visibleItemCount + 1 == items) {
            trackProductScreenEvents(FirebaseProductScreenActions.PRODUCT_PAGE_LAST_IMAGE_VIEWED)
        }
    }

    private val onEcreditProductClickFn: () -> Unit = {
        trackProductScreenEvents(FirebaseProductScreenActions.BUY_ECREDIT)
        presenter.onEcreditClicked()
    }

    /**
     * A submethod click is tracked only when ratype is not empty. The presenter is told about the
     * click in every case.
     */
    private val onWalletInstallmentsClickFn: (String?, String) -> Unit = { ratype, tracking ->
        if (!ratype.isNullOrEmpty())
            TrackingManager.trackPdWalletSubMethodClick(ratype, RefererTrackerLinks.PRODUCT_DETAILS.value, tracking)
        presenter.onWalletATC(ratype, tracking)
    }

    private val onClickConfigFn: (String, String?) -> Unit = { url, referer ->
        runWithContext {
            startActivity(WebViewActivity.getStartIntent(it, url).apply {
                putExtra("referer", referer)
            })
        }
    }

    private val onPickupPointClickFn: (Boolean) -> Unit = { isPickupPointDisplay ->
        runWithContext { context ->
            val productHolder = presenter.productModel
            startActivity(
                ActivityDeliveryEstimation.getStartIntent(
                    context,
                    DeliveryEstimationArgs(
                        product = productHolder.product,
                        displayOffer = productHolder.displayOffer,
                        forPickupPoint = isPickupPointDisplay
                    )
                )
            )
        }

    }

    /**
     * The first argument is ignored. Only the checked state goes to the presenter.
     */
    private val onBuyBackCheckedChangeFn: (Any, Boolean) -> Unit = { _, isVisible ->
       presenter.onClickEnrollBuyBackResealedOffer(isVisible)
    }

    private val onResealedVoucherButtonClickFn: (InAppNotificationItem) -> Unit = { voucherModel ->
        val prod = RefererProd.Builder()
            .product(presenter.productModel.product)
            .build()

        TrackingManager.trackResealedVoucher(ResealedVoucherAction.SAVE_FROM_PD, prod.link)
        presenter.tryAddVoucher(voucherModel)
    }

    private val onVoucherClickListener = object : ViewProductUserVoucher.OnVoucherClickListener {
        override fun onSaveVoucher(voucherCode: String, voucherArea: VoucherSourceArea) {
            presenter.tryAddVoucher(
                InAppNotificationItem(voucherCode = voucherCode),
                voucherArea
            )
        }

        override fun onViewProducts(voucherLink: String, productId: String, area: String, productUrl: Url?) {
            runWithContext {
                // If productUrl is null, string concatenation produces the text "nullnull", not
                // null.
                DeepLinkHandler.open(
                    it, voucherLink,
                    referer = (productUrl?.desktopBase + productUrl?.path),
                    additionalTrackingParams = AdditionalTrackingParams(area, productId)
                )
            }
        }

        override fun onViewVoucherDetails(voucherUIModel: VoucherProductDetailsUIModel) {
            openVoucherViewProducts(voucherUIModel = voucherUIModel)
        }
    }

    private val productRecommendationsListener = object : ProductRecommendationListener {

        override fun onProductRecommendationsClick(recProduct: ProductRecommendationItem, position: Int) {
            // Accessory recommendations are tracked under a different source area from plain
            // recommendations. The same split applies to favourites below.
            val area = if (recProduct.isAccessoriesRecommendation) {
                RefererProd.SourceArea.ACCESSORIES_WIDGET
            } else {
                RefererProd.SourceArea.RECOMMENDATIONS
            }
            onRecommendationsClick(recProduct, sourceArea = area)
        }

        override fun onAddToCartRecommendationsClick(recProduct: ProductRecommendationItem) {
            presenter.addRecommendationToCart(recProduct)
        }

        override fun onAdultConsentRecommendationsClick() {
            showAdultConsentDialog()
        }

        override fun onFavoriteRecommendationsClick(isChecked: Boolean, recProduct: ProductRecommendationItem, position: Int) {
            val prod = if (recProduct.isAccessoriesRecommendation) {
                RefererProd.Builder()
                    .product(presenter.productModel.product)
                    .sourceArea(RefererProd.SourceArea.ACCESSORIES_WIDGET)
                    .provider(recProduct.provider)
                    .recId(recProduct.recId)
                    .refCode(recProduct.product.refCode)
                    .build()
            } else {
                RefererProd.Builder()
                    .product(presenter.productModel.product)
                    .sourceArea(RefererProd.SourceArea.RECOMMENDATIONS)
                    .provider(recProduct.provider)
                    .recId(recProduct.recId)
                    .refCode(recProduct.product.refCode)
                    .build()
            }

            presenter.addRecommendationToFavorite(isChecked, recProduct.product, prod.link)
        }
    }

    /**
     * Any change in scroll state, idle included, hides the active-viewers element.
     */
    private val onActiveViewersScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            hideActiveViewers()
        }
    }

    /**
     * Remaps the shared element when returning from the full-screen gallery. If the user paged to
     * a different image there, the return transition targets the gallery item tagged
     * "Transition<currentPos>" instead of the one that was tapped. When that view cannot be found,
     * for example because it is not laid out, names and sharedElements are left as they are and
     * the default mapping is used.
     */
    private val exitElementCallback = object : SharedElementCallback() {
        override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
            reenterState?.let { bundle ->
                val startingPos = bundle.getInt("KEY_STARTING_POS")
                val currentPos = bundle.getInt("KEY_CURRENT_POS")
                if (startingPos != currentPos) {
                    val newTransitionName = "Transition$currentPos"
                    // The transition can run before the RecyclerView has been assigned. Reading an
                    // unassigned lateinit property would throw, so this check guards it.
                    if (this@FragmentProductDetails::rvProductDetailsContent.isInitialized) {
                        rvProductDetailsContent.findViewWithTag<View>("ProductDetailsGalleryVH")
                            ?.findViewWithTag<RecyclerView>("rvProductImageGallery")
                            ?.findViewWithTag<View>(newTransitionName)
                            ?.findViewById<View>(R.id.ivMainImage)
                            ?.let { newSharedElement ->
                                names.clear()
                                names.add(newTransitionName)
                                sharedElements.clear()
                                sharedElements[newTransitionName] = newSharedElement
                            }
                    }
                }

                // The reenter state is used by one mapping only. Clearing it means a later exit
                // transition, such as opening another screen, is not remapped with stale
                // positions.
                reenterState = null
            }
        }
    }

    /**
     * Runs when the full-screen gallery returns. The enter transition is postponed until the inner
     * gallery has scrolled to the image shown last. Without that, the shared element could animate
     * to a view that has not been bound yet.
     */
    private val onActivityReenterListener = object : OnActivityReenterListener {
        override fun onActivityReenter(resultCode: Int, data: Intent?) {
            data?.let { resultData ->
                val tmpReenterState = Bundle(resultData.extras)

                val startingPos = tmpReenterState.getInt("KEY_STARTING_POS")
                val currentPos = tmpReenterState.getInt("KEY_CURRENT_POS")

                // When the positions match, the original shared element is still valid, so no
                // postponing or scrolling is needed. Only the state is stored, for the exit
                // callback.
                if (startingPos != currentPos && this@FragmentProductDetails::rvProductDetailsContent.isInitialized) {
                    rvProductDetailsContent.findViewWithTag<View>("ProductDetailsGalleryVH")
                        ?.findViewWithTag<RecyclerView>("rvProductImageGallery")
                        ?.let { rvGallery ->
                            runWithActivity { activity ->
                                ActivityCompat.postponeEnterTransition(activity)
                                // The scroll is requested before the pre-draw listener is added.
                                // The listener then fires on the first frame laid out at the new
                                // position.
                                rvGallery.scrollToPosition(currentPos)
                                rvGallery.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                                    override fun onPreDraw(): Boolean {
                                        // This is called on the new RecyclerView tree
                                        // after it is set but before it is drawn.
                                        rvGallery.viewTreeObserver.removeOnPreDrawListener(this)
                                        rvGallery.requestLayout()
                                        ActivityCompat.startPostponedEnterTransition(activity)
                                        return true
                                    }
                                })
                            }
                        }
                }
                // This is stored even when the positions match. exitElementCallback reads it and
                // clears it back to null.
                reenterState = tmpReenterState
            }
        }
    }

    /**
     * The flag is set once an error fragment has been added. Nothing here ever resets it.
     */
    private val onErrorFragmentAddedListener = object : OnErrorFragmentAddedListener {
        override fun onErrorFragmentAdded() {
            isErrorFragmentAdded = true
        }
    }
}
