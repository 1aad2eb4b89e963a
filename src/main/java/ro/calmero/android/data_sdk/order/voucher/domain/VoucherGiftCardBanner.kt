/*
 * Serializable banner data: title, image URL, deeplink and its label, all defaulting empty.
 */
package ro.calmero.android.data_sdk.order.voucher.domain

import java.io.Serializable

data class VoucherGiftCardBanner(
    val title: String = "",
    val imageUrl: String = "",
    val deeplinkLabel: String = "",
    val deeplink: String = ""
) : Serializable
