/*
 * Holds the user's current eCredit installment choice and related inputs. The two clear functions
 * reset separate parts: clearing user selections keeps the installment and rate count, while
 * clearing the installment keeps the terms acceptance and dynamic fields.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment

import ro.calmero.android.cleancode.checkout_new.presentation.payment.model.CheckoutECreditInstallment

data class SelectedECreditInstallmentState(
    var installment: CheckoutECreditInstallment? = null,
    var rateCount: Int? = null,
    var agreedToInstallmentTermsAndConditions: Boolean = false,
    val installmentDynamicFields: MutableMap<String, Any> = mutableMapOf()
) {
    fun clearECreditInstallmentUserSelections() {
        agreedToInstallmentTermsAndConditions = false
        installmentDynamicFields.clear()
    }

    fun clearSelectedECreditInstallment() {
        installment = null
    }

    /**
     * True only when an installment is selected and it carries terms HTML.
     */
    val hasTermsAndConditions: Boolean
        get() = installment?.termsHtml != null
}
