/*
 * Renders the compare-characteristics recommendation block in the product details list. It takes
 * only Recommendations whose viewType is Compare, so Recommendations with any other view type go
 * to other delegates. Each view holder gets the view-all callback and the two listeners as they
 * are when it is created. On bind, payloads are passed through so the view holder can update part
 * of the block.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsRecCharacteristicsVH
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.cleancode.recommendations_v2.presentation.compare.ArgsRecommendationsCompare
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.compare.RecommendationCompareListener

/**
 * The two listeners are mutable, but onCreateViewHolder reads them only once per holder. A
 * listener assigned later reaches only holders created after the assignment; existing holders keep
 * the one they were given.
 */
class ProductDetailsRecCharacteristicsAdapterDelegate(
    private val onViewAllCompareCharacteristics: ((ArgsRecommendationsCompare) -> Unit)? = null,
    var recCompareListener: RecommendationCompareListener? = null,
    var recTrackingListener: RecommendationTrackingListener? = null
) : AbsListItemAdapterDelegate<
        Recommendations, DisplayableProductDetailsItem, ProductDetailsRecCharacteristicsVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsRecCharacteristicsVH {
        return ProductDetailsRecCharacteristicsVH(
            LayoutInflater.from(parent.context).inflate(
                ProductDetailsRecCharacteristicsVH.layout, parent, false
            ),
            onViewAllCompareCharacteristics,
            recCompareListener,
            recTrackingListener
        )
    }

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        // The is-check smart-casts item so that viewType can be read. For example, a
        // Recommendations item with a non-Compare view type returns false here.
        return item is Recommendations && item.viewType == RecommendationsViewType.Compare
    }

    override fun onBindViewHolder(
        item: Recommendations,
        viewHolder: ProductDetailsRecCharacteristicsVH,
        payloads: MutableList<Any>,
    ) {
        viewHolder.bind(item, payloads)
    }
}
