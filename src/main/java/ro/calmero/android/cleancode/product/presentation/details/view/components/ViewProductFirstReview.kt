/*
 * Shows one review as a card with a rating bar, a title, an optional body, a line of product
 * characteristics and a translation label, all filled from a single ReviewEntity. The layout is
 * inflated and attached to this frame once, at construction, and bind can be called again to
 * refill the same views.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getStyled
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ReviewEntity
import ro.calmero.android.databinding.ItemFirstReviewCardBinding

class ViewProductFirstReview
@JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(ctx, attrs, defStyleAttr) {

    private val binding = ItemFirstReviewCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(firstReview: ReviewEntity) {
        with(binding) {
            rbReviewRating.rating = firstReview.rating

            tvFirstReviewCardContent.apply {
                // The body is hidden when its text is null or empty. The elvis branch runs only in
                // that case, because the let block returns Unit rather than null.
                firstReview.contentWithNoTags
                    ?.takeUnless { it.isEmpty() }
                    ?.let {
                        isVisible = true
                        tvFirstReviewCardContent.text = it
                    }
                ?: run { isVisible = false }
            }
            tvFirstReviewCardTitle.text = firstReview.title

            // Characteristic values are joined with commas, and a missing value becomes an empty
            // entry, so Red and XL give the label, a space, then Red, XL in bold. If the product
            // or its characteristics are null, null is passed instead.
            tvReviewCharacteristic.setTextAndVisibility(firstReview.product?.familyCharacteristics?.characteristics?.joinToString(", ") { it.value?.value.orEmpty() }?.let {
                SpannableStringBuilder()
                    .append(Pocket.getString(R.string.review_characteristic_label))
                    .append(" ")
                    .append(it.getStyled(Typeface.BOLD))
            })

            tvTranslatedLabel.setTextAndVisibility(firstReview.translatedLabel)
        }
    }
}
