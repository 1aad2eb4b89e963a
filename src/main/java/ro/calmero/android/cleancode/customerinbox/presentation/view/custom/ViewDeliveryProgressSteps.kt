/*
 * Draws one segment of a delivery progress bar. init gives it a rounded yellow drawable, and
 * bindStep then tints the binding root with one of two colors, depending on whether the step is
 * done.
 */
package ro.calmero.android.cleancode.customerinbox.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.backgroundTintListColor
import ro.calmero.android.databinding.ViewDeliveryProgressStepBinding

class ViewDeliveryProgressSteps @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding: ViewDeliveryProgressStepBinding = ViewDeliveryProgressStepBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        background =
            ContextCompat.getDrawable(context, R.drawable.round_corners_yellow_6dp)
    }

    /**
     * ViewDeliveryStatus calls this once per segment. true picks the pickup-point blue, and false
     * picks the widget background color.
     */
    fun bindStep(isCompleted: Boolean) {
        binding.root.backgroundTintListColor(
            if (isCompleted) R.color.emag_light_blue_pickup_point else R.color.widget_background
        )
    }
}
