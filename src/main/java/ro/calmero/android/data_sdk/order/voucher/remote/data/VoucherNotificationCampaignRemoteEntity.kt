/*
 * Carries a voucher campaign notification read from JSON by Gson, each field bound to its
 * SerializedName key.
 */
package ro.calmero.android.data_sdk.order.voucher.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The icon key fills iconUrl, and every field stays null when its key is absent.
 */
data class VoucherNotificationCampaignRemoteEntity(
    @SerializedName("icon")
    val iconUrl: String? = null,
    @SerializedName("info")
    val info: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("deeplink")
    val deeplink: String? = null,
    @SerializedName("button_title")
    val buttonTitle: String? = null,
) : Serializable
