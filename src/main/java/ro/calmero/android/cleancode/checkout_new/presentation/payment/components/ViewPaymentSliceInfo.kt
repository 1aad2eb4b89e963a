/*
 * Shows a payment method's installment plan through view binding. It sets the description and
 * disclaimer texts, then adds one ViewPaymentSlice12Step per plan value to llInstallments, marking
 * the last one.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentMethod
import ro.calmero.android.databinding.IncludePaymentSliceInfoBinding

class ViewPaymentSliceInfo @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding = IncludePaymentSliceInfoBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(slice: CheckoutPaymentMethod) {
        binding.tvInstallmentDescription.setTextAndVisibility(slice.installmentPlan?.description)
        binding.tvInstallmentDisclaimer.setTextAndVisibility(slice.installmentPlan?.disclaimer)
        // Clearing before adding makes a rebind replace the rows instead of appending. With no
        // plan or no values, the list stays empty.
        binding.llInstallments.removeAllViews()

        // A null plan or values list counts as zero, and then the loop below does not run.
        val size = slice.installmentPlan?.values?.size ?: 0
        slice.installmentPlan?.values?.forEachIndexed { index, value ->
            val view: ViewPaymentSlice12Step = ViewPaymentSlice12Step(context).apply {
                bind(value, index == size - 1)
            }
            binding.llInstallments.addView(view)
        }
    }
}
