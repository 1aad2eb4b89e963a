/*
 * Plain value holder pairing a non-null icon string with info text.
 */
package ro.calmero.android.data_sdk.order.voucher.local.data

data class VoucherNotificationLocalEntity(
    val icon: String,
    val info: String,
)
