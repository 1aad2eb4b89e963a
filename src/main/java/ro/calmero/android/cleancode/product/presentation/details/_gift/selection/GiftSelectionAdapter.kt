/*
 * Adapter for the gift selection list, keeping at most one selected position among the packs. A
 * pack with exactly one item is shown in the single-gift row bound to that item, and any other
 * pack in the bundle row bound to the whole pack. Row taps reach vhCallback, which moves the
 * selection and redraws only the rows whose state changed. getSelectedGift reads the pack at the
 * selected position for the save action.
 */
package ro.calmero.android.cleancode.product.presentation.details._gift.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.isValidPosition
import ro.calmero.android.cleancode.product.data.model.GiftPackModel
import ro.calmero.android.cleancode.product.presentation.details._gift.ViewProductGiftItem
import ro.calmero.android.cleancode.recommendations.presentation.ViewHolderClickListener

class GiftSelectionAdapter(private val giftDetailsCallback: ViewProductGiftItem.OnGiftListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_SINGLE = 101
        private const val VIEW_TYPE_MULTIPLE = 102
    }

    private val dataSet = mutableListOf<GiftPackModel>()
    /**
     * -1 means nothing is selected, the same value as RecyclerView.NO_POSITION.
     */
    private var selectedGiftPosition = -1

    private val vhCallback: ViewHolderClickListener = object : ViewHolderClickListener {
        override fun onItemClick(itemAdapterPosition: Int) {
            // Ignores taps from holders that have no position and taps on the row already
            // selected, so a repeated tap redraws nothing.
            if (itemAdapterPosition != RecyclerView.NO_POSITION && itemAdapterPosition != selectedGiftPosition) {
                notifyItemSelectionChanged(itemAdapterPosition)
            }
        }
    }

    /**
     * Example: with selection at 2, tapping row 0 sets selection to 0 and redraws rows 2 and 0
     * with their new isSelected values.
     */
    private fun notifyItemSelectionChanged(toPosition: Int) {
        val fromPosition = selectedGiftPosition
        selectedGiftPosition = toPosition
        // The field is updated before notifying, so the rebinds read the new selection.
        if (isValidPosition(fromPosition)) notifyItemChanged(fromPosition)
        if (isValidPosition(toPosition)) notifyItemChanged(toPosition)
    }

    /**
     * getOrNull gives null both for -1 and for any position outside dataSet.
     */
    fun getSelectedGift(): GiftPackModel? = dataSet.getOrNull(selectedGiftPosition)

    /**
     * The preselected position is stored as given and is not checked against the new list;
     * getSelectedGift copes with out-of-range values through getOrNull.
     */
    fun setNewGifts(gifts: List<GiftPackModel>, preselectedGiftPosition: Int = RecyclerView.NO_POSITION) {
        dataSet.clear()
        dataSet.addAll(gifts)
        selectedGiftPosition = preselectedGiftPosition
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataSet.size

    override fun getItemViewType(position: Int): Int = when {
        // Packs with exactly one item use the single layout; all others, empty packs included,
        // use the bundle layout, so items.first() in onBindViewHolder always has an item.
        dataSet[position].items.size != 1 -> VIEW_TYPE_MULTIPLE
        else -> VIEW_TYPE_SINGLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SINGLE -> SingleGiftSelectionVH(
                itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_gift_selection_single, parent, false),
                selectionListener = vhCallback,
            )
            VIEW_TYPE_MULTIPLE -> MultipleGiftSelectionVH(
                itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_gift_selection_bundle, parent, false),
                selectionListener = vhCallback,
            )
            else -> throw IllegalArgumentException("Unknown viewType = $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataSet[position]
        // Selection comes only from selectedGiftPosition, so recycled holders carry no selection
        // state of their own.
        val isSelected = position == selectedGiftPosition
        // The view type is recomputed here to choose the cast matching the holder that
        // onCreateViewHolder built for this position.
        val itemViewType = getItemViewType(position)
        when (itemViewType) {
            VIEW_TYPE_SINGLE -> (holder as SingleGiftSelectionVH).bind(
                data = data.items.first(),
                isSelected = isSelected,
                giftDetailsListener = giftDetailsCallback
            )
            VIEW_TYPE_MULTIPLE -> (holder as MultipleGiftSelectionVH).bind(
                data = data,
                isSelected = isSelected,
                giftDetailsListener = giftDetailsCallback
            )
            else -> throw IllegalArgumentException("Unknown viewType = [$itemViewType")
        }
    }
}
