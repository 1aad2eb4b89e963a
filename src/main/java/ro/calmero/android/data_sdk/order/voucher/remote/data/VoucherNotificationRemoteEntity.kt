/*
 * Holds a voucher notification's icon and info text, read by Gson from the matching JSON keys.
 */
package ro.calmero.android.data_sdk.order.voucher.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VoucherNotificationRemoteEntity(
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("info")
    val info: String? = null,
) : Serializable
