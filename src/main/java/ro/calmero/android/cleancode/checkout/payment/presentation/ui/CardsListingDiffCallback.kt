/*
 * Tells DiffUtil how two card lists differ: cards are matched by cardId, and matched cards are
 * compared with equals to find changed contents.
 */
package ro.calmero.android.cleancode.checkout.payment.presentation.ui

import androidx.recyclerview.widget.DiffUtil
import ro.calmero.android.cleancode.checkout.payment.data.model.DisplayablePaymentCard

class CardsListingDiffCallback(
    private val oldItems: List<DisplayablePaymentCard>,
    private val newItems: List<DisplayablePaymentCard>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size
    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].cardId == newItems[newItemPosition].cardId

    /**
     * If the ids match but this returns false, the row is reported as changed and bound again.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
