/*
 * Fills an installment card from either a checkout payment method or an installment wallet method.
 * Both bind overloads take the date of the first installment entry and format it twice. One copy
 * is a full date that is appended to the description in the wallet color and bold. The other is a
 * day-of-month string that is split on spaces into the day and month labels. Each overload writes
 * only its own fields, so views it does not touch keep the values set by an earlier call.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.getStyled
import ro.calmero.android.cleancode._common.extensions.orEmpty
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentMethod
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.InstallmentWalletMethod
import ro.calmero.android.databinding.IncludePaymentBnpl2InfoBinding
import ro.calmero.android.utils.formatDayMonthYear
import ro.calmero.android.utils.formatDayOfMonth

class ViewPaymentBnpl2Info @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0,
) : FrameLayout(context, attributeSet, defStyle) {

    private val binding = IncludePaymentBnpl2InfoBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(bnpl2: CheckoutPaymentMethod) {
        // Declared outside the let so the description block below can read it. It stays null when
        // the plan, its values, the first entry or that entry's date is null, and orEmpty then
        // supplies the appended part.
        var formattedInstallmentDay: String? = null
        // Only the first entry of values is used. An empty or null collection skips the block, so
        // tvDay and tvMonth keep their previous text.
        bnpl2.installmentPlan?.values?.firstOrNull()?.let { installmentItem ->
            val dayOfMonth = installmentItem.date?.let {
                // The full date is assigned as a side effect, and only when the date is non-null.
                formattedInstallmentDay = formatDayMonthYear(it)
                // A formatted result such as "12 May" splits into ["12", "May"], giving tvDay "12"
                // and tvMonth "May".
                formatDayOfMonth(it).split(" ")
            } ?: emptyList()
            // getOrNull yields null when the date is missing or the split has too few parts, so
            // the label is cleared instead of throwing.
            binding.tvDay.text = dayOfMonth.getOrNull(0)
            binding.tvMonth.text = dayOfMonth.getOrNull(1)
        }

        val walletColor = context.getColorCompat(R.color.wallet)
        // This is null when the plan has no description. A space separates the description from
        // the date here, while the wallet overload uses ":".
        val spannableString = bnpl2.installmentPlan?.description?.let { description ->
            SpannableStringBuilder()
                .append(description)
                .append(" ")
                .append(formattedInstallmentDay?.getColored(walletColor)?.getStyled(Typeface.BOLD).orEmpty())
        }
        binding.tvInstallmentDescription.setTextAndVisibility(spannableString)
        binding.tvBudgetDescription.setTextAndVisibility(
            fromHtml(bnpl2.budgetDescription.orEmpty())
        )
        // View.GONE is passed along with the icon URL to setImageAndVisibility.
        binding.ivLogo.setImageAndVisibility(bnpl2.iconUrl, View.GONE)
    }

    fun bind(data: InstallmentWalletMethod) {
        val walletColor = context.getColorCompat(R.color.wallet)

        data.items?.firstOrNull()?.let { installmentItem ->
            var formattedInstallmentDay: String? = null
            val dayOfMonth = installmentItem.date?.let {
                formattedInstallmentDay = formatDayMonthYear(it)
                formatDayOfMonth(it).split(" ")
            } ?: emptyList()
            binding.tvDay.text = dayOfMonth.getOrNull(0)
            // The month background is tinted with the wallet color only in this overload.
            binding.tvMonth.backgroundTintList = ColorStateList.valueOf(walletColor)
            binding.tvMonth.text = dayOfMonth.getOrNull(1)
            val spannableString = installmentItem.description?.let { description ->
                SpannableStringBuilder()
                    .append(description).append(":")
                    .append(formattedInstallmentDay
                        ?.getColored(walletColor)
                        ?.getStyled(Typeface.BOLD)
                        .orEmpty())
            }
            // Only reached when there is a first item, so tvBudgetDescription and ivLogo are never
            // written here.
            binding.tvInstallmentDescription.setTextAndVisibility(spannableString)
        }
    }
}
