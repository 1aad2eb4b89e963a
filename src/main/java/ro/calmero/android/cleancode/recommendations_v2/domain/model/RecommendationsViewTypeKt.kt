/*
 * Maps a recommendations view type to a layout resource taken from RecommendationsVH.
 */
package ro.calmero.android.cleancode.recommendations_v2.domain.model

import androidx.annotation.LayoutRes

import ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder.RecommendationsVH

@LayoutRes
fun RecommendationsViewType.toLayout() =
    when (this) {
        RecommendationsViewType.NewList -> RecommendationsVH.newListViewType
        // Only NewATC gets the accessories layout. Every other type, FullGrid included, shares the
        // new-list layout.
        RecommendationsViewType.NewATC -> RecommendationsVH.newAccessoriesType
        else -> RecommendationsVH.newListViewType
    }
