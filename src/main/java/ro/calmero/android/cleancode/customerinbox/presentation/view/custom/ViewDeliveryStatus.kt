/*
 * Builds a progress bar as a row of equal-width segments, one for each possible tracking status,
 * and marks as completed every segment below the current status.
 */
package ro.calmero.android.cleancode.customerinbox.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode.customerinbox.presentation.model.DeliveryDataUiModel
import ro.calmero.android.databinding.ViewDeliveryProgressBinding

class ViewDeliveryStatus @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding: ViewDeliveryProgressBinding =
        ViewDeliveryProgressBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(deliveryStatus: DeliveryDataUiModel) {
        // Width 0 with weight 1 splits the row evenly, and the height is 4 passed through toPx.
        val params = LinearLayout.LayoutParams(
            0, 4.toPx(), 1f
        )

        binding.root.apply {
            // Drops segments from an earlier bind so a reused view does not pile them up.
            removeAllViews()
            for (i in 0 until deliveryStatus.maxTrackingStatus) {
                addView(
                    ViewDeliveryProgressSteps(context).apply {
                        // With maxTrackingStatus 5 and trackingStatus 2, segments 0 and 1 are
                        // completed and 2 to 4 are not.
                        bindStep(i < deliveryStatus.trackingStatus)
                    }, params
                )
            }
        }
    }
}
