/*
 * Display strings for the push authorisation screen, which Gson reads from the translations object
 * inside PushAuthorisationData.
 */
package ro.calmero.android.cleancode.user_v2.data.model

import com.google.gson.annotations.SerializedName

/**
 * Title and subtitle each have a separate expired variant. The description, device, location and
 * the three button titles have a single form each. Every field is nullable and defaults to null
 * when its key is missing.
 */
data class PushAuthorisationLabels(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("expired_title")
    val expiredTitle: String? = null,
    @SerializedName("sub_title")
    val subtitle: String? = null,
    @SerializedName("expired_sub_title")
    val expiredSubtitle: String? = null,
    @SerializedName("description_title")
    val descriptionTitle: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("device_title")
    val deviceTitle: String? = null,
    @SerializedName("location_title")
    val locationTitle: String? = null,
    @SerializedName("confirm_button_title")
    val confirmButtonTitle: String? = null,
    @SerializedName("deny_button_title")
    val denyButtonTitle: String? = null,
    @SerializedName("close_button_title")
    val closeButtonTitle: String? = null
)
