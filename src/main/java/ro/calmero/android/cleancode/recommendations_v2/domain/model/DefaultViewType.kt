/*
 * Exposes the default layout values of RecommendationsViewType as JVM static fields, so Java
 * callers can read them without going through INSTANCE.
 */
package ro.calmero.android.cleancode.recommendations_v2.domain.model

object DefaultViewType {
    @JvmField val List = RecommendationsViewType.List
    @JvmField val Grid = RecommendationsViewType.Grid
    @JvmField val Gallery = RecommendationsViewType.Gallery
    @JvmField val NewGrid = RecommendationsViewType.NewGrid
    @JvmField val FlashDeals = RecommendationsViewType.FlashDeals
    @JvmField val ATC = RecommendationsViewType.ATC
    @JvmField val Full = RecommendationsViewType.Full
    @JvmField val FullGrid = RecommendationsViewType.FullGrid
}
