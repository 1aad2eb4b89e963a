/*
 * Maps API type strings to voucher types.
 */
package ro.calmero.android.data_sdk.order.voucher.domain

enum class VoucherType(val apiValue: String) {
    DISCOUNT_VOUCHER("DiscountVoucher"),
    UNKNOWN("unknown");

    companion object {
        fun fromApiValue(apiValue: String): VoucherType {
            // Exact, case-sensitive match; any other string, such as "discountvoucher", yields
            // UNKNOWN.
            return values().find { it.apiValue == apiValue } ?: UNKNOWN
        }
    }
}
