/*
 * Builds a wallet-style installment summary: construction inflates the layout into this frame, and
 * bind fills the logo, step rows, timetable link, summary line and budget text from a
 * CheckoutPaymentMethod. Each layout item becomes a ViewPaymentSlice12Step row. bind must follow
 * construction and can be repeated.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getStyled
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentMethod
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutSliceInstallmentPlanValues
import ro.calmero.android.utils.Utils

class ViewPaymentSlice12Info @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    companion object {
        private val walletLayout = R.layout.include_payment_slice_12_info_wallet
    }

    init {
        // Attaching to this frame lets the findViewById lookups in bind reach the inflated
        // children.
        LayoutInflater.from(context).inflate(walletLayout, this, true)
    }

    fun bind(slice12: CheckoutPaymentMethod) {
        findViewById<AppCompatImageView>(R.id.ivLogo)?.setImageAndVisibility(slice12.iconUrl, View.GONE)
        // A missing layout or item list becomes an empty list, leaving the step container cleared
        // with no rows.
        bindInstallments(slice12.layout?.items ?: emptyList())
        findViewById<TextView>(R.id.tvTimetable).apply {
            setTextAndVisibility(slice12.layout?.more?.title)
            setOnClickListener {
                // The url is read when the click happens; if it is absent, an empty string is
                // passed.
                Utils.openUrlInWebview(context, slice12.layout?.more?.url ?: "")
            }
        }
        // Text is built only when a summary amount exists, otherwise null is passed. For example,
        // description "Total" and amount "300 lei" give "Total: 300 lei" with the amount in bold,
        // and trim strips whitespace at both ends.
        findViewById<TextView>(R.id.tvSummaryDescription).setTextAndVisibility(slice12.layout?.summary?.amount?.let { amount ->
            SpannableStringBuilder()
                .append(slice12.layout?.summary?.description ?: "")
                .append(": ")
                .append(SpannableString(amount).getStyled(Typeface.BOLD))
                .trim()
        })
        findViewById<TextView>(R.id.tvBudgetDescription).setTextAndVisibility((slice12.budgetDescription ?: "").fromHtml())
    }

    private fun bindInstallments(items: List<CheckoutSliceInstallmentPlanValues>) {
        val layout = findViewById<ViewGroup>(R.id.llInstallments)
        // Clearing first keeps a repeated bind from stacking rows.
        layout.removeAllViews()
        val size = items.size
        items.forEachIndexed { index, value ->
            layout.addView(ViewPaymentSlice12Step(layout.context).apply {
                // Only the final item gets isLast true. For three items, index 2 equals size - 1 =
                // 2.
                bind(value, index == size - 1)
            })
        }
    }
}
