/*
 * Wraps recommendation items as home list entries, each carrying a position, a view type, a list
 * source and a sort id. createAll turns a whole list into entries: each gets its index, the view
 * type the product-details retriever picks for that index and an indexed sort id. create wraps a
 * single item at position 0, with a view type the caller gives and an empty sort id.
 */
package ro.calmero.android.cleancode.home.data.model

import ro.calmero.android.cleancode.cart.presentation.model.DisplayableCartRecurrentItem
import ro.calmero.android.cleancode.categories.domain.model.DisplayableCategoriesItem
import ro.calmero.android.cleancode.microsite.domain.model.DisplayableMicrositeCategoriesItem
import ro.calmero.android.cleancode.microsite.presentation.categories.util.getSortValueForWowDeals
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.recommendations.domain.model.RecommendationItem
import ro.calmero.android.cleancode.recommendations.presentation.RecommendationLayout
import ro.calmero.android.cleancode.recommendations.presentation.RecommendationViewTypeRetriever
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType

@Deprecated(message = "")
data class HomeRecommendationItem(
    val recommendationItem: RecommendationItem,
    val recommendationPosition: Int,
    val viewType: RecommendationsViewType?,
    val listSource: String? = null,
    val sortId: String = "",
    val pSortValue: Float? = null
) : TrackableItem(),
    DisplayableHomeItem,
    DisplayableProductDetailsItem,
    DisplayableCartRecurrentItem,
    DisplayableCategoriesItem,
    DisplayableMicrositeCategoriesItem,
    TrackableHomeHorizontalWidget {


    /**
     * An explicit pSortValue takes precedence. When it is null, the value comes from
     * getSortValueForWowDeals.
     */
    override val sortValue: Float = pSortValue ?: getSortValueForWowDeals()
    /**
     * Declared in the body rather than the constructor, so equals, hashCode and copy ignore it,
     * and each copy starts with an empty set.
     */
    override val trackedProductIds = mutableSetOf<Int>()
    override val SORT_ID: String = sortId

    companion object {
        /**
         * A null list yields an empty list, not null. Example: three items give positions 0, 1 and
         * 2, with sort ids recommendation, recommendation_1 and recommendation_2, all with list
         * source recommendations and no pSortValue.
         */
        fun createAll(
            items: List<RecommendationItem>?
        ): List<HomeRecommendationItem> {
            val homeItems = mutableListOf<HomeRecommendationItem>()

            val recommendationViewTypeRetriever =
                RecommendationViewTypeRetriever(RecommendationLayout.PRODUCT_DETAILS)

            items?.forEachIndexed { index, item ->
                homeItems.add(
                    HomeRecommendationItem(
                        recommendationItem = item,
                        recommendationPosition = index,
                        viewType = recommendationViewTypeRetriever.getViewTypeForPosition(index),
                        listSource = "recommendations",
                        sortId = getSortIdForIndex(index)
                    )
                )

            }

            return homeItems
        }

        /**
         * Index 0 gets the bare id, for example 0 gives recommendation and 4 gives
         * recommendation_4.
         */
        private fun getSortIdForIndex(index: Int) =
            if (index > 0) "recommendation_$index" else "recommendation"

        /**
         * Returns null for a null item. Otherwise sortId stays empty and sortValue falls back to
         * getSortValueForWowDeals.
         */
        fun create(
            item: RecommendationItem?,
            viewType: RecommendationsViewType,
            listSource: String?
        ): HomeRecommendationItem? {

            return item?.let {
                HomeRecommendationItem(
                    recommendationItem = item,
                    recommendationPosition = 0,
                    viewType = viewType,
                    listSource = listSource
                )
            }
        }
    }
}
