/*
 * Shows the details of one eCredit installment: its subtitle, the monthly rate with the amount
 * colored in the primary color, the total to repay, an optional HTML terms block with a checkbox,
 * and a list of dynamic input fields built from the installment's extras. bind fills all of these
 * and then calls bindDynamicFields, which clears the field container and rebuilds it through
 * createDynamicFieldView. onTermsAndConditionsChecked is read each time the checkbox changes.
 * onDynamicFieldUpdated is captured when the field views are built, so it must be set before bind
 * to reach them.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ecredit

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.checkout_new.presentation.payment.model.CheckoutECreditInstallment
import ro.calmero.android.databinding.IncludeCheckoutInstallmentDetailsBinding
import ro.calmero.android.holders.PaymentInfoExtra

class ViewCheckoutInstallmentDetails @JvmOverloads constructor(
    private val context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attributeSet, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * LinearLayoutCompat.
     */
    val binding = IncludeCheckoutInstallmentDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The checkbox listener reads this property when the checkbox changes, so it can be assigned
     * before or after bind.
     */
    var onTermsAndConditionsChecked: ((Boolean) -> Unit)? = null
    /**
     * Receives the extra's input key, or "" if that key is null, and the new value: a String from
     * text fields or a Boolean from checkboxes.
     */
    var onDynamicFieldUpdated: ((String, Any?) -> Unit)? = null

    fun bind(installment: CheckoutECreditInstallment): Unit = with(binding) {
        tvInstallmentName.setTextAndVisibility(installment.subtitle)
        tvInstallmentValue.setTextAndVisibility(
            installment.installmentValue?.let {
                // Builds the rate string resource, a space and the value colored with
                // R.color.primary, then trims whitespace at both ends.
                SpannableStringBuilder()
                    .append(context.getString(R.string.checkout_payment_monthly_rate))
                    .append(" ")
                    .append(SpannableString(it).getColored(context.getColorCompat(R.color.primary)))
                    .trim()
            }
        )
        tvInstallmentTotal.setTextAndVisibility(
            installment.totalValue?.let {
                SpannableStringBuilder()
                    .append(context.getString(R.string.label_installment_return_total))
                    .append(": ")
                    .append(it)
                    .trim()
            }
        )

        with(tvInstallmentsTermsAndConditions) {
            // termsHtml takes priority over descHtml. If both are null, the whole terms container
            // is hidden.
            val terms = installment.termsHtml ?: installment.descHtml
            if (terms != null) {
                llTermsContainer.isVisible = true
                text = fromHtml(terms)
                // LinkMovementMethod makes links in the HTML clickable, and the click listener
                // below lets a tap on the text toggle the checkbox.
                movementMethod = LinkMovementMethod.getInstance()
                setOnClickListener {
                    binding.cbInstallmentsTermsAndConditions.isChecked = !binding.cbInstallmentsTermsAndConditions.isChecked
                }
                // Resets the box on every bind. On a rebind, the listener from the earlier bind is
                // still attached, so a box that was checked reports false to
                // onTermsAndConditionsChecked.
                binding.cbInstallmentsTermsAndConditions.isChecked = false
                binding.cbInstallmentsTermsAndConditions.setOnCheckedChangeListener { _, isChecked ->
                    onTermsAndConditionsChecked?.invoke(isChecked)
                }
            } else {
                // The checkbox keeps any listener set by an earlier bind, but it is not visible.
                llTermsContainer.isVisible = false
            }
        }

        bindDynamicFields(installment.extras)
    }

    private fun bindDynamicFields(extras: List<PaymentInfoExtra>): Unit = with(binding) {
        // Removes the views from the previous bind so that binding again does not add the same
        // fields twice.
        llDynamicFields.removeAllViews()
        extras.forEach { extra ->
            createDynamicFieldView(extra, onDynamicFieldUpdated)?.let { view ->
                llDynamicFields.addView(view)
            }
        }
        // Making the container focusable and then requesting focus lets it take focus itself, so
        // none of the new text fields gets focus on its own.
        llDynamicFields.isFocusable = true
        llDynamicFields.isFocusableInTouchMode = true
        llDynamicFields.requestFocus()
    }

    // Returns null for field types that have no view.
    private fun createDynamicFieldView(
        extra: PaymentInfoExtra,
        onDynamicFieldUpdated: ((String, Any?) -> Unit)?
    ): View? {
        return when {
            // A text field reports each edit as a String value.
            extra.type == PaymentInfoExtra.TYPE_TEXT -> {
                ViewDynamicFieldInputText(context, onTextChanged = onDynamicFieldUpdated).apply {
                    bind(extra)
                }
            }
            // A checkbox field reports each change as a Boolean value.
            extra.type == PaymentInfoExtra.TYPE_CHECKBOX -> {
                ViewDynamicFieldCheckbox(context, onChecked = onDynamicFieldUpdated).apply {
                    bind(extra)
                }
            }
            else -> null
        }
    }
}
