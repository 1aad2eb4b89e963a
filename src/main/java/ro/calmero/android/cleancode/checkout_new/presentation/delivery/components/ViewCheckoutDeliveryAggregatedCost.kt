/*
 * Shows the delivery cost for one delivery interval in one of two ways. If the interval has promo
 * info, only the promo subview is shown. Otherwise two price lines are shown, both taken from the
 * interval's getFormattedPrice.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryInterval
import ro.calmero.android.databinding.IncludeCheckoutDeliveryAggregatedCostBinding

class ViewCheckoutDeliveryAggregatedCost @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    /**
     * Passing this as the parent puts the inflated layout's children directly inside this
     * FrameLayout.
     */
    private val binding = IncludeCheckoutDeliveryAggregatedCostBinding.inflate(LayoutInflater.from(context), this)

    fun bind(data: CheckoutDeliveryInterval) {
        // Promo info wins over the price lines. The early return keeps the code below from showing
        // the price lines again.
        data.deliveryPromoInfo?.also {
            binding.viewDeliveryPromo.bind(it)
            binding.tvDeliveryAggregatedCost.isVisible = false
            binding.tvDeliveryAggregatedCostInitial.isVisible = false

            return
        }

        // The promo view is hidden here so that an earlier bind with a promo does not leave it
        // showing.
        binding.viewDeliveryPromo.isVisible = false
        // The two lines differ only in the boolean passed to getFormattedPrice.
        // setTextAndVisibility decides each line's visibility from the text it gets.
        binding.tvDeliveryAggregatedCostInitial.setTextAndVisibility(data.getFormattedPrice(context, true))
        binding.tvDeliveryAggregatedCost.setTextAndVisibility(data.getFormattedPrice(context, false))
    }
}
