/*
 * Shows one service choice as a title, a current price, an old price and a choose button. Taps on
 * the button are reported through onClickFn.
 */
package ro.calmero.android.cleancode.product.presentation.details._services.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.cart.presentation.services.utils.buildServicePriceWithTransition
import ro.calmero.android.databinding.ViewServiceDetailsBinding
import ro.calmero.android.holders.ServiceItem
import ro.calmero.android.utils.getServiceInitialPrice

class ViewServiceDetails @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewServiceDetailsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * This is read at click time, so it can be set before or after bind. While it is null, taps do
     * nothing.
     */
    var onClickFn: ((ServiceItem) -> Unit)? = null

    fun bind(item: ServiceItem, shouldDisplayTransitionPrice: Boolean) {
        binding.tvTitle.text = item.name
        // The current price text is built from item.price according to
        // shouldDisplayTransitionPrice.
        binding.tvPrice.setTextAndVisibility(
            textContent = item.price.buildServicePriceWithTransition(
                shouldDisplayTransitionPrice
            )

        )
        // A null price passes null as the old-price text.
        binding.tvOldPrice.setTextAndVisibility(textContent = item.price?.getServiceInitialPrice())
        // Each bind replaces the previous listener, so a tap reports the item from the latest
        // bind.
        binding.btnChoose.setOnClickListener { onClickFn?.invoke(item) }
    }
}
