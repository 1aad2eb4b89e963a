/*
 * Lets the product details list show the reviews distribution row. Items of type
 * ProductDetailsItemReviewsDistribution are claimed by a type check, each gets a freshly inflated
 * holder that carries the reviews listener, and the item is handed to that holder on every bind.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemReviewsDistribution
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component.ViewProductReviewsCard
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsReviewsDistributionVH

class ProductDetailsReviewsDistributionAdapterDelegate(
    private val onReviewsListener: ViewProductReviewsCard.OnReviewsListener
) : AbsListItemAdapterDelegate<ProductDetailsItemReviewsDistribution, DisplayableProductDetailsItem, ProductDetailsReviewsDistributionVH>() {

    /**
     * The view is inflated with attachToRoot false so the RecyclerView attaches it itself, while
     * the parent still supplies the layout params. Every holder this delegate creates shares the
     * one listener passed to the constructor.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        ProductDetailsReviewsDistributionVH(
            LayoutInflater.from(parent.context).inflate(ProductDetailsReviewsDistributionVH.RES_ID_LAYOUT, parent, false),
            onReviewsListener
        )

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean = item is ProductDetailsItemReviewsDistribution

    override fun onBindViewHolder(
        item: ProductDetailsItemReviewsDistribution,
        viewHolder: ProductDetailsReviewsDistributionVH,
        payloads: MutableList<Any>
    ) {
        // Payloads are not forwarded, so a partial-change notification reaches the holder the same
        // way as a full bind, with only the item.
        viewHolder.bind(item)
    }
}
