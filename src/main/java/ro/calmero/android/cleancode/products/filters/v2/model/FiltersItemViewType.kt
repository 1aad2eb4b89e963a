/*
 * Gives each filters list row type a fixed integer id, from 1 to 5.
 */
package ro.calmero.android.cleancode.products.filters.v2.model

enum class FiltersItemViewType(val id: Int) {
    CATEGORIES(1),
    QUICK_FILTERS(2),
    FILTER(3),
    SORT(4),
    QUICK_FILTERS_VALUES(5)
}
