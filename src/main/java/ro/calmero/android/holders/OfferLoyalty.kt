package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Numeric fields default to 0 when absent, so a zero discount or campaign id also means missing.
 * The "path" key maps to the icon.
 */
data class OfferLoyalty(
    @SerializedName("discount_bau")
    private val discountBau: Int = 0,
    @SerializedName("discount_cmp")
    private val discountCmp: Int = 0,
    @SerializedName("campaign_id")
    private val campaignId: Int = 0,
    @SerializedName("url")
    private val webUrl: WebViewUrlItemEntity? = null,
    @SerializedName("path")
    private val iconUrl: Path? = null
) : Serializable {

    fun getDiscountBau(): Int {
        return discountBau
    }

    fun getDiscountCmp(): Int {
        return discountCmp
    }

    fun getCampaignId(): Int {
        return campaignId
    }

    fun getWebUrl(): WebViewUrlItemEntity? {
        return webUrl
    }

    fun getIconUrl(): Path? {
        return iconUrl
    }

    companion object {

        /**
         * Fixed serial version keeps Java-serialized instances compatible; changing it breaks
         * reading previously serialized objects.
         */
        private val serialVersionUID = -781779352697190053L
    }
}
