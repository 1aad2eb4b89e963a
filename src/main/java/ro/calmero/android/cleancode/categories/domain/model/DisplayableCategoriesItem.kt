/*
 * Contract for displayable items, each exposing a SORT_ID string; the companion holds the sort key
 * values in use.
 */
package ro.calmero.android.cleancode.categories.domain.model

interface DisplayableCategoriesItem {
    val SORT_ID: String
    companion object {
        const val SORT_CATEGORIES = "categories"
        const val SORT_BANNER = "banner"
        const val SORT_RECENTLY_VIEWED = "recently_viewed"
        const val SORT_RECOMMENDATION = "recommendation_"
    }
}
