/*
 * Binds one product row of the new design: the label, the price and per-unit price, the selected
 * state and the out-of-stock line. A tap sends the holder's current adapter position to the
 * function the adapter supplies, and that function decides the selection. When an item is
 * unavailable, every text is dimmed to tertiary colour.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter._family

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getLegalPrice
import ro.calmero.android.databinding.ItemFamilyCharacteristicNewDesignBinding
import ro.calmero.android.holders.LegalUnit
import ro.calmero.android.holders.product.characteristic.CharacteristicProduct
import ro.calmero.android.utils.PriceUiBuilder

class FamilyCharacteristicNewDesignVH(
    private val binding: ItemFamilyCharacteristicNewDesignBinding,
    private val onClickItemFn: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The listener is set once when the holder is created. adapterPosition is read at tap
        // time, so the row's current position is reported even after it moves.
        binding.root.setOnClickListener { onClickItemFn.invoke(adapterPosition) }
    }

    fun bind(item: CharacteristicProduct, legalUnit: LegalUnit?) {
        with(binding.tvQuantity) {
            text = item.label
            setTextColor(
                context.getColorCompat(
                    if (item.isAvailable) {
                        R.color.primary_text
                    } else {
                        R.color.tertiary_text
                    }
                )
            )
        }

        // Without a price the price views are cleared, so a recycled row does not keep the text
        // from its earlier item.
        item.price?.let {

            with(binding.tvPrice) {
                // The price text is built from the current amount plus its suffix.
                text = PriceUiBuilder.Builder(it.current)
                    .withSuffix(it.suffix)
                    .build()

                setTextColor(
                    context.getColorCompat(
                        if (item.isAvailable) {
                            R.color.misc_red
                        } else {
                            R.color.tertiary_text
                        }
                    )
                )
            }
            with(binding.tvPricePerUnit) {
                // The per-unit text comes from getLegalPrice with the adapter's legal unit, which
                // may be null.
                text = it.getLegalPrice(legalUnit)
                setTextColor(
                    context.getColorCompat(
                        if (item.isAvailable) {
                            R.color.secondary_text
                        } else {
                            R.color.tertiary_text
                        }
                    )
                )
            }
        } ?: run {
            binding.tvPrice.text = null
            binding.tvPricePerUnit.text = null
        }

        // Selection and the out-of-stock line are set again on every bind, so a recycled row never
        // keeps the state of its earlier item.
        binding.root.isSelected = item.isSelected
        binding.viewOutOfStockLine.isVisible = !item.isAvailable
    }
}
