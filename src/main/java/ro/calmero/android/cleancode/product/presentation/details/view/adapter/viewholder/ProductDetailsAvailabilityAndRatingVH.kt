/*
 * Binds a product-details row that shows stock availability and review feedback. bind splits the
 * item into two independent parts. bindAvailability chooses between a progress bar and coloured
 * text, based on the offer's availability. bindFeedback shows the rating block and sends its click
 * to the reviews listener. Each part sets the visibility of its views on each call, so a recycled
 * holder does not keep the previous item's layout.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.content.res.ColorStateList
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.hasReviews
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemAvailabilityAndRating
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProductFeedback
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.AddReviewStartingFlow
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component.ViewProductReviewsCard
import ro.calmero.android.cleancode.product.presentation.listing.ui.getProductAvailabilityProgressLabel
import ro.calmero.android.databinding.ItemProductDetailsAvailabilityAndRatingBinding
import ro.calmero.android.holders.Offer
import ro.calmero.android.utils.MathUtils

class ProductDetailsAvailabilityAndRatingVH(
    view: View,
    private val onReviewsListener: ViewProductReviewsCard.OnReviewsListener,
) : RecyclerView.ViewHolder(view) {

    /**
     * The view binding is built once from the inflated item view, so no view lookups happen per
     * bind.
     */
    private val binding = ItemProductDetailsAvailabilityAndRatingBinding.bind(view)

    fun bind(item: ProductDetailsItemAvailabilityAndRating) {
        bindAvailability(
            offer = item.displayOffer,
            isBfLayoutEnabled = item.isBfLayoutEnabled
        )
        bindFeedback(
            productFeedback = item.productFeedback,
            shouldShowReviews = item.shouldShowReviews,
            areReviewsClickable = item.areReviewsClickable
        )
    }

    private fun bindAvailability(offer: Offer, isBfLayoutEnabled: Boolean) {
        // With no availability both the progress bar and the text state are hidden.
        val availability = offer.availability ?: run {
            binding.clAvailabilityProgressBar.hide()
            binding.tvAvailabilityState.hide()
            return
        }

        // The comparison ignores case, so "PROGRESS_BAR" also selects the bar; any other display
        // type falls to the text branch.
        if (availability.displayType.equals("progress_bar", true)) {
            // The sold percentage is bounded to 0..100 before it reaches both the bar and the
            // label; for example, 130 shows as 100.
            val boundedPercentage = MathUtils.constrain(availability.soldPercentage, 0, 100)
            binding.pbAvailability.progress = boundedPercentage
            // The bar tint follows the layout flag: misc_red when isBfLayoutEnabled is true,
            // primary otherwise.
            binding.pbAvailability.progressTintList = ColorStateList.valueOf(
                binding.pbAvailability.context.getColorCompat(
                    if (isBfLayoutEnabled) R.color.misc_red else R.color.primary
                )
            )
            binding.tvAvailabilityProgressLabel.text = itemView.context.getProductAvailabilityProgressLabel(
                boundedPercentage
            )
            binding.clAvailabilityProgressBar.show()
            binding.tvAvailabilityState.hide()
        } else {
            binding.clAvailabilityProgressBar.hide()
            binding.tvAvailabilityState.show()
            with(binding.tvAvailabilityState) {
                text = availability.text
                // A missing availability colour falls back to the primary_text resource colour.
                setTextColor(availability.color?.normalize() ?: context.getColorCompat(R.color.primary_text))
            }
        }
    }

    private fun bindFeedback(
        productFeedback: ProductFeedback?,
        shouldShowReviews: Boolean,
        areReviewsClickable: Boolean
    ) {
        binding.llFeedbackInfo.apply {
            // The block is shown only when feedback exists and the item allows reviews; otherwise
            // only the container is hidden and its children are left as they were.
            val isFeedbackVisible = productFeedback != null && shouldShowReviews
            visibility = isFeedbackVisible.toVisibility()

            if (isFeedbackVisible) {
                productFeedback?.let {
                    binding.rbFeedbackRating.rating = it.rating
                    // A null reviews object counts as zero reviews, which also hides the numeric
                    // total rating on the next line.
                    binding.tvNoOfRatings.text = buildReviewsCounter(it.reviews?.count ?: 0)
                    binding.tvReviewsTotalRating.visibility = ((it.reviews?.count ?: 0) > 0).toVisibility()
                    // The rating is shown with one decimal in the default locale; for example,
                    // 4.27 becomes 4.3.
                    binding.tvReviewsTotalRating.text = "%.1f".format(it.rating)
                }
                // The click listener is set when reviews are clickable and cleared otherwise.
                if (areReviewsClickable) {
                    setOnClickListener {
                        // With existing reviews, a click opens the review list; otherwise it
                        // starts adding a review from the top of the main details screen.
                        // normalize turns the nullable result into a Boolean for the check.
                        if (productFeedback?.hasReviews().normalize()) {
                            onReviewsListener.onMoreReviewsClick()
                        } else {
                            onReviewsListener.onAddReviewClick(AddReviewStartingFlow.MAIN_DETAILS_TOP)
                        }
                    }
                } else {
                    setOnClickListener(null)
                }
            }
        }
    }

    /**
     * getQuantityString is called without format arguments and returns the raw plural pattern
     * chosen for count, so format(count) inserts the number afterwards.
     */
    private fun buildReviewsCounter(count: Int): String = itemView.resources.getQuantityString(
        R.plurals.label_total_review,
        count
    ).format(count)

    companion object {
        val RES_ID_LAYOUT = R.layout.item_product_details_availability_and_rating
    }
}
