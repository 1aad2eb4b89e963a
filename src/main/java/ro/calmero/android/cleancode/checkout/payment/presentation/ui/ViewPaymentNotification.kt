/*
 * A card view that shows a notification message with a leading icon, or hides itself when there is
 * no message. The generic notification layout is inflated into the card when it is constructed.
 * bindPaymentNotification hands the message to bindMessage, which picks the visibility and applies
 * it.
 */
package ro.calmero.android.cleancode.checkout.payment.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import ro.calmero.android.R
import ro.calmero.android.databinding.ItemGenericNotificationBinding

class ViewPaymentNotification @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding = ItemGenericNotificationBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun bindPaymentNotification(message: String?) {

        bindMessage(message)
    }

    /**
     * The when yields GONE or VISIBLE, and apply(::setVisibility) sets that on this card. A null
     * message hides the card but leaves the old text in place, while an empty string is still
     * shown.
     */
    private fun bindMessage(message: String?) = when {
        message == null -> GONE
        else -> {
            binding.tvNotificationMessage.text = message
            binding.tvNotificationMessage.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_notificare,
                0,
                0,
                0
            )
            VISIBLE
        }
    }.apply(::setVisibility)
}
