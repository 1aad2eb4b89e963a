/*
 * Row holder for a bundle-style gift pack, with a radio button that shows whether the pack is
 * selected and a nested list of the pack's items. A tap anywhere on the row is forwarded to the
 * radio button, which reports the holder's adapter position to the adapter's listener. bind sets
 * the checked state from the adapter and refreshes the nested list.
 */
package ro.calmero.android.cleancode.product.presentation.details._gift.selection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode._common.utils.ToggleScrollingLinearLayoutManager
import ro.calmero.android.cleancode.product.data.model.GiftPackModel
import ro.calmero.android.cleancode.product.presentation.details._gift.ViewProductGiftItem
import ro.calmero.android.cleancode.recommendations.presentation.ViewHolderClickListener
import ro.calmero.android.databinding.ItemGiftSelectionBundleBinding

class MultipleGiftSelectionVH(itemView: View, selectionListener: ViewHolderClickListener) : RecyclerView.ViewHolder(itemView) {

    private val binding = ItemGiftSelectionBundleBinding.bind(itemView)

    init {
        itemView.setOnClickListener {
            // Forwards row taps to the radio button, so both kinds of tap report through one
            // listener.
            binding.rbGiftBundleSelection.performClick()
        }
        binding.rbGiftBundleSelection.setOnClickListener {
            // The position is read at click time; NO_POSITION is ignored by the adapter.
            selectionListener.onItemClick(adapterPosition)
        }
        // Set once when the holder is created and reused across every bind.
        binding.customGiftBundleItems.layoutManager =
            ToggleScrollingLinearLayoutManager(itemView.context, false)
    }

    fun bind(data: GiftPackModel, isSelected: Boolean, giftDetailsListener: ViewProductGiftItem.OnGiftListener?) {
        binding.rbGiftBundleSelection.isChecked = isSelected
        binding.customGiftBundleItems.setGiftListener(giftDetailsListener)
        binding.customGiftBundleItems.bind(data)
    }
}
