/*
 * A FrameLayout that inflates the delivery estimate info layout into itself. A caller can set its
 * icon and title from resource ids.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import ro.calmero.android.databinding.DeliveryEstimateInfoBinding

class ViewDeliveryEstimateCourierInfoView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0) :
    FrameLayout(ctx, attrs, defStyleAttrs) {

    private val binding = DeliveryEstimateInfoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both arguments must be valid resource ids. The title is resolved to a string through the
     * view's context.
     */
    fun bind(imgResId: Int, titleResId: Int) {
        binding.ivIcon.setImageResource(imgResId)
        binding.tvTitle.text = context.getString(titleResId)
    }
}
