/*
 * Renders the top rating summary: star bar, positive percentage, numeric rating, and either a
 * review count or an add-review prompt. A click goes to the reviews list when reviews exist,
 * otherwise to the add-review flow started from MAIN_DETAILS_TOP, but only if the item allows
 * interaction.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.v2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.product.domain.model.v2.ProductDetailsItemRating
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.AddReviewStartingFlow
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component.ViewProductReviewsCard
import ro.calmero.android.databinding.ItemProductDetailsTopRatingBinding

class ProductDetailsRatingVH(view: View, private val onReviewsListener: ViewProductReviewsCard.OnReviewsListener) : RecyclerView.ViewHolder(view) {
    private val binding = ItemProductDetailsTopRatingBinding.bind(itemView)

    fun bind(item: ProductDetailsItemRating) {
        binding.apply {
            rbRating.rating = item.rating
            tvPositivePercentage.setTextAndVisibility(item.positiveRating)
            // A rating of 0 hides the numeric label, though its text is still set below.
            tvRating.visibility = if (item.rating > 0f) View.VISIBLE else View.GONE
            // Uses the default locale with one decimal, so 4.56 becomes "4.6" and the decimal
            // separator may be a comma.
            tvRating.text = String.format("%.1f", item.rating)

            // The prompt requires both the feature flag and zero reviews.
            val showAddReviewText = item.isPdRatingAddReviewTextDisplayed && item.reviewsCount == 0
            // Otherwise the count is formatted into the plural string and wrapped in parentheses;
            // for example, 3 reviews gives "(" plus the formatted quantity string plus ")".
            tvReviewsCount.text =
                if (showAddReviewText) itemView.resources.getString(R.string.add_review_title)
                else "(" + String.format(itemView.resources.getQuantityString(R.plurals.label_total_review, item.reviewsCount),
                    item.reviewsCount) + ")"
            ivReviewsCountNext.visibility = if (showAddReviewText) View.VISIBLE else View.GONE

            // With zero reviews and the prompt flag off, a click still opens the add-review flow.
            itemView.setOnClickListener {
                if (item.allowInteraction) {
                    if (item.reviewsCount > 0) onReviewsListener.onMoreReviewsClick()
                    else onReviewsListener.onAddReviewClick(AddReviewStartingFlow.MAIN_DETAILS_TOP)
                }
            }
        }
    }

    companion object {
        val layout = R.layout.item_product_details_top_rating
    }
}
