/*
 * Wraps a list of categories as a recently viewed displayable item, built only through a factory
 * that may return null.
 */
package ro.calmero.android.cleancode.categories.domain.model

import ro.calmero.android.cleancode._common.extensions.normalize

class RecentlyViewedCategoriesItem private constructor(
    val categories: List<Category>): DisplayableCategoriesItem {

    override val SORT_ID: String = DisplayableCategoriesItem.SORT_RECENTLY_VIEWED

    companion object {

        /**
         * Returns null for a null list; otherwise the outcome depends on isNotEmpty() after
         * normalize().
         */
        fun create(categories: List<Category>?): RecentlyViewedCategoriesItem? {
            return if (categories != null && categories.isNotEmpty().normalize()) {
                RecentlyViewedCategoriesItem(categories)
            } else null
        }
    }
}
