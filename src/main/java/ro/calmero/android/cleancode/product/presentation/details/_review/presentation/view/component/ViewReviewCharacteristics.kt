/*
 * A card that lists review characteristics, one rating row each. The title is built once when the
 * card is created. Each bind call removes the old rows and adds one new row per item, in list
 * order. Every row gets the same callback, so a rating change in any row reaches the caller with
 * that row's model, already updated.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import android.text.SpannableStringBuilder
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewCharacteristicDomainModel
import ro.calmero.android.databinding.ViewRatingCharacteristicsBinding

class ViewReviewCharacteristics @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(ctx, attrs, defStyleAttr) {

    val binding: ViewRatingCharacteristicsBinding =
        ViewRatingCharacteristicsBinding.inflate(LayoutInflater.from(context), this, true)

    init {

        // The title is the title string, then a space, then the optional label passed through
        // getColored with the secondary text color.
        val optionalTextColor = ctx.getColorCompat(R.color.secondary_text)
        binding.tvTitle.text =
            SpannableStringBuilder().append(ctx.getString(R.string.review_characteristic_title)).append(" ")
                .append(ctx.getString(R.string.optional_label).getColored(optionalTextColor))


    }

    fun bind(
        reviewCharacteristics: List<ReviewCharacteristicDomainModel>,
        onCharacteristicRatingChangeFn: ((ReviewCharacteristicDomainModel) -> Unit)? = null
    ) {
        val containerLayout = binding.llCharacteristicsContainer
        // Clearing first keeps repeated bind calls from stacking duplicate rows; an empty list
        // leaves the container empty.
        containerLayout.removeAllViews()
        reviewCharacteristics.forEach { review ->
            ViewReviewCharacteristicLine(
                containerLayout.context,
                onCharacteristicRatingChangeFn = onCharacteristicRatingChangeFn
            ).apply {
                // Each row is filled before it is added, so it is attached already showing its
                // data.
                bind(review)
                containerLayout.addView(this)
            }
        }

    }

}
