/*
 * Shows the rating row of the product details list. The reviews listener given to the constructor
 * is an interface from the reviews card component rather than a lambda, and it is handed to every
 * holder created. isForViewType selects rating items and onBindViewHolder passes them to bind.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.v2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.v2.ProductDetailsItemRating
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component.ViewProductReviewsCard
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.v2.ProductDetailsRatingVH

class ProductDetailsRatingAdapterDelegate(
    private val onReviewsListener: ViewProductReviewsCard.OnReviewsListener,
) :
    AbsListItemAdapterDelegate<ProductDetailsItemRating, DisplayableProductDetailsItem, ProductDetailsRatingVH>() {

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int,
    ): Boolean {
        return item is ProductDetailsItemRating
    }


    /**
     * Inflation uses the parent for layout params but does not attach, since the RecyclerView
     * attaches holder views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsRatingVH =
        ProductDetailsRatingVH(
            LayoutInflater.from(parent.context).inflate(ProductDetailsRatingVH.layout, parent, false),
            onReviewsListener
        )

    /**
     * Payloads are ignored, so every bind is a full one.
     */
    override fun onBindViewHolder(
        item: ProductDetailsItemRating,
        viewHolder: ProductDetailsRatingVH,
        payloads: MutableList<Any>,
    ) {
        viewHolder.bind(item)
    }
}
