/*
 * Wraps a list of filter models as one quick-filter section item, with data-class value equality.
 */
package ro.calmero.android.cleancode.products.filters.v2.model

import ro.calmero.android.cleancode.products.filters.presentation.model.FilterModel
import ro.calmero.android.cleancode.products.filters.presentation.model.QuickFilterItem

data class QuickFilterSectionDomainModel(
    val quickFilters: List<FilterModel>
) : QuickFilterItem
