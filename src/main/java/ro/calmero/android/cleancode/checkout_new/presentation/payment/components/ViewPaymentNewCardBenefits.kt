/*
 * Shows a new-card section with a title, an HTML subtitle, a list of benefit rows and a save-card
 * switch. bind rebuilds the benefit rows on every call. The switch forwards its changes to a
 * callback stored in a field, so setListener may be called before or after bind, and the callback
 * set most recently is the one used when the switch is toggled.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.databinding.IncludePaymentNewCardBenefitsBinding
import ro.calmero.android.holders.NewCardBenefits

class ViewPaymentNewCardBenefits @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
): FrameLayout(context, attributeSet, defStyle) {

    private val binding = IncludePaymentNewCardBenefitsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read when each switch event fires rather than captured at bind time.
     */
    private var onCheckedChangeListener : ((CompoundButton, Boolean) -> Unit)? = null

    fun bind(newCardBenefits: NewCardBenefits) {
        binding.tvTitle.setTextAndVisibility(newCardBenefits.getTitle())
        // When the subtitle is null, tvSubtitle keeps whatever text it had before.
        newCardBenefits.getSubtitle()?.let {
            binding.tvSubtitle.text = fromHtml(it)
        }
        // Makes links in the HTML subtitle clickable.
        binding.tvSubtitle.movementMethod = LinkMovementMethod.getInstance()

        // Cleared first so that repeated bind calls do not stack duplicate rows.
        binding.llBenefits.removeAllViews()
        newCardBenefits.getBenefits()?.forEach {
            val benefit = ViewNewCardBenefit(binding.llBenefits.context)
            benefit.bind(it)
            binding.llBenefits.addView(benefit)
        }

        // The wrapper looks up the field on each toggle, so a null listener simply ignores
        // changes.
        binding.swSaveCard.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChangeListener?.invoke(buttonView, isChecked)
        }
    }

    fun setListener(onCheckedChangeListener: ((CompoundButton, Boolean) -> Unit)?) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    fun setOutlinedBackground() {
        binding.clNewCardBenefits.background = context.getDrawableCompat(R.drawable.bg_stroke_wallet_submethod)
    }
}
