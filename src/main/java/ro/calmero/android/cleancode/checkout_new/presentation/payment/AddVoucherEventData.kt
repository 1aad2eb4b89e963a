/*
 * Holds whether vouchers exist and the ids of those already applied.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment

data class AddVoucherEventData(
    val hasVouchers: Boolean,
    val appliedVouchersIds: List<String>
)
