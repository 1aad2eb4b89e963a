/*
 * A single selectable service option row. bind shows the option's name and price and sets its
 * checked state, and checkbox changes made after binding are reported through onServiceSelectedFn
 * together with the bound item.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.overlay.horizontal.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.cart.presentation.services.utils.buildServicePriceWithTransition
import ro.calmero.android.databinding.ItemAccessoriesServiceOptionBinding
import ro.calmero.android.holders.ServiceItem

class ServiceOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set by the parent view; receives the bound item and its new checked state.
     */
    var onServiceSelectedFn: ((serviceItem: ServiceItem, isSelected: Boolean) -> Unit)? = null

    private val binding = ItemAccessoriesServiceOptionBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun bind(
        item: ServiceItem,
        isSelected: Boolean,
        shouldDisplayTransitionPrice: Boolean
    ) {
        binding.tvServiceName.setTextAndVisibility(item.name)
        binding.tvServicePrice.setTextAndVisibility(item.price.buildServicePriceWithTransition(shouldDisplayTransitionPrice))
        // The container's selected state mirrors the checkbox state only at bind time; later
        // checkbox changes do not update it here.
        binding.clServiceOption.isSelected = isSelected
        binding.cbService.run {
            // The listener is cleared before isChecked is set, so restoring state on rebind does
            // not fire onServiceSelectedFn as if the user had clicked. It is then reattached for
            // the newly bound item.
            setOnCheckedChangeListener(null)
            this.isChecked = isSelected
            setOnCheckedChangeListener { _, isChecked ->
                onServiceSelectedFn?.invoke(item, isChecked)
            }
        }
    }
}
