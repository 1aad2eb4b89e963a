/*
 * Gson model holding a microsite's image references as strings; since every field defaults to
 * null, a missing JSON key leaves that field null.
 */
package ro.calmero.android.cleancode.microsite.data.model

import com.google.gson.annotations.SerializedName

data class MicrositeImagesEntity(
    @SerializedName("banner")
    val banner: String? = null,
    @SerializedName("out_of_stock")
    val outOfStock: String? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("campaign_logo")
    val campaignLogo: String? = null,
    @SerializedName("wow_deals_badge")
    val wowDealsBadge: String? = null
)
