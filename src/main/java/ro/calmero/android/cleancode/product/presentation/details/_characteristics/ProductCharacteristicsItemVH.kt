/*
 * Binds one characteristic row. The name is shown or hidden through setTextAndVisibility, and the
 * value shows its formatted label, or an empty string when it has none. Bottom padding is set on
 * every bind, because recycled holders would otherwise keep padding from an earlier row.
 */
package ro.calmero.android.cleancode.product.presentation.details._characteristics

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.databinding.ItemProductCharacteristicsItemBinding
import ro.calmero.android.holders.product.characteristic.Characteristic

class ProductCharacteristicsItemVH(
    view: View
): RecyclerView.ViewHolder(view) {
    companion object {
        val RES_ID_LAYOUT = R.layout.item_product_characteristics_item
    }

    private val binding = ItemProductCharacteristicsItemBinding.bind(view)
    /**
     * Read once per holder as a float in pixels, then cut down to an Int when it is applied as
     * padding.
     */
    private val materialPadding = view.context.resources.getDimension(R.dimen.material_padding)

    fun bind(data: Characteristic) {
        binding.tvName.setTextAndVisibility(data.name)
        binding.tvValue.text = data.value?.getFormattedLabel() ?: ""
        binding.tvValue.setPadding(0,0,0,if (data.displayType == "last_item_in_group") materialPadding.toInt() else 0)
    }
}
