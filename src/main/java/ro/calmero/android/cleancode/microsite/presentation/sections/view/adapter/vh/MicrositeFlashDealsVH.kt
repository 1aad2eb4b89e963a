/*
 * Displays a MicrositeFlashDealsItem as a list row. The Delegator builds the row from
 * RES_ID_LAYOUT and gives each holder it creates its own optional timer listener. bind hands the
 * item and that listener to the row's campaign badges view.
 */
package ro.calmero.android.cleancode.microsite.presentation.sections.view.adapter.vh

import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeFlashDealsItem
import ro.calmero.android.cleancode.recommendations._flashdeals.presentation.FlashDealsTimerView
import ro.calmero.android.databinding.ItemMicrositeFlashDealsBinding

class MicrositeFlashDealsVH(
    itemView: View,
    private val onTimeCompletedListener: FlashDealsTimerView.TimerListener? = null
) : LiveVH<MicrositeFlashDealsItem>(itemView) {

    companion object {
        val RES_ID_LAYOUT = R.layout.item_microsite_flash_deals
    }

    class Delegator(
        private val onTimeCompletedListener: FlashDealsTimerView.TimerListener? = null
    ) : VHDelegator<MicrositeFlashDealsItem>() {

        override fun create(parent: ViewGroup): MicrositeFlashDealsVH =
            MicrositeFlashDealsVH(
                itemView = parent.newView(RES_ID_LAYOUT),
                onTimeCompletedListener = onTimeCompletedListener
            )

        /**
         * Claims any item whose runtime type is MicrositeFlashDealsItem, so only those items are
         * routed to this holder.
         */
        override fun matchesViewType(item: Any): Boolean {
            return item is MicrositeFlashDealsItem
        }

    }

    /**
     * The binding is built once per holder from the row's view and reused on every bind.
     */
    private val binding = ItemMicrositeFlashDealsBinding.bind(itemView)

    override fun bind(data: MicrositeFlashDealsItem, payloads: List<Any>?) {
        // Payloads are ignored, so every bind rebinds the whole badge view. The listener may be
        // null and is passed on unchanged.
        binding.campaignBadgesView.bind(data, onTimeCompletedListener)
    }
}
