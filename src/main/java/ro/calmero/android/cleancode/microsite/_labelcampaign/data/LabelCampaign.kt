/*
 * Describes one label in a section's labels list, as Gson reads it from JSON.
 */
package ro.calmero.android.cleancode.microsite._labelcampaign.data

import com.google.gson.annotations.SerializedName

/**
 * Missing keys keep the defaults: false or null.
 */
data class LabelCampaign(
    @SerializedName("selected")
    val isSelected: Boolean = false,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("sef_name")
    val sefName: String? = null,
    @SerializedName("image")
    val imageUrl: String? = null,
    @SerializedName("deeplink")
    val deeplink: String? = null
)
