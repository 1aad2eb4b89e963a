/*
 * Quick-filter entry that carries only a count of active filters.
 */
package ro.calmero.android.cleancode.products.filters.presentation.model

class SortDomainModel(val activeFilters: Int) : QuickFilterItem
