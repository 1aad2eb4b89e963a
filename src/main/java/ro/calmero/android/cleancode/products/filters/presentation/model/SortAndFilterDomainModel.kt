/*
 * Combines sort options and listing filters into one quick-filter entry, recording which controls
 * to show and how many filters are active.
 */
package ro.calmero.android.cleancode.products.filters.presentation.model

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.presentation.listing.util.getActiveFiltersNumber
import ro.calmero.android.holders.Filter
import ro.calmero.android.holders.SortOption

data class SortAndFilterDomainModel(
        val sortOptions: List<SortOption>,
        val activeFiltersNumber: Int,
        val displaySortOptions: Boolean,
        val displayFilters: Boolean
) : QuickFilterItem {

    companion object {
        /**
         * Returns null only when both lists are null. Otherwise a null list counts as empty for
         * sortOptions and for the active-filter count, while each display flag comes from
         * normalize applied to a possibly null isNotEmpty result.
         */
        fun create(sortOptions: List<SortOption>?, listingFilters: List<Filter>?): SortAndFilterDomainModel? =
                if (!(sortOptions == null && listingFilters == null)) {
                    SortAndFilterDomainModel(
                            sortOptions = sortOptions.orEmpty(),
                            activeFiltersNumber = getActiveFiltersNumber(listingFilters.orEmpty()),
                            displaySortOptions = sortOptions?.isNotEmpty().normalize(),
                            displayFilters = listingFilters?.isNotEmpty().normalize()
                    )
                } else null
    }
}
