/*
 * Carries a voucher code to add and an optional source area.
 */
package ro.calmero.android.data_sdk.order.voucher.domain

data class AddVoucherRequest(
        val voucherCode: String,
        val sourceArea: VoucherSourceArea? = null
) : VoucherRequest()
