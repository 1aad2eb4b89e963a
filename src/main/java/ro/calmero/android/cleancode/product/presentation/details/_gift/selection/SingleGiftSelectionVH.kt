/*
 * Binds one selectable gift row, in which a radio button shows whether the gift is selected and a
 * custom gift view draws the gift and gets the details listener.
 */
package ro.calmero.android.cleancode.product.presentation.details._gift.selection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.product.data.model.GiftItemModel
import ro.calmero.android.cleancode.product.presentation.details._gift.ViewProductGiftItem
import ro.calmero.android.cleancode.recommendations.presentation.ViewHolderClickListener
import ro.calmero.android.databinding.ItemGiftSelectionSingleBinding

class SingleGiftSelectionVH(itemView: View, selectionListener: ViewHolderClickListener) : RecyclerView.ViewHolder(itemView) {

    private val binding = ItemGiftSelectionSingleBinding.bind(itemView)

    init {
        // Clicks anywhere on the row go through the radio button, so a selection is reported from
        // one place only.
        itemView.setOnClickListener {
            binding.rbGiftSingleSelection.performClick()
        }
        binding.rbGiftSingleSelection.setOnClickListener {
            // Reads adapterPosition at click time rather than an index captured at binding, so
            // moved rows report their current position.
            selectionListener.onItemClick(adapterPosition)
        }
    }

    fun bind(data: GiftItemModel, isSelected: Boolean, giftDetailsListener: ViewProductGiftItem.OnGiftListener?) {
        binding.apply {
            rbGiftSingleSelection.isChecked = isSelected
            customGiftSingleItem.setGiftListener(giftDetailsListener)
            customGiftSingleItem.bind(data)
        }
    }
}
