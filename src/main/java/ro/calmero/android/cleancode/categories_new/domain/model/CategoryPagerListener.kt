/*
 * Callbacks from a category page to its pager for selection, loaded siblings, deep links and
 * referer building.
 */
package ro.calmero.android.cleancode.categories_new.domain.model

interface CategoryPagerListener {
    fun selectPage(category: CategoryNew)
    fun onCategoryPageLoad(siblings: List<CategoryNew>)
    fun openDeepLinkFromPage(category: CategoryNew)

    fun getRefererWithNavRef(navRef: String?): String
}
