/*
 * Holds loyalty offer data from JSON: two discount integers, a campaign id, a web view URL entity
 * and an icon path.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferLoyalty(
    @SerializedName("discount_bau")
    val discountBau: Int = 0,
    @SerializedName("discount_cmp")
    val discountCmp: Int = 0,
    @SerializedName("campaign_id")
    val campaignId: Int = 0,
    @SerializedName("url")
    val webUrl: WebViewUrlItemEntity? = null,
    @SerializedName("path")
    val iconUrl: Path? = null
) : Serializable {

    companion object {

        private val serialVersionUID = -781779352697190053L
    }
}
