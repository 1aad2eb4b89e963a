package ro.calmero.android.cleancode.recommendations_v2.domain.model

/**
 * Default layouts. Grid and FullGrid count as grid types, and Grid also counts as a new gallery
 * type.
 */
enum class DefaultViewType : RecommendationsViewType {
    List,
    Grid,
    Gallery,
    NewGrid,
    FlashDeals,
    ATC,
    Full,
    FullGrid
}
