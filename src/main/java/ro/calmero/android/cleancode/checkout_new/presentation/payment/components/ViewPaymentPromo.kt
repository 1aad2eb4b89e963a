/*
 * Renders a promo strip made of a badge and a text line, fed either by a checkout promo or by a
 * budget notification. In the promo path a flag chooses between two layouts. One shows the badge
 * and the plain text separately. The other hides the badge and puts the label, ": " and the text
 * in one line with vertical padding. The budget path fills both views and shows or hides the whole
 * strip depending on whether a notification exists.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.getStyled
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.databinding.IncludeWalletPromoBinding
import ro.calmero.android.holders.BudgetNotification
import ro.calmero.android.holders.CheckoutPaymentLayout

class ViewPaymentPromo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = IncludeWalletPromoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.cvContainer.background.alpha = 25 // 10% opacity
    }

    fun bind(promo: CheckoutPaymentLayout.Promo?, isPromoWalletPriorityEnabled: Boolean = false) {
        if (isPromoWalletPriorityEnabled) {
            // Unqualified calls inside this block, such as setTextAndVisibility and setPadding,
            // act on tvLabelText. The badge is reached explicitly through binding.
            with(binding.tvLabelText) {
                binding.tvPromoBadge.isVisible = false

                // The color read here is R.color.accent.
                val walletColor = context.getColorCompat(R.color.accent)
                // Both label and text must be non-empty. For example, label "Promo" with empty
                // text gives null, so no combined line is built.
                val promoTextNotEmpty = promo?.label.isNullOrEmpty().not() && promo?.text.isNullOrEmpty().not()
                val formattedPromoText = if (promoTextNotEmpty) {
                    SpannableStringBuilder().apply {
                        // With label "A" and text "B" the result is "A: B", where "A: " is bold
                        // and accent-colored and "B" is plain.
                        append(promo?.label.orEmpty().getColored(walletColor).getStyled(Typeface.BOLD))
                        append(": ".getColored(walletColor).getStyled(Typeface.BOLD))
                        append(promo?.text.orEmpty())
                    }
                } else {
                    null
                }
                setTextAndVisibility(formattedPromoText)
                // Top and bottom padding are set to 8 converted by toPx, with left and right set
                // to zero. The else branch never resets this padding on a later bind.
                8.toPx().let {
                    setPadding(0, it, 0, it)
                }
            }
        } else {
            // Label and text go to separate views here, unstyled.
            binding.tvPromoBadge.setTextAndVisibility(promo?.label)
            binding.tvLabelText.setTextAndVisibility(promo?.text)
        }
    }

    fun bind(budgetNotification: BudgetNotification?) {
        // The root visibility is taken from this expression. A null notification hides the strip
        // but leaves the children's previous text in place.
        isVisible = if (budgetNotification != null) {
            binding.tvPromoBadge.setTextAndVisibility(budgetNotification.label)
            binding.tvLabelText.setTextAndVisibility(budgetNotification.description)
            true
        } else {
            false
        }
    }
}
