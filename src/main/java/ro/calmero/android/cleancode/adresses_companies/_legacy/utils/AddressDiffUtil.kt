/*
 * Supplies a shared DiffUtil item callback that a list adapter can use to compare
 * DisplayableAddressItem entries when its list changes.
 */
package ro.calmero.android.cleancode.adresses_companies._legacy.utils

import androidx.recyclerview.widget.DiffUtil
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.utils.objects.DisplayableAddressItem

class AddressDiffUtil {
    companion object {

        val diffCallback = object: DiffUtil.ItemCallback<DisplayableAddressItem>() {
            override fun areItemsTheSame(oldItem: DisplayableAddressItem, newItem: DisplayableAddressItem): Boolean {
                // Two Address items count as the same row when their ids match, even if other
                // fields differ; any other pair falls back to equality.
                return if ((oldItem is Address) && (newItem is Address)) oldItem.id == newItem.id
                else oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: DisplayableAddressItem, newItem: DisplayableAddressItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
