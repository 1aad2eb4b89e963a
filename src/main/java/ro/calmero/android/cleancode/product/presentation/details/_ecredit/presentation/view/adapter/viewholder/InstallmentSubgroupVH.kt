/*
 * Shows a card that holds a group of payment options, with its own nested list of
 * InstallmentSelectedItem rows drawn by InstallmentSelectedItemVH. The nested adapter is made once
 * per holder and attached in init. Each full bind styles the card, binds the promo view and
 * submits the subgroup's list to that adapter. Selection clicks from the nested rows go straight
 * to onInstallmentSelect, the same callback that was given to the Delegator.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.backgroundTintListColor
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal.InstallmentSelectedItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal.InstallmentSubgroup
import ro.calmero.android.databinding.ItemInstallmentSubgroupBinding

class InstallmentSubgroupVH(
    private val binding: ItemInstallmentSubgroupBinding,
    private val onInstallmentSelect: (InstallmentSelectedItem) -> Unit
) : LiveVH<InstallmentSubgroup>(binding.root) {

    /**
     * Lives as long as the holder, so a recycled holder reuses it, and the next submitList
     * replaces the previous subgroup's rows.
     */
    private val liveAdapter =  LiveAdapter<InstallmentSelectedItem>()
        .withDelegator(InstallmentSelectedItemVH.Delegator(onInstallmentSelect))

    init {
        with(binding) {
            rvInstallmentGroup.adapter = liveAdapter
        }
    }

    override fun bind(data: InstallmentSubgroup, payloads: List<Any>?) {
        // Partial update: only refresh the nested list, skip the full rebind
        if (payloads?.isNotEmpty().normalize()) {
            // Only the first payload is checked. Any other non-empty payload list also returns
            // early and leaves the card unchanged.
            if (payloads?.get(0) == InstallmentGroupVH.Payload.UpdateGroupState) {
                // Rebinds the nested rows from the list already submitted, so it shows changes
                // made to those same item objects rather than a new list.
                liveAdapter.notifyDataSetChanged()
            }
            return
        }

        with(binding) {
            cardContainer.backgroundTintListColor(
                if (data.isRevolving) R.color.wallet else R.color.widget_background
            )
            // The alpha is lowered for revolving subgroups and fully opaque otherwise, so a
            // recycled card always gets the alpha that matches its subgroup.
            if (data.isRevolving) {
                // An alpha of 20 out of 255 leaves the tint at about 8% opacity.
                cardContainer.background.alpha = 20
            } else {
                cardContainer.background.alpha = 255
            }
            viewPromo.bind(data.promo)

            liveAdapter.submitList(data.installmentList)
        }
    }

    class Delegator(
        private val onInstallmentSelect: (InstallmentSelectedItem) -> Unit
    ) : VHDelegator<InstallmentSubgroupVH>() {

        override fun create(parent: ViewGroup): InstallmentSubgroupVH {
            val inflater = LayoutInflater.from(parent.context)

            return InstallmentSubgroupVH(
                ItemInstallmentSubgroupBinding.inflate(inflater, parent, false),
                onInstallmentSelect
            )
        }

        override fun matchesViewType(item: Any): Boolean {
            return item is InstallmentSubgroup
        }

    }
}
