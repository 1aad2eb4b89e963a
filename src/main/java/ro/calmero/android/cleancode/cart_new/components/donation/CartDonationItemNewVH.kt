/*
 * Binds one donation row: a radio-style button showing the amount and the currency name, and a
 * remove button. bind ignores partial updates that carry payloads. Otherwise it redraws from the
 * item's isSelected and isValid flags and from whether it is the custom-donation entry. A click on
 * the button first asks the adapter to select this row. Then it calls either the custom-donation
 * callback with null or the regular callback with the item.
 */
package ro.calmero.android.cleancode.cart_new.components.donation

import android.view.View
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartDonation
import ro.calmero.android.cleancode.cart_new.domain.model.DonationItemDomainModel
import ro.calmero.android.cleancode.cart_new.domain.model.isCustomDonation
import ro.calmero.android.databinding.ItemCartDonationRadioItemBinding
import ro.calmero.android.utils.getCurrencyDisplayName

class CartDonationItemNewVH(
    view: View,
    private val onDonationClick: ((
        selectedDonation: DonationItemDomainModel
    ) -> Unit)? = null,
    private val onCustomDonationClick: ((
        customDonation: DisplayableCartDonation?,
    ) -> Unit)? = null,
    private val onRemoveDonationClick: (
        (donation: DonationItemDomainModel, pos: Int) -> Unit
    )? = null,
    private val selectItemFn: ((Int) -> Unit)? = null,
) : LiveVH<DonationItemDomainModel>(view) {

    val binding = ItemCartDonationRadioItemBinding.bind(view)

    override fun bind(data: DonationItemDomainModel, payloads: List<Any>?) {
        // A non-empty payload list leaves the row as drawn; only a null or empty list triggers a
        // full redraw.
        if (!payloads.isNullOrEmpty()) {
            return
        }

        val isCustomDonationValue = data.isCustomDonation()

        binding.ibDonationRemove.apply {
            // The remove button shows only for a row that is both selected and valid.
            visibility = if (data.isSelected && data.isValid) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setOnClickListener {
                // adapterPosition is read at click time, so it reflects the row's current place in
                // the list.
                onRemoveDonationClick?.invoke(data, adapterPosition)
            }
        }

        binding.rbDonationValue.apply {
            // The custom entry shows its amount only once it is valid; until then it shows the
            // generic "other value" label.
            text = if (isCustomDonationValue) {
                if (data.isValid) {
                    data.value.formatDonationLabel()
                } else {
                    context.getString(R.string.other_donation_value)
                }
            } else {
                data.value.formatDonationLabel()
            }
            // A valid custom entry stays checked even when isSelected is false.
            isChecked = (data.isSelected || (isCustomDonationValue && data.isValid))
            setOnClickListener {
                // Selection runs before the callbacks, so the item's isSelected flag is already
                // updated when they receive it.
                selectItemFn?.invoke(adapterPosition)

                if (isCustomDonationValue) {
                    onCustomDonationClick?.invoke(null)
                } else {
                    onDonationClick?.invoke(data)
                }
            }
        }
    }

    /**
     * For example, 50 becomes "50 " followed by the currency display name.
     */
    private fun Int.formatDonationLabel() =
        "$this ${getCurrencyDisplayName()}"

    companion object {
        val layout get() = R.layout.item_cart_donation_radio_item
    }
}
