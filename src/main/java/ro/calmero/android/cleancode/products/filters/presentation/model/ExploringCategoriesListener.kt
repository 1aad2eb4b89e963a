/*
 * Callback that receives the RuptureItem chosen among the exploring categories.
 */
package ro.calmero.android.cleancode.products.filters.presentation.model

import ro.calmero.android.holders.RuptureItem

interface ExploringCategoriesListener {
    fun onExploringCategorySelected(rupture: RuptureItem)
}
