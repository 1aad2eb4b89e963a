/*
 * Renders one saved billing address or company row. The Delegator claims UserAddressItem entries
 * and passes two callbacks to each holder it creates. A tap on the row reports a selection, and a
 * tap on the edit icon reports an edit request, each with the bound item.
 */
package ro.calmero.android.cleancode.adresses_companies._legacy.billing.adapter

import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.adresses_companies.addresses.uimodels.UserAddressItem
import ro.calmero.android.databinding.ItemBillingAddressBinding

class BillingAddressVH(
        view: View,
        private val onItemClickFn: (UserAddressItem) -> Unit,
        private val onEditClickFn: (UserAddressItem) -> Unit
): LiveVH<UserAddressItem>(view) {

    val binding = ItemBillingAddressBinding.bind(view)

    override fun bind(data: UserAddressItem, payloads: List<Any>?) {
        // Visibility depends on each value through setTextAndVisibility, so a missing name or
        // details line is handled by that extension rather than here.
        binding.tvName.setTextAndVisibility(data.name)
        binding.tvDetails.setTextAndVisibility(data.details)
        // The listeners capture the data from the current bind, so a recycled row always reports
        // the item it currently shows, never an earlier one.
        itemView.setOnClickListener { onItemClickFn(data) }
        binding.ivEdit.setOnClickListener { onEditClickFn(data) }
    }

    companion object {
        val layout = R.layout.item_billing_address
    }

    class Delegator(
            private val onItemClickFn: (UserAddressItem) -> Unit,
            private val onEditClickFn: (UserAddressItem) -> Unit
    ) : VHDelegator<UserAddressItem>() {

        override fun matchesViewType(item: Any): Boolean = item is UserAddressItem

        override fun create(parent: ViewGroup): BillingAddressVH {
            val view = newView(parent, layout)
            return BillingAddressVH(view, onItemClickFn, onEditClickFn)
        }
    }
}
