/*
 * Shows a product's availability text, or a pickup-point label when the caller asks for it and
 * pickup points exist. In the pickup-point label, only the in-stock phrase is colored green.
 * Visibility is decided on every bind: the view is visible only when the availability has
 * non-empty text, and otherwise takes the caller's hideVisibility, GONE by default.
 */
package ro.calmero.android.cleancode.product.presentation.listing.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.getFormattedAvailabilityPickupPoints
import ro.calmero.android.holders.Availability
import ro.calmero.android.utils.Utils

class AvailabilityTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun bind(
        availability: Availability,
        hideVisibility: Int = View.GONE,
        shouldDisplayAvailablePickupPointsIfAvailable: Boolean = false
    ) {
        // Starts from the hidden state, so an availability with null or empty text leaves the view
        // hidden and its old text untouched.
        var viewVisibility = hideVisibility
        if (availability.text != null && availability.text.isNotEmpty()) {
            viewVisibility = View.VISIBLE

            val availablePickupPoints = availability.getFormattedAvailabilityPickupPoints()
            if (availablePickupPoints.isNotEmpty() && shouldDisplayAvailablePickupPointsIfAvailable) {
                this.text = buildAvailablePickupPointsLabel(availablePickupPoints)
            } else {
                this.text = availability.text
                // The availability's own color wins; without one, the green delivery-estimate
                // color is used. The pickup-point branch above sets no text color.
                val value = if (availability.color != null) {
                    Utils.createColorFrom(availability.color!!)
                } else {
                    context.getColorCompat(R.color.green_delivery_estimate)
                }
                setTextColor(value)
            }
        }

        this.visibility = viewVisibility
    }

    /**
     * Joins the in-stock phrase, the showroom word and the pickup points with single spaces. It
     * passes inStock's length as end, which is where the in-stock phrase stops.
     */
    private fun buildAvailablePickupPointsLabel(availableShowrooms: String): CharSequence {
        val inStock = context.getString(R.string.available_now).toString()
        val showroom = context.getString(R.string.showroom).toString()
        return "$inStock $showroom $availableShowrooms"
            .getColored(
                color = context.getColorCompat(R.color.green_delivery_estimate),
                end = inStock.length
            )
    }
}
