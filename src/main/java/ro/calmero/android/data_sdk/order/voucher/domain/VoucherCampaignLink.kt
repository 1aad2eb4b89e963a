/*
 * Pairs a deeplink with its label; both default to empty strings.
 */
package ro.calmero.android.data_sdk.order.voucher.domain

import java.io.Serializable

data class VoucherCampaignLink(
    val deeplinkLabel: String = "",
    val deeplink: String = ""
) : Serializable
