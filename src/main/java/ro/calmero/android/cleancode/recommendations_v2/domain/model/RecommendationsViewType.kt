/*
 * Enumerates the recommendation layouts and turns a remote-config view-type string into one of
 * them. Any string it does not recognise falls back to NewList.
 */
package ro.calmero.android.cleancode.recommendations_v2.domain.model

enum class RecommendationsViewType {
    NewList, FlashDeals, FullGrid, Compare, NewATC,
    // the other layouts of DefaultViewType and FashionViewType
    List, Grid, Gallery, NewGrid, ATC, Full, FashionList, FashionFull, FashionGallery, FashionFullGrid;

    companion object {
        private const val remoteConfigTypeHorizontalList = "horizontal_list"
        private const val remoteConfigTypeVerticalGridList = "dynamic_grid"

        /**
         * Matches exact, case-sensitive literals. For example, "dynamic_grid" gives FullGrid,
         * while "Dynamic_Grid" or "grid" gives NewList.
         */
        fun fromRemoteConfigViewType(type: String): RecommendationsViewType = when (type) {
            "horizontal_list" -> NewList
            "dynamic_grid" -> FullGrid
            else -> NewList
        }
    }

}
