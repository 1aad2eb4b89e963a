/*
 * Models an ad listing block that Gson parses from JSON. Nullable-receiver extension properties
 * read the grid, list or big position indices from it. Each getter returns an empty list whenever
 * the info, its positions, the chosen layout or its list is null, so callers never need to handle
 * null.
 */
package ro.calmero.android.cleancode.product.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AdsListingInfo (
        @SerializedName("zone")
        val adsZone: String? = null,

        @SerializedName("positions")
        val adsPositions: AdsListingPositions? = null,

        @SerializedName("cms_campaign_id")
        val cmsCampaignId: String? = null

) : Serializable{
}

/**
 * If grid is missing, the result is emptyList() even when list and big are present.
 */
val AdsListingInfo?.gridPositions: List<Int>
    get() {
        return this?.adsPositions
                ?.gridPositions
                ?.positions
                ?: emptyList()
    }

val AdsListingInfo?.listPositions: List<Int>
    get() {
        return this?.adsPositions
                ?.listPositions
                ?.positions
                ?: emptyList()
    }

val AdsListingInfo?.bigPositions: List<Int>
    get() {
        return this?.adsPositions
                ?.bigPositions
                ?.positions
                ?: emptyList()
    }
