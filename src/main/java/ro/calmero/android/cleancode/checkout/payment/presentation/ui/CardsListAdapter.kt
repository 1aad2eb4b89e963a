/*
 * Shows a list of payment cards, followed by at most one footer row that appears only when there
 * is at least one card. The view type is chosen from the position: indices below the card count
 * are cards, and the next index is the footer. With 3 cards and the footer enabled, the count is
 * 4, positions 0–2 are cards and position 3 is the footer. changeDataSet is the only way to change
 * the list. It diffs the old cards against the new ones and then fixes up the footer by hand.
 */
package ro.calmero.android.cleancode.checkout.payment.presentation.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.checkout.payment.data.model.DisplayablePaymentCard

class CardsListAdapter(
    private val onPaymentCardOptionListener: OnPaymentCardOptionListener? = null,
    private val withOptions: Boolean = true,
    withFooter: Boolean = true,
    private val ignoreEmptyCardName: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_CARD = 0
        private const val TYPE_FOOTER = 1
        private const val FOOTERS_SIZE = 1
    }

    private val dataSet: MutableList<DisplayablePaymentCard> = mutableListOf()
    /**
     * The footer takes 1 slot when it is enabled and 0 otherwise, so with withFooter false the
     * list is cards only.
     */
    private val footerSize: Int = if (withFooter) FOOTERS_SIZE else 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Every card holder gets the same listener and display flags that the adapter was
            // built with.
            TYPE_CARD -> CardListItemVH(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_select_payment_card,
                    parent,
                    false
                ),
                onPaymentCardOptionListener,
                withOptions,
                ignoreEmptyCardName
            )
            TYPE_FOOTER -> FooterVH(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_card_footer,
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("Illegal ViewType = $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer holder has no data to bind.
        when (holder) {
            is FooterVH -> {}
            is CardListItemVH -> holder.bind(dataSet[position])
        }
    }

    override fun getItemViewType(position: Int): Int = when (position < dataSet.size) {
        true -> TYPE_CARD
        false -> TYPE_FOOTER
    }

    // The footer is only shown when there is at least one card
    override fun getItemCount(): Int = when (dataSet.size > 0) {
        true -> dataSet.size + footerSize
        false -> 0
    }

    /**
     * The diff is computed against the old contents before they are replaced; dispatching
     * afterwards makes the adapter report the new list. The footer is not part of the diff, so its
     * insertion or removal when the list becomes or stops being empty is announced after it.
     */
    fun changeDataSet(data: List<DisplayablePaymentCard>) {
        val diffResult = DiffUtil.calculateDiff(CardsListingDiffCallback(this.dataSet, data))
        // This is read before the list is replaced. itemCount is larger than the card count only
        // when the footer is enabled and the list is not empty.
        val hadFooter = itemCount > dataSet.size
        dataSet.clear()
        dataSet.addAll(data)
        diffResult.dispatchUpdatesTo(this)
        val hasFooter = itemCount > dataSet.size
        // When 2 cards go to 0, the diff removes positions 0–1, so the footer that remains sits at
        // position 0. When 0 cards go to 2, the diff inserts positions 0–1 and the footer is added
        // at 2.
        if (hadFooter && !hasFooter) notifyItemRemoved(0)
        if (!hadFooter && hasFooter) notifyItemInserted(dataSet.size)
    }

    fun isLastItem(position: Int): Boolean {
        // This checks for the last card, not the footer. With no cards the target is -1, which no
        // valid position matches.
        return position == dataSet.size - 1
    }

    /**
     * CardListItemVH calls these for a row tap, the card-name tap and the three overflow actions.
     */
    interface OnPaymentCardOptionListener {
        fun onCardSelected(card: DisplayablePaymentCard)
        fun onDeleteCard(card: DisplayablePaymentCard)
        fun onEditCard(card: DisplayablePaymentCard)
        fun onSelectMainCard(card: DisplayablePaymentCard)
    }

    /**
     * Holds the static footer layout; nothing is bound to it.
     */
    private class FooterVH(itemView: View) : RecyclerView.ViewHolder(itemView)
}
