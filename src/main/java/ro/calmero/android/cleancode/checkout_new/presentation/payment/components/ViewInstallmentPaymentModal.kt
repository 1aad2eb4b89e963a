/*
 * Fills the installment details modal for one InstallmentWalletMethod. bind first rebuilds the
 * installment list, then sets the timetable link, the summary block, the promo view and the budget
 * description. bindInstallments picks the child views by payment type: Installments gets one
 * InstallmentEcreditDetailsView, Bnpl2 and RevolvingBnpl get one ViewPaymentBnpl2Info, and every
 * other type gets one ViewPaymentSlice12Step per item.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getStyled
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentType
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.InstallmentWalletMethod
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.widget.InstallmentEcreditDetailsView
import ro.calmero.android.databinding.IncludePaymentSliceInfoModalBinding
import ro.calmero.android.utils.Utils

class ViewInstallmentPaymentModal @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attributeSet, defStyleAttr) {

    val binding = IncludePaymentSliceInfoModalBinding
        .inflate(LayoutInflater.from(context), this, true)

    fun bind(installment: InstallmentWalletMethod) {
        bindInstallments(installment)
        binding.tvTimetable.run {
            setTextAndVisibility(installment.more?.timetableTitle)

            // Installments uses the primary color, and every other type uses the wallet color.
            val textColor = when (installment.type) {
                CheckoutPaymentType.Installments -> context.getColorCompat(
                    R.color.primary
                )

                else -> context.getColorCompat(R.color.wallet)
            }
            setTextColor(textColor)

            setOnClickListener {
                // With no timetableLink, an empty URL is passed to openUrlInWebview.
                Utils.openUrlInWebview(context, installment.more?.timetableLink ?: "")
            }
        }

        // The container's visibility follows summaryDescription, while the notification text
        // follows summaryTitle on its own.
        binding.llSummary.isVisible = !installment.summary?.summaryDescription.isNullOrEmpty()
        binding.tvSummaryNotification.setTextAndVisibility(installment.summary?.summaryTitle)

        // When summaryTotal is null the outer let still runs with null, so the description view
        // gets null. Otherwise, a description "Total" and a total "1200" give "Total:1200", with
        // the total in bold, no space after the colon, and the result trimmed.
        installment.summary?.summaryTotal
            ?.let { summaryTotal ->
                SpannableStringBuilder()
                    .append(installment.summary?.summaryDescription ?: "")
                    .append(":")
                    .append(SpannableString(summaryTotal).getStyled(Typeface.BOLD))
                    .trim()
            }
            .let { binding.tvSummaryDescription.setTextAndVisibility(it) }

        binding.viewPromo.bind(
            installment.promo,
            installment.isPromoPriority
        )
        // A null budgetDescription is converted as an empty string rather than passed on as null.
        binding.tvBudgetDescription.setTextAndVisibility(fromHtml(installment.budgetDescription ?: ""))
    }

    private fun bindInstallments(
        installment: InstallmentWalletMethod
    ) {
        // Cleared first so that repeated bind calls do not stack old views.
        binding.llInstallments.removeAllViews()

        // With no items the loop never runs, so even the Installments and BNPL types add no view.
        val installments = installment.items.orEmpty()
        // Holds the item count, not an index; the last item sits at lastIndex - 1.
        val lastIndex = installments.size
        // Installments and BNPL types add a single full view bound to the whole method, on the
        // first item only.
        installments.forEachIndexed { index, it ->
            if (index > 0 && installment.type in listOf(
                    CheckoutPaymentType.Installments,
                    CheckoutPaymentType.Bnpl2,
                    CheckoutPaymentType.RevolvingBnpl
                )
            ) return@forEachIndexed
            val view = when (installment.type) {
                CheckoutPaymentType.Installments -> {
                    InstallmentEcreditDetailsView(binding.llInstallments.context).apply {
                        bind(installment)
                    }
                }

                CheckoutPaymentType.Bnpl2, CheckoutPaymentType.RevolvingBnpl -> {
                    ViewPaymentBnpl2Info(binding.llInstallments.context).apply {
                        bind(installment)
                    }
                }

                else -> {
                    ViewPaymentSlice12Step(binding.llInstallments.context).apply {
                        // For example, three items give three step views, and only the one at
                        // index 2 gets hideLine true.
                        val hideLine = index == lastIndex - 1
                        bind(it, hideLine)
                    }
                }
            }
            binding.llInstallments.addView(view)
        }
    }
}
