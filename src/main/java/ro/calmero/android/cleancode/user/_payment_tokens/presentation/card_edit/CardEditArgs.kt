/*
 * Carries the card to edit between screens by packing it into a Bundle under one key and unpacking
 * it again.
 */
package ro.calmero.android.cleancode.user._payment_tokens.presentation.card_edit

import android.os.Bundle
import ro.calmero.android.cleancode.checkout.payment.data.model.DisplayablePaymentCard

class CardEditArgs(val selectedCard: DisplayablePaymentCard? = null) {

    fun toBundle(): Bundle {
        val args = Bundle()
        args.putParcelable(keyCard, selectedCard)
        return args
    }

    companion object {
        private const val keyCard = "keyCard"
        /**
         * A null bundle, or one without the card, gives args whose selectedCard is null.
         */
        fun fromBundle(args: Bundle?): CardEditArgs {
            return if (args != null) {
                val selectedCard = args.getParcelable<DisplayablePaymentCard>(keyCard)
                CardEditArgs(selectedCard)
            } else {
                CardEditArgs()
            }
        }
    }
}
