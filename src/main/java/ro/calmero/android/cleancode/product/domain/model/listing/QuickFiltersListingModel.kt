/*
 * Gathers the quick filters, sort options and full filter list that a listing shows, taken from
 * ProductListingData, along with two display flags.
 */
package ro.calmero.android.cleancode.product.domain.model.listing

import ro.calmero.android.holders.Filter
import ro.calmero.android.holders.SortOption

data class QuickFiltersListingModel(
    val quickFilters: List<Filter>?,
    val sortOptions: List<SortOption>?,
    val listingFilters: List<Filter>?,
    val displayAsValue: Boolean = false,
    val displayAllCategories: Boolean = false
) {
    companion object {
        /**
         * With quick values enabled, only quick filter items flagged isQuickValue are kept and
         * displayAsValue becomes true. Otherwise every quick filter item passes through and the
         * flag is false. Each list stays null when its source is null.
         */
        fun create(
            listingData: ProductListingData,
            isQuickValuesEnabled: Boolean,
            displayAllCategories: Boolean = false
        ): QuickFiltersListingModel = QuickFiltersListingModel(
            quickFilters = if (isQuickValuesEnabled) listingData.quickFilters?.items?.filter { it.isQuickValue } else listingData.quickFilters?.items,
            sortOptions = listingData.displayData?.sortOptions,
            listingFilters = listingData.filters,
            displayAsValue = isQuickValuesEnabled,
            displayAllCategories = displayAllCategories
        )
    }
}
