/*
 * Gson-mapped name and deeplink pair. Both stay null when absent from the JSON.
 */
package ro.calmero.android.data_sdk.order.voucher.remote.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VoucherCampaignLinkRemoteEntity(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("deeplink")
    val deeplink: String? = null,
) : Serializable
