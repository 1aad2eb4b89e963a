/*
 * Shows one saved payment card in the cards list by handing a DisplayablePaymentCard to the custom
 * card view in the row layout. The nested Delegator holds the card-selected callback and builds
 * each holder from item_select_payment_card, passing that callback in. It claims only
 * DisplayablePaymentCard items. Every bind pushes both the callback and the new card data into the
 * custom view.
 */
package ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.checkout.payment.data.model.DisplayablePaymentCard
import ro.calmero.android.databinding.ItemSelectPaymentCardBinding

/**
 * fnOnCardSelected may be null, and that null is then what the card view receives on each bind.
 */
class CardListItemVH(itemView: View, private val fnOnCardSelected: ((DisplayablePaymentCard) -> Unit)? = null) :
    LiveVH<DisplayablePaymentCard>(
        itemView,
    ) {

    /**
     * The binding is made once per holder, so view lookups are not repeated when the row is
     * recycled.
     */
    private val binding: ItemSelectPaymentCardBinding = ItemSelectPaymentCardBinding.bind(itemView)

    override fun bind(
        data: DisplayablePaymentCard,
        payloads: List<Any>?,
    ) {
        with(binding) {
            // The callback is assigned before the card is bound, on every bind, so a recycled view
            // gets this holder's callback along with its new data. Payloads are ignored.
            customCardView.onCardSelectedFn = fnOnCardSelected
            customCardView.bind(data)
        }
    }


    class Delegator(
        private val fnOnCardSelected: ((DisplayablePaymentCard) -> Unit)? = null,
    ) :
        VHDelegator<DisplayablePaymentCard>() {
        override fun create(parent: ViewGroup): CardListItemVH = CardListItemVH(
            newView(parent, R.layout.item_select_payment_card),
            fnOnCardSelected)

        /**
         * Matching is by runtime type only.
         */
        override fun matchesViewType(item: Any): Boolean = item is DisplayablePaymentCard
    }
}
