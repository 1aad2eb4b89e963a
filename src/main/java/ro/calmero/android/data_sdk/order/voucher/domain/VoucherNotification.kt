/*
 * Serializable icon and info text pair, both defaulting to empty strings.
 */
package ro.calmero.android.data_sdk.order.voucher.domain

import java.io.Serializable

data class VoucherNotification(
    val icon: String = "",
    val info: String = ""
) : Serializable
