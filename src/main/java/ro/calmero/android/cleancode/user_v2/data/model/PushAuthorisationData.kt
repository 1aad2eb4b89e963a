/*
 * Gson response model for a push authorisation: success flag, expiry state and timestamp, device
 * and location strings, and the nested display labels read from the translations key.
 */
package ro.calmero.android.cleancode.user_v2.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; when the
 * success key is missing, the value stays false rather than null.
 */
data class PushAuthorisationData(
    @SerializedName("success")
    val success: Boolean? = false,
    @SerializedName("is_expired")
    val isExpired: Boolean? = null,
    @SerializedName("expire_timestamp")
    val expireTimestamp: String? = null,
    @SerializedName("device")
    val device: String? = null,
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("translations")
    val labels: PushAuthorisationLabels? = null
)
