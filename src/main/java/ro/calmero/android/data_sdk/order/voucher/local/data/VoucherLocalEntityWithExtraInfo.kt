/*
 * Pairs one voucher with its list of extra-info entries.
 */
package ro.calmero.android.data_sdk.order.voucher.local.data

data class VoucherLocalEntityWithExtraInfo(
    val voucher: VoucherLocalEntity,
    val extraInfo: List<VoucherExtraInfoLocalEntity>
)
