package ro.calmero.android.cleancode.checkout_new.presentation.payment.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentMethod
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ecredit.ViewDynamicFieldCheckbox
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ecredit.ViewDynamicFieldInputText
import ro.calmero.android.databinding.IncludePaymentMethodDynamicFieldsLayoutBinding
import ro.calmero.android.holders.PaymentInfoExtra

/**
 * The extra fields a payment method asks for (text inputs and checkboxes). It keeps what the user
 * typed or ticked, keyed by each field's input name, and tells whether the required ones are
 * filled.
 */
class ViewCheckoutPaymentDynamicFields @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = IncludePaymentMethodDynamicFieldsLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private var extras: List<PaymentInfoExtra> = emptyList()
    private val values = mutableMapOf<String, Any?>()

    private val onFieldUpdated: (String, Any?) -> Unit = { key, value -> values[key] = value }

    fun bind(item: CheckoutPaymentMethod) {
        extras = item.extras
        values.clear()
        binding.tvLabelExtraDescription.setTextAndVisibility(item.label?.extraDescription)
        binding.layout_2.removeAllViews()
        extras.forEach { extra ->
            createDynamicFieldView(extra)?.let { binding.layout_2.addView(it) }
        }
    }

    // Returns null for field types that have no view.
    private fun createDynamicFieldView(extra: PaymentInfoExtra): View? = when (extra.type) {
        PaymentInfoExtra.TYPE_TEXT -> ViewDynamicFieldInputText(context, onTextChanged = onFieldUpdated).apply { bind(extra) }
        PaymentInfoExtra.TYPE_CHECKBOX -> ViewDynamicFieldCheckbox(context, onChecked = onFieldUpdated).apply { bind(extra) }
        else -> null
    }

    /**
     * A checkbox counts as filled when ticked and a text field when not empty.
     */
    private fun PaymentInfoExtra.isFilled(): Boolean {
        val value = this@ViewCheckoutPaymentDynamicFields.values[input]
        return when (type) {
            PaymentInfoExtra.TYPE_CHECKBOX -> (value as? Boolean) ?: false
            PaymentInfoExtra.TYPE_TEXT -> (value as? String).orEmpty().isNotEmpty()
            else -> false
        }
    }

    fun isValid(): Boolean = extras.none { it.required && !it.isFilled() }

    /**
     * The message of the first required field that is not filled.
     */
    fun getFirstErrorLabel(): String? = extras.firstOrNull { it.required && !it.isFilled() }?.notification

    fun getDynamicFieldValues(): Map<String, String> = values.mapValues { it.value.toString() }
}
