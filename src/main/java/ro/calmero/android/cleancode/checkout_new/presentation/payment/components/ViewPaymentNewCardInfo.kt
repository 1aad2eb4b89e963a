/*
 * Shows an HTML info message inside a card and hides the whole view when the text is null or
 * empty. The card background is dimmed once at construction, and bind can be called repeatedly.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.databinding.IncludeWalletNewCardInfoBinding

class ViewPaymentNewCardInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = IncludeWalletNewCardInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Drawable alpha runs from 0 to 255, and 25/255 is about 0.098.
        binding.cvContainer.background.alpha = 25 // 10% opacity
    }

    fun bind(infoText: String?) {
        isVisible = !infoText.isNullOrEmpty()
        binding.tvInfoMessage.text = infoText?.let { fromHtml(it) }
        // Makes links in the HTML message clickable.
        binding.tvInfoMessage.movementMethod = LinkMovementMethod.getInstance()
    }
}
