/*
 * Maps integer API codes to reporting types.
 */
package ro.calmero.android.data_sdk.order.voucher.domain

enum class VoucherReportingType(val apiValue: Int) {
    COINS_VOUCHER(18),
    UNKNOWN(-1);

    companion object {
        fun fromApiValue(apiValue: Int): VoucherReportingType {
            // Unmatched codes such as 7 fall back to UNKNOWN instead of throwing.
            return values().find { it.apiValue == apiValue } ?: UNKNOWN
        }
    }
}
