/*
 * Shows the Genius offer for one saved payment card, filling a layout from a CardGeniusDisclaimer
 * and passing the notification to setTextAndVisibility. bind stores the card id and wires the
 * clickable area so that each tap flips the radio button and reports the new state with that id
 * through onTryCheckedFn. The host calls toggleGeniusTrial with the selected id to clear this view
 * when another card wins. isAvailable reports whether a title was bound.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.checkout.payment.data.model.CardGeniusDisclaimer
import ro.calmero.android.databinding.IncludePaymentGeniusDisclaimerBinding

class ViewPaymentGeniusDisclaimer @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding: IncludePaymentGeniusDisclaimerBinding =
        IncludePaymentGeniusDisclaimerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays -1 until bind runs, so before that any id other than -1 clears the radio button.
     */
    private var currentPaymentId = -1

    var onTryCheckedFn: ((Boolean, Int) -> Unit)? = null

    fun bind(geniusDisclaimer: CardGeniusDisclaimer, paymentCardId: Int) {
        currentPaymentId = paymentCardId
        val cardData = geniusDisclaimer.cardSaved
        with(binding) {
            tvTitle.setText(cardData?.title)
            tvSubtitle.setText(cardData?.subtitle)
            tvDescription.setText(cardData?.details)
            tvNotification.setTextAndVisibility(geniusDisclaimer.notification)

            // Each bind replaces the listener, which captures that call's paymentCardId.
            clTry.setOnClickListener {
                rbTry.isChecked = !rbTry.isChecked
                onTryCheckedFn?.invoke(rbTry.isChecked, paymentCardId)
            }
        }
    }

    fun toggleGeniusTrial(id: Int) {
        with(binding) {
            // Bound to card 5: toggleGeniusTrial(7) unchecks and calls hide on the notification,
            // while toggleGeniusTrial(5) changes nothing.
            if (id != currentPaymentId) {
                rbTry.isChecked = false
                tvNotification.hide()
            }
        }
    }

    /**
     * A null cardSaved sets a null title, which leaves the text empty and makes this false.
     */
    fun isAvailable() = !binding.tvTitle.text.isNullOrEmpty()
}
