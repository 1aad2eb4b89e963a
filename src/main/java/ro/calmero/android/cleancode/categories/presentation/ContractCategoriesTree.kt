/*
 * Defines the contract between the categories tree screen and its presenter. The View renders
 * category items, toggles loading, opens deeplinks or listings and shows cart feedback. The
 * Presenter extends RxBasePresenter and takes click, favorite, tracking and recently-viewed
 * actions from the View, whose BaseView type is bound to this Presenter.
 */
package ro.calmero.android.cleancode.categories.presentation

import android.content.Context
import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.categories.domain.model.Category
import ro.calmero.android.cleancode.categories.domain.model.DisplayableCategoriesItem
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.BaseView
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

interface ContractCategoriesTree {
    interface View : BaseView<Presenter> {

        fun setTitle(title: String)

        fun setData(data: List<DisplayableCategoriesItem>)

        fun toggleLoadingView(show: Boolean)

        fun openDeeplink(category: Category)

        fun openListingWithCategory(category: Category)

        /**
         * Callers that omit defaultPosition get 0; sortType is passed through as a plain string.
         */
        fun updateOrAddItem(item: DisplayableCategoriesItem, sortType: String, defaultPosition: Int = 0)

        fun removeItem(item: DisplayableCategoriesItem)

        fun updateSearchBarPlaceholder(placeholder: String)

        /**
         * The flag picks which cart outcome is shown to the user.
         */
        fun showAddToCartMessage(success: Boolean)

        /**
         * Tracking data may be null here, while onClickAddToCart always receives non-null
         * TrackingData.
         */
        fun trackAddProductToCart(trackingData: TrackingData?)
    }

    interface Presenter: RxBasePresenter {

        fun restart()

        val category: Category?

        val columnSpan: Int

        val shouldDisplayCategoryImages: Boolean

        fun onClickCategory(category: Category)

        fun onClickAddToCart(product: Product, trackingData: TrackingData)

        /**
         * isChecked carries the toggle's new state, and headerReferer is passed along with the
         * product.
         */
        fun addRecommendationToFavorite(isChecked: Boolean, product: Product, headerReferer: String)

        fun trackPromotionImpression(context: Context, promotion: Banner, position: String)

        fun trackPromotionClick(context: Context, promotion: Banner, position: String)

        fun getShoudDisplayCategoriesOldLayout(): Boolean

        fun getShouldDisplaySupracategoriesOldLayout(): Boolean

        fun updateRecentlyViewed()

        fun deleteOneRecentlyViewedSubcategory(subcategory: Category)

        fun deleteAllRecentlyViewed()
    }
}
