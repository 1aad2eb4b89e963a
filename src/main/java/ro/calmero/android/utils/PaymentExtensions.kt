package ro.calmero.android.utils

import ro.calmero.android.holders.PaymentInfo
import ro.calmero.android.holders.PaymentInfoExtra
import ro.calmero.android.holders.PaymentInformation

fun PaymentInformation.isAvailableForType(paymentType: Int): Boolean {
    return when (paymentType) {
        1 -> cash?.isAvailable ?: false
        2 -> card?.isAvailable ?: false
        3 -> installments?.isAvailable ?: false
        // Payment type 4 is never reported as available.
        4 -> false
        5 -> paymentOrder?.isAvailable ?: false
        6 -> masterpass?.isAvailable ?: false
        7 -> bnpl?.isAvailable ?: false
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
    // Keys are each entry's position and values its payment type, so two entries with the same
    // position keep only the one added last.
    val sortedPaymentMap = mutableMapOf<Int, Int>()

    if (this != null) {
        bnpl?.let { sortedPaymentMap.add(it, 7) }
        cash?.let { sortedPaymentMap.add(it, 1) }
        card?.let { sortedPaymentMap.add(it, 2) }
        paymentOrder?.let { sortedPaymentMap.add(it, 5) }
        installments?.let { sortedPaymentMap.add(it, 3) }
        masterpass?.let { sortedPaymentMap.add(it, 6) }
        internetBanking?.let { sortedPaymentMap.add(it, 4) }
    }

    // Ascending by position; an empty map comes back when the receiver is null or no entry is set.
    return sortedPaymentMap.toSortedMap()
}

private fun MutableMap<Int, Int>.add(
    paymentInfo: PaymentInfo,
    paymentType: Int
): MutableMap<Int, Int> {
    // Overwrites any type already stored for this position.
    put(paymentInfo.position, paymentType)
    return this
}
