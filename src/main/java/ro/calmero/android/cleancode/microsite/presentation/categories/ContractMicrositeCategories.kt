/*
 * Declares the two-sided contract for the microsite categories screen: a Presenter that takes user
 * actions and tracking calls, and a View that the presenter drives. The view forwards item,
 * banner, add-to-cart, recommendation, "see more" and deeplink taps to the Presenter, mostly as
 * adapter positions or model objects. The Presenter also exposes position-based lookups, so the
 * view can map a list position back to a listing model, a section title or a tab index. The View
 * takes back listing data, section tabs, graphics, dialogs, toasts and navigation requests such as
 * product details, other offers and deeplinks.
 */
package ro.calmero.android.cleancode.microsite.presentation.categories

import android.content.Context
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.genius.presentation.GeniusExclusiveDialog
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoryItemTitle
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoryMore
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeGraphics
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.BaseView
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData
import ro.calmero.android.utils.objects.tracking.trackingData.RecommendationsTracker
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

interface ContractMicrositeCategories {
    interface Presenter : RxBasePresenter {

        fun onClickItem(position: Int)
        /**
         * Implementations cannot redeclare these defaults, because Kotlin overrides inherit them.
         * Since trackingData follows a defaulted parameter and has no default of its own, a call
         * that omits hasUnfairPrice must pass trackingData by name.
         */
        fun onClickAddToCart(
            product: Product,
            hasUnfairPrice: Boolean = false,
            trackingData: TrackingData,
            shouldRequestAccessories: Boolean = true
        )
        fun onClickBanner(banner: Banner, position: String)
        /**
         * Callers with no list index can leave position at its default of -1.
         */
        fun onClickProductView(recProduct: ProductRecommendationItem, position: Int = -1, recTracker: RecommendationsTracker?)
        fun onClickAddToCartFromRec(recProduct: ProductRecommendationItem)
        fun getRecommendationForOutOfStock(product: Product)
        fun trackProductImpression(ctx: Context, product: Product, position: Int)
        fun trackPromotionClick(ctx: Context, banner: Banner, position: String)
        fun trackProductClick(ctx: Context, product: Product, position: Int)
        fun trackPromotionImpression(ctx: Context, banner: Banner, position: String)
        fun getCurrentUserId(): String?
        fun restart()
        fun getProductForPosition(position: Int): ProductListingModel?
        fun getIndexOfCurrentlySelectedSectionTab(itemPosition: Int): Int?
        fun onClickSeeMore(more: MicrositeCategoryItemTitle)
        fun onClickSeeMore(more: MicrositeCategoryMore)
        /**
         * Returns null when no title item can be resolved for the given position.
         */
        fun getTitleItemForPosition(position: Int): MicrositeCategoryItemTitle?
        fun removeItem(item: DisplayableProductListingItem)
        fun onCardsDeeplinkClick(product: Product, deeplink: String)
    }

    interface View : BaseView<Presenter> {
        /**
         * Takes the whole list of displayable rows to show.
         */
        fun setData(data: List<DisplayableProductListingItem>)

        fun showAddToCartMessage(success: Boolean)
        fun trackAddProductToCart(trackingData: TrackingData)
        fun openInstallationService(product: Product, refererProd: RefererProd?)
        fun openReserveInShowroom(product: Product)
        fun showErrorDialog()
        fun showLoadingView(showLoading: Boolean)
        fun showGeniusExclusiveDialog(geniusExclusiveDialogUIModel: GeniusExclusiveDialog.UIModel)

        //category specific
        fun setSectionTabsData(data: List<MicrositeCategoryItemTitle>, accentColor: Int?)
        fun setGraphics(graphics: MicrositeGraphics?, title: String)
        fun selectTabAtPos(position: Int)
        /**
         * shouldOpenEcredit is passed straight through, so the presenter decides whether the
         * details screen should open its e-credit part.
         */
        fun showProductDetailsActivity(product: Product, position: Int, referer: String, recTracker: RecommendationsTracker?, shouldOpenEcredit: Boolean)
        fun displayOtherOffers(args: OtherOffersArgs)
        /**
         * referer and listSource default to null, so callers that only have a deeplink and banner
         * data can leave them out.
         */
        fun handleDeeplink(
            deeplink: String,
            bannerTrackingData: BannerTrackingData?,
            referer: String? = null,
            listSource: String? = null
        )
        /**
         * Both arguments default to null, so a caller can pass either a string resource id or a
         * literal message.
         */
        fun showToast(messageResId: Int? = null, message: String? = null)
    }
}
