/*
 * Carries a voucher hash to remove, with an optional referer and source area.
 */
package ro.calmero.android.data_sdk.order.voucher.domain

data class RemoveVoucherRequest(
        val voucherHash: String,
        val headerReferer: String? = null,
        val sourceArea: VoucherSourceArea? = null
) : VoucherRequest()
