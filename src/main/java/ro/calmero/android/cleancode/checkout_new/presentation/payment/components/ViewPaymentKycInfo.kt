/*
 * Custom ConstraintLayout that inflates the wallet KYC info layout into itself, makes its
 * container background mostly transparent, and shows an HTML-formatted message with tappable
 * links. It hides itself when the message is missing, so callers only need to call bind.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.databinding.IncludeWalletKycInfoBinding

class ViewPaymentKycInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = IncludeWalletKycInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Drawable alpha runs from 0 to 255, so 25 leaves the background about 10% opaque.
        binding.cvContainer.background.alpha = 25
    }

    fun bind(kycText: String?) {
        // Both null and "" collapse the view with GONE, so it takes no space.
        visibility = if (kycText.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvInfoMessage.text = kycText?.fromHtml()
        // Without this movement method, link spans from the parsed HTML would show but not respond
        // to taps.
        binding.tvInfoMessage.movementMethod = LinkMovementMethod.getInstance()
    }
}
