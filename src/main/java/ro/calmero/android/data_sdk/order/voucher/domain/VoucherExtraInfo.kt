/*
 * Serializable title and description pair; both default to empty strings.
 */
package ro.calmero.android.data_sdk.order.voucher.domain

import java.io.Serializable

data class VoucherExtraInfo(
    val title: String = "",
    val description: String = ""
) : Serializable
