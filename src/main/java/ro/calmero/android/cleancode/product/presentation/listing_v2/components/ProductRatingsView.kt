/*
 * Shows a star rating with a review count in a horizontal row, and hides the whole view when there
 * is no feedback or the rating is zero.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2.components

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.mergeAccessibilityContent
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProductFeedback
import ro.calmero.android.databinding.IncludeProductRatingsViewBinding

class ProductRatingsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

  private val binding: IncludeProductRatingsViewBinding

  init {
    inflate(context, R.layout.include_product_ratings_view, this)
    orientation = HORIZONTAL
    binding = IncludeProductRatingsViewBinding.bind(this)
  }

  /**
   * A zero rating is treated the same as missing feedback. For example, rating 4.5 with null
   * reviews shows "(0)" and a content description of the review label followed by 0.
   */
  fun bind(feedback: ProductFeedback?) {
    val shouldShowRatingContainer = if (feedback != null) {
      val feedbackItem = if (feedback.rating != 0f) feedback else null

      if (feedbackItem != null) {
        val reviewsCount = feedback.reviews?.count ?: 0

        binding.rbRating.rating = feedbackItem.rating
        binding.tvReviewsCount.text = "(${reviewsCount})"
        val contentDescription = "${context.getString(R.string.review_label)} $reviewsCount"
        this.mergeAccessibilityContent(contentDescription)
        true
      } else {
        false
      }
    } else {
      false
    }

    // Hiding does not reset the rating bar or count text; the view is made visible only on the
    // path that has just rewritten both.
    isVisible = shouldShowRatingContainer
  }
}
