/*
 * Styles recommendation section views for a new or an old look: backgrounds, side margins, button
 * text colour, and the title and view-more labels taken from a Recommendations model. Each
 * function is a standalone setter on a view the caller already holds. None of them keep state, and
 * each choice rests only on the useNewStyle flag or the model passed in.
 */
package ro.calmero.android.cleancode.recommendations_v2.utils

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.updateLayoutParams

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.setBackgroundWithRetainedPadding
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations

/**
 * The new style leaves the view transparent, and the old style fills it with the card background
 * colour.
 */
fun View.updateRecBackground(useNewStyle: Boolean) = setBackgroundColor(
    context.getColorCompat(if (useNewStyle) R.color.transparent else R.color.card_primary_background)
)

/**
 * The new style draws the card apart from the page, so it gets the recommended box margin on each
 * side; the old style keeps the card edge to edge.
 */
fun updateMargins(view: View, useNewStyle: Boolean) = view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
    val margin = if (useNewStyle) view.resources.getDimensionPixelSize(R.dimen.box_recommended_margin) else 0
    marginStart = margin
    marginEnd = margin
}

/**
 * A title resource wins over the text title and leaves visibility as it was; otherwise the view is
 * shown only for a non-empty title and set to GONE for a null or empty one.
 */
fun TextView.updateRecText(rec: Recommendations) {
    rec.titleResId?.let { this.setText(it) }
        ?: run {
            val title = rec.title
            if (!title.isNullOrEmpty()) {
                this.setText(title)
                this.visibility = View.VISIBLE
            } else {
                this.visibility = View.GONE
            }
        }
}

fun Button.updateRecBackground(useNewStyle: Boolean) = setBackgroundWithRetainedPadding(
    if (useNewStyle) R.drawable.rounded_white_ripple_rectangle_8dp else R.drawable.bk_divider_top_recommendations
)

fun Button.updateRecTextColor(useNewStyle: Boolean) = setTextColor(
    context.getColorCompat(if (useNewStyle) R.color.primary_text else R.color.primary)
)

fun Button.updateRecTextRes(rec: Recommendations) {
    // Label order is override text, then text resource, and each one also makes the button
    // visible; only when both are null does a non-null rec.more choose show over hide.
    rec.overrideViewMoreText?.let { this.setText(it); this.visibility = View.VISIBLE }
        ?: run { rec.viewMoreResId }?.let { this.setText(it); this.visibility = View.VISIBLE }
    ?: run {
        if (rec.more != null) {
            show()
        } else {
            hide()
        }
    }
}
