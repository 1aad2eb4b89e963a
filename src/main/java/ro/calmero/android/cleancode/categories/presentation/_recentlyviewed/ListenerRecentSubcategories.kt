/*
 * Callbacks a recent-subcategory row uses to report a tap on its name or its delete area.
 */
package ro.calmero.android.cleancode.categories.presentation._recentlyviewed

import ro.calmero.android.cleancode.categories.domain.model.Category

interface ListenerRecentSubcategories {
    fun onSubcategoryClick(subcategory: Category)
    fun onSubcategoryDeleted(subcategory: Category)
}
