/*
 * Holds one flash-deals campaign as read from JSON: its name, stop time, colors, links, header
 * images, visibility flags, recommendation fields and product list. Each property is bound to its
 * JSON key through SerializedName, so Kotlin properties can be renamed freely, but changing a key
 * string breaks the mapping. The class is Java-serializable and sits inside FlashDealsItemEntity
 * in the response.
 */
package ro.calmero.android.cleancode.recommendations._flashdeals_v2.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.holders.ColorHolder
import ro.calmero.android.holders.ImageGallery
import ro.calmero.android.holders.Product

/**
 * Only products lacks a default, so every construction from Kotlin must pass it, even as null.
 */
data class FlashDealsCampaignDetails(
    @SerializedName("campaign_name")
    val campaignName: String? = null,

    @SerializedName("stop_date")
    val countDownStopTime: String? = null,

    @SerializedName("background")
    val background: ColorHolder? = null,

    @SerializedName("campaign_url")
    val campaignUrl: String? = null,

    @SerializedName("deep_link")
    val deeplink: String? = null,

    @SerializedName("is_buyable")
    val isBuyable: Boolean? = false,

    @SerializedName("tracking_alias")
    val trackingAlias: String? = null,

    @SerializedName("central_header_image")
    val centralImage: ImageGallery? = null,

    @SerializedName("central_header_mobile_image")
    val centralMobileImage: ImageGallery? = null,

    @SerializedName("widget_btn_see_all_offers")
    val widgetColor: ColorHolder? = null,

    @SerializedName("display_flash_deals_widget")
    val isFlashDealsWidgetVisible: Boolean? = null,

    @SerializedName("show_counter")
    val isCountdownVisible: Boolean? = null,

    @SerializedName("scenario_name")
    val scenarioName: String? = null,

    @SerializedName("provider")
    val provider: String? = null,

    @SerializedName("recommendation_id")
    val recId: String? = null,

    @SerializedName("product_collection")
    val products: List<Product>?,

    ) : Serializable {

    companion object {
        /**
         * Fixed version id; changing it stops previously serialized instances from deserializing.
         */
        private const val serialVersionUID = -7421300601227358378L
    }
}
