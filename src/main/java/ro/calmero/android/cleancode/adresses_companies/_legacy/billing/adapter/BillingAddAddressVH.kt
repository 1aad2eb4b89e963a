/*
 * Renders the add-new-address row of a billing list. The Delegator claims UserAddressAddItem
 * entries, inflates resIdLayout and hands each new holder the shared add callback. bind then shows
 * the item's label resource and routes whole-row taps to that callback.
 */
package ro.calmero.android.cleancode.adresses_companies._legacy.billing.adapter

import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.adresses_companies.addresses.uimodels.UserAddressAddItem
import ro.calmero.android.databinding.ItemAddBillingAddressBinding

class BillingAddAddressVH(
        view: View,
        private val onAddClickFn: () -> Unit
): LiveVH<UserAddressAddItem>(view) {

    val binding = ItemAddBillingAddressBinding.bind(view)

    override fun bind(data: UserAddressAddItem, payloads: List<Any>?) {
        binding.tvName.setText(data.labelResId)
        // The listener is set again on every bind, so a recycled view always calls this holder's
        // callback.
        itemView.setOnClickListener { onAddClickFn() }
    }

    companion object {
        val resIdLayout = R.layout.item_add_billing_address
    }

    class Delegator(
            private val onAddClickFn: () -> Unit
    ) : VHDelegator<UserAddressAddItem>() {

        override fun matchesViewType(item: Any): Boolean = item is UserAddressAddItem

        override fun create(parent: ViewGroup): BillingAddAddressVH {
            val view = newView(parent, resIdLayout)
            return BillingAddAddressVH(view, onAddClickFn)
        }
    }
}
