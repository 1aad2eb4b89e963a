package ro.calmero.android.cleancode.account.chat_options.view.returns

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.account.chat_options.domain.model.DomainPreChatReturn
import ro.calmero.android.databinding.ViewPreChatReturnBinding

class PreChatReturnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewPreChatReturnBinding.inflate(
        /* inflater = */ LayoutInflater.from(context),
        /* parent   = */ this,
        /* attachToParent  */ true
    )

    fun bind(preChatReturn: DomainPreChatReturn, onReturnDetailsClick: ((String) -> Unit)?) {
        binding.tvReturnNr.setTextAndVisibility(preChatReturn.returnNrFormatted())
        binding.tvDate.setTextAndVisibility(preChatReturn.date)
        binding.tvReturnStatus.setTextAndVisibility(preChatReturn.status)
        // setTextAndVisibility only handles the status text itself, so the separate label is
        // hidden here to avoid a caption with no value. It is shown again when a status is present.
        binding.tvReturnStatusLabel.isGone = preChatReturn.status.isNullOrEmpty()
        binding.tvViewDetails.apply {
            // Without a link the button is hidden and no listener is attached. A view reused with
            // a link shows it again.
            if (preChatReturn.viewDetailsLink == null) {
                this.isGone = true
            } else {
                this.isGone = false
                // The link is read when the click happens, and a null callback makes the click do
                // nothing.
                setOnClickListener { onReturnDetailsClick?.invoke(preChatReturn.viewDetailsLink) }
            }
        }
        binding.viewProducts.bind(preChatReturn.products)
    }

    /**
     * Gives null when there is no return number, so the number view follows the rule
     * setTextAndVisibility applies to null.
     */
    private fun DomainPreChatReturn.returnNrFormatted() = returnNumber?.let {
        Phrase.from(context, R.string.return_number)
            .put("return_number", it)
            .format()
    }
}
