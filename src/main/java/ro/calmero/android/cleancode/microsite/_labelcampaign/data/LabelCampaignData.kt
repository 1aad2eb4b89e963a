/*
 * Holds the whole campaign payload that Gson reads from JSON: banners and their link, an optional
 * counter, and sections that each carry their own labels.
 */
package ro.calmero.android.cleancode.microsite._labelcampaign.data

import com.google.gson.annotations.SerializedName
import ro.calmero.android.cleancode.recommendations._flashdeals_v2.data.model.FlashDealsCounter

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor. Absent keys then stay
 * null, and isGenius stays false.
 */
data class LabelCampaignData(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("sef_name")
    val sefName: String? = null,
    @SerializedName("mobile_banner")
    val primaryBannerUrl: String? = null,
    @SerializedName("secondary_mobile_banner")
    val secondaryBannerUrl: String? = null,
    @SerializedName("secondary_mobile_banner_url")
    val secondaryBannerLinkUrl: String? = null,
    @SerializedName("sections")
    val sections: List<LabelCampaignSection>? = null,
    @SerializedName("counter")
    val counter: FlashDealsCounter? = null,
    @SerializedName("is_genius")
    val isGenius: Boolean = false
)
