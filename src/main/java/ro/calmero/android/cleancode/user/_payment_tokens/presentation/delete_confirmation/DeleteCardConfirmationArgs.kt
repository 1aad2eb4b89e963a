/*
 * Carries the card chosen for deletion through Bundles. toBundle stores it as one parcelable under
 * a fixed key, and fromBundle reads it back, so intent extras, fragment arguments and the result
 * intent all share one format.
 */
package ro.calmero.android.cleancode.user._payment_tokens.presentation.delete_confirmation

import android.os.Bundle

import ro.calmero.android.cleancode.checkout.payment.data.model.DisplayablePaymentCard

class DeleteCardConfirmationArgs(val cardToDelete: DisplayablePaymentCard? = null) {

//     ------------------------------------------------------------------------ FIELDS (1) -----------------------------------------

    companion object {
        private const val keyCard = "keyCard"

//     ------------------------------------------------------------------------ MAPPERS (1) -----------------------------------------

        fun fromBundle(b: Bundle?): DeleteCardConfirmationArgs {
            // A null bundle, or one lacking the key, yields args whose cardToDelete is null rather
            // than failing.
            if (b != null) {
                return DeleteCardConfirmationArgs(b.getParcelable(keyCard))
            }
            return DeleteCardConfirmationArgs()
        }
    }

    fun toBundle(): Bundle {
        return Bundle().also {
            // A null card is stored as a null entry, which fromBundle turns back into a null card.
            it.putParcelable(keyCard, cardToDelete)
        }
    }

//     ------------------------------------------------------------------------ POJOS (0) -----------------------------------------
//     ------------------------------------------------------------------------ INHERITED FUNCTIONS (0) -----------------------------------------
//     ------------------------------------------------------------------------ EMAG FUNCTIONS (0) -----------------------------------------
}
