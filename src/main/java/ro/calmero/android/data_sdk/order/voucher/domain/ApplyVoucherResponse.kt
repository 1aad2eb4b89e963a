/*
 * Voucher data returned when applying a voucher; every field defaults to empty or false, so it can
 * be built with no arguments.
 */
package ro.calmero.android.data_sdk.order.voucher.domain

import java.io.Serializable

data class ApplyVoucherResponse(
        val id: String = "",
        val hash: String = "",
        val title: String = "",
        val info: String = "",
        val cuponSerie: String = "",
        val cuponRazuibil: Boolean = false
) : Serializable
