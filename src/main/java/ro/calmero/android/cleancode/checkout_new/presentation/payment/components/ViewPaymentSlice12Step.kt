/*
 * Renders one installment row. The layout is inflated into this frame on construction, and bind
 * copies a plan value's title, description and amount into it, then toggles the plus sign that
 * links it to the next row.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ro.calmero.android.R
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutSliceInstallmentPlanValues

class ViewPaymentSlice12Step @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    companion object {
        private val layout = R.layout.include_payment_slice_12_info_step_wallet
    }

    init {
        LayoutInflater.from(context).inflate(layout, this, true)
    }

    fun bind(planValueSlice: CheckoutSliceInstallmentPlanValues, isLast: Boolean) {
        findViewById<TextView>(R.id.title).text = planValueSlice.title
        // A non-null subtitle takes precedence over the description.
        findViewById<TextView>(R.id.description).text = planValueSlice.subtitle ?: planValueSlice.description
        findViewById<TextView>(R.id.price).text = planValueSlice.amount?.trim()
        // GONE rather than INVISIBLE, so the last row keeps no space for the sign.
        findViewById<View>(R.id.ivPlus).visibility = if (isLast) View.GONE else View.VISIBLE
    }
}
