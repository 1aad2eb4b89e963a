package ro.calmero.android.cleancode.recommendations_v2.domain.model

/**
 * Fashion layouts. Any of these counts as a fashion type.
 */
object FashionViewType {
    @JvmField val List = RecommendationsViewType.FashionList
    @JvmField val Full = RecommendationsViewType.FashionFull
    @JvmField val Gallery = RecommendationsViewType.FashionGallery
    @JvmField val FullGrid = RecommendationsViewType.FashionFullGrid
}
