/*
 * Drives one product details screen that is built as a single RecyclerView list of heterogeneous
 * items. initModel builds a PresenterProductDetails from the navigation arguments and a large set
 * of tasks that share one pair of response and failure checks, then starts it. The presenter talks
 * back through the ContractProductDetails.View methods below: setData, the update methods and
 * removal calls reshape the list, and the show/open methods launch screens and dialogs. Nearly
 * every field holds a callback handed to the adapter in initViewHelpers, which turns taps into
 * presenter calls, tracking events or navigation. Two Rx scroll streams and an item-visibility
 * listener read the shared positions set in setData to toggle the sticky section tabs and the
 * sticky wallet and to fire impressions once per item.
 */
package ro.calmero.android.cleancode.product.presentation.details.view

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.SharedElementCallback
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.material.tabs.SectionTabsDelegate
import com.google.android.material.tabs.ViewProductSectionTabs
import com.jakewharton.rxbinding2.support.v7.widget.RecyclerViewScrollEvent
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.delay
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject as koinInject
import org.koin.core.parameter.parametersOf
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import ro.calmero.android.R
import ro.calmero.android.activities.GalleryVideoPlayActivity
import ro.calmero.android.activities.LoginActivity
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common._base.EmagActivity
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common._base.listener.OnActivityReenterListener
import ro.calmero.android.cleancode._common._base.listener.OnErrorFragmentAddedListener
import ro.calmero.android.cleancode._common.di.*
import ro.calmero.android.cleancode._common.error.DefaultErrorHandler
import ro.calmero.android.cleancode._common.error.dialog.showAlertDialog
import ro.calmero.android.cleancode._common.extensions.addOnItemVisibleListenerPd
import ro.calmero.android.cleancode._common.extensions.animationListener
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getHeightAsync
import ro.calmero.android.cleancode._common.extensions.getScreenWidth
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.extensions.startShareChooserIntent
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.log.log
import ro.calmero.android.cleancode._common.permission.EmagPermission
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode._common.view.showDialog
import ro.calmero.android.cleancode._common.viewcomponent.SmoothScrollerLinearLayoutManager
import ro.calmero.android.cleancode.cart.presentation.view.genius.DialogGeniusSavingsV2
import ro.calmero.android.cleancode.cart.presentation.view.genius.GeniusSavingsData
import ro.calmero.android.cleancode.cart.presentation.view.genius.utils.GeniusSavingsArgs
import ro.calmero.android.cleancode.cart.presentation.view.genius.utils.GeniusSavingsStartPoint
import ro.calmero.android.cleancode.cart_new.components.free_delivery_progress.FreeDeliveryDataModel
import ro.calmero.android.cleancode.cart_new.components.genius_slider.GeniusOrderValueDomain
import ro.calmero.android.cleancode.cart_new.domain.CartRecommendationHeader
import ro.calmero.android.cleancode.cart_new.utils.CartItemDecoration
import ro.calmero.android.cleancode.compare.presentation.ActivityCompareNew
import ro.calmero.android.cleancode.delivery.estimation.presentation.view.ActivityDeliveryEstimation
import ro.calmero.android.cleancode.delivery.estimation.presentation.view.DeliveryEstimationArgs
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge
import ro.calmero.android.cleancode.familyoptions.ProductFamilyOptionsDialog
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyDialogItem
import ro.calmero.android.cleancode.genius.presentation.GeniusExclusiveDialog
import ro.calmero.android.cleancode.history.presentation.ActivityHistoryProducts
import ro.calmero.android.cleancode.home.data.model.MockItem
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.inappnotification.presentation.InAppNotificationsController
import ro.calmero.android.cleancode.inappnotification.v2.AppNotificationListener
import ro.calmero.android.cleancode.installation_service.presentation.DialogInstallationService
import ro.calmero.android.cleancode.installation_service.presentation.InstallationServiceArgs
import ro.calmero.android.cleancode.kyc.data.KycDialogModel
import ro.calmero.android.cleancode.kyc.data.KycNotificationModel
import ro.calmero.android.cleancode.kyc.ui.KycNotificationBottomSheet
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.navigation.util.BottomNavigator
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.cleancode.notificationsettings.presentation.NotificationPermissionsArgs
import ro.calmero.android.cleancode.notificationsettings.presentation.permission.NotificationPermissionNewDialog
import ro.calmero.android.cleancode.product.data.model.GiftPackModel
import ro.calmero.android.cleancode.product.data.model.MetroModel
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.NotificationTypeProductDetails
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemGallery
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemNotification
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemPickOffers
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemResealedOffer
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemSectionTabs
import ro.calmero.android.cleancode.product.domain.model.ProductDomainLayer
import ro.calmero.android.cleancode.product.domain.model.ProductGalleryImage
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.domain.model.listing.ResealedOfferVoucherModel
import ro.calmero.android.cleancode.product.domain.model.v2.ProductDetailsItemPriceCard
import ro.calmero.android.cleancode.product.domain.usecase.CheckNotificationDialogPDTask
import ro.calmero.android.cleancode.product.presentation.details.ContractProductDetails
import ro.calmero.android.cleancode.product.presentation.details._brand.BrandPopup
import ro.calmero.android.cleancode.product.presentation.details._buyback.presentation.ViewProductBuyBackFlip
import ro.calmero.android.cleancode.product.presentation.details._characteristics.ActivityProductDetailsCharacteristics
import ro.calmero.android.cleancode.product.presentation.details._description.ActivityProductDetailsDescription
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.WalletStickyUIModel
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.InstallmentModalArgs
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.ProductInstallmentModalBottomSheet
import ro.calmero.android.cleancode.product.presentation.details._gallery.ProductDetailsGalleryImageVH
import ro.calmero.android.cleancode.product.presentation.details._gallery.fullscreen.ActivityProductGalleryFullScreen
import ro.calmero.android.cleancode.product.presentation.details._gift.ViewProductGiftItem
import ro.calmero.android.cleancode.product.presentation.details._gift.ViewProductGifts
import ro.calmero.android.cleancode.product.presentation.details._gift.selection.GiftSelectionActivity
import ro.calmero.android.cleancode.product.presentation.details._manufacturer.domain.model.ProductManufacturerType
import ro.calmero.android.cleancode.product.presentation.details._metro.ActivityProductMetroBundlesListing
import ro.calmero.android.cleancode.product.presentation.details._other_offers.presentation.FastestCheapestOffersListener
import ro.calmero.android.cleancode.product.presentation.details._othervendors.domain.model.OtherOffersType
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.ActivityOtherOffers
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.model.Answer
import ro.calmero.android.cleancode.product.presentation.details._questions.presentation.ActivityQuestionsListing
import ro.calmero.android.cleancode.product.presentation.details._recbundle.domain.model.RecBundleModel
import ro.calmero.android.cleancode.product.presentation.details._recbundle.domain.model.RecBundleProductItem
import ro.calmero.android.cleancode.product.presentation.details._recbundle.domain.model.utils.trackImpression
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ActivityReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ArgsReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.AddReviewStartingFlow
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.RedirectReview
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.ActivityProductReviewsListing
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.ActivityUserReviews
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.AddReviewActivity
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.ReviewTagsInfoDialog
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component.ViewProductReviewsCard
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.gallery.ActivityPictureGallery
import ro.calmero.android.cleancode.product.presentation.details._services.domain.model.ItemService
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.ActivityServices
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.ServiceArgs
import ro.calmero.android.cleancode.product.presentation.details._size_guide.SizeGuideBottomSheetDialog
import ro.calmero.android.cleancode.product.presentation.details._fitfinder.ActivityFitFinder
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsFitFinder
import ro.calmero.android.cleancode.product.presentation.details._size_guide.domain.ArgsSizeGuide
import ro.calmero.android.cleancode.product.presentation.details._size_guide.domain.SizeGuideModel
import ro.calmero.android.cleancode.product.presentation.details._threesixty.ActivityFullScreen360
import ro.calmero.android.cleancode.product.presentation.details._wallet.domain.ProductDetailsItemWallet
import ro.calmero.android.cleancode.product.presentation.details.bundle.BundleListingActivity
import ro.calmero.android.cleancode.product.presentation.details.presenter.PresenterProductDetails
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.AdapterProductDetailsContent
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.decoration.ProductDetailsItemDecoration
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.PickOffersState
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsAssociatedServicesVH
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ResealedItemState
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductActiveViewers
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBundleDisplay
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBuySeparately
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBuybackNew
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductCharacteristics
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductCompare
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductDescription
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductQuestions
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductStickyWallet
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductUserVoucher
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingArgs
import ro.calmero.android.cleancode.product.util.ProductImageType
import ro.calmero.android.cleancode.product.util.ProductViewType
import ro.calmero.android.cleancode.product.util.createProductWithPnk
import ro.calmero.android.cleancode.product.util.getImageSizesForProduct
import ro.calmero.android.cleancode.product.util.getLoginStartIntentForAddReview
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.ATCRecDisplayModeConfig
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.ActivityATCRec
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.AtcRecArgs
import ro.calmero.android.cleancode.recommendations_v2.presentation.compare.ActivityRecommendationsCompare
import ro.calmero.android.cleancode.recommendations_v2.presentation.compare.ArgsRecommendationsCompare
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.DefaultRecTrackingImpl
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.compare.RecommendationCompareListener
import ro.calmero.android.cleancode.recommendations_v2.utils.basicRecommendationTracker
import ro.calmero.android.cleancode.tracking.domain.model.VideoLocation
import ro.calmero.android.cleancode.vendor.presentation.isEmag
import ro.calmero.android.cleancode.vendor.presentation.model.TrackWalletLink
import ro.calmero.android.cleancode.vouchers.domain.model.details.ProductDetailsItemMultipleVouchers
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherButtonState
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherProductDetailsUIModel
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherTrackingArea
import ro.calmero.android.cleancode.vouchers.presentation.dialog.VoucherBottomSheet
import ro.calmero.android.cleancode.vouchers.presentation.dialog.VoucherPopupArgs
import ro.calmero.android.cleancode.vouchers.presentation.dialog.model.VoucherPopupModel
import ro.calmero.android.controllers.PermissionController
import ro.calmero.android.data_sdk.emagservice.EmagServiceGatewayApi
import ro.calmero.android.data_sdk.order.OrderGatewayApi
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.dialogs.PermissionDialog
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.Notifications
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.holders.Url
import ro.calmero.android.holders.Vendor
import ro.calmero.android.holders.bundles.BundleFirst
import ro.calmero.android.holders.product.characteristic.CharacteristicProduct
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.Navigator
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.FirebaseProductScreenActions
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.constants.ScreenName
import ro.calmero.android.utils.objects.tracking.constants.ViewInteraction
import ro.calmero.android.utils.objects.tracking.interfaces.KycWidgetTrackingArea
import ro.calmero.android.utils.objects.tracking.interfaces.ResealedVoucherAction
import ro.calmero.android.utils.objects.tracking.interfaces.VoucherTrackingEvent
import ro.calmero.android.utils.objects.tracking.interfaces.WalletBudgetTrackingArea
import ro.calmero.android.utils.objects.tracking.trackingData.AdditionalTrackingParams
import ro.calmero.android.utils.objects.tracking.trackingData.ProductTrackingQueryParams
import ro.calmero.android.utils.objects.tracking.trackingData.RefererArea
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import ro.calmero.android.utils.objects.tracking.utils.addQueryParameterToUrl

@AndroidEntryPoint
class FragmentProductDetails : Hilt_FragmentProductDetails(),
    ContractProductDetails.View,
    EasyPermissions.PermissionCallbacks {

    /**
     * This field is assigned only in setPresenter. Lifecycle methods guard it with isInitialized,
     * but the click callbacks do not, so they rely on the presenter being set before the list is
     * shown.
     */
    private lateinit var presenter: ContractProductDetails.Presenter

    /**
     * Holds the product, override offer, header referer, tracking data and destinationType.
     * destinationType decides between bottom-navigation and standalone-activity flows in several
     * places below.
     */
    private val safeArgs: FragmentProductDetailsArgs by navArgs()

    /**
     * Set by the activity through onErrorFragmentAddedListener. Once it is true,
     * showUnavailableProductError shows nothing, so the two error surfaces do not stack.
     */
    private var isErrorFragmentAdded = false

    /**
     * A single shared instance with 16 dp spacing converted to pixels. setupFashionToolbar flips
     * isFashionProduct on this same object, so the decoration that was already added to the
     * RecyclerView changes as well.
     */
    private val itemDecorator: ProductDetailsItemDecoration by lazy { ProductDetailsItemDecoration(16.toPx()) }

    /**
     * Created in initViewHelpers and used by every list operation. setupContentRV attaches it to
     * the RecyclerView, so it must exist before the section tabs report their height.
     */
    internal lateinit var contentAdapter: AdapterProductDetailsContent

    private lateinit var rvProductDetailsContent: RecyclerView

    /**
     * Written by onActivityReenter when the full-screen gallery returns. Read once by
     * exitElementCallback, which clears it after use.
     */
    private var reenterState: Bundle? = null

    /**
     * Connects the ViewProductSectionTabs view, registered in setupSectionTabsView, with the tab
     * data added in setData. A tab selection scrolls the list, and list scrolling selects tabs
     * through updateSectionTabsItemWithPosition.
     */
    private val sectionTabsDelegate: SectionTabsDelegate = ViewProductSectionTabs.Delegate()

    /**
     * Adapter index of the section-tabs item, refreshed on every setData. While it is -1, the
     * first scroll stream's check firstVisible >= -1 always holds, because that position is
     * clamped to at least 0, so the sticky tabs show on any scroll.
     */
    private var sectionTabsPosition = -1

    /**
     * Adapter index of the price card. When the presenter enables the sticky wallet, it is shown
     * once the first visible item reaches this index; at -1 that is on any scroll.
     */
    private var budgetWalletViewPosition = -1

    /**
     * Handler and runnable used together by onScrollListener to turn allowScrollUpdates back on
     * one second after a tab-triggered scroll settles.
     */
    private val handler = Handler()

    private val runnable = Runnable {
        allowScrollUpdates = true
    }

    /**
     * Set to false when the user taps a section tab, so the sampled scroll stream does not
     * reselect intermediate tabs while the smooth scroll passes over them. Set back to true by
     * runnable.
     */
    private var allowScrollUpdates: Boolean = true

    /**
     * Holds the persisted location flags that requestDeviceLocationPermission and
     * onPermissionsDenied read and write.
     */
    private val emagPermission: EmagPermission by koinInject()

    /**
     * Main image URL of the gallery page currently shown, updated by onImageGalleryScrollFn. It
     * stays null until the gallery reports a scroll, and downloadCurrentImage passes it on as is.
     */
    private var currentImageDisplayUrl: String? = null

    /**
     * The brand popup built at most once by onBrandReady. A non-null value blocks any later popup.
     */
    private var brandPopup: BrandPopup? = null

    /**
     * Cleared after the popup shows and also by displayProductActiveViewers and the location
     * permission dialog, so the brand popup never appears once either of those has been on screen.
     */
    private var isBrandPopupReadyToShow: Boolean = true

    /**
     * Callbacks from the fastest/cheapest offers widget. Product clicks open a new details page
     * with the clicked listing's own offer, and add-to-cart goes straight to the presenter.
     */
    private val fastestCheapestListener = object : FastestCheapestOffersListener {
        override fun onProductClick(prod: ProductListingModel) {
            // newOffer carries the tapped listing's offer, so the opened page starts on that offer
            // rather than the product's default one.
            val args = ProductArgs.create(
                product = prod.original,
                newOffer = prod.original.offer,
                trackingData = presenter.getTrackingData(),
                destinationType = safeArgs.destinationType,
            )
            openProductDetails(args)
        }

        override fun onClickATC(prod: ProductListingModel, sourceArea: RefererProd.SourceArea) {
            // Listings whose original product has no offer are ignored.
            prod.original?.offer?.let { offer ->
                presenter.addOfferToCartWithChecks(offer, sourceArea, true, true)
            }
        }

        override fun onSeeDetailsClick() {
            // Shows the current page's product and display offer, not a listing from the widget.
            showOtherOffersActivity(
                presenter.getProductModel().product,
                presenter.getProductModel().displayOffer,
            )
        }

        override fun onClickInfoBubble(message: String?) {
            // A null message shows no dialog, and no dialog is shown when no context is attached.
            message?.let { m ->
                runWithContext {
                    showDialog(it, m)
                }
            }
        }
    }

    /**
     * Visibility callback for vouchers. A null position is ignored, and the impression is sent
     * with no voucher data and a referer built from the current product only.
     */
    private val onVoucherVisibleCallbackFn: (Int?) -> Unit = { i ->
        i?.let { pos ->
            TrackingManager.trackVoucherImpression(
                pos = pos,
                voucherData = null,
                referer = RefererProd.Builder()
                    .product(presenter.getProductModel().product)
                    .build()
                    .link,
                zone = PageName.product_details,
            )
        }
    }


    /**
     * Shown in the child fragment manager, so the sheet belongs to this fragment and goes away
     * with it.
     */
    private val onSizeGuideClick: (SizeGuideModel) -> Unit = {
        SizeGuideBottomSheetDialog.newInstance(
            ArgsSizeGuide(it)
        ).show(childFragmentManager, "SizeGuideBottomSheetDialog")
    }

    /**
     * Started for a result. The chosen size comes back in onActivityResult under
     * REQUEST_CODE_FIT_FINDER.
     */
    private val onFitFinderClickFn: (ProductDetailsFitFinder) -> Unit = { fitFinder ->
        runWithContext { startActivityForResult(ActivityFitFinder.getStartIntent(it, fitFinder), REQUEST_CODE_FIT_FINDER) }
    }

    /**
     * Tracks first, then asks the presenter to dismiss the KYC widget, so the close is recorded
     * even if the widget is removed from the list right away.
     */
    private val onCloseKycNotificationFn: () -> Unit = {
        TrackingManager.trackKycWidgetCloseClick(
            xReferer = RefererTrackerLinks.PRODUCT_DETAILS.value,
            area = KycWidgetTrackingArea.ProductDetails.value
        )
        presenter.dismissKycNotification()
    }

    /**
     * Tracks the button click, then opens the KYC bottom sheet with the same ProductDetails area
     * value that the tracking call uses.
     */
    private val onOpenKycNotificationFn: (KycDialogModel) -> Unit = {
        TrackingManager.trackKycWidgetButtonClick(
            xReferer = RefererTrackerLinks.PRODUCT_DETAILS.value,
            area = KycWidgetTrackingArea.ProductDetails.value
        )
        KycNotificationBottomSheet.newInstance(
            kycDialogModel = it,
            sourceArea = KycWidgetTrackingArea.ProductDetails.value
        ).show(childFragmentManager, "KycNotificationBottomSheet")
    }

    /**
     * Opens the full recommendations comparison screen with the arguments the compare widget
     * built.
     */
    private val onViewAllCompareCharacteristics: (ArgsRecommendationsCompare) -> Unit = {
        runWithContext { context -> startActivity(ActivityRecommendationsCompare.getStartIntent(context, it)) }

    }

    /**
     * Compare-widget callbacks. Both ignore products whose rec.recInfo is null, because navigation
     * and add-to-cart both need that recommendation info.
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

    /**
     * The manufacturer type is ignored. requireContext throws if the fragment is no longer
     * attached when the tap arrives.
     */
    private val onProductManufacturerClickFn: (String, ProductManufacturerType) -> Unit = { prodUrl, _ ->
        DeepLinkHandler.open(requireContext(), prodUrl)
    }

    /**
     * Shows the info text in an alert whose button only dismisses it.
     */
    private val onPriceInfoIconClickFn: (String) -> Unit = { infoText ->
        showAlertDialog(infoText) { it.dismiss() }
    }

    private val onCampaignTimerClickFn: (String) -> Unit = { deeplink ->
        openDeeplinkUrl(deeplink)
    }

    /**
     * Adds a referer query parameter naming the product page to the checkout URL before opening it
     * in the web view.
     */
    private val fastCheckoutCallbackFn: (String) -> Unit = { url ->
        runWithContext {
            WebViewActivity.launch(it, addQueryParameterToUrl(url, "referer", RefererArea.ProductPage.plainWithPrefix))
        }
    }

    /**
     * Tracks first, then opens the fixed safe-buy info link through the deep link handler, which
     * falls back to a web view.
     */
    private val onSafeBuyClickFn: () -> Unit = {
        TrackingManager.trackSafeBuy()
        openDeeplinkUrl(safeBuyInfoLink)
    }

    /**
     * The promotion click is tracked only when the banner has a target and Utils.handleDeeplink
     * returns true. A banner without bannerGoto yields null, and null == true is false.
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

    /**
     * Impressions are forwarded with the same position string that the click path uses.
     */
    private val onBannerImpressionFn: (Banner, String) -> Unit = { banner, position ->
        runWithContext { context -> presenter.trackPromotionImpression(context, banner, position) }
    }

    /**
     * Associated-services row callbacks. Add-to-cart skips products without an offer, and details
     * opens that service product as a new page.
     */
    private val associatedServicesListener = object : ProductDetailsAssociatedServicesVH.AssociatedServicesListener {
        override fun onClickAddToCart(item: Product) {
            val offer = item.offer ?: return
            presenter.addOfferToCart(offer, RefererProd.SourceArea.ASSOCIATED_SERVICES, true, true)
        }

        override fun onClickDetails(item: Product) {
            val args = ProductArgs.create(
                product = item,
                trackingData = presenter.getTrackingData(),
                destinationType = safeArgs.destinationType
            )
            openProductDetails(args)
        }
    }

    /**
     * The popup is delayed 500 ms so the anchor view is laid out before it shows. The null check
     * together with isBrandPopupReadyToShow means it is shown at most once per fragment instance,
     * even if the brand becomes ready again. The presenter's dismissed flag stops it from showing
     * once the user has closed it.
     */
    private val onBrandReady: (View, String) -> Unit = { anchorView, brandName ->
        Handler(Looper.getMainLooper()).postDelayed({
            if (brandPopup == null && isBrandPopupReadyToShow) {
                if (!presenter.isBrandPopupDismissed()) {
                    runWithContext {
                        brandPopup = BrandPopup(it, anchorView, brandName).apply {
                            this.onDismiss = { presenter.dismissBrandPopup() }
                            show()
                            // Once the popup has shown this flag stays false, and the brandPopup
                            // null check blocks a second popup as well.
                            isBrandPopupReadyToShow = false
                        }
                    }
                }
            }
        }, 500)
    }

    /**
     * Registered as a property initializer, so registration happens when the fragment is
     * constructed, which the Activity Result API requires before the fragment is started.
     * openBuyBackFlip launches it. Only RESULT_OK with an evaluation_key extra has an effect, and
     * a key containing both words counts as accept because that branch is checked first.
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
     * getActivity() is read on first use, once the fragment is attached. If it returns null at
     * that point, networkErrorsCallback is null and nothing fills it in later.
     */
    private val errorHandler: DefaultErrorHandler by lazy { DefaultErrorHandler(
        checkNotificationsDelegate = object : CheckNotificationsCallback {
            // Contextual errors become a toast here; other notifications go to the activity
            // through handleNotifications.
            override fun checkForNotifications(notifications: Notifications) {
                handleNotifications(notifications)
            }

            override fun checkForCriticalNotifications(response: BaseResponseEmag) {
                // Critical notifications go straight to the activity. Nothing happens when no
                // activity is attached.
                runWithActivity {
                    it.checkForCriticalNotifications(response)
                }
            }
        },
        networkErrorsDelegate = getActivity() as? NetworkErrorsCallback
    ) }

    // region implements callback

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        // Every time the list comes to rest, any pending re-enable is dropped and a new one-second
        // timer starts. Several idle states in a row therefore leave a single timer, which ends
        // one second after the last one.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 1000)
            }
        }
    }

    /**
     * Gallery callbacks. Normal and bundle images open the full-screen gallery with a
     * shared-element transition, and videos open the video player.
     */
    private val galleryImageListener = object : ProductDetailsGalleryImageVH.GalleryImageListener {
        override fun onItemClick(item: ProductGalleryImage, position: Int, view: View) {
            when (item.type) {
                ProductGalleryImage.Type.NORMAL, ProductGalleryImage.Type.BUNDLE -> {
                    // The gallery data is rebuilt from the current product model at full-screen
                    // image size for the device's screen width, and the tapped position is passed
                    // so the gallery opens on the same image.
                    runWithActivity { context ->
                        val trackingData = ProductDetailsItemGallery.create(
                            presenter.getProductModel(),
                            ProductImageType.PRODUCT_DETAILS_FULL_SCREEN,
                            context.getScreenWidth(),
                            false
                        )
                        // noinspection unchecked
                        val sharedElement =
                            Pair.create(view, ViewCompat.getTransitionName(view))
                        // The tapped view and its transition name become the shared element.
                        // exitElementCallback later remaps it if the user pages to another image
                        // before returning.
                        val transitionOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(context, sharedElement)

                        startActivity(
                            ActivityProductGalleryFullScreen.getStartIntent(context, trackingData, position),
                            transitionOptions.toBundle(),
                        )

                        // Sends the pause payload to adapter position 0 once the full-screen
                        // screen has been started. onResume sends the matching resume payload to
                        // the same position.
                        contentAdapter.updateItemWithPayload(
                            0,
                            AdapterProductDetailsContent.Payload.ON_ACTIVITY_PAUSE
                        )
                    }
                }

                ProductGalleryImage.Type.VIDEO -> {
                    // Video items without a URL do nothing.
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

    /**
     * The adapter wraps this callback in initViewHelpers with forceAdd fixed to false.
     */
    private val onClickFavoriteFn: (Boolean, Boolean, RefererProd.SourceArea?) -> Unit = { isAddToFavorite, forceAdd, area ->

        presenter.onClickFavorite(isAddToFavorite, forceAdd, area)
    }

    /**
     * The presenter is called before the screen event is tracked; the presenter's share URL later
     * comes back through showShareDialog.
     */
    private val onClickShareFn: () -> Unit = {
        presenter.onClickShare()
        trackProductScreenEvents(FirebaseProductScreenActions.SHARE)
    }

    private val onClickCompareFn: () -> Unit = {
        presenter.onClickCompare()
        trackProductScreenEvents(FirebaseProductScreenActions.COMPARE)
    }

    /**
     * The toast with the book name appears before the presenter starts the download.
     */
    private val onPreviewPdfClickFn: (String, String?) -> Unit = { pdf, bookName ->
        toast(
            getString(R.string.downloading) + " $bookName",
            Toast.LENGTH_LONG
        )
        presenter.downloadFile(pdf)
    }

    /**
     * Description snippet callbacks. "More" opens the description screen, and video play opens the
     * player with description-location tracking data.
     */
    private val descriptionSnippetListener = object : ViewProductDescription.OnDescriptionListener {
        override fun onMoreDescriptionClick() {
            trackProductScreenEvents(FirebaseProductScreenActions.DESCRIPTION_MORE)
            runWithContext {
                // A product without a description URL passes an empty string to the description
                // screen.
                startActivity(
                    ActivityProductDetailsDescription.getStartIntent(
                        context = it,
                        url = presenter.getProductModel().product.webViewUrls?.description?.formattedUrl.orEmpty()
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

    /**
     * Both this listener and onCollapsedSpecificationsClickFn open the same characteristics
     * screen, but each tracks its own event, so the two entry points stay distinguishable.
     */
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

    /**
     * Review card callbacks, mostly forwarding to the presenter or opening review screens for the
     * current product.
     */
    private val onReviewsListener = object : ViewProductReviewsCard.OnReviewsListener {
        override fun onAddReviewClick(addReviewStartingFlow: AddReviewStartingFlow?) {
            // A null starting flow returns early, so the presenter is never called without one.
            presenter.onClickAddReview(addReviewStartingFlow ?: return)
        }

        override fun onMoreReviewsClick(tagId: Int?) {
            trackProductScreenEvents(FirebaseProductScreenActions.REVIEWS_MORE)
            // An empty RedirectReview plus the optional tag id opens the full review listing,
            // filtered by that tag when one is given.
            showReviewScreen(presenter.getProductModel().product, RedirectReview(), tagId)
        }

        // Picture URLs come from the presenter. They are fetched earlier by onLoadReviewGallery
        // through presenter.loadReviewPictures.
        override fun onReviewPictureClick(position: Int) {
            runWithContext {
                startActivity(
                    ActivityPictureGallery.getStartIntent(
                        ctx = it,
                        pictureUrls = presenter.getReviewPictures(),
                        initialPosition = position
                    )
                )
            }
        }

        override fun onLoadReviewGallery() {
            presenter.loadReviewPictures()
        }

        override fun onReviewInfoIconClick(dialogInfo: String?) {
            // No dialog is shown when the info text is null. The dialog goes to the parent
            // fragment manager.
            dialogInfo?.let {
                val tagsInfoDialog = ReviewTagsInfoDialog.newInstance(it)
                tagsInfoDialog.show(parentFragmentManager)
            }
        }
    }

    private val questionsListener = object : ViewProductQuestions.QuestionsCardListener {
        // Passes a null user and the other user's hash, so the reviews screen shows that other
        // user's reviews.
        override fun onUserClicked(userHash: String) {
            runWithContext {
                startActivity(ActivityUserReviews.getStartIntent(ctx = it, user = null, otherUserHash = userHash))
            }
        }

        override fun onLikeClicked(answer: Answer) {
            presenter.onLikeClicked(answer)
        }

        // Tracks first, then lets the presenter decide where "more questions" leads; it later
        // calls showQuestionsScreen or a login flow.
        override fun onViewOrAddQuestionsClick() {
            trackProductScreenEvents(FirebaseProductScreenActions.QUESTIONS_MORE)
            presenter.onClickMoreQuestions()
        }
    }

    private val onVendorClickFn: (Vendor) -> Unit = {
        presenter.onClickVendor(it)
    }

    /**
     * The referer is built from the current product and keeps the parameters of the original
     * header referer, so attribution survives the jump to the brand page.
     */
    private val onBrandLogoClickFn: (String) -> Unit = {
        openDeeplinkUrl(it, RefererProd.Builder().product(presenter.getProductModel().product).paramsToKeep(presenter.getOriginalHeaderReferer()).build().link)
    }

    private val onClickFamilyCharacteristicFn: (CharacteristicProduct) -> Unit = {
        presenter.onClickFamilyCharacteristic(it)
    }

    // pick offers
    private val onOfferClickFn: (ProductDetailsItemPickOffers, PickOffersState) -> Unit = { item, pickOffersState ->
        val productHolder = presenter.getProductModel()
        val product = productHolder.product
        val prod = RefererProd.Builder()
            .product(product)
            .paramsToKeep(presenter.getOriginalHeaderReferer())
            .build()
        when (pickOffersState) {
            PickOffersState.NEW_PRODUCT -> {
                trackProductScreenEvents(FirebaseProductScreenActions.CHOOSE_NEWPRODUCT)
                val newProductRef = prod.link
                // Opens the same product again as a fresh page, with the new-product referer
                // attached.
                openProductDetails(
                    ProductArgs.create(
                        product = product,
                        referer = newProductRef,
                        trackingData = presenter.getTrackingData(),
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
                )
            }
            PickOffersState.SEARCH_CATEGORY -> {
                // Navigates the bottom navigation to a product listing filtered by this product's
                // category.
                runWithContext { context ->
                    findBottomNavigator().navigateUsing(
                        ctx = context,
                        destination = BottomDestination.ProductListing,
                        args = ProductListingArgs(category = product.category).toBundle(),
                    )
                    trackProductScreenEvents(FirebaseProductScreenActions.SEARCH_IN_CATEGORY)
                }
            }
            PickOffersState.VENDOR_NAME -> {
                // Without a vendor on the display offer, the tap does nothing.
                val vendor = productHolder.displayOffer.vendor
                if (vendor != null) {
                    runWithContext { context ->
                        findBottomNavigator().navigateUsing(
                            ctx = context,
                            destination = BottomDestination.ProductListing,

                            args = ProductListingArgs(
                                category = if (vendor.isEmag) product.category else null,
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
     * Resealed widget actions. Every branch shares one referer tagged with the resealed-widget
     * source area.
     */
    private val onResealedItemActionFn: (ProductDetailsItemResealedOffer, Int, ResealedItemState) -> Unit = { item, _, state ->
        val prod = RefererProd.Builder()
            .product(presenter.getProductModel().product)
            .sourceArea(RefererProd.SourceArea.RESEALED_WIDGET)
            .paramsToKeep(presenter.getOriginalHeaderReferer())
            .build()
        when (state) {
            ResealedItemState.ITEM -> {
                // apply changes the presenter's own tracking data object in place, so its
                // stringReferer stays set to this link after the new page opens.
                val trackingData = presenter.getTrackingData()?.apply { stringReferer = prod.link }
                openProductDetails(
                    ProductArgs.create(
                        product = item.productListingModel.original,
                        newOffer = item.productListingModel.original.offer,
                        referer = prod.link,
                        trackingData = trackingData,
                        destinationType = safeArgs.destinationType,
                    )
                )
            }
            ResealedItemState.ADD_CART -> {
                trackProductScreenEvents(FirebaseProductScreenActions.RESEALED_ADD_TO_CART)
                // Adds the resealed offer itself, passing along whether buyback was ticked on that
                // item.
                presenter.addOfferToCart(
                    item.productListingModel.original.offer,
                    RefererProd.SourceArea.RESEALED_WIDGET,
                    isBuybackChecked = item.isBuybackChecked
                )
            }
            ResealedItemState.VIEW_MORE -> {
                trackProductScreenEvents(FirebaseProductScreenActions.RESEALED_MORE)
                showResealedOffersListing(item.productListingModel.original, prod.link)
            }

            // An empty URL is turned into null, so only a real link opens the web view.
            ResealedItemState.BUYBACK -> {
                (item.url?.ifEmpty { null })?.let {
                    showWebView(it)
                }
            }

        }
    }

    /**
     * Sends a raw logger request with fixed action headers before opening the resealed listing for
     * the tapped product.
     */
    private val onResealedOffersUnderPriceClick: (Product) -> Unit = { product ->
        val prod = RefererProd.Builder().product(product).paramsToKeep(presenter.getOriginalHeaderReferer()).build()
        TrackingManager.trackLoggerRequest(mapOf("X-ACTION-UA" to "ignore_resealed_under_price_pd",
            "X-PHP-Self" to "click_resealed_under_price_pd"), mapOf("Referer" to prod.link))
        showResealedOffersListing(product, prod.link)
    }

    // endregion

    // region metro callback

    private val onMetroBundlesClickFn: (String, Int) -> Unit = { bundlePromoPack, position ->
        trackProductScreenEvents(FirebaseProductScreenActions.METRO_ADD_TO_CART)
        presenter.onClickMetroBundle(bundlePromoPack, position)
    }

    /**
     * Metro vendor taps share the same presenter path as the regular vendor taps.
     */
    private val onMetroVendorClickFn: (Vendor) -> Unit = {
        presenter.onClickVendor(it)
    }

    /**
     * Opens the full metro bundles listing for this metro model and the current product.
     */
    private val onMetroAddMoreClickFn: (MetroModel) -> Unit = {
        trackProductScreenEvents(FirebaseProductScreenActions.METRO_MORE)
        runWithContext { context ->
            startActivity(
                ActivityProductMetroBundlesListing.getStartIntent(
                    context,
                    it,
                    presenter.getProductModel().product
                )
            )
        }
    }

    // endregion

    // region extra services callback
    private val onExtraServicesSelectedFn: (ServiceItemsGroup, Int) -> Unit = { service, _ ->
        val id = presenter.getProductModel().displayOffer.id
        trackProductScreenEvents(if (service.type == "extra_warranty") {
            // Only the "extra_warranty" type is tracked as a warranty; every other service type is
            // tracked as a service.
            FirebaseProductScreenActions.ADD_WARRANTY
        } else FirebaseProductScreenActions.ADD_SERVICE)

        runWithContext {
            // The service screen gets the selected group and the display offer id. Its chosen item
            // returns under REQUEST_CODE_ADD_SERVICE and updates the presenter's extra services.
            startActivityForResult(
                ActivityServices.getStartIntent(it, ServiceArgs.create(service, id)),
                REQUEST_CODE_ADD_SERVICE
            )
        }
    }

    /**
     * Removal goes straight to the presenter; the position argument is not used.
     */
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
        // The gift opens as a new page whose product carries only the gift's part number key, with
        // a referer built from the current product.
        override fun onGiftDetailsClick(giftItemPnk: String) {
            val prod = RefererProd.Builder()
                .product(presenter.getProductModel().product)
                .build()
            openProductDetails(
                ProductArgs.create(
                    product = createProductWithPnk(giftItemPnk),
                    referer = prod.link,
                    trackingData = presenter.getTrackingData(),
                    destinationType = safeArgs.destinationType,
                )
            )
        }

        override fun onClickInfoBubble(message: String) {
            showAlertDialog(message) { it.dismiss() }
        }
    }

    private val onGiftsCardListener = object : ViewProductGifts.OnGiftsCardListener {
        // The list is copied into an ArrayList for the intent. The chosen package config returns
        // under REQUEST_CODE_GIFT_PACKAGE.
        override fun onChooseAnotherGiftClick(giftPacks: List<GiftPackModel>, selectedGiftPkgCfg: String?) {
            runWithContext { context ->
                startActivityForResult(
                    GiftSelectionActivity.getStartIntent(context, ArrayList(giftPacks), selectedGiftPkgCfg),
                    REQUEST_CODE_GIFT_PACKAGE
                )
            }
        }
    }

    // endregion

    // region in app notification callback
    private val inAppNotificationListener = object : AppNotificationListener {

        // Dismissal is handed to the presenter, which removes the notification from the list.
        override fun onDismissClick(notification: InAppNotificationItem) {
            presenter.dismissAppNotification(notification ?: return)
        }

        // Opening details is handled by onSeeDetailsVoucherClick, which also tracks its own screen
        // event; this adds the click interaction tracking.
        override fun onSeeDetailsClick(notification: InAppNotificationItem) {
            onSeeDetailsVoucherClick(notification)
            trackInAppNotification(notification, ViewInteraction.click)
        }
    }

    /**
     * Voucher notifications save the voucher for the product page. Every other notification type
     * opens its details instead.
     */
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

    /**
     * Notifications without a URL do nothing.
     */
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
     * Bundle product taps open a new page built from the part number key alone. The referer
     * carries the bundle's recommendation id, provider and ref code and keeps the header referer
     * from the navigation args. The destination is always BottomNavigation, whatever this page's
     * own destination type is.
     */
    private val onBundleProductClickFn: (RecBundleProductItem, String, String?) -> Unit = { bundleProduct, pnk, offerId ->
        val product = presenter.getProductModel().product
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
            .withOfferId(offerId?.toInt())
            .build()
        openProductDetails(
            ProductArgs(
                product = Product().apply { partNumberKey = pnk },
                headerReferer = refProd.link,
                trackingParams = trackingQueryParams,
                destinationType = ProductDetailsDestinationType.BottomNavigation,
            )
        )
    }

    // endregion

    private val productListingListener = object : ProductListingVH.ProductListingListener {
        // Reads the item by adapter position. A position out of range, an item that is not a
        // ProductListingModel, or a missing recInfo all lead to nothing.
        override fun onClickProduct(position: Int) {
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

        // Add-to-favorites for recommendation listings. The model's favorite flag is flipped
        // before the presenter call, then only that row is refreshed with the favorite-state
        // payload.
        override fun onClickATF(position: Int) {
            val item = contentAdapter.items.getOrNull(position) as? ProductListingModel

            if (item != null) {
                val prod = RefererProd.Builder()
                    .product(presenter.getProductModel().product)
                    .sourceArea(RefererProd.SourceArea.RECOMMENDATIONS)
                    .provider(item.rec.recInfo?.provider)
                    .recId(item.rec.recInfo?.recId)
                    .refCode(item.rec.recInfo?.product?.refCode)
                    .build()

                // Example: a listing with isFavorite false becomes true, and the presenter is
                // asked to add it; tapping again flips it back and asks for removal.
                item.core.isFavorite = !item.core.isFavorite
                presenter.addRecommendationToFavorite(item.core.isFavorite, item.original, prod.link)
                contentAdapter.updateItemWithPayload(position, ProductListingVH.Payload.UpdateFavState)

            }
        }
    }

    private val buySeparatelyListener = object : ViewProductBuySeparately.BuySeparatelyListener {
        override fun onAddToCart(product: Product) {
            val offer = product.offer

            // The offer's bundle-first flag and bundle are cleared on the offer object itself
            // before adding, so it goes into the cart alone and that object keeps the cleared
            // values afterwards.
            offer.flags?.hasBundleFirst = false
            offer.bundleFirst = null
            trackProductScreenEvents(FirebaseProductScreenActions.BUYSEPARATELY_ADD_TO_CART)
            presenter.addOfferToCart(
                offer,
                RefererProd.SourceArea.SEPARATE_PURCHASE,
                shouldCheckInstallationServices = true
            )
        }

        // The message is always non-null here; it is shown in an alert that only dismisses.
        override fun onClickInfoBubble(message: String) {
            message.let {
                showAlertDialog(message){ it.dismiss() }
            }
        }
    }

    private val onCompareViewListener = object : ViewProductCompare.OnCompareViewListener {
        // Compare bar callbacks. Deletion goes through the presenter, the add slot opens history
        // in compare mode, and compare opens the comparison screen.
        override fun onClickDeleteItem(product: Product) {
            presenter.deleteProductCompare(product)
        }

        override fun onClickAddCompareItem() {
            openHistoryScreen()
        }

        override fun onCompareClick() {
            runWithContext { context ->
                context.startActivity(ActivityCompareNew.getStartIntent(ctx = context))
            }
        }
    }

    private val bundleListener = object : ViewProductBundleDisplay.BundleDisplayListener {
        override fun onBundleVendorClick(vendor: Vendor) {
            // The vendor tap goes to the same presenter path as the other vendor callbacks.
            runWithContext { context -> presenter.onClickVendor(vendor) }
        }

        override fun onClickInfoBubble(message: String) {
            showAlertDialog(message) { it.dismiss() }
        }

        override fun onShowMoreClick(product: Product) {
            // Tracks first, then opens the full bundle listing built around the tapped product.
            trackProductScreenEvents(FirebaseProductScreenActions.PACKAGE_MORE)
            runWithContext {
                startActivity(BundleListingActivity.getStartIntent(context = it, bundleFirstProduct = product))
            }
        }

        override fun onAddToCartClick(product: Product, bundle: BundleFirst) {
            trackProductScreenEvents(FirebaseProductScreenActions.PACKAGE_ADD_TO_CART)
            // The 2 here goes to addProductToCart as its queryRefType (not a quantity), together
            // with the bundle package config.
            presenter.addProductToCart(
                product,
                bundle.packageConfig,
                RefererProd.SourceArea.BUNDLE,
                2,
            )
        }

        override fun onBundleProductClick(product: Product) {
            val prod = RefererProd.Builder()
                .product(presenter.getProductModel().product)
                .sourceArea(RefererProd.SourceArea.BUNDLE)
                .build()
            // This also changes presenter.getTrackingData() in place, as in the resealed item case.
            val trackingData = presenter.getTrackingData()?.apply { stringReferer = prod.link }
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
        // The vendor line id is ignored; only the buyback and offer ids reach the presenter.
        override fun onStartEvaluate(buyBackId: Int, offerId: Int, vendorLineId: String?) {
            presenter.startEvaluate(buyBackId, offerId)
        }

        override fun onRemoveEvaluate(evaluationId: String) {
            presenter.removeEvaluate(evaluationId)
        }

        // Product id and vendor line id are ignored. The checkbox flag tells the presenter whether
        // the change came from the checkbox itself.
        override fun onEnrollChecked(productId: String?, vendorLineId: String?, isChecked: Boolean, fromCheckbox: Boolean) {
            presenter.onClickEnrollBuyBack(isChecked, fromCheckbox)
        }

        override fun onLinkClick(url: String) {
            openDeeplinkUrl(url)
        }

        // Shows the info text in an alert with no extra handling.
        override fun onClickInfo(text: String) {
            showAlertDialog(text)
        }
    }

    private val onBuyBackListener = object : ViewProductBuybackNew.OnBuyBackListener {
        // Tracks the buyback-more event, then opens the details URL in the web view.
        override fun onDetailsClick(url: String) {
            trackProductScreenEvents(FirebaseProductScreenActions.BUYBACK_MORE)
            showWebView(url)
        }

        override fun onEnrollChecked(isChecked: Boolean, fromCheckbox: Boolean) {
            presenter.onClickEnrollBuyBack(isChecked, fromCheckbox)
        }
    }

    /**
     * The wallet link opens first. Both tracking calls tag the click with the product-details
     * area, one by card state and one by button type.
     */
    private val onBudgetWidgetClickFn: (TrackWalletLink) -> Unit = {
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

    private val on360ClickFn: (String) -> Unit = {
        runWithContext { context -> startActivity(ActivityFullScreen360.getStartIntent(context, it)) }
    }

    /**
     * Only the URL is kept, for downloadCurrentImage.
     */
    private val onImageGalleryScrollFn: (ProductGalleryImage) -> Unit = {
        currentImageDisplayUrl = it.mainImageUrl
    }

    /**
     * This fires when the last image is reached. For example, with 5 items and a visible index of
     * 4, 4 + 1 == 5 tracks the event. A gallery with a single image never counts, since
     * totalItems != 1 excludes it.
     */
    private val onImageScrollFn: (Int, Int) -> Unit = { position, totalItems ->
        if (totalItems != 1 && position + 1 == totalItems) {
            trackProductScreenEvents(FirebaseProductScreenActions.PRODUCT_PAGE_LAST_IMAGE_VIEWED)
        }
    }

    /**
     * Tracks the ecredit purchase event, then lets the presenter decide whether to open the
     * installment sheet.
     */
    private val onEcreditProductClickFn: () -> Unit = {
        trackProductScreenEvents(FirebaseProductScreenActions.BUY_ECREDIT)
        presenter.onEcreditClicked()
    }

    /**
     * Tracking only happens for a non-empty installment type, but the presenter is always called,
     * with empty strings in place of nulls.
     */
    private val onWalletInstallmentsClickFn: (String?, String?) -> Unit = { ratype, tracking ->
        if (!ratype.isNullOrEmpty())
            TrackingManager.trackPdWalletSubMethodClick(ratype, RefererTrackerLinks.PRODUCT_DETAILS.value, tracking.orEmpty())
        presenter.onWalletATC(ratype.orEmpty(), tracking.orEmpty())

    }

    /**
     * The referer is added as an intent extra; a null referer is stored as a null extra.
     */
    private val onClickConfigFn: (String, String?) -> Unit = { url, referer ->
        runWithContext {
            startActivity(WebViewActivity.getStartIntent(it, url).apply {
                putExtra("referer", referer)
            })
        }
    }

    /**
     * Opens delivery estimation for the current product and display offer. The flag decides
     * whether it jumps straight to pickup point selection.
     */
    private val onPickupPointClickFn: (Boolean) -> Unit = { isPickupPointDisplay ->
        runWithContext { context ->
            val productHolder = presenter.getProductModel()
            startActivity(
                ActivityDeliveryEstimation.getStartIntent(
                    context,
                    DeliveryEstimationArgs(
                        product = productHolder.product,
                        displayOffer = productHolder.displayOffer,
                        redirectToPickupPointSelection = isPickupPointDisplay
                    )
                )
            )
        }

    }

    /**
     * The first argument is ignored; only the checked state reaches the presenter.
     */
    private val onBuyBackCheckedChangeFn: (Any, Boolean) -> Unit = { _, isChecked ->
       presenter.onClickEnrollBuyBackResealedOffer(isChecked)
    }

    /**
     * Tracks the save action with a referer built from the current product, then asks the
     * presenter to save the resealed voucher.
     */
    private val onResealedVoucherButtonClickFn: (ResealedOfferVoucherModel) -> Unit = { voucherModel ->
        val prod = RefererProd.Builder()
            .product(presenter.getProductModel().product)
            .build()

        TrackingManager.trackResealedVoucher(ResealedVoucherAction.SAVE_FROM_PD, prod.link)
        presenter.tryAddVoucher(voucherModel)
    }

    private val onVoucherClickListener = object : ViewProductUserVoucher.OnVoucherClickListener {
        // The voucher code is wrapped in an otherwise empty InAppNotificationItem so the same
        // presenter save path as in-app notifications can be used.
        override fun onSaveVoucher(voucherCode: String, voucherArea: VoucherSourceArea) {
            presenter.tryAddVoucher(
                InAppNotificationItem(voucherCode = voucherCode),
                voucherArea
            )
        }

        // The referer is the product URL's base and path joined into one string, and the area and
        // product id travel as extra tracking parameters.
        override fun onViewProducts(voucherLink: String, productId: String, area: String, productUrl: Url?) {
            runWithContext {
                DeepLinkHandler.open(
                    it, voucherLink,
                    referer = (productUrl?.desktopBase + productUrl?.path),
                    additionalTrackingParams = AdditionalTrackingParams(area, productId)
                )
            }
        }

        // Opens the voucher bottom sheet built by openVoucherViewProducts.
        override fun onViewVoucherDetails(voucherUIModel: VoucherProductDetailsUIModel) {
            openVoucherViewProducts(voucherProductDetailsUIModel = voucherUIModel)
        }
    }

    private val productRecommendationsListener = object : ProductRecommendationListener {

        // Accessory recommendations are tagged with the accessories-widget source area, all others
        // with the recommendations area, before onRecommendationsClick runs.
        override fun onProductRecommendationsClick(recProduct: ProductRecommendationItem, position: Int) {
            val area = if (recProduct.isAccessoriesRecommendation) {
                RefererProd.SourceArea.ACCESSORIES_WIDGET
            } else {
                RefererProd.SourceArea.RECOMMENDATIONS
            }
            onRecommendationsClick(recProduct, overrideSource = area)
        }

        override fun onAddToCartRecommendationsClick(recProduct: ProductRecommendationItem) {
            presenter.addRecommendationToCart(recProduct)
        }

        override fun onAdultConsentRecommendationsClick() {
            showAdultConsentDialog()
        }

        // The two branches build the same referer and differ only in source area, chosen the same
        // way as for clicks.
        override fun onFavoriteRecommendationsClick(isChecked: Boolean, recProduct: ProductRecommendationItem, position: Int) {
            val prod = if (recProduct.isAccessoriesRecommendation) {
                RefererProd.Builder()
                    .product(presenter.getProductModel().product)
                    .sourceArea(RefererProd.SourceArea.ACCESSORIES_WIDGET)
                    .provider(recProduct.provider)
                    .recId(recProduct.recId)
                    .refCode(recProduct.product.refCode)
                    .build()
            } else {
                RefererProd.Builder()
                    .product(presenter.getProductModel().product)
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
     * Any scroll state change hides the active-viewers banner, and hideActiveViewers then removes
     * this listener. The banner therefore disappears on the first scroll after it was shown.
     */
    private val onActiveViewersScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            hideActiveViewers()
        }
    }

    /**
     * Runs when the full-screen gallery returns. If the user paged away from the starting image,
     * the shared element is remapped to the view for the current image so the return transition
     * lands on it.
     */
    private val exitElementCallback = object : SharedElementCallback() {
        override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
            reenterState?.let { bundle ->
                val startingPos = bundle.getInt(KEY_STARTING_POS)
                val currentPos = bundle.getInt(KEY_CURRENT_POS)
                // Example: starting at 0 and current 3 looks for the gallery page tagged
                // "Transition3" and maps that name to its main image. When no view is found, the
                // default mapping is kept.
                if (startingPos != currentPos) {
                    val newTransitionName = "Transition$currentPos"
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

                // Cleared after every use, so a later transition does not reuse stale positions.
                reenterState = null
            }
        }
    }

    private val onActivityReenterListener = object : OnActivityReenterListener {
        override fun onActivityReenter(resultCode: Int, data: Intent?) {
            // Returning intents without data change nothing, and reenterState is not set.
            data?.let { resultData ->
                val tmpReenterState = Bundle(resultData.extras)

                val startingPos = tmpReenterState.getInt(KEY_STARTING_POS)
                val currentPos = tmpReenterState.getInt(KEY_CURRENT_POS)

                // The enter transition is postponed, the gallery is scrolled to the page the user
                // ended on, and the transition is restarted once that page is about to draw.
                // Without this the returning transition would target a view that is not yet laid
                // out.
                if (startingPos != currentPos && this@FragmentProductDetails::rvProductDetailsContent.isInitialized) {
                    rvProductDetailsContent.findViewWithTag<View>("ProductDetailsGalleryVH")
                        ?.findViewWithTag<RecyclerView>("rvProductImageGallery")
                        ?.let { rvGallery ->
                            runWithActivity { activity ->
                                ActivityCompat.postponeEnterTransition(activity)
                                rvGallery.scrollToPosition(currentPos)
                                rvGallery.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                                    override fun onPreDraw(): Boolean {
                                        // This is called on the new RecyclerView tree
                                        // after it is set but before it is drawn.
                                        rvGallery.viewTreeObserver.removeOnPreDrawListener(this)
                                        // The listener removes itself before requesting layout and
                                        // restarting the transition, so this runs only once per
                                        // return.
                                        rvGallery.requestLayout()
                                        ActivityCompat.startPostponedEnterTransition(activity)
                                        return true
                                    }
                                })
                            }
                        }
                }
                // Stored even when the positions match; exitElementCallback then finds nothing to
                // remap and simply clears it.
                reenterState = tmpReenterState
            }
        }
    }

    private val onErrorFragmentAddedListener = object : OnErrorFragmentAddedListener {
        override fun onErrorFragmentAdded() {
            // Read by showUnavailableProductError.
            isErrorFragmentAdded = true
        }
    }

    //endregion PROPERTIES

    //region VIEWS
    private lateinit var atcAnimationView: LottieAnimationView

    private lateinit var cvAtc: CardView

    private lateinit var tvAtc: AppCompatTextView

    private lateinit var viewCompare: ViewProductCompare

    private lateinit var llProductActiveViewers: ViewProductActiveViewers

    private lateinit var customSectionTabs: ViewProductSectionTabs

    private lateinit var clStickyWalletInstallments: ViewProductStickyWallet

    /**
     * Toggled by showLoadingView.
     */
    private lateinit var loadingLayout: View

    //endregion VIEWS

    @Inject
    lateinit var checkForNotificationSettingsTaskPD: CheckNotificationDialogPDTask

    /**
     * This and the neighbouring injected fields are handed to the presenter in initModel, so
     * injection has to have finished before initModel runs.
     */
    @Inject
    lateinit var emagServiceGatewayApi: EmagServiceGatewayApi

    @Inject
    lateinit var orderGatewayApi: OrderGatewayApi

    /**
     * Created in initViewHelpers and shared by the adapter and the visibility listener.
     * updateRecTrackingRefAndTrail keeps its trail and header referer current.
     */
    private lateinit var recTrackingListener: DefaultRecTrackingImpl

    private var btnAddToCart: LottieAnimationView? = null

    /**
     * Scroll state saved in onDestroyView and restored in setupContentRV, so a recreated view
     * returns to the same place in the list.
     */
    private var layoutState: Parcelable? = null

    /**
     * Created in setupContentRV. updateItemWithPayload and the scroll streams read it inside try
     * blocks, which also catch the error thrown while it is still uninitialized.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Built in setPresenter with the presenter as its callback. askForStoragePermission and the
     * permission result forwarding use it.
     */
    private lateinit var permissionController: PermissionController

    // tracking
    override var screenName: ScreenName? = ScreenName.ProductDetails

    /**
     * Mirrors the tabs' visibility so show and hide are called only when the state actually
     * changes, not on every scroll event.
     */
    var isSectionTabsVisible = false

  /**
   * Offer id of the last wallet item recorded as seen; a different id allows a new wallet
   * impression.
   */
  private var itemWalletOfferId: String? = null

  /**
   * Set on the first sighting of the multiple-vouchers item, so its impression is considered only
   * once per fragment instance.
   */
  private var voucherMultipleItemsTracked: Boolean = false

  /**
   * Holds both scroll subscriptions. onDestroyView clears it, which disposes them but keeps the
   * container usable for the next view.
   */
  private val scrollDisposables = CompositeDisposable()

    /**
     * Shows at most one message: a contextual error with a non-empty message goes out as a toast
     * and ends the method, so the activity-level check is skipped. A null notifications object
     * is not passed on.
     */
    private fun handleNotifications(notifications: Notifications?) {
        /** We don't allow other messages to be shown if we have a non-empty contextual one */
        notifications?.error
            ?.firstOrNull { it.type == "contextual" }
            ?.takeIf { it.message.isNotEmpty() }
            ?.let {
                // Returning here skips the activity check below, so a contextual toast replaces
                // any other message for the same response.
                showToast(it.message)
                return
            }

        runWithActivity {
            // A null notifications object leaves the lambda early, and nothing reaches the
            // activity.
            it.checkForNotifications(notifications ?: return@runWithActivity)
        }

    }

    /**
     * Order matters: views are looked up before anything touches them. The RecyclerView is set up
     * only after the section tabs report their real height, because that height becomes the smooth
     * scroller's offset and keeps scrolled-to items below the sticky tabs.
     */
    override fun setupView(view: View) {
        super.setupView(view)
        applyInsets(view)
        initViews(view)
        setATCListenerV2(atcAnimationView)
        viewCompare.setListener(onCompareViewListener)
        viewCompare.sync()
        customSectionTabs.getHeightAsync {
            setupContentRV(view, it.toInt())
        }
    }

    private fun applyInsets(root: View) {
        val childContainer = root.findViewById<View>(R.id.flContent)
        val scrimView = root.findViewById<View>(R.id.scrimView)
        EdgeToEdge.fitChildToSystemBarHeight(child = childContainer, scrim = scrimView)
        // Only the standalone destination pads the root for the bottom system bar.
        if (safeArgs.destinationType == ProductDetailsDestinationType.Standalone) {
            EdgeToEdge.applySystemBarBottomInsetsPadding(root)
        }
    }

    /**
     * Fills every lateinit view used by the show/hide methods; any of those called before this
     * would throw.
     */
    private fun initViews(view: View) {
        atcAnimationView = view.findViewById(R.id.atcAnimationView)
        viewCompare = view.findViewById(R.id.viewCompare)
        customSectionTabs = view.findViewById(R.id.customSectionTabs)
        rvProductDetailsContent = view.findViewById(R.id.rvProductDetailsContent)
        llProductActiveViewers = view.findViewById(R.id.llProductActiveViewers)
        loadingLayout = view.findViewById(R.id.loadingLayout)
        clStickyWalletInstallments = view.findViewById(R.id.clStickyWalletInstallments)
        cvAtc = view.findViewById(R.id.cvAtc)
        tvAtc = view.findViewById(R.id.tvAtc)
    }

    /**
     * Registers the error-fragment and re-enter listeners on the activity, then builds and starts
     * the presenter. The presenter field is not set here; only setPresenter assigns it.
     */
    override fun initModel() {
        super.initModel()
        runWithActivity {
            it.addOnErrorFragmentAddedListener(onErrorFragmentAddedListener)
            it.addOnActivityReenterListener(onActivityReenterListener)
        }
        runWithCallbacks { notificationCallback, errorCallback ->
            val responseChecks = RemoteResponseChecks(notificationCallback)
            val failureChecks = RemoteFailureChecks(errorCallback)
            runWithActivity {
                PresenterProductDetails(
                    view = this,
                    baseResponse = responseChecks,
                    baseFailure = failureChecks,
                    errorHandler = errorHandler,
                    product = safeArgs.product,
                    overrideOffer = safeArgs.overrideOffer,
                    referer = safeArgs.headerReferer,
                    trackingParams = safeArgs.trackingParams,
                    trackingData = safeArgs.trackingData,
                    openEcreditView = safeArgs.openEcreditView,
                    redirectReview = safeArgs.redirectReview,
                    imageSizes = getImageSizesForProduct(it.getScreenWidth()),
                    screenWidth = it.getScreenWidth(),

                    fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(it),
                    getProductDetailsTask = provideGetProductDetailsTask(
                        responseChecks,
                        failureChecks
                    ),
                    getProductFamilyDetailsTask = provideGetProductFamilyDetailsTask(
                        responseChecks,
                        failureChecks
                    ),
                    getInAppNotificationsTask = provideInAppNotificationsTask(
                        responseChecks = responseChecks,
                        failureChecks = failureChecks,
                        postExecutionThread = AndroidSchedulers.mainThread()
                    ),
                    isProductFavoriteTask = provideIsProductFavoriteTask(),
                    addRemoveProductsToFavoritesTask = provideAddRemoveProductsToFavorites(),
                    addProductToCartTaskRX = provideAddProductToCartTaskRX(
                        responseChecks,
                        failureChecks
                    ),
                    getUserTaskRX = provideGetUserTaskRX(),
                    getProductActiveViewersTask = Injection.provideGetProductActiveViewersTask(),
                    getRecommendationsBySlotTask = provideGetRecommendationsBySlotTask(
                        "is_module_status_enabled_recommendations_product", responseChecks, failureChecks
                    ),
                    saveInAppNotificationToHistoryTask = provideSaveInAppNotificationToHistoryTask(),
                    recommendationsEntityMapper = provideRecommendationsEntityMapper(),
                    remoteConfig = Injection.provideRemoteConfigAdapter(),
                    emagDynamicLinkBuilder = provideEmagDynamicLinkBuilder(it),
                    addProductToHistoryTask = provideAddProductToHistoryTask(),
                    downloadFileTask = provideDownloadFileTask(),
                    voteAnswerTask = provideVoteAnswerTask(responseChecks, failureChecks),
                    voteDeleteAnswerTask = provideDeleteVoteAnswerTask(responseChecks, failureChecks),
                    getAllFavoritesPnks = provideGetAllFavoritesPnks(),
                    getSingleDfpBannerTask = provideGetSingleDfpBannerTask(),
                    tradeUpModuleId = "57347463",
                    incrementProductPageViewCountTask = provideIncrementProductPageViewCountTask(),
                    getGeniusSavingsTask = provideGeniusSavingsTask(),
                    getManufacturerModelsTask = provideGetManufacturerModelsTask(
                        responseChecks,
                        failureChecks
                    ),
                    getProductGeniusTrialTask = provideProductGeniusTrialTask(),
                    getProductReviewsTask = provideGetProductReviewsTask(),
                    notificationManagerCompat = NotificationManagerCompat.from(it),
                    orderGatewayApi = orderGatewayApi,
                    emagServiceGatewayApi = emagServiceGatewayApi,
                    checkForNotificationSettingsTaskPD = checkForNotificationSettingsTaskPD,
                    getFavLocationTask = get(),
                    getDeviceLocationTask = get(),
                    getNewDeliveryEstimationTask = get { parametersOf(responseChecks, failureChecks) },
                    deliveryEstimationIntervalMapper = get(),
                ).start()
            }
        }
    }

    /**
     * Builds the adapter with every callback field declared above. Those are property
     * initializers, so they exist before this runs. The favorite callback is wrapped so the
     * adapter never sets forceAdd.
     */
    override fun initViewHelpers() {
        super.initViewHelpers()
        runWithContext { recTrackingListener = DefaultRecTrackingImpl(it, "recommendations", null) }
        contentAdapter = AdapterProductDetailsContent(
            sectionTabsDelegate = sectionTabsDelegate,
            galleryListener = galleryImageListener,
            onClickFavoriteFn = { isFav, srcArea -> onClickFavoriteFn(isFav, false, srcArea) },
            onClickShareFn = onClickShareFn,
            onDescriptionListener = descriptionSnippetListener,
            onCharacteristicsListener = onCharacteristicsSnippetListener,
            onReviewsListener = onReviewsListener,
            onVendorClickFn = onVendorClickFn,
            onBrandLogoClickFn = onBrandLogoClickFn,
            onClickFamilyCharacteristicFn = onClickFamilyCharacteristicFn,
            onOfferClickFn = onOfferClickFn,
            onResealedOffersUnderPriceClick = onResealedOffersUnderPriceClick,
            onResealedItemActionFn = onResealedItemActionFn,
            onClickCompareFn = onClickCompareFn,
            onMetroBundlesClickFn = onMetroBundlesClickFn,
            onMetroVendorClickFn = onMetroVendorClickFn,
            onMetroAddMoreClickFn = onMetroAddMoreClickFn,
            onExtraServicesSelectedFn = onExtraServicesSelectedFn,
            onExtraServicesRemovedFn = onExtraServicesRemovedFn,
            onGiftListener = onGiftListener,
            onGiftsCardListener = onGiftsCardListener,
            buySeparatelyListener = buySeparatelyListener,
            onInAppNotificationListener = inAppNotificationListener,
            onClickInAppVoucherNotificationFn = onClickInAppVoucherNotificationFn,
            onQuestionCardListener = questionsListener,
            onPromoAndCampaignClickFn = onPromoAndCampaignClickFn,
            bundleListener = bundleListener,
            onBuyBackListener = onBuyBackListener,
            on360ClickFn = on360ClickFn,
            onEcreditProductClickFn = onEcreditProductClickFn,
            onWalletInstallmentsClickFn = onWalletInstallmentsClickFn,
            onImageScroll = onImageScrollFn,
            onImageGalleryScrollFn = onImageGalleryScrollFn,
            onPickupPointClickFn = onPickupPointClickFn,
            productRecommendationListener = productRecommendationsListener,
            trackingListener = recTrackingListener,
            onPreviewPdfClickFn = onPreviewPdfClickFn,
            onClickConfigFn = onClickConfigFn,
            onBannerSelectedFn = onBannerSelectedFn,
            onBannerImpressionFn = onBannerImpressionFn,
            onProductManufacturerClickFn = onProductManufacturerClickFn,
            associatedServicesListener = associatedServicesListener,
            onBrandReady = onBrandReady,
            onSafeBuyClickFn = onSafeBuyClickFn,
            onPriceInfoIconClickFn = onPriceInfoIconClickFn,
            onClickSliceItNotificationFn = onClickSliceItNotificationFn,
            productListingListener = productListingListener,
            onDeeplinkClick = onGeniusTrialBtnClickFn,
            onViewAllCompareCharacteristics = onViewAllCompareCharacteristics,
            recCompareListener = recCompareListener,
            onBundleATCFn = onBundleATCFn,
            onBundleProductClickFn = onBundleProductClickFn,
            onCampaignTimerClickFn = onCampaignTimerClickFn,
            fastestCheapestOffersListener = fastestCheapestListener,
            fastCheckoutCallbackFn = fastCheckoutCallbackFn,
            onBuyBackFlipListener = onBuyBackFlipListener,
            onBudgetWidgetClickFn = onBudgetWidgetClickFn,
            onCollapsedSpecificationsClickFn = onCollapsedSpecificationsClickFn,
            onSizeGuideClick = onSizeGuideClick,
            onCloseKycNotificationClick = onCloseKycNotificationFn,
            onOpenKycNotificationClick = onOpenKycNotificationFn,
            onBuyBackCheckedChangeFn = onBuyBackCheckedChangeFn,
            onResealedVoucherButtonClickFn = onResealedVoucherButtonClickFn,
            onVoucherClickListener = onVoucherClickListener,
            onVoucherVisibleCallbackFn = onVoucherVisibleCallbackFn,
            onFitFinderClickFn = onFitFinderClickFn,
        )
    }

    /**
     * A tap asks the presenter first, and the animation plays only when it returns true. When the
     * animation ends, the presenter is notified only if the fragment is still presented.
     */
    private fun setATCListenerV2(view: LottieAnimationView) {
        view.animationListener(onAnimationEnd = {
            if (isActive()) {
                presenter.onAddToCartAnimationEnd()
            }
        })
        view.setOnClickListener {
            if (presenter.onClickAddToCart()) {
                view.playAnimation()
            }
        }
    }

    /**
     * Same contract as setATCListenerV2, but a successful tap plays btnAddToCart instead of the
     * tapped view.
     */
    private fun setAddToCartListener(view: LottieAnimationView) {
        view.animationListener(onAnimationEnd = {
            if (isActive()) {
                presenter.onAddToCartAnimationEnd()
            }
        })
        view.setOnClickListener {
            if (presenter.onClickAddToCart()) {
                btnAddToCart?.playAnimation()
            }
        }
    }

    /**
     * Re-syncs the compare bar and sends the resume payload to position 0, pairing with the pause
     * payload sent when the gallery opens. Exceptions, including the adapter not existing yet, are
     * ignored.
     */
    override fun onResume() {
        super.onResume()

        viewCompare.sync()
        try {
            contentAdapter.updateItemWithPayload(0, AdapterProductDetailsContent.Payload.ON_ACTIVITY_RESUME)
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()

        // Skipped when the presenter was never set, for example when the fragment stops before
        // initModel produced one.
        if (::presenter.isInitialized) {
            presenter.onStop()
        }
    }

    override fun onRestart() {
        super.onRestart()

        // Same guard as onStop.
        if (::presenter.isInitialized) {
            presenter.restart()
        }
    }

    override fun showCompare() {
        viewCompare.visibility = View.VISIBLE
    }

    override fun hideCompare() {
        viewCompare.visibility = View.GONE
    }

    override fun syncCompareState() {
        viewCompare.sync()
    }

    override fun showMaxCompareItems() {
        // The compare bar is made visible before the error toast, so the user sees the full
        // compare list the message refers to.
        showCompare()
        toast(getString(R.string.compare_no_room_error))
    }

    override fun displayClearCompareDialog(product: Product) {
        runWithContext { ctx ->
            AlertDialog.Builder(ctx, R.style.EmagDialogDayNight).apply {
                setMessage(getString(R.string.compare_same_category_error))
                // Clearing has to come before the retry, so that onClickCompare starts a fresh
                // comparison with the current product instead of hitting the category conflict
                // again.
                setPositiveButton(R.string.new_compare) { dialog, which ->
                    dialog.dismiss()
                    presenter.clearCompare()
                    presenter.onClickCompare()
                }
                setNegativeButton(R.string.cancel) { dialog, which ->
                    dialog.dismiss()
                }

                create().show()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The exit callback is what remaps shared elements when returning from the full-screen
        // gallery.
        setExitSharedElementCallback(exitElementCallback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that arrive before the presenter exists are dropped.
        if (!::presenter.isInitialized) return
        when (requestCode) {
            REQUEST_CODE_ADD_REVIEW -> {
                // Result of the login started by showLoginForAddReview; on success the add-review
                // screen opens with the flow that was saved before login.
                if (resultCode == Activity.RESULT_OK) {
                    val startingFlow = data?.getSerializableExtra(KEY_STARTING_FLOW) as? AddReviewStartingFlow
                    showAddReview(presenter.getProductModel().product, startingFlow)
                }
            }

            REQUEST_CODE_ADD_SERVICE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing service extra returns early without touching the presenter.
                    val service = data?.getSerializableExtra(KEY_SELECTED_SERVICE) as ItemService?
                            ?: return
                    presenter.updateExtraServices(listOf(service.serviceItemsGroup))
                }
            }

            REQUEST_CODE_GIFT_PACKAGE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The chosen gift package config goes to the presenter; a missing extra is
                    // ignored.
                    val selectedGift: String = data?.getStringExtra(KEY_SELECTED_GIFT_PACKAGE_CONFIG)
                            ?: return
                    presenter.updateGiftSelection(selectedGift)
                }
            }

            REQUEST_CODE_FIT_FINDER -> {
                if (resultCode == Activity.RESULT_OK) {
                    // the fit finder's card with the size chosen in it, once the page's return has reloaded it
                    val fitFinder = data?.getSerializableExtra(ActivityFitFinder.keyFitFinderProduct) as? ProductDetailsFitFinder
                            ?: return
                    // Posted to the view so the presenter gets the size after pending layout work;
                    // nothing happens if the view is gone.
                    view?.post { presenter.onFitFinderSizeChosen(fitFinder) }
                }
            }

            // Result of the location settings dialog started in checkForLocationSettings. Any
            // result other than RESULT_OK, including a cancel, counts as refused.
            requestCodeLocationActivation -> {
                presenter.onLocationPermissionRequestReceived(resultCode == Activity.RESULT_OK)
            }
        }
    }

    /**
     * The only place the presenter field is assigned. The permission controller is created at the
     * same time and only when an activity is attached.
     */
    override fun setPresenter(presenter: ContractProductDetails.Presenter) {
        this.presenter = presenter
        runWithActivity { activity ->
            permissionController = PermissionController(activity, presenter)
        }
    }

    /**
     * Replaces the whole list, then recomputes the tab and price-card positions that the scroll
     * streams compare against. When a tabs item exists, its tabs are added to the delegate and the
     * first one is selected.
     */
    override fun setData(data: List<DisplayableProductDetailsItem>) {
        contentAdapter.setData(data)
        sectionTabsPosition = contentAdapter.getItemPositionForType(ProductDetailsItemSectionTabs::class.java)
        budgetWalletViewPosition = contentAdapter.getItemPositionForType(ProductDetailsItemPriceCard::class.java)
        (data.getOrNull(sectionTabsPosition) as? ProductDetailsItemSectionTabs)?.apply {
            sectionTabsDelegate.addTabs(this.data)
            sectionTabsDelegate.selectTabAtPosition(0)
        }
    }

    override fun <T : DisplayableProductDetailsItem> updateItemOfSameType(item: T, notifyChanged: Boolean) {
        // Delegates to the adapter, which finds the existing item of the same class and replaces
        // it.
        contentAdapter.updateItemOfSameType(item, notifyChanged)
    }

    override fun <T : DisplayableProductDetailsItem> updateItemWithId(item: T, sortId: String) {
        contentAdapter.updateItemWithId(item, sortId)
    }

    /**
     * After the payload, a visible, untracked TrackableItem also gets the in-viewport payload so
     * its impression fires without waiting for a scroll. Example: with items 3 to 7 on screen, an
     * update at 5 triggers it, but one at 9 does not.
     */
    override fun updateItemWithPayload(position: Int, payload: Any) {
        contentAdapter.updateItemWithPayload(position, payload)
        try {
            val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
            if (position in firstVisiblePosition..lastVisiblePosition && (contentAdapter.items[position] as? TrackableItem?)?.hasBeenTracked() == false) {
                contentAdapter.notifyItemChanged(position, HomeContentAdapter.Payload.IN_VIEW_PORT)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun removeItemWithId(sortId: String) {
        contentAdapter.removeItemWithId(sortId)
    }

    override fun scrollToFirstItemOfType(type: Class<*>) {
        // A negative position means no item of that type, so no scroll happens.
        contentAdapter.getItemPositionForType(type)
                .takeUnless { it < 0 }
                ?.also {
                    rvProductDetailsContent.smoothScrollToPosition(it)
                }
    }

    override fun showShareDialog(url: String) {
        // The cast assumes the host activity is an AppCompatActivity.
        runWithActivity { activity ->
            (activity as AppCompatActivity).startShareChooserIntent(url)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Subscriptions are bound to this view; setupContentRV makes new ones for the next view.
        scrollDisposables.clear()

        if (::linearLayoutManager.isInitialized) {
            layoutState = linearLayoutManager.onSaveInstanceState()
        }
    }

    override fun onDestroy() {
        // The presenter is torn down before the base class finishes destroying the fragment.
        if (::presenter.isInitialized) {
            presenter.onDestroy()
        }
        super.onDestroy()
    }

    override fun isActive(): Boolean = isPresented()

    /* override fragment methods */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Resets the status bar configuration before the base class inflates the layout.
        statusBarConfiguration = NavUtil.getDefaultStatusBarConfiguration(context) // reset statusBar configuration

        return super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_product_details)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    private fun openProductCharacteristicsView() {
        // Opens characteristics for the product currently held by the presenter.
        runWithContext {
            startActivity(ActivityProductDetailsCharacteristics.getStartIntent(it, presenter.getProductModel().product))
        }
    }

    override fun showWebView(url: String, skipOpenInApp: Boolean) {
        url.let {

            // Launches the web view; skipOpenInApp is passed through to it unchanged.
            runWithContext { context ->
                WebViewActivity.launch(context, skipOpenInApp, it)
            }
        }
    }

    override fun showAddReview(product: Product, addReviewStartingFlow: AddReviewStartingFlow?) {
        runWithContext { context ->
            startActivity(AddReviewActivity.getStartIntent(context, product, addReviewStartingFlow))
        }
    }

    override fun showReviewScreen(product: Product, redirectReview: RedirectReview, tagId: Int?) {
        runWithContext { context ->
            startActivity(ActivityProductReviewsListing.getStartIntent(context, product, redirectReview, tagId))
        }
    }

    override fun showLoginForAddReview(addReviewStartingFlow: AddReviewStartingFlow?) {
        // Login is started for a result, and REQUEST_CODE_ADD_REVIEW in onActivityResult reopens
        // add review after a successful login.
        runWithContext { context ->
            startActivityForResult(getLoginStartIntentForAddReview(context, addReviewStartingFlow), REQUEST_CODE_ADD_REVIEW)
        }
    }

    override fun displayProductActiveViewers(duration: Long, viewersCount: Int) {
        // The brand popup is blocked even when no view is available to show the banner.
        isBrandPopupReadyToShow = false
        view?.let {
            // The scroll listener hides the banner again on the first scroll.
            rvProductDetailsContent.addOnScrollListener(onActiveViewersScrollListener)
            llProductActiveViewers.bind(duration, viewersCount)
        }
    }

    override fun openDeeplinkUrl(url: String, referer: String?) {
        runWithContext { context ->
            val opened = DeepLinkHandler.open(context, url, false, null, null, referer, null, false)

            // When the deep link handler cannot open the URL, it opens in the web view instead.
            if (opened.not()) {
                showWebView(url)
            }
        }
    }

    override fun askForStoragePermission() {
        // The permission controller asks for storage with a rationale about downloads and reports
        // back to the presenter it was built with.
        permissionController.askForPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            R.string.permission_details_download
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Results are forwarded to the permission controller after the base class sees them.
        permissionController.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {

        // Only denials that include fine location matter here; every other denial is ignored.
        if (perms.contains(android.Manifest.permission.ACCESS_FINE_LOCATION).not()) {
            return
        }

        // Remember when the user denied the location permission and checked NEVER ASK AGAIN.
        if (EasyPermissions.somePermissionPermanentlyDenied(
                this,
                listOf(android.Manifest.permission.ACCESS_FINE_LOCATION))
        ) {
            // Saved so the next dialog tap sends the user to app settings instead of asking again.
            emagPermission.hasUserDeniedLocationForever = true
        }

        // Every location denial reaching this point is reported to the presenter as refused.
        presenter.onLocationPermissionRequestReceived(false)
    }

    override fun showQuestionsScreen(pnk: String) {
        runWithContext { context ->
            startActivity(ActivityQuestionsListing.getStartIntent(context, pnk))
        }
    }

    override fun showToast(message: String?, messageResId: Int?) {
        // A text message wins over a resource id; with both null nothing is shown.
        when {
            message != null -> toast(message, Toast.LENGTH_LONG)
            messageResId != null -> toast(messageResId, Toast.LENGTH_LONG)
        }
    }

    override fun showLoadingView(isLoading: Boolean) {
        loadingLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun openLoginScreen() {
        runWithContext { context ->
            startActivity(Intent(context, LoginActivity::class.java).apply {
                // The login screen receives the "fromCart" flag set to true.
                putExtra("fromCart", true)
            })
        }
    }

    override fun openECreditScreen(
        offer: Offer,
        product: Product,
        selectedInstallment: String?,
        walletActive: Boolean,
        walletTracking: String?,
    ) {
        // The installment sheet is shown in the child fragment manager with the offer, product,
        // wallet state and selected installment.
        ProductInstallmentModalBottomSheet.newInstance(
            InstallmentModalArgs(offer, product, walletActive, selectedInstallment, walletTracking)
        ).show(childFragmentManager, "ProductInstallmentModalBottomSheet")
    }

    override fun showResealedOffersListing(product: Product, headerReferer: String?) {
        // Products without used offers open nothing.
        if (product.usedOffers != null) {
            runWithContext { context ->
                val intent = ActivityOtherOffers.getStartIntent(
                    context,
                    OtherOffersArgs(product, product.offer, headerReferer, offersType = OtherOffersType.Resealed)
                )

                trackProductScreenEvents(FirebaseProductScreenActions.OTHER_OFFERS)

                startActivity(intent)
            }
        }
    }

    override fun trackAddProductToCart(trackingData: TrackingData?) {
        runWithContext { context ->
            TrackingManager.trackAddToCartWithProduct(context, trackingData)
        }
    }

    override fun trackAddRemoveProductToFavourite(product: Product, isFavourite: Boolean, userId: String?) {
        runWithContext { context ->
            if (isFavourite) {
                TrackingManager.trackAddToWishlistWithProduct(
                    context,
                    TrackableProduct.fromProduct(product),
                    "product_page",
                    userId
                )
            } else {
                TrackingManager.trackRemoveFromWishlistWithProduct(
                    context,
                    TrackableProduct.fromProduct(product),
                    "product_page"
                )
            }
        }
    }

    override fun trackViewScreen(product: Product) {
        // Tracks the view with the presenter's current tracking data next to the product.
        runWithContext { context ->
            TrackingManager.trackViewScreenWithProduct(
                context,
                TrackableProduct.fromProduct(product),
                presenter.getTrackingData()
            )
        }
    }

    override fun updateRecTrackingRefAndTrail(trail: String?, headerReferer: String) {
        // Later recommendation impressions carry these values.
        recTrackingListener.screenInfo = trail
        recTrackingListener.headerReferer = headerReferer
    }

    override fun removeItemOfType(type: Class<*>) {
        contentAdapter.removeItemForType(type)
    }

    override fun showUnavailableProductError() {
        // Skipped when an error fragment already covers the screen. Otherwise the dialog's button
        // goes back and the presenter is destroyed right away, without waiting for the tap.
        if(isErrorFragmentAdded.not()) {
            showAlertDialog(getString(R.string.unavailable_product)) {
                runWithActivity { it.onBackPressed() }
            }
            presenter.onDestroy()
        }
    }

    /**
     * Runs again once the permission with request code requestCodeLocationPermission is granted,
     * which is the same code the dialog's own requestPermissions call uses, so a grant re-enters
     * this method and goes on to the location-settings or presenter branch.
     */
    @AfterPermissionGranted(requestCodeLocationPermission)
    override fun requestDeviceLocationPermission() {
        "TAG_delivery_estimation".log()
        // Three outcomes: no permission leads to the rationale dialog or a refusal, permission
        // with activation still needed leads to the settings check, and otherwise the presenter
        // gets true.
        runWithContext { context ->
            val needLocationPermission = !EasyPermissions.hasPermissions(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )

            if (needLocationPermission) {
                // When the stored flags say not to ask again, the presenter is told the permission
                // was refused without any UI.
                if (emagPermission.shouldRequestLocationPermission) {
                    isBrandPopupReadyToShow = false

                    val permissionDialog = PermissionDialog().apply {
                        callbackFn = { isNegativeClick ->

                            if (isNegativeClick) {
                                // With isNegativeClick true, either app settings open, if the user
                                // earlier denied permanently, or the system permission request
                                // starts; a grant re-enters this method through the annotation.
                                this@FragmentProductDetails.runWithActivity { activity ->

                                    if (emagPermission.hasUserDeniedLocationForever) {
                                        Navigator.navigateToAppInfoSettings(activity)
                                    } else {
                                        this@FragmentProductDetails.requestPermissions(
                                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                            requestCodeLocationPermission
                                        )
                                    }

                                }
                            } else {
                                // With isNegativeClick false, the request counts as refused.
                                presenter.onLocationPermissionRequestReceived(false)
                            }
                        }
                    }

                    // Added with commitAllowingStateLoss, so the call does not throw if state was
                    // already saved, at the cost of the dialog possibly being lost.
                    parentFragmentManager.beginTransaction()
                        .add(permissionDialog, "PermissionDialog")
                        .commitAllowingStateLoss()

                } else {
                    presenter.onLocationPermissionRequestReceived(false)
                }

            } else if (emagPermission.shouldRequestLocationActivation) {
                checkForLocationSettings()
            } else {
                presenter.onLocationPermissionRequestReceived(true)
            }
        }
    }

    /**
     * A null selection from the dialog is ignored; otherwise the presenter gets both the
     * characteristic and the full selection.
     */
    override fun displayFamilyDialog(dialogFamilyItem: ProductFamilyDialogItem) {
        ProductFamilyOptionsDialog.newInstance(dialogFamilyItem)
            .apply {
                onActionSubmittedFn = {
                    it?.let {
                        presenter.onClickFamilyCharacteristic(
                            it.characteristicProduct,
                            it
                        )
                    }
                }
            }
            .show(parentFragmentManager)
    }

  /**
   * Wires the list once the tabs' height is known. The layout manager gets that height as its
   * scroll offset, the saved scroll state is reapplied, and two scroll streams plus a visibility
   * listener are attached.
   */
  private fun setupContentRV(view: android.view.View, customSectionTabsRealHeight: Int) {
    setupSectionTabsView(view)
    rvProductDetailsContent.apply {
      linearLayoutManager =
        SmoothScrollerLinearLayoutManager(
          context,
          scrollOffset = customSectionTabsRealHeight
        ).apply {
          spanSizeLookup = ContentSpanSizeLookup(rvProductDetailsContent)
        }
      // Restored before the adapter is set; the layout manager keeps the pending state and applies
      // it on its next layout.
      layoutState?.let { state ->
        linearLayoutManager.onRestoreInstanceState(state)
      }
      adapter = contentAdapter
      layoutManager = linearLayoutManager
      // With no item animator, frequent payload updates do not play change animations.
      itemAnimator = null
      addItemDecoration(itemDecorator)
      addItemDecoration(
        CartItemDecoration(
          ContextCompat.getColor(
            rvProductDetailsContent.context,
            R.color.secondary_background
          )
        )
      )

      isSectionTabsVisible = false

      // Unsampled stream, run on every scroll event. It keeps tabs and the sticky wallet in step
      // with the list. Example: with tabs at index 4, a first visible item of 5 shows them and 3
      // hides them.
      RxRecyclerView.scrollEvents(this)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
          onError = { it.printStackTrace() },
          onNext = { _: RecyclerViewScrollEvent ->
            try {
              // An empty or not yet laid out list gives -1, which is clamped to 0.
              val firstVisibleItemPosition =
                linearLayoutManager.findFirstVisibleItemPosition().takeIf { it >= 0 } ?: 0

              // The two conditions are exact opposites, so exactly one of show and hide runs on
              // every event.
              if (firstVisibleItemPosition >= sectionTabsPosition) {
                showSectionTabs()
              } else if (firstVisibleItemPosition < sectionTabsPosition) {
                hideSectionTabs()
              }

              // The sticky wallet is only touched when the presenter enables it; showStickyWallet
              // tracks only when it actually becomes visible.
              if (presenter.isShowHideStickyWalletEnabled()) {
                if (
                  firstVisibleItemPosition >= budgetWalletViewPosition
                ) {
                  showStickyWallet(presenter.getStickyWalletTracking())
                } else {
                  hideStickyWallet()
                }
              }
            } catch (e: Exception) {
              e.printStackTrace()
            }
          }
        ).addTo(scrollDisposables)

      // Second subscription is throttled to at most one emission per 500 ms so that tab syncing
      // and impression checks don't run on every scroll pixel; layout manager positions are read
      // on the main thread here.
      RxRecyclerView.scrollEvents(this)
        .sample(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
          onError = { it.printStackTrace() },
          onNext = { _: RecyclerViewScrollEvent ->
            try {
              // May be -1 on an empty list; updateSectionTabsItemWithPosition ignores negative
              // positions.
              val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
              if (allowScrollUpdates) {
                // The sampled stream is observed on the main thread, so this branch normally
                // runs directly; the adapter and section tabs must only be touched from the main
                // thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                  updateSectionTabsItemWithPosition(firstVisibleItemPosition)
                } else {
                  Handler(
                    Looper.getMainLooper()
                  ).post {
                    updateSectionTabsItemWithPosition(firstVisibleItemPosition)
                  }
                }
              }

              // The top item is checked separately, because the visibility listener may not report
              // it before any scroll.
              if (firstVisibleItemPosition == 0) {
                val visibleItem =
                  contentAdapter.items.get(firstVisibleItemPosition) as? TrackableItem
                // True only for a TrackableItem that has not been tracked; non-trackable items
                // give null, which is not false.
                val isVisibleItemTracked = visibleItem?.hasBeenTracked() == false
                if (isVisibleItemTracked) {
                  if (Looper.myLooper() == Looper.getMainLooper()) {
                    contentAdapter.notifyItemChanged(
                      firstVisibleItemPosition,
                      HomeContentAdapter.Payload.IN_VIEW_PORT
                    )
                  } else {
                    Handler(
                      Looper.getMainLooper()
                    ).post {
                      contentAdapter.notifyItemChanged(
                        firstVisibleItemPosition,
                        HomeContentAdapter.Payload.IN_VIEW_PORT
                      )
                    }
                  }
                }
              }

              // On an empty list this is -1; the get below then throws, and the catch only prints
              // it.
              val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
              val latestVisibleItem =
                contentAdapter.items.get(lastVisibleItemPosition) as?
                  TrackableItem
              // Same in-viewport payload as for the top item, so the item at the bottom edge also
              // gets its impression.
              val isLatestVisibleItemTracked = latestVisibleItem?.hasBeenTracked() == false
              if (isLatestVisibleItemTracked) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                  contentAdapter.notifyItemChanged(
                    lastVisibleItemPosition,
                    HomeContentAdapter.Payload.IN_VIEW_PORT
                  )
                } else {
                  Handler(
                    Looper.getMainLooper()
                  ).post {
                    contentAdapter.notifyItemChanged(
                      lastVisibleItemPosition,
                      HomeContentAdapter.Payload.IN_VIEW_PORT
                    )
                  }
                }
              }

            } catch (e: Exception) {
              e.printStackTrace()
            }
          }
        ).addTo(scrollDisposables)

      // Runs the impression checks for each item index that becomes visible. Each block is
      // independent, and most mark the item tracked so its impression is sent once per item
      // instance.
      addOnItemVisibleListenerPd { index ->
        contentAdapter.items.getOrNull(index)?.let { displayableProductDetailsItem ->

          run {
            // Only slice-it notification items qualify; they get a logger impression carrying
            // their tracking information, or an empty string when there is none.
            val isSlideItNotification = displayableProductDetailsItem is
                ProductDetailsItemNotification &&
                displayableProductDetailsItem.notificationTypeProductDetails ==
                NotificationTypeProductDetails.SLICE_IT_NOTIFICATION
            if (isSlideItNotification &&
              !(displayableProductDetailsItem as ProductDetailsItemNotification)
                .hasBeenTracked()
            ) {
              displayableProductDetailsItem.markAsTracked()
              TrackingManager.trackLoggerRequest(
                mapOf(
                  "X-PHP-Self" to "WalletWidgetImpressions",
                  "incentive_type" to
                      (displayableProductDetailsItem.data.trackingInformation ?: "")
                )
              )
            }
          }

          run {
            if (displayableProductDetailsItem is TrackableItem &&
              !displayableProductDetailsItem.hasBeenTracked()
            ) {
              // Trackable items are not marked here; the in-viewport payload leaves the tracking
              // to the item's own view holder.
              contentAdapter.notifyItemChanged(index, HomeContentAdapter.Payload.IN_VIEW_PORT)
            }
          }
          run {
            if (displayableProductDetailsItem is CartRecommendationHeader &&
              !displayableProductDetailsItem.hasBeenTracked()
            ) {
              displayableProductDetailsItem.markAsTracked()
              // Recommendation headers report the recommendation's index and tracking alias
              // through the shared rec tracker.
              recTrackingListener.trackRecImpression(
                displayableProductDetailsItem.rec.index,
                displayableProductDetailsItem.rec.trackingAlias
              )
            }
          }

          run {
            if (displayableProductDetailsItem is ProductListingModel &&
              !displayableProductDetailsItem.hasBeenTracked()
            ) {

              // The listing is marked tracked even when its rec info or recommendation is missing,
              // so it will not be reconsidered later.
              displayableProductDetailsItem.markAsTracked()
              if (
                displayableProductDetailsItem.rec.recInfo != null &&
                displayableProductDetailsItem.rec.recommendation != null
              ) {
                recTrackingListener
                  .trackProductImpression(
                    displayableProductDetailsItem.rec.recInfo,
                    displayableProductDetailsItem.rec.recommendation
                  )
              }
            }
          }

          run {
            if (displayableProductDetailsItem is RecBundleModel &&
              !displayableProductDetailsItem.hasBeenTracked()
            ) {
              // Needs an attached context; the non-null assertion throws if the fragment was
              // detached when the callback ran.
              displayableProductDetailsItem.trackImpression(
                context!!,
                index,
                recTrackingListener.headerReferer
              )
              displayableProductDetailsItem.markAsTracked()
            }
          }

          run {
            if (displayableProductDetailsItem is ProductDetailsItemNotification &&
              !displayableProductDetailsItem.hasBeenTracked()
            ) {

              // A notification gets two events, a display screen event and a view interaction,
              // before it is marked tracked.
              TrackingManager.trackInAppNotification(
                screen = PageName.product_details,
                action = ViewInteraction.display,
                label = displayableProductDetailsItem.data.getFirebaseEventLabel()
              )

              trackInAppNotification(
                displayableProductDetailsItem.data,
                ViewInteraction.view
              )

              displayableProductDetailsItem.markAsTracked()
            }
          }

          run {
            // Resealed offers only count when they carry a voucher model, so plain resealed items
            // never send the voucher impression.
            if (displayableProductDetailsItem is ProductDetailsItemResealedOffer
              && !displayableProductDetailsItem.hasBeenTracked()
              && displayableProductDetailsItem.resealedOfferVoucherModel != null
            ) {
              trackResealedVoucherDisplayed()
              displayableProductDetailsItem.markAsTracked()
            }
          }

          run {
            if (displayableProductDetailsItem is KycNotificationModel &&
              !displayableProductDetailsItem.hasBeenTracked()
            ) {
              // Marked before tracking, unlike the notification block, so the order of the calls
              // does not affect the outcome.
              displayableProductDetailsItem.markAsTracked()

              TrackingManager.trackKycWidgetImpression(
                xReferer = RefererTrackerLinks.PRODUCT_DETAILS.value,
                area = KycWidgetTrackingArea.ProductDetails.value
              )
            }
          }

          // Compares the wallet item's offer id with the last recorded one. Example: after offer
          // "A" was recorded, an item for "B" records "B" and is tracked only if that item itself
          // is not yet tracked.
          val isWalletNewOfferId =
            displayableProductDetailsItem is ProductDetailsItemWallet &&
                displayableProductDetailsItem.offerId != itemWalletOfferId

          if (isWalletNewOfferId) {
            itemWalletOfferId = displayableProductDetailsItem.offerId

            if (
              displayableProductDetailsItem is TrackableItem &&
              !displayableProductDetailsItem.hasBeenTracked()
            ) {
              displayableProductDetailsItem.markAsTracked()

              presenter.trackWalletWidgetImpression(
                displayableProductDetailsItem.trackingModel
              )

              // The budget impression is sent only when the item has wallet widget info, using its
              // button type.
              displayableProductDetailsItem.walletWidgetInfo?.let {
                TrackingManager.trackWalletBudgetImpression(
                  area = WalletBudgetTrackingArea.ProductDetails.value,
                  type = it.buttonType.toString()
                )
              }
            }
          }

          if (
            displayableProductDetailsItem is ProductDetailsItemMultipleVouchers &&
            !voucherMultipleItemsTracked
          ) {
            // Set before the tracked check, so even an item that was already tracked uses up the
            // single per-fragment chance.
            voucherMultipleItemsTracked = true
            if (displayableProductDetailsItem is TrackableItem &&
              !displayableProductDetailsItem.hasBeenTracked()
            ) {
              displayableProductDetailsItem.markAsTracked()
              TrackingManager.trackLoggerEvent(
                VoucherTrackingEvent.ImpressionCartMultipleVouchersEvent(
                  safeArgs.product.url?.formattedUrl ?: ""
                )
              )
            }
          }
        }

        // Looks two positions ahead of the visible index, so a MockItem placeholder asks the
        // presenter for real data before it scrolls into view.
        contentAdapter.items.getOrNull(index + 2)?.ifMockItemThenUpdate()
      }
    }
  }

    private fun trackResealedVoucherDisplayed() {
        // Referer built from the current product only, matching the one the resealed voucher click
        // uses.
        val prod = RefererProd.Builder()
                .product(presenter.getProductModel().product)
                .build()

        TrackingManager.trackResealedVoucher(ResealedVoucherAction.VIEW_FROM_PD, prod.link)
    }

    //region ## InAppNotifications
    private fun trackInAppNotification(notification: InAppNotificationItem, viewInteraction: ViewInteraction) {
        // The notification id is turned into a string for the tracking call.
        TrackingManager.trackInAppNotificationView(viewInteraction, PageName.product_details, notification.campaignType, notification.id.toString())
    }

    override fun onSeeDetailsVoucherClick(notification: InAppNotificationItem) {
        // Tracks with the notification URL, then opens it through the in-app notification
        // controller with its own ref parameter.
        trackProductScreenEvents(FirebaseProductScreenActions.NOTIFICATION_MORE, notification.url)
        runWithContext { context ->
            InAppNotificationsController.open(context, notification, notification.refParameter)
        }

        // One-time notifications are removed 500 ms later, after the controller has already opened
        // them.
        if (notification.isOneTimeNotification) {
            Handler().postDelayed(
                    { presenter.dismissAppNotification(notification) },
                    500
            )
        }
    }

    //endregion

    //region ## product details tab routine (on-user-clicked)
    private fun openProductDetails(args: ProductArgs) {
        // Every in-page product tap funnels through here, letting ProductDetailsHelper decide how
        // the new page opens.
        runWithContext { context ->
            ProductDetailsHelper.open(context, args)
        }
    }

    private fun openHistoryScreen() {
        runWithContext { context ->
            val extras = Bundle().apply {
                // The history screen is opened with compare mode on, so a product picked there
                // joins the comparison.
                putBoolean("compare_active", true)
            }
            when (safeArgs.destinationType) {
                ProductDetailsDestinationType.BottomNavigation -> {
                    // The host activity's bottom navigator is used when it is an EmagActivity;
                    // otherwise the fragment's own lookup is used.
                    val navigator = (context as? EmagActivity)?.findBottomNavigator() ?: findBottomNavigator()
                    navigator.navigateUsing(context, BottomDestination.History, extras)
                }
                ProductDetailsDestinationType.Standalone -> {
                    val intent = ActivityHistoryProducts.getStartIntent(context, extras)
                    context.startActivity(intent)
                }
            }
        }
    }

    private fun setupSectionTabsView(view: View) {
        // On a tab tap, scroll-driven tab updates are paused, the tap is tracked, and the list
        // smooth-scrolls to the tab's item. Example: objectPosition 5 scrolls to 6, while 0, a
        // negative value or a non-Int scrolls to the top.
        sectionTabsDelegate.addOnItemSelectedListener { sectionTab ->
            allowScrollUpdates = false
            val positionToScroll = when (sectionTab.objectPosition) {
                is Int -> {
                    sectionTab.objectPosition.let {
                        //positive positions scroll to the item after the header, otherwise to the top
                        if (it <= 0) 0
                        else it + 1
                    }
                }
                else -> {
                    0
                }
            }

            // The when covers every tab value and maps the two product tabs to the same event.
            val productScreenEvent = when (sectionTab.tab) {
                ProductDetailsItemSectionTabs.Tab.PRODUCT,
                ProductDetailsItemSectionTabs.Tab.FPRODUCT -> FirebaseProductScreenActions.PRODUCT_TAB
                ProductDetailsItemSectionTabs.Tab.DESCRIPTION -> FirebaseProductScreenActions.DESCRIPTION_TAB
                ProductDetailsItemSectionTabs.Tab.CHARACTERISTICS -> FirebaseProductScreenActions.SPECIFICATIONS_TAB
                ProductDetailsItemSectionTabs.Tab.RESEALED_OFFERS -> FirebaseProductScreenActions.RESEALED_OFFERS_TAB
                ProductDetailsItemSectionTabs.Tab.REVIEWS -> FirebaseProductScreenActions.REVIEWS_TAB
                ProductDetailsItemSectionTabs.Tab.OTHER_OFFERS -> FirebaseProductScreenActions.OTHER_OFFERS_TAB
                ProductDetailsItemSectionTabs.Tab.DELIVERY_ESTIMATE -> FirebaseProductScreenActions.DELIVERY_ESTIMATION_TAB
            }
            trackProductScreenEvents(productScreenEvent)

            //scroll recyclerview
            rvProductDetailsContent.removeOnScrollListener(onScrollListener)
            rvProductDetailsContent.addOnScrollListener(onScrollListener)
            rvProductDetailsContent.smoothScrollToPosition(positionToScroll)
        }

        // Attaches the sticky tabs view to the delegate so selections made by scrolling show on
        // it.
        sectionTabsDelegate.add(customSectionTabs)
    }

    private fun showSectionTabs() {
        fun changeVisibility() {
            if (!isSectionTabsVisible) {
                isSectionTabsVisible = true
                customSectionTabs.show()
            }
        }

        //fashion products don't show the section tabs
        if(presenter.getProductModel().viewType == ProductViewType.fashion) {
            customSectionTabs.hide()
            isSectionTabsVisible = false
            return
        }

        changeVisibility()
    }

    private fun hideSectionTabs() {
        // Only hides when the tabs were showing, so repeated scroll events do nothing.
        if(isSectionTabsVisible) {
            isSectionTabsVisible = false
            customSectionTabs.hide()
        }
    }

    private fun trackProductScreenEvents(
        eventAction: FirebaseProductScreenActions,
        url: String? = null
    ) {
        // The URL is added to the event parameters only when one is given.
        val bundle = mutableMapOf<String, String>()
        url?.let { u -> bundle.put("url", u) }
        runWithContext { context ->
            TrackingManager.trackProductScreen(
                context,
                eventAction,
                TrackableProduct.fromProduct(presenter.getProductModel().product),
                bundle
            )
        }
    }

    internal fun updateSectionTabsItemWithPosition(position:Int) {
        // Negative positions, such as those from an empty list, are ignored.
        if(position >= 0) {
            sectionTabsDelegate.selectForObjectPosition(position)
        }
    }

    //endregion

    //region ## Product Active Viewers
    /*
    * request to check for location settings
    * it prompts the dialog to enable location or the permission is already granted
    * 
    * if the location settings are satisfied, the method onLocationPermissionRequestReceived is invoked
    * otherwise, the resolution dialog is shown when one is available
    */
    private fun checkForLocationSettings() {
        "TAG_delivery_estimation".log()

        // Builds a high-accuracy request at a 1 s interval with 500 ms fastest updates and asks
        // the settings client whether the device's location settings satisfy it.
        runWithActivity { activity ->
            val settingsClient = LocationServices.getSettingsClient(activity)
            val builder = LocationSettingsRequest.Builder()
            val locationRequest = LocationRequest().also {
                it.setInterval(1000L)
                it.setFastestInterval(500L)
                it.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            }
            builder.addLocationRequest(locationRequest);
            builder.setAlwaysShow(true)

            settingsClient
                .checkLocationSettings(builder.build())
                .addOnCompleteListener { task ->
                    try {
                        task.getResult(ApiException::class.java)
                        // Settings already satisfied; the presenter gets true right away.
                        presenter.onLocationPermissionRequestReceived(true)
                    } catch (exception: ApiException) {
                        // Only RESOLUTION_REQUIRED can be fixed by the user through the system
                        // dialog. Any other settings failure is reported to the presenter as a
                        // refusal.
                        if (exception.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                            // Show the dialog through the fragment, so its answer reaches onActivityResult
                            (exception as? ResolvableApiException)?.let { startIntentSenderForResult(it.resolution.intentSender, requestCodeLocationActivation, null, 0, 0, 0, null) }
                        } else {
                            presenter.onLocationPermissionRequestReceived(false)
                        }
                    }
                }
        }
    }

    //endregion

    private fun DisplayableProductDetailsItem.ifMockItemThenUpdate() {
        when(this) {
            is MockItem -> {
                // Passes SORT_ID to the presenter for the mocked item.
                presenter.onMockedRecommendationItemVisible(SORT_ID)
            }
        }
    }

    /**
     * Also removes the scroll listener that called it, so the listener only fires for the first
     * scroll after the banner was shown.
     */
    private fun hideActiveViewers() {
        llProductActiveViewers.visibility = View.GONE
        rvProductDetailsContent.removeOnScrollListener(onActiveViewersScrollListener)
    }

    override fun showNotificationPermissionDialog(args: NotificationPermissionsArgs) {
        val dialog = NotificationPermissionNewDialog.newInstance(args)
        // Shown in the parent fragment manager.
        dialog.show(parentFragmentManager, "NotificationPermissionNewDialog")
    }

    private fun openVoucherViewProducts(voucherProductDetailsUIModel: VoucherProductDetailsUIModel) {
        // Builds the voucher sheet from the UI model. Each button label comes from that model's
        // button data for its state and is null when there is none; the voucher counts as saved
        // when the current state is VIEW_PRODUCTS.
        val voucherBottomSheet = VoucherBottomSheet.newInstance(
            VoucherPopupArgs(
                voucherData = VoucherPopupModel(
                    iconRes = R.drawable.ic_voucher_red_circle,
                    title = voucherProductDetailsUIModel.voucherTitle,
                    description = voucherProductDetailsUIModel.voucherInfo,
                    actionBtnLabel = voucherProductDetailsUIModel.getButtonData(VoucherButtonState.SAVE_VOUCHER)?.label,
                    viewBtnLabel = voucherProductDetailsUIModel.getButtonData(VoucherButtonState.VIEW_PRODUCTS)?.label,
                    savedBtnLabel = voucherProductDetailsUIModel.getButtonData(VoucherButtonState.APPLIED_IN_CART)?.label,
                    expire = voucherProductDetailsUIModel.voucherExpire,
                    isVoucherSaved = voucherProductDetailsUIModel.voucherDataState == VoucherButtonState.VIEW_PRODUCTS
                ),
                headerReferer = RefererTrackerLinks.PRODUCT_DETAILS.value,
                productReferer = "${voucherProductDetailsUIModel.productUrl?.desktopBase}${voucherProductDetailsUIModel.productUrl?.path}"
            )
        )
        voucherBottomSheet.listener = (
            object : VoucherBottomSheet.VoucherPopupListener {
                override fun onVoucherActionClick() {
                    // Saving from the sheet uses the voucher-details source area, which keeps it
                    // apart from saves made on the page itself.
                    presenter.tryAddVoucher(
                        InAppNotificationItem(
                            voucherCode = voucherProductDetailsUIModel.voucherCode
                        ),
                        VoucherSourceArea.VoucherDetails
                    )
                }

                override fun onDismiss() {
                    super.onDismiss()
                }

                // Opens the view-products deep link of the voucher's button data with the referer
                // the sheet passes back; with no deep link nothing happens.
                override fun onVoucherViewClick(productReferer: String?) {
                    runWithContext { context ->
                        voucherProductDetailsUIModel.getButtonData(VoucherButtonState.VIEW_PRODUCTS)?.deeplink?.let { deepLink ->
                            DeepLinkHandler.open(
                                context = context,
                                uriString = deepLink,
                                referer = productReferer,
                            )

                        }
                    }
                }
            }
        )
        voucherBottomSheet.show(parentFragmentManager, "voucherBottomSheet")
    }

    /**
     * Opens a recommended product. The referer and query params carry provider, recommendation id
     * and ref code, and the presenter's tracking data object is changed in place with the same
     * values.
     */
    private fun onRecommendationsClick(
        recProduct: ProductRecommendationItem,
        overrideSource: RefererProd.SourceArea = RefererProd.SourceArea.RECOMMENDATIONS
    ) {
        val trackingData = presenter.getTrackingData()
        val refererProd = RefererProd.Builder()
            .product(presenter.getProductModel().product)
            .sourceArea(overrideSource)
            .provider(recProduct.provider)
            .recId(recProduct.recId)
            .refCode(recProduct.product.refCode)
            .build()

        // Ad identifiers are only tracked for sponsored recommendations
        val params = ProductTrackingQueryParams
            .Builder()
            .withProvider(recProduct.provider)
            .withRecId(recProduct.recId)
            .withRef(recProduct.product.refCode)
            .withAdId(recProduct.product.aid.takeIf { recProduct.isAd })
            .withOfferId(recProduct.product.offer?.id?.toInt().takeIf { recProduct.isAd })
            .withAdIdRight(recProduct.adIdRight.takeIf { recProduct.isAd })
            .build()

        trackingData?.apply {
            // Since this is the presenter's own object, the next page opened from this one also
            // starts from these updated values.
            stringReferer = refererProd.link
            sourceArea = overrideSource
            recommendationsTracker = recProduct.basicRecommendationTracker()
            trackingQueryParams = params
        }

        val productArgs = ProductArgs.create(
            product = recProduct.product,
            referer = refererProd.link,
            trackingData = trackingData,
            destinationType = safeArgs.destinationType,
            trackingParams = params
        )

        openProductDetails(productArgs)
    }

    fun displayOptionsMenu(): Boolean {
        // Always reports that the options menu should be displayed.
        return true
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    override fun showOtherOffersActivity(
        product: Product,
        offer: Offer,
        refererProd: RefererProd?,
        shouldAddCurrentOffer: Boolean,
        displayToolbarOffers: Boolean
    ) = runWithContext {
        // Without a given referer, a default one is built from the current product, tagged as
        // other offers and keeping the original header referer parameters.
        var prodReferer = refererProd
        if (prodReferer == null) {
            prodReferer = RefererProd.Builder()
                .product(presenter.getProductModel().product)
                .sourceArea(RefererProd.SourceArea.OTHER_OFFERS)
                .paramsToKeep(presenter.getOriginalHeaderReferer())
                .build()
        }

        val startIntent = ActivityOtherOffers.getStartIntent(
            it, OtherOffersArgs(
                product = product,
                displayOffer = offer,
                headerReferer = prodReferer.link,
                displayToolbarOffers = displayToolbarOffers,
            )
        )

        trackProductScreenEvents(FirebaseProductScreenActions.OTHER_OFFERS)
        startActivity(startIntent)
    }

    override fun startShowroomReservationFlow(product: Product, offer: Offer?) = runWithActivity {
        // Opens showroom reservation for the given product and offer; it needs an attached
        // activity.
        startActivity(
            ActivityReserveInShowroom.getStartIntent(
                it,
                ArgsReserveInShowroom(
                    product = product,
                    displayOffer = offer
                )
            ),
        )
    }

    override fun openInstallationService(product: Product, offer: Offer?, refererProd: RefererProd?) {
        // The installation service dialog receives the product, offer and referer.
        DialogInstallationService.newInstance(InstallationServiceArgs(product, offer, refererProd)).show(parentFragmentManager)
    }

    override fun showGeniusSavingsDialog(geniusSavingsData: GeniusSavingsData) {
        // Opened with the product-detail start point so the dialog can tell where it was launched
        // from.
        DialogGeniusSavingsV2
            .newInstance(GeniusSavingsArgs(geniusSavingsData, GeniusSavingsStartPoint.ProductDetail))
            .show(parentFragmentManager, "dialogGeniusSavings")
    }

    private fun downloadCurrentImage() = runWithContext {
        // Passes the URL recorded by the last gallery scroll, which may still be null.
        presenter.downloadProductImage(it, currentImageDisplayUrl)
    }

    override fun openVisualSearch(uri: Uri) {
        // The visual search listing gets a referer built from the current product plus the image
        // URI.
        val referer: String = RefererProd.Builder()
            .product(presenter.getProductModel().product)
            .build().link

        val args = ProductListingArgs(referer = referer, visualSearchImageUri = uri)
        findBottomNavigator().navigateUsing(requireContext(), BottomDestination.ProductListing, args.toBundle())
    }

    override fun setupFashionToolbar(isCompareButtonVisible: Boolean, isVisualSearchIconVisible: Boolean) {
        // Switches the shared item decorator into fashion mode, then wires the fashion toolbar's
        // buttons if that toolbar exists in the layout.
        itemDecorator.isFashionProduct = true
        view?.apply {
            findViewById<ViewGroup>(R.id.fashionToolbar)?.apply {
                findViewById<View>(R.id.ivBack).setOnClickListener {
                    activity?.onBackPressed()
                }

                findViewById<View>(R.id.ivShare).setOnClickListener { onClickShareFn() }

                findViewById<AppCompatImageView>(R.id.ivVisualSearch).apply {
                    visibility = if (isVisualSearchIconVisible) View.VISIBLE else View.GONE
                    // The visual search icon starts downloadCurrentImage, which works on the last
                    // image shown in the gallery.
                    setOnClickListener { downloadCurrentImage() }
                }

                findViewById<View>(R.id.ivCompare).apply {
                    setOnClickListener { onClickCompareFn() }
                    visibility = if (!isCompareButtonVisible) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                show()
            }
        }
    }

    override fun updateATCV2(animation: String?, @DrawableRes src: Int?, @StringRes label: Int, @ColorRes textColor: Int) {
        atcAnimationView.apply {
            // A non-null animation takes priority over the static image. Without either, the view
            // is cleared to an empty drawable.
            if (animation != null) {
                setAnimation(animation)
            } else {
                clearAnimation()
                if (src != null) {
                    setImageResource(src)
                } else {
                    setImageDrawable(null)
                }
            }
        }

        tvAtc.apply {
            // The label and text colour are updated whichever image branch ran.
            setText(label)
            setTextColor(context.getColorCompat(textColor))
        }
    }

    override fun bindStickyWallet(stickyWalletUIModel: WalletStickyUIModel, walletInstallmentType: String?, trackingModel: String) {
        clStickyWalletInstallments.apply {

            // Nothing is bound and no click handler is set when the formatted label is null or
            // empty.
            if (!stickyWalletUIModel.formattedLabel.isNullOrEmpty()) {
                bind(stickyWalletUIModel)
                setOnClickListener {
                    // Only a non-empty installment type is tracked, but the presenter is called
                    // either way, with an empty string for null.
                    walletInstallmentType?.takeIf { it.isNotEmpty() }?.let {
                        TrackingManager.trackPdWalletStickyClick(
                            it,
                            RefererTrackerLinks.PRODUCT_DETAILS.value,
                            trackingModel
                        )
                    }
                    presenter.onWalletATC(walletInstallmentType.orEmpty(), trackingModel)

                }
            }
        }
    }

    override fun showStickyWallet(walletTracking:String) {
        clStickyWalletInstallments.apply {
            // The impression is tracked only on the change from hidden to visible, although the
            // scroll stream calls this on every event.
            if (visibility != View.VISIBLE) {
                TrackingManager.trackPdWalletStickyImpression(
                    RefererTrackerLinks.PRODUCT_DETAILS.value,
                    walletTracking
                )
            }
            visibility = View.VISIBLE
        }
    }

    override fun hideStickyWallet() {
        clStickyWalletInstallments.apply {
            visibility = View.GONE
        }
    }

    override fun showATCRecScreen(
        product: ProductDomainLayer,
        geniusSliderData: GeniusOrderValueDomain?,
        freeDeliveryData: FreeDeliveryDataModel?,
        labelSefName: String?,
        shouldDisplayProgressVoucherHeader: Boolean,
        cmsCampaignId: String?
    ) {
        // The referer keeps the parameters of the presenter's current tracking referer, so the
        // add-to-cart recommendations screen stays attributed to this page.
        val referer = RefererProd.Builder()
            .product(product.product)
            .paramsToKeep(presenter.getTrackingData()?.stringReferer)
            .build()

        val args = AtcRecArgs(
            product = product,
            geniusSliderData = geniusSliderData,
            freeDeliveryData = freeDeliveryData,
            refererProd = referer,
            destinationType = safeArgs.destinationType,
            displayModeConfig = ATCRecDisplayModeConfig.FROM_PRODUCT_DETAILS,
            labelSefName = labelSefName,
            shouldDisplayProgressVoucherHeader = shouldDisplayProgressVoucherHeader,
            cmsCampaignId = cmsCampaignId,
        ).toBundle()

        runWithContext {
            // Standalone pages start the add-to-cart recommendations activity; bottom-navigation
            // pages navigate to it inside the navigation.
            when (safeArgs.destinationType) {
                ProductDetailsDestinationType.Standalone -> {
                    it.startActivity(ActivityATCRec.getStartIntent(it, args))
                }
                ProductDetailsDestinationType.BottomNavigation -> {
                    findBottomNavigator().navigateUsing(it, BottomDestination.ATCRec, args)
                }
            }
        }
    }

    override fun openBuyBackFlip(url: String) {
        runWithActivity {
            // Launched through resultLauncher, whose callback forwards accept or refuse to the
            // presenter.
            val startIntent = WebViewActivity.getStartIntent(it, url)
            resultLauncher.launch(startIntent)
        }
    }

    //#endregion

    //#region --------------------------------  TRACKING  --------------------------------
    override fun trackDeliveryEstimation(hasDelivery: Boolean) {
        // Only a positive result is tracked; no delivery estimate sends nothing.
        if (hasDelivery) trackProductScreenEvents(FirebaseProductScreenActions.HAS_DELIVERY_ESTIMATE)
    }

    //#endregion

    override fun showAdultConsentOverlay() {
        // The lambda given to the dialog presses back on the activity.
        showAdultConsentDialog {
            activity?.onBackPressed()
        }
    }

    override fun showGeniusExclusiveDialog(uiModel: GeniusExclusiveDialog.UIModel) {
        // Shown in the child fragment manager.
        GeniusExclusiveDialog
            .newInstance(uiModel)
            .show(childFragmentManager, "GeniusExclusiveDialog")
    }

    override fun onConsentApprove() {
        // Consent approval asks the presenter to refresh the page with consent applied.
        presenter.refreshAdultConsentApprove()
    }

    /**
     * Request codes and intent keys. The uppercase request codes serve startActivityForResult and
     * onActivityResult, and requestCodeLocationPermission and requestCodeLocationActivation serve
     * the location flow; the two KEY_*_POS keys are read from the bundle returned by the
     * full-screen gallery.
     */
    companion object {
        private const val REQUEST_CODE_ADD_REVIEW = 100
        private const val REQUEST_CODE_ADD_SERVICE = 101
        private const val REQUEST_CODE_GIFT_PACKAGE = 102
        private const val REQUEST_CODE_FIT_FINDER = 105

        const val KEY_STARTING_FLOW = "starting_flow"
        const val KEY_SELECTED_SERVICE = "service"
        const val KEY_SELECTED_GIFT_PACKAGE_CONFIG = "selected_gift_package_config"

        const val KEY_STARTING_POS = "KEY_STARTING_POS"
        const val KEY_CURRENT_POS = "KEY_CURRENT_POS"

        private const val recPreloadThreshold = 2
        private const val tagDeliveryEstimation = "TAG_delivery_estimation"
        private const val safeBuyInfoLink = "https://www.shop.example/lps/safebuy"

        private const val requestCodeLogin = 100
        private const val requestCodeExtraServices = 101
        private const val requestCodeSelectGift = 102
        private const val requestCodeLocationPermission = 103
        /**
         * Kept apart from the other codes so onActivityResult can recognise the location settings
         * dialog result.
         */
        private const val requestCodeLocationActivation = 104

    }
}
