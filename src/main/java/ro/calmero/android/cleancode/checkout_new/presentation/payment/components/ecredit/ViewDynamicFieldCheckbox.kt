/*
 * Shows one dynamic checkbox field with an HTML label that may contain clickable links. A tap on
 * the label toggles the box. Each change is reported through onChecked as the extra's input key,
 * or "" if that key is null, together with the new checked state.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ecredit

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.databinding.IncludeInstallmentCheckboxDynamicFieldBinding
import ro.calmero.android.holders.PaymentInfoExtra

class ViewDynamicFieldCheckbox @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val onChecked: ((String, Any?) -> Unit)? = null
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding = IncludeInstallmentCheckboxDynamicFieldBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(extra: PaymentInfoExtra): Unit = with(binding) {
        // When labelHtml is null, no label is set and no change listener is attached, so changes
        // to the checkbox are not reported.
        extra.labelHtml?.let {
            tvDynamicFieldLabel.text = fromHtml(it)
            tvDynamicFieldLabel.movementMethod = LinkMovementMethod.getInstance()
            // toggle flips the state and fires the change listener, so a tap on the label is
            // reported the same way as a tap on the box.
            tvDynamicFieldLabel.setOnClickListener {  cbDynamicField.toggle() }
            cbDynamicField.setOnCheckedChangeListener { _, isChecked ->
                onChecked?.invoke(extra.input ?: "", isChecked)
            }
        }
    }

}
