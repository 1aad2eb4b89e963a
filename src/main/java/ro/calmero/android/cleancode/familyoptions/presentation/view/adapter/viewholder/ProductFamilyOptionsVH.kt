/*
 * Binds one family option row and turns a tap on the row into a selection. bind applies the radio
 * state and tint, the text colors, the badge and the price. For enabled items it then installs a
 * click listener. That listener marks the item checked and passes it, with its current adapter
 * position, to the callback the adapter supplied.
 */
package ro.calmero.android.cleancode.familyoptions.presentation.view.adapter.viewholder

import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyOptionsItem
import ro.calmero.android.databinding.ItemFamilyOptionsBinding
import ro.calmero.android.holders.Price
import ro.calmero.android.utils.PricesUtils

class ProductFamilyOptionsVH(
    view: View,
    private val onFamilyOptionsItemSelectionFn: (ProductFamilyOptionsItem, Int) -> Unit
) : RecyclerView.ViewHolder(view) {

    val binding = ItemFamilyOptionsBinding.bind(view)

    fun bind(item: ProductFamilyOptionsItem) {
        bindOptionSelector(
            item.isChecked,
            item.shouldBeDisabled
        )

        bindDisplayInfo(item)

        bindPrice(item.price, item.mayBeOrdered)

        itemView.apply {
            isClickable = !item.shouldBeDisabled

            if (!item.shouldBeDisabled) {
                setOnClickListener {
                    item.isChecked = true
                    // adapterPosition is read when the click happens, so it reflects the row's
                    // position at that moment rather than at bind time.
                    onFamilyOptionsItemSelectionFn(item, adapterPosition)
                }
            }
        }
    }

    private fun bindOptionSelector(isItemChecked: Boolean, shouldBeDisabled: Boolean) {
        binding.rbFamilyOptionsChecked.apply {
            // The radio button ignores touches, so the row itself is the selection target; the
            // button only mirrors the item's isChecked on each bind.
            isClickable = false
            isChecked = isItemChecked
            buttonTintList = ColorStateList.valueOf(
                itemView.context.getColorCompat(
                    if (shouldBeDisabled) R.color.secondary_text else R.color.primary
                )
            )
        }
    }

    /**
     * Disabled items use secondary_text for both the label and the availability text. Enabled
     * items use primary_text for the label and tertiary_text for the availability.
     */
    private fun bindDisplayInfo(item: ProductFamilyOptionsItem) = with(itemView.context) {
        binding.tvProductFamilyOptionName.apply {
            text = item.label
            setTextColor(
                this@with.getColorCompat(
                    if (item.shouldBeDisabled) R.color.secondary_text else R.color.primary_text
                )
            )
        }

        binding.tvProductFamilyOptionAvailability.apply {
            // Availability is shown only for orderable items, the same condition bindPrice uses
            // for the price.
            visibility = if (item.mayBeOrdered) View.VISIBLE else View.GONE
            text = item.availability
            setTextColor(
                this@with.getColorCompat(
                    if (item.shouldBeDisabled) R.color.secondary_text else R.color.tertiary_text
                )
            )
        }

        binding.ivExclusiveGenius.visibility =
            if (item.displayGeniusExclusiveBadge) View.VISIBLE else View.GONE
    }

    /**
     * The price is visible only when mayBeOrdered is true and price is non-null; every other case
     * hides the view. Recycled holders keep the visibility from their previous bind, so each
     * branch must set it explicitly.
     */
    private fun bindPrice(price: Price?, mayBeOrdered: Boolean) {
        if (mayBeOrdered) {
            // With a null price the price view is hidden.
            price?.let {
                binding.tvProductFamilyPrice.apply {
                    show()
                    text = PricesUtils.buildSpannableStringPrice(
                        it.current,
                        it.currency?.name?.display,
                        false,
                        null,
                        null,
                        true,
                        false
                    )
                }
            } ?: binding.tvProductFamilyPrice.hide()
        } else {
            binding.tvProductFamilyPrice.hide()
        }
    }
}
