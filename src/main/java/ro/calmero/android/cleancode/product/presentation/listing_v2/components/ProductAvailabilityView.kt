/*
 * Shows a product's availability either as a sold-percentage progress bar with a formatted label
 * or as a colored text line, and hides itself when there is nothing to show. The constructor
 * inflates the layout and resolves two default text colors once. bind then fills progresBar and
 * tvLabel from an Availability and sets the view's own visibility from what the chosen branch
 * returns.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.squareup.phrase.Phrase
import kotlin.ranges.coerceIn
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.databinding.IncludeProductAvailabilityViewBinding
import ro.calmero.android.holders.Availability

class ProductAvailabilityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding: IncludeProductAvailabilityViewBinding

    private val defaultTextColor: Int
    private val defaultProgressTextColor: Int

    init {
        // The layout must be inflated into this view before the binding is created, because
        // bind(this) looks up the children that this inflate adds.
        inflate(context, R.layout.include_product_availability_view, this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        binding = IncludeProductAvailabilityViewBinding.bind(this)

        defaultTextColor = context.getColorCompat(R.color.misc_green)
        defaultProgressTextColor = context.getColorCompat(R.color.primary_text)
    }

    fun bind(availability: Availability?, bfLayout: Boolean = false, isNewUnfairProductsDisplayed: Boolean) = with(binding) {
        // The checks short-circuit. When new unfair products are displayed or availability is
        // null, the when is never evaluated, so the children keep their previous state and only
        // this view is set to GONE.
        val isVisible =
            !isNewUnfairProductsDisplayed && availability != null && when(availability.displayType) {
                "progress_bar" -> {
                    // Clamped so the bar and the label never show a value outside 0–100. For
                    // example, 130 becomes 100 and -5 becomes 0.
                    val percentage = availability.soldPercentage.coerceIn(0, 100)

                    progresBar.show()
                    progresBar.progress = percentage
                    val progressTintResource =
                        if (bfLayout) R.color.misc_red else R.color.primary
                    progresBar.progressTintList =
                        ColorStateList.valueOf(progresBar.context.getColorCompat(progressTintResource))

                    tvLabel.text =
                        Phrase.from(tvLabel.context.resources, R.string.availability_progress_sold_label_format)
                            .put("percent_value", percentage)
                            .format()
                    tvLabel.setTextColor(defaultProgressTextColor)

                    true
                }

                else -> {
                    progresBar.hide()
                    tvLabel.text = availability.text
                    // Uses the availability's own color, passed through normalize(), when present;
                    // otherwise falls back to the green default resolved in init.
                    tvLabel.setTextColor(availability.color?.normalize() ?: defaultTextColor)

                    !availability.text.isNullOrBlank()
                }
            }

        // apply visibility
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
