/*
 * Carries a voucher hash to apply; sourceArea has no default, so callers must pass it.
 */
package ro.calmero.android.data_sdk.order.voucher.domain

data class ApplyVoucherRequest(
        val voucherHash: String,
        val headerReferer: String? = null,
        val sourceArea: VoucherSourceArea?
) : VoucherRequest()
