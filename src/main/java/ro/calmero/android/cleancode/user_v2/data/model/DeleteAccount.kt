package ro.calmero.android.cleancode.user_v2.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer to the account deletion request: success false means the request is registered and
 * waits for confirmation; the texts describe the next step.
 */
data class DeleteAccount(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("button_label")
    val btnLabel: String? = null
)
