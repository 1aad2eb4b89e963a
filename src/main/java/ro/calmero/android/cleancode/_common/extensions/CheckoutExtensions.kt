/*
 * Null-tolerant readers of installment data in a checkout bundle; the hidden fields found by one
 * can feed the other's filter.
 */
package ro.calmero.android.cleancode._common.extensions

import ro.calmero.android.utils.objects.CheckoutBundle
import ro.calmero.android.holders.PaymentInfoExtra

fun CheckoutBundle?.getVisibleInstallmentsExtras(hiddenFields: List<String>?): List<PaymentInfoExtra>? {
    // An extra is dropped when it is not visible or its input is listed; a null hiddenFields list
    // hides nothing.
    return this
        ?.mCartData
        ?.paymentInformation
        ?.installments
        ?.extras
        ?.filter { it.visible && hiddenFields?.contains(it.input) != true }
}

fun CheckoutBundle?.findSelectedInstallmentHiddenFields(): List<String> {
    // Options are matched by comparing the id as text with the selected payment's financing id.
    val installmentHiddenFields = this
        ?.mCartData
        ?.installmentOptions
        ?.find { it.id.toString() == this?.mSelectedPayment?.payment_rate_financing_id }
        ?.hiddenFields

    return installmentHiddenFields ?: emptyList()
}
