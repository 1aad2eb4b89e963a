/*
 * Binds one address row in a RecyclerView. The Delegator inflates the row binding and is chosen
 * for any Address item. AddressVH fills in the texts and passes row and action clicks to the two
 * callbacks it was given.
 */
package ro.calmero.android.cleancode.user_v2._address.presentation.view.vh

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
    private val forSelection: Boolean = false
) : LiveVH<Address>(binding.root) {

    init {
        // The listener never sets isChecked itself; it only reports the position, and the checked
        // state shown comes from data.isSelected on the next bind.
        itemView.setOnClickListener {
            binding.rbSelection.run {
                if (forSelection && !isChecked) {
                    // adapterPosition is read when the click happens, not at bind time, so it
                    // reflects any moves since binding.
                    onItemChecked(adapterPosition)
                }
            }
        }
    }

    override fun bind(data: Address, payloads: List<Any>?) {
        binding.run {

            rbSelection.visibility = if (forSelection) View.VISIBLE else View.GONE
            rbSelection.isChecked = data.isSelected

            tvTitle.text = "${data.contactPersonName} - ${data.contactPersonPhone}"
            // A missing locality or region name shows as empty text between the commas.
            tvDetails.text = "${data.street}, ${data.locality?.name ?: ""}, ${data.region?.name ?: ""}"

            // The listener is replaced on every bind so it captures the address currently shown.
            ivAction.setOnClickListener { onActionClick(it, adapterPosition, data) }
        }
    }

    class Delegator(
        private val onActionClick: (View, Int, Address) -> Unit,
        private val onItemChecked: (Int) -> Unit,
        private val forSelection: Boolean = false,
    ) : VHDelegator<Address>() {

        override fun create(parent: ViewGroup): AddressVH {
            return AddressVH(
                AddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onActionClick,
                onItemChecked,
                forSelection
            )
        }

        override fun matchesViewType(item: Any) = item is Address

    }
}
