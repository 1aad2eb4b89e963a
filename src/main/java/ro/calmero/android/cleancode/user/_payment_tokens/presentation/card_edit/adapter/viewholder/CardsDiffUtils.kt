/*
 * Tells the RecyclerView diff how to match payment cards and what changed between two versions.
 * Items match by cardId and count as unchanged only when fully equal. A change in the default flag
 * or the name is reported as a Payload value, which CardEditDetailsVH.bind reads to refresh a
 * single view.
 */
package ro.calmero.android.cleancode.user._payment_tokens.presentation.card_edit.adapter.viewholder

import androidx.recyclerview.widget.DiffUtil

import ro.calmero.android.cleancode.checkout.payment.data.model.DisplayablePaymentCard

class CardsDiffUtils {
    enum class Payload {
        UpdateCardName,
        UpdateDefaultCard,
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<DisplayablePaymentCard>() {
            override fun areItemsTheSame(oldItem: DisplayablePaymentCard, newItem: DisplayablePaymentCard): Boolean {
                // Identity is cardId alone, so a renamed card stays the same row and is shown as a
                // change, not a removal plus an insertion.
                return oldItem.cardId == newItem.cardId
            }

            override fun areContentsTheSame(oldItem: DisplayablePaymentCard, newItem: DisplayablePaymentCard): Boolean {
                return oldItem == newItem
            }

            override fun getChangePayload(
                oldItem: DisplayablePaymentCard,
                newItem: DisplayablePaymentCard
            ): Any? =
                when {
                    // The default flag is checked first, so when both it and the name change, the
                    // payload is UpdateDefaultCard. Any other difference falls to the base method,
                    // which returns null and so asks for a full rebind.
                    oldItem.isDefault != newItem.isDefault -> Payload.UpdateDefaultCard
                    oldItem.cardName != newItem.cardName -> Payload.UpdateCardName
                    else -> super.getChangePayload(oldItem, newItem)
                }
        }
    }
}
