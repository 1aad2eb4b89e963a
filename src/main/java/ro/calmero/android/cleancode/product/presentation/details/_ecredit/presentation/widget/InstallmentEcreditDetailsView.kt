/*
 * Custom ConstraintLayout that inflates its own layout and shows the first installment item of an
 * InstallmentWalletMethod. The item's title goes to tvInstallmentDetails. When the item has an
 * amount, tvInstallmentRateLabel gets one spanned text: the description, a colon, then the amount
 * passed through getColored with the primary color and getStyled with Typeface.BOLD.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.widget

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.getStyled
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.InstallmentWalletMethod
import ro.calmero.android.databinding.LayoutInstallmentEcreditDetailsBinding

class InstallmentEcreditDetailsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this view
     * itself; the binding exists from construction, before any bind call.
     */
    private val binding: LayoutInstallmentEcreditDetailsBinding =
        LayoutInstallmentEcreditDetailsBinding.inflate(LayoutInflater.from(context), this, true)


    fun bind(data: InstallmentWalletMethod) {
        // Only the first item is used; a null or empty items list returns before touching any
        // view, so the views keep whatever they showed before.
        val item = data.items?.firstOrNull() ?: return
        with(binding) {
            tvInstallmentDetails.setTextAndVisibility(item.title)
            // With a null amount the rate label is not touched at all. Otherwise no space follows
            // the colon, e.g. description "Rate" and amount "120 lei" give "Rate:120 lei", with
            // only "120 lei" colored and bold.
            item.amount?.let { amount ->
                tvInstallmentRateLabel.setTextAndVisibility(
                    SpannableStringBuilder()
                        .append(item.description).append(":")
                        .append(SpannableString(amount).getColored(context.getColorCompat(R.color.primary)).getStyled(Typeface.BOLD))
                )
            }
        }
    }
}
