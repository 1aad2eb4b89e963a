package ro.calmero.android.cleancode.recommendations_v2.domain.model

/**
 * Fashion layouts. Any value of this enum counts as a fashion type.
 */
enum class FashionViewType : RecommendationsViewType {
    List,
    Full,
    Gallery,
    FullGrid,
}
