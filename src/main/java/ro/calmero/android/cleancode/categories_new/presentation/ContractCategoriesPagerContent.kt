/*
 * Defines the contract for one page of the categories pager. The presenter handles mocked widget
 * items becoming visible, add-to-cart, favorites, adult consent, category clicks and promotion
 * tracking. It drives the view through full data sets, per-item updates or deletions, change
 * notices by position, widget removal by id and cart feedback. It also supplies the referer
 * strings and current user id that the view asks for.
 */
package ro.calmero.android.cleancode.categories_new.presentation

import android.content.Context
import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.categories_new.data.model.CategoryCardData
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew
import ro.calmero.android.cleancode.categories_new.domain.model.DisplayableCategoriesItemNew
import ro.calmero.android.cleancode.home.data.model.MockItem
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.BaseView
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

interface ContractCategoriesPagerContent {

    interface View : BaseView<Presenter> {
        fun setData(data: List<DisplayableCategoriesItemNew>)
        fun toggleLoadingView(show: Boolean)
        fun showUnavailableCategoriesError()
        fun openDeeplink(category: CategoryNew)
        /**
         * delete defaults to false. Kotlin forbids an overriding function from redeclaring a
         * default, so every implementation inherits this one.
         */
        fun updateItemWithId(item: DisplayableCategoriesItemNew, delete: Boolean = false)
        fun updateSiblings(sibling: List<CategoryNew>)
        fun updateNotifyChange(position: Int, payload: Any? = null)
        fun trackAddProductToCart(trackingData: TrackingData)
        fun showAddToCartMessage(success: Boolean)
        fun deleteWidgetWithId(widgetId: String)
    }

    interface Presenter : RxBasePresenter {
        fun onMockedWidgetItemVisible(mockItem: MockItem)
        fun onClickAddToCart(product: Product, trackingData: TrackingData)
        fun restart()
        fun onClickCategory(category: CategoryNew)
        /**
         * navRef defaults to null, and the result is still a non-null String.
         */
        fun getRefererWithNavRef(navRef: String? = null): String
        /**
         * May return null, so callers must handle a missing user id.
         */
        fun getCurrentUserId(): String?
        fun resume()
        fun refreshAdultConsent(consent: Boolean)
        fun addRecommendationToFavorite(isChecked: Boolean, product: Product, headerReferer: String)
        fun trackCategoryNavClick(categoryCard: CategoryCardData)
        fun trackPromotionImpression(ctx: Context, banner: Banner, position: String)
        fun trackPromotionClick(ctx: Context, banner: Banner, position: String)
    }
}
