/*
 * Sorts a RecommendationsViewType into layout groups by comparing it with the default and fashion
 * constants. A null receiver matches none of them, so it yields false.
 */
@file:JvmName("DefaultViewTypeKt")

package ro.calmero.android.cleancode.recommendations_v2.domain.model

fun RecommendationsViewType?.isGridType(): Boolean {
    return this == DefaultViewType.Grid ||
            this == FashionViewType.Gallery ||
            this == DefaultViewType.FullGrid ||
            this == FashionViewType.FullGrid
}

fun RecommendationsViewType?.isFashionType(): Boolean {
    return this == FashionViewType.List || this == FashionViewType.Full || this == FashionViewType.Gallery || this == FashionViewType.FullGrid
}

/**
 * Unlike the other two checks, this one needs a non-null receiver.
 */
fun RecommendationsViewType.isNewGalleryType(): Boolean {
    return this == FashionViewType.Gallery || this == DefaultViewType.Grid
}
