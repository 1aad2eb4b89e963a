/*
 * Describes one section of a label campaign as Gson reads it, with text, links, images and its
 * labels.
 */
package ro.calmero.android.cleancode.microsite._labelcampaign.data

import com.google.gson.annotations.SerializedName

/**
 * Both lists are nullable, so a missing labels or images key gives null rather than an empty list.
 */
data class LabelCampaignSection(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("sef_name")
    val sefName: String? = null,
    @SerializedName("deeplink")
    val deeplink: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("image")
    val imageUrl: String? = null,
    @SerializedName("campaign_url")
    val campaignUrl: String? = null,
    @SerializedName("labels")
    val labels: List<LabelCampaign>? = null,
    @SerializedName("images")
    val images: List<String>? = null
)
