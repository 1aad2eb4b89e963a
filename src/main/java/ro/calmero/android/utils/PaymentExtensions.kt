/*
 * Extension helpers over the payment holders. One maps a payment type constant to the matching
 * option's availability, two compare an extra's type with the text and checkbox constants, and a
 * deprecated one maps each present option's position to its type, sorted by position.
 */
package ro.calmero.android.utils

import ro.calmero.android.holders.Payment
import ro.calmero.android.holders.PaymentInfo
import ro.calmero.android.holders.PaymentInfoExtra
import ro.calmero.android.holders.PaymentInformation

/**
 * A null option or an unknown type gives false.
 */
fun PaymentInformation.isAvailableForType(paymentType: Int): Boolean {
    return when (paymentType) {
        Payment.PAYMENT_TYPE_OFFLINE -> cash?.isAvailable ?: false
        Payment.PAYMENT_TYPE_ONLINE -> card?.isAvailable ?: false
        Payment.PAYMENT_TYPE_ECREDIT -> installments?.isAvailable ?: false
        // Internet banking is never reported as available.
        Payment.PAYMENT_TYPE_INTERNET_BANKING -> false
        Payment.PAYMENT_TYPE_PAYMENT_ORDER -> paymentOrder?.isAvailable ?: false
        Payment.PAYMENT_TYPE_MASTERPASS -> masterpass?.isAvailable ?: false
        Payment.PAYMENT_TYPE_BNPL -> bnpl?.isAvailable ?: false
        else -> false
    }
}


fun PaymentInfoExtra.isTypeText(): Boolean {
    return PaymentInfoExtra.TYPE_TEXT == type
}

fun PaymentInfoExtra.isTypeCheckbox(): Boolean {
    return PaymentInfoExtra.TYPE_CHECKBOX == type
}

@Deprecated("")
fun PaymentInformation?.getSortedPaymentsAvailable(): Map<Int, Int> {
    val sortedPaymentMap = mutableMapOf<Int, Int>()

    // A null receiver yields an empty map.
    if (this != null) {
        // Order matters: on a shared position, the later call overwrites, so bnpl at 1 and cash at
        // 1 gives {1: OFFLINE}.
        bnpl?.let { sortedPaymentMap.add(it, Payment.PAYMENT_TYPE_BNPL) }
        cash?.let { sortedPaymentMap.add(it, Payment.PAYMENT_TYPE_OFFLINE) }
        card?.let { sortedPaymentMap.add(it, Payment.PAYMENT_TYPE_ONLINE) }
        paymentOrder?.let { sortedPaymentMap.add(it, Payment.PAYMENT_TYPE_PAYMENT_ORDER) }
        installments?.let { sortedPaymentMap.add(it, Payment.PAYMENT_TYPE_ECREDIT) }
        masterpass?.let { sortedPaymentMap.add(it, Payment.PAYMENT_TYPE_MASTERPASS) }
        internetBanking?.let { sortedPaymentMap.add(it, Payment.PAYMENT_TYPE_INTERNET_BANKING) }
    }

    // Keys come out in ascending position order.
    return sortedPaymentMap.toSortedMap()
}

private fun MutableMap<Int, Int>.add(
    paymentInfo: PaymentInfo,
    paymentType: Int
): MutableMap<Int, Int> {
    // Replaces any type already stored at this position.
    put(paymentInfo.position, paymentType)
    return this
}
