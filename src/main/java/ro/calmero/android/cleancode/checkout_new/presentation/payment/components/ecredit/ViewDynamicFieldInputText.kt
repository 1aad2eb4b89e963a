/*
 * Shows one dynamic text field. The extra's label is used as the hint on tilEditTitle, and each
 * text change is reported through onTextChanged as the extra's input key, or "" if that key is
 * null, with the current text as a String.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ecredit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ro.calmero.android.cleancode._common.extensions.addTextChanged
import ro.calmero.android.databinding.IncludeInstallmentTextDynamicFieldBinding
import ro.calmero.android.holders.PaymentInfoExtra

class ViewDynamicFieldInputText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val onTextChanged: ((String, Any?) -> Unit)? = null
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding = IncludeInstallmentTextDynamicFieldBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(extra: PaymentInfoExtra): Unit = with(binding) {
        tilEditTitle.hint = extra.label
        etEditTitle.addTextChanged({
            // The value is always a String, while the checkbox field sends a Boolean. This is why
            // the shared callback type takes Any?.
            onTextChanged?.invoke(extra.input ?: "", it.toString())
        })
    }

}
