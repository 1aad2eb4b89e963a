/*
 * Defines the contract between the categories screen and its presenter. The presenter takes
 * category clicks, sibling changes, deletions and referer updates, and hands back referer strings.
 * The view receives a title, the pager's page data, loading and error states, a page to select,
 * sibling categories, a search placeholder and the recently viewed list.
 */
package ro.calmero.android.cleancode.categories_new.presentation

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryPageData
import ro.calmero.android.utils.objects.BaseView

interface ContractCategoriesNew {

    interface View : BaseView<Presenter> {
        fun setTitle(title: String)
        fun setViewPagerData(data: List<CategoryPageData>)
        fun toggleLoadingView(show: Boolean)
        fun selectPage(category: CategoryNew)
        fun showUnavailableCategoriesError()
        fun openDeeplink(category: CategoryNew)
        fun showSiblings(siblings: List<CategoryNew>)
        fun updateSearchBarPlaceholder(placeholder: String)

        //region Recently Viewed Categories
        fun showRecentlyViewedCategories(categories: List<CategoryNew>)
        fun removeRecentlyViewedCategories()
        //endregion Recently Viewed Categories
    }

    interface Presenter : RxBasePresenter {
        fun onClickCategory(category: CategoryNew)
        fun saveViewedCategory(category: CategoryNew)
        /**
         * prev is nullable, so implementations must accept a sibling switch that has no previous
         * category.
         */
        fun onSiblingSelected(sibling: CategoryNew, prev: CategoryNew?)
        fun onDeleteCategory(category: CategoryNew?)
        /**
         * Returns a non-null String even when navRef is null.
         */
        fun getRefererWithNavRef(navRef: String?): String
        fun updateReferer(refererReceived: String?)
        fun restart()
        fun updateSiblings(siblings: List<CategoryNew>)
        fun updateSearchBarPlaceholder()
    }
}
