/*
 * Renders ProductDescModel entries of the review list as ProductShortDescriptionReviewItemVH rows,
 * using the same sequence of type check, creation and binding that the delegate library drives.
 * The two click callbacks are fixed when a holder is built. The model itself arrives only at bind
 * time, so a reused holder shows whichever item it was last bound to.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.DisplayableReviewItem
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ProductDescModel
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder.ProductShortDescriptionReviewItemVH

/**
 * In this delegate the client-type callback receives a String, while the review delegate passes an
 * Int.
 */
class ProductShortDescriptionAdapterDelegate(
    private val onClickItemFn: (ProductDescModel) -> Unit,
    private val onClickClientTypeFn: (View, String) -> Unit
) : AbsListItemAdapterDelegate<ProductDescModel, DisplayableReviewItem, ProductShortDescriptionReviewItemVH>() {

    /**
     * Inflates without attaching to parent, and wires both callbacks into the new holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductShortDescriptionReviewItemVH =
        ProductShortDescriptionReviewItemVH(
            itemView = LayoutInflater.from(parent.context).inflate(
                ProductShortDescriptionReviewItemVH.RES_LAYOUT_ID,
                parent,
                false
            ),
            onClickItemFn = onClickItemFn,
            onClickClientTypeFn = onClickClientTypeFn
        )

    override fun isForViewType(item: DisplayableReviewItem, items: MutableList<DisplayableReviewItem>, position: Int): Boolean =
        item is ProductDescModel

    /**
     * Returns whatever bind returns, which is Unit here.
     */
    override fun onBindViewHolder(item: ProductDescModel, viewHolder: ProductShortDescriptionReviewItemVH, payloads: MutableList<Any>) =
        viewHolder.bind(item)
}
