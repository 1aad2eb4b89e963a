/*
 * Defines the two sides of the filter screen and how they talk. The View shows loading, filters
 * and the department chip, and opens the selection screens. The Presenter takes user actions and
 * holds the request parameters that are handed back. Each side reaches the other only through
 * these interfaces.
 */
package ro.calmero.android.cleancode.products.filters.presentation

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingRequestParams
import ro.calmero.android.cleancode.products.filters.presentation.model.FilterModel
import ro.calmero.android.cleancode.products.filters.presentation.model.FilterSelectStartData
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureItemModel
import ro.calmero.android.utils.objects.BaseView

interface ContractFilters {
    interface View : BaseView<Presenter> {
        /**
         * hideParentView defaults to false, so callers that only toggle the spinner keep the
         * content visible.
         */
        fun showLoading(shouldShow: Boolean, hideParentView: Boolean = false)
        fun showFilters(filters: List<FilterModel>)
        fun showDepartmentSelectionActivity(ruptureItems: List<RuptureItemModel>)
        fun showRuptureSelectionActivity(
            ruptureItems: List<RuptureItemModel>,
            hasMoreCategories: Boolean
        )

        fun showFilterItemSelectActivity(filterSelectStartData: FilterSelectStartData)
        fun sendFilterResult()
        fun setDepartmentChipValue(chipValue: String?)
        fun showHideCategoryCloseBtn(show: Boolean)
        fun enableClearFiltersBtn(isEnabled: Boolean)
        fun showConfirmationClearFiltersDialog()
    }

    interface Presenter : RxBasePresenter {
        fun search()
        fun onRuptureSelected(selected: RuptureItemModel)
        fun updateFilter(updatedFilterModel: FilterModel)
        fun onFilterClick(filter: FilterModel)
        fun onDepartmentChipDelete()
        fun onDepartmentChipClick()
        fun applyFiltersMenuClick()
        fun clearFilters()
        /**
         * Nullable; the view returns it as the screen's result and passes it on to the rupture
         * screen.
         */
        val params: ProductListingRequestParams?
    }
}
