/*
 * Shows one pre-chat claim. `bind` fills the claim number, date and status text views and passes
 * the claim's products to the nested products view. The claim number is first put into the
 * `R.string.claim_number` template through Phrase. When there is no number, null is passed on
 * instead.
 */
package ro.calmero.android.cleancode.account.chat_options.view.claims

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.account.chat_options.domain.model.DomainPreChatClaim
import ro.calmero.android.databinding.ViewPreChatClaimBinding

class PreChatClaimView @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with `attachToRoot` true, so the layout's views are children of this FrameLayout
     * from construction on and `binding` is usable before the first `bind` call.
     */
    private val binding = ViewPreChatClaimBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each call sets every field and the status label's visibility again, so calling it for
     * another claim leaves nothing from the previous one.
     */
    fun bind(preChatClaim: DomainPreChatClaim) {
        binding.tvClaimNr.setTextAndVisibility(claimNrFormatted(preChatClaim))
        binding.tvDate.setTextAndVisibility(preChatClaim.date)
        binding.tvClaimStatus.setTextAndVisibility(preChatClaim.status)

        // With no status the label is hidden too, so it never shows next to an empty value; a
        // status shows it again.
        binding.tvClaimStatusLabel.visibility =
            if (preChatClaim.status.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.viewProducts.bind(preChatClaim.products)
    }

    /**
     * Yields null without touching the template when `claimNumber` is null; otherwise the number
     * fills the `claim_number` placeholder.
     */
    private fun claimNrFormatted(preChatClaim: DomainPreChatClaim): CharSequence? {
        return preChatClaim.claimNumber?.let {
            Phrase.from(context, R.string.claim_number).put("claim_number", it).format()
        }
    }
}
