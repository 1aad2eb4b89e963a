/*
 * Shows a single location title. Each constructor inflates the layout and attaches it to this
 * FrameLayout, and bind() passes the title, even a null one, to setTextAndVisibility, so the text
 * view's content and visibility follow that value.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.databinding.DeliveryEstimateTitleBinding

class ViewDeliveryEstimateTitle : FrameLayout {
    /**
     * Set in every constructor, so bind() can be called right after construction.
     */
    private val binding: DeliveryEstimateTitleBinding

    constructor(ctx: Context) : super(ctx) {
        binding = DeliveryEstimateTitleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(ctx: Context, attrs: AttributeSet? = null) : super(ctx, attrs) {
        binding = DeliveryEstimateTitleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(ctx, attrs, defStyleAttr) {
        binding = DeliveryEstimateTitleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(title: CharSequence?) {
        binding.tvLocationName.setTextAndVisibility(title)
    }
}
