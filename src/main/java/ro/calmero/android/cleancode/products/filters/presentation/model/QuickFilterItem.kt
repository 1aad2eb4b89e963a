/*
 * Marker interface with no members; SortAndFilterDomainModel and SortDomainModel implement it.
 */
package ro.calmero.android.cleancode.products.filters.presentation.model

interface QuickFilterItem
