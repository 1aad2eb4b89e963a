/*
 * Binds an Address to a list row and sends row and action taps to callbacks supplied by the
 * caller. The nested Delegator matches only Address items, inflates the row layout and gives each
 * new holder the same callbacks and selection flag.
 */
package ro.calmero.android.cleancode.adresses_companies._legacy.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.databinding.AddressItemBinding

class AddressVH(
    private val binding: AddressItemBinding,
    private val onActionClick: (View, Int, Address) -> Unit,
    private val onItemChecked: (Int) -> Unit,
    private val forSelection: Boolean = false,
) : LiveVH<Address>(binding.root) {

    init {
        itemView.setOnClickListener {
            binding.apply {
                // In selection mode a tap reports the position of an unchecked row; tapping a row
                // that is already checked, or any row outside selection mode, does nothing.
                if(forSelection && !rbSelection.isChecked) {
                    onItemChecked(adapterPosition)
                }
            }
        }
    }

    override fun bind(data: Address, payloads: List<Any>?) {
        binding.apply {
            rbSelection.visibility = if (forSelection) View.VISIBLE else View.GONE
            // The checked state is read from the data on each bind, so a tap changes the radio
            // button only after the list is rebound with updated items.
            rbSelection.isChecked = data.isSelected
            tvTitle.text = "${data.contactPersonName} - ${data.contactPersonPhone}"
            // A missing locality or region shows as an empty part.
            tvDetails.text = "${data.street}, ${data.locality?.name ?: ""}, ${data.region?.name ?: ""}"

            // The listener is set again on every bind so it captures the current Address, and
            // adapterPosition is read when the click happens.
            ivAction.setOnClickListener { view -> onActionClick(view, adapterPosition, data) }
        }
    }

    class Delegator(
        private val onActionClick: (View, Int, Address) -> Unit,
        private val onItemChecked: (Int) -> Unit,
        private val forSelection: Boolean = false,
    ) : VHDelegator<Address>() {

        override fun matchesViewType(item: Any): Boolean = item is Address

        override fun create(parent: ViewGroup): AddressVH {
            return AddressVH(
                AddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onActionClick, onItemChecked, forSelection
            )
        }
    }
}
