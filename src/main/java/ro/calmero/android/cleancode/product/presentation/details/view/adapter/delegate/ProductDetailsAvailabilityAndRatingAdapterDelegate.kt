/*
 * Lets the product details adapter show availability-and-rating rows. An item is claimed only when
 * it is a ProductDetailsItemAvailabilityAndRating, which lets the library hand it to
 * onBindViewHolder already typed. The reviews listener from the constructor goes to each view
 * holder once, at creation, and is not changed on bind.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemAvailabilityAndRating
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component.ViewProductReviewsCard
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsAvailabilityAndRatingVH

class ProductDetailsAvailabilityAndRatingAdapterDelegate(
    private val onReviewsListener: ViewProductReviewsCard.OnReviewsListener
) : AbsListItemAdapterDelegate<ProductDetailsItemAvailabilityAndRating,
        DisplayableProductDetailsItem,
        ProductDetailsAvailabilityAndRatingVH>() {

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean =
        item is ProductDetailsItemAvailabilityAndRating

    /**
     * Inflates the view holder's layout resource without attaching it; RecyclerView reuses one
     * holder for many items of this type.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsAvailabilityAndRatingVH =
        ProductDetailsAvailabilityAndRatingVH(
            LayoutInflater.from(parent.context).inflate(
                ProductDetailsAvailabilityAndRatingVH.RES_ID_LAYOUT,
                parent,
                false
            ),
            onReviewsListener
        )

    /**
     * Runs on every bind, including payload-only updates, since payloads are not inspected; state
     * left from a previously shown item is cleared only if bind overwrites it.
     */
    override fun onBindViewHolder(
        item: ProductDetailsItemAvailabilityAndRating,
        viewHolder: ProductDetailsAvailabilityAndRatingVH,
        payloads: MutableList<Any>
    ) = viewHolder.bind(item)
}
