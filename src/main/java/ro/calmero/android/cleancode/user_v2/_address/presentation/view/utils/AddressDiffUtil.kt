/*
 * Supplies the RecyclerView DiffUtil item callback for lists of displayable address items.
 */
package ro.calmero.android.cleancode.user_v2._address.presentation.view.utils

import androidx.recyclerview.widget.DiffUtil
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.utils.objects.DisplayableAddressItem

class AddressDiffUtil {

    companion object {

        val diffCallback = object : DiffUtil.ItemCallback<DisplayableAddressItem>() {
            override fun areItemsTheSame(oldItem: DisplayableAddressItem, newItem: DisplayableAddressItem): Boolean {
                // Two addresses count as the same row when their ids match, so an edited address
                // with id 5 is diffed as a change to the row with id 5. Any other pair of items
                // falls back to equality.
                return if (oldItem is Address && newItem is Address) {
                    oldItem.id == newItem.id
                } else oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: DisplayableAddressItem, newItem: DisplayableAddressItem): Boolean {
                return oldItem == newItem
            }
        }

    }

}
