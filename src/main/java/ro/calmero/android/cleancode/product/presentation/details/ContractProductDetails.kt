/*
 * Declares both sides of the contract for a product details screen. View lists the rendering,
 * navigation, dialog and tracking calls that a screen implementation must offer, and Presenter
 * lists the user actions, data lookups and cart, compare, review and wallet operations that the
 * view can invoke. BaseView<Presenter> ties each view to this contract's Presenter, and Presenter
 * also takes on RxBasePresenter and PermissionCallback. Screen content reaches the View as
 * DisplayableProductDetailsItem values, first as a whole list through setData and then through
 * targeted updates, removals and payload refreshes. Default arguments declared here apply to every
 * implementation, because Kotlin does not let overrides redeclare them.
 */
package ro.calmero.android.cleancode.product.presentation.details

import android.content.Context
import android.net.Uri
import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.cart.presentation.view.genius.GeniusSavingsData
import ro.calmero.android.cleancode.cart_new.components.free_delivery_progress.FreeDeliveryDataModel
import ro.calmero.android.cleancode.cart_new.components.genius_slider.GeniusOrderValueDomain
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyDialogItem
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyOptionsItem
import ro.calmero.android.cleancode.genius.presentation.GeniusExclusiveDialog
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.notificationsettings.presentation.NotificationPermissionsArgs
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsFitFinder
import ro.calmero.android.cleancode.product.domain.model.ProductDomainLayer
import ro.calmero.android.cleancode.product.domain.model.listing.ResealedOfferVoucherModel
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.WalletStickyUIModel
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.model.Answer
import ro.calmero.android.cleancode.product.presentation.details._recbundle.domain.model.RecBundleProductItem
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.AddReviewStartingFlow
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.RedirectReview
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewPicture
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.tracking.domain.model.VideoLocation
import ro.calmero.android.cleancode.tracking.domain.model.VideoTrackingData
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.holders.Vendor
import ro.calmero.android.holders.product.characteristic.CharacteristicProduct
import ro.calmero.android.utils.objects.BaseView
import ro.calmero.android.utils.objects.tracking.trackingData.ProductTrackingQueryParams
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import ro.calmero.android.x_base.PermissionCallback

interface ContractProductDetails {

    interface View : BaseView<Presenter> {
        fun setData(data: List<DisplayableProductDetailsItem>)

        /**
         * Replaces the row whose sortId matches. T keeps the item's concrete subtype at the call
         * site while still requiring it to be a DisplayableProductDetailsItem.
         */
        fun <T : DisplayableProductDetailsItem> updateItemWithId(item: T, sortId: String)

        /**
         * Matches the row by the item's type instead of by an id. notifyChanged defaults to true,
         * and no implementation can change that default.
         */
        fun <T : DisplayableProductDetailsItem> updateItemOfSameType(item: T, notifyChanged: Boolean = true)

        /**
         * Targets a row by its position in the displayed list and hands it an arbitrary payload
         * object, so the caller must know the row's current position.
         */
        fun updateItemWithPayload(position: Int, payload: Any)

        fun showLoadingView(isLoading: Boolean)

        fun trackViewScreen(product: Product)

        fun trackDeliveryEstimation(hasDelivery: Boolean)

        fun trackAddRemoveProductToFavourite(
            product: Product, isFavourite: Boolean, userId: String?
        )

        fun askForStoragePermission()

        /**
         * referer defaults to null, so a call needs only the url.
         */
        fun openDeeplinkUrl(url: String, referer: String? = null)

        /**
         * Add Review Step 1: When clicked add review
         *
         * @see Presenter.onClickAddReview
         */
        fun showAddReview(product: Product, addReviewStartingFlow: AddReviewStartingFlow?)

        /**
         * Add Review Step 1c: When clicked add review, but not logged
         */
        fun showLoginForAddReview(addReviewStartingFlow: AddReviewStartingFlow?)

        /**
         * tagId is nullable, so the review screen can be opened without a tag.
         */
        fun showReviewScreen(
            product: Product,
            reviewId: RedirectReview,
            tagId: Int?
        )

        fun trackAddProductToCart(trackingData: TrackingData?)

        fun showShareDialog(url: String)

        /**
         * Only product and offer are required. refererProd defaults to null, shouldAddCurrentOffer
         * to false and displayToolbarOffers to true.
         */
        fun showOtherOffersActivity(
            product: Product,
            offer: Offer,
            refererProd: RefererProd? = null,
            shouldAddCurrentOffer: Boolean = false,
            displayToolbarOffers: Boolean = true
        )

        fun openBuyBackFlip(url: String)

        fun openLoginScreen()

        fun showWebView(url: String, skipOpenInApp: Boolean = true)

        /**
         * Removal mirrors the two update styles: this one finds the row by sortId, and
         * removeItemOfType finds it by the item's runtime Class.
         */
        fun removeItemWithId(sortId: String)

        fun removeItemOfType(type: Class<*>)

        /**
         * animation and src may be null, but label and textColor must always be given.
         */
        fun updateATCV2(
            animation: String?,
            src: Int?,
            label: Int,
            textColor: Int
        )

        fun updateRecTrackingRefAndTrail(trail: String?, headerReferer: String)

        fun showNotificationPermissionDialog(args: NotificationPermissionsArgs)

        fun scrollToFirstItemOfType(type: Class<*>)

        fun showResealedOffersListing(product: Product, headerReferer: String?)


        /**
         * Both arguments default to null, so a caller passes either message or messageResId by
         * name.
         */
        fun showToast(message: String? = null, messageResId: Int? = null)

        fun displayProductActiveViewers(duration: Long, viewersCount: Int)

        fun onSeeDetailsVoucherClick(notification: InAppNotificationItem)

        fun showQuestionsScreen(pnk: String)

        fun openInstallationService(product: Product, offer: Offer? = null, refererProd: RefererProd? = null)

        fun showMaxCompareItems()
        fun hideCompare()
        fun showCompare()
        fun syncCompareState()
        fun displayClearCompareDialog(product: Product)

        fun showUnavailableProductError()
        fun displayFamilyDialog(dialogFamilyItem: ProductFamilyDialogItem)
        fun showAdultConsentOverlay()
        fun showGeniusSavingsDialog(geniusSavingsData: GeniusSavingsData)

        fun showGeniusExclusiveDialog(uiModel: GeniusExclusiveDialog.UIModel)

        /**
         * walletActive has no default and follows the defaulted selectedInstallment, so any caller
         * that skips selectedInstallment must pass walletActive by name.
         */
        fun openECreditScreen(
            offer: Offer,
            product: Product,
            selectedInstallment: String? = null,
            walletActive: Boolean,
            walletTracking: String? = null
        )

        fun startShowroomReservationFlow(product: Product, offer: Offer? = null)

        fun showStickyWallet(walletTracking: String)

        fun hideStickyWallet()

        fun bindStickyWallet(
            stickyWalletUIModel: WalletStickyUIModel,
            walletInstallmentType: String?,
            walletTracking: String
        )

        fun openVisualSearch(uri: Uri)

        fun setupFashionToolbar(isCompareButtonVisible: Boolean, isVisualSearchIconVisible: Boolean)
        fun requestDeviceLocationPermission()
        /**
         * product and the two nullable data models must be supplied, while labelSefName,
         * shouldDisplayProgressVoucherHeader and cmsCampaignId can be left out.
         */
        fun showATCRecScreen(
            product: ProductDomainLayer,
            geniusSliderData: GeniusOrderValueDomain?,
            freeDeliveryData: FreeDeliveryDataModel?,

            labelSefName: String? = null,
            shouldDisplayProgressVoucherHeader: Boolean = false,
            cmsCampaignId: String? = null
        )
    }

    /**
     * Because it extends RxBasePresenter and PermissionCallback, an implementation must also
     * satisfy those interfaces' members, not only the ones listed here.
     */
    interface Presenter : RxBasePresenter, PermissionCallback {

        /**
         * Both original-tracking getters return non-null types, so an implementation must always
         * have a value to return.
         */
        fun getOriginalQueryTrackingParams(): ProductTrackingQueryParams

        fun getOriginalHeaderReferer(): String

        fun onStop()

        fun restart()

        /**
         * @see View.askForStoragePermission
         */
        fun downloadProductImage(context: Context, imageUrl: String?)

        /**
         * Besides offer, sourceArea is the only required argument, and the three flags default to
         * false.
         */
        fun addOfferToCart(
            offer: Offer,
            sourceArea: RefererProd.SourceArea,
            shouldShowSuccessToast: Boolean = false,
            shouldCheckInstallationServices: Boolean = false,
            isBuybackChecked: Boolean = false
        )

        /**
         * Shares its exact parameter list and defaults with addOfferToCart, so call sites tell the
         * two apart only by name.
         */
        fun addOfferToCartWithChecks(
            offer: Offer,
            sourceArea: RefererProd.SourceArea,
            shouldShowSuccessToast: Boolean = false,
            shouldCheckInstallationServices: Boolean = false,
            isBuybackChecked: Boolean = false
        )

        fun loadReviewPictures()
        fun downloadFile(fileUrl: String)

        /**
         * sourceArea and queryRefType have no defaults but come after the defaulted packageConfig,
         * so a caller that omits packageConfig must name the later arguments.
         */
        fun addProductToCart(
            product: Product,
            packageConfig: String? = null,
            sourceArea: RefererProd.SourceArea,
            queryRefType: Int,
            shouldShowSuccessToast: Boolean = false
        )

        fun getTrackingData(): TrackingData

        fun clearCompare()

        fun deleteProductCompare(product: Product?)

        fun onAddCurrentProductToCompare()

        /**
         * All three parameters are required. sourceArea is nullable, so a caller with no source
         * area must pass null explicitly.
         */
        fun onClickFavorite(
            isAdded: Boolean,
            updateItemsATFItems: Boolean,
            sourceArea: RefererProd.SourceArea?

        )

        fun onClickMoreQuestions()

        fun onLikeClicked(answer: Answer)

        fun onClickShare()

        fun onClickCompare()

        fun onClickEnrollBuyBack(isChecked: Boolean, fromCheckbox: Boolean)

        fun onClickEnrollBuyBackResealedOffer(isChecked: Boolean)

        fun onClickAddReview(addReviewStartingFlow: AddReviewStartingFlow)

        fun onClickVendor(vendor: Vendor)

        fun addRecommendationToFavorite(
            isChecked: Boolean,
            product: Product,
            headerReferer: String
        )

        fun addRecommendationToCart(recProduct: ProductRecommendationItem)

        fun refuseEvaluation()

        fun acceptEvaluation()
        fun getProductModel(): ProductDomainLayer
        fun onAddToCartAnimationEnd()

        fun removeExtraService(serviceItemGroup: ServiceItemsGroup)

        fun updateExtraServices(services: List<ServiceItemsGroup>)

        fun updateGiftSelection(giftPackageConfig: String)

        /**
         * Unlike the other click handlers, this one returns a Boolean to its caller.
         */
        fun onClickAddToCart(): Boolean
        /**
         * tryAddVoucher is overloaded: this version takes a resealed offer voucher model, and the
         * other takes an in-app notification together with its VoucherSourceArea.
         */
        fun tryAddVoucher(voucherModel: ResealedOfferVoucherModel)

        fun onLocationPermissionRequestReceived(granted: Boolean)

        fun startEvaluate(buyBackId: Int, offerId: Int)
        fun onMockedRecommendationItemVisible(sortId: String)
        fun onClickMetroBundle(bundlePromoPack: String, position: Int)
        fun onBundleATC(bundleProduct: RecBundleProductItem)
        fun tryAddVoucher(notificationItem: InAppNotificationItem, voucherSourceArea: VoucherSourceArea)
        fun dismissAppNotification(notification: InAppNotificationItem)
        fun refreshAdultConsentApprove()

        fun onEcreditClicked()

        fun removeEvaluate(evaluationId: String)
        /**
         * Returns a non-null list, so an implementation reports no pictures as an empty list
         * rather than as null.
         */
        fun getReviewPictures(): List<ReviewPicture>
        fun onWalletATC(walletInstallmentType: String, walletTracking: String)
        fun trackWalletWidgetImpression(trackingModel: String)
        fun getStickyWalletTracking(): String
        fun dismissKycNotification()
        fun isBrandPopupDismissed(): Boolean
        /**
         * Takes a VideoLocation, so the returned VideoTrackingData can differ for each placement
         * of the video.
         */
        fun getVideoTrackingData(videoLocation: VideoLocation): VideoTrackingData
        fun getGeniusSavings()

        /**
         * productFamilyOptionsItem defaults to null, so a caller may report the characteristic on
         * its own.
         */
        fun onClickFamilyCharacteristic(characteristicProduct: CharacteristicProduct, productFamilyOptionsItem: ProductFamilyOptionsItem? = null)

        fun dismissBrandPopup()
        fun isFashionProduct(): Boolean
        fun isShowHideStickyWalletEnabled(): Boolean

        /**
         * Both banner tracking calls require a Context, the Banner and a position string on every
         * call.
         */
        fun trackPromotionImpression(ctx: Context, banner: Banner, position: String)
        fun trackPromotionClick(ctx: Context, banner: Banner, position: String)

        fun onPromoAndCampaignClick(url: String)

        /** The fit finder's card with the size that the customer chose in it (its label). */
        fun onFitFinderSizeChosen(fitFinderWithSize: ProductDetailsFitFinder)
    }
}
