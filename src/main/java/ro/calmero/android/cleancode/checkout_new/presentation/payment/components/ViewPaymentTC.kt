/*
 * Shows a payment method's terms block. The whole view is hidden when hasValidTC is false, and
 * through view binding it fills an HTML-derived terms text and the label's disclaimer.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentMethod
import ro.calmero.android.databinding.IncludePaymentTcBinding

class ViewPaymentTC @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    companion object {
        private val layout = R.layout.include_payment_tc
    }

    private val binding = IncludePaymentTcBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(paymentMethod: CheckoutPaymentMethod) {
        // Sets the visibility of the whole frame. The texts below are filled either way.
        isVisible = paymentMethod.hasValidTC

        binding.tvTC.apply {
            setTextAndVisibility(paymentMethod.disclaimer?.fromHtml())
            // LinkMovementMethod makes links in the HTML-derived text respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.tvDisclaimer.setTextAndVisibility(paymentMethod.label?.disclaimer)
    }
}
