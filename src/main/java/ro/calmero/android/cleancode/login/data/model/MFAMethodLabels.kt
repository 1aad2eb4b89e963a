/*
 * Per-method MFA translations mapped from JSON by Gson, carried inside MFAMethodEntity and turned
 * into screen labels by MFALabels.fromMFAMethodLabels; a key absent from the payload leaves its
 * field null.
 */
package ro.calmero.android.cleancode.login.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * image, expiredSubtitle, expiredDescription and expiredImage are left out when
 * MFALabels.fromMFAMethodLabels converts these labels.
 */
data class MFAMethodLabels(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("activate") val activate: String? = null,
    @SerializedName("modify") val modify: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("timer_text") val timerText: String? = null,
    @SerializedName("expired_subtitle") val expiredSubtitle: String? = null,
    @SerializedName("expired_description") val expiredDescription: String? = null,
    @SerializedName("try_again") val tryAgain: String? = null,
    @SerializedName("expired_image") val expiredImage: String? = null
) : Serializable
