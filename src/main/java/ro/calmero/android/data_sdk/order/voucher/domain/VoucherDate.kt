/*
 * Serializable date string plus visibility flag, defaulting to empty and hidden.
 */
package ro.calmero.android.data_sdk.order.voucher.domain

import java.io.Serializable

data class VoucherDate(
    val date: String = "",
    val visible: Boolean = false
) : Serializable
