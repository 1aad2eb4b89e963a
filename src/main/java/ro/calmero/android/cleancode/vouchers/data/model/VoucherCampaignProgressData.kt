/*
 * Pairs an optional in-app notification with progress bar data; the JSON key "progress_bar" maps
 * to the field named state.
 */
package ro.calmero.android.cleancode.vouchers.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.inappnotification.data.model.InAppNotificationEntity

data class VoucherCampaignProgressData(
    @SerializedName("notification") val notificationEntity: InAppNotificationEntity? = null,
    @SerializedName("progress_bar") val state: VoucherProgressData? = null
) : Serializable
