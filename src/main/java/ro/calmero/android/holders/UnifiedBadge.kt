/*
 * Describes a badge deserialized from JSON, with label, background colour, image, type, an
 * optional fixed position, a nested child badge and an optional campaign. The companion holds
 * named string constants.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * child has the same type, so badges nest to whatever depth the JSON gives; campaign is read from
 * "bf_campaign" or "campaign".
 */
data class UnifiedBadge(

    @SerializedName("label")
    val label: String? = null,

    @SerializedName("background_color")
    val backgroundColor: ColorHolder? = null,

    @SerializedName("image")
    val _image: ImageGallery? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("fixed_position")
    val fixedPosition: Int? = null,

    @SerializedName("child")
    val child: UnifiedBadge? = null,

    @SerializedName(value = "bf_campaign", alternate = ["campaign"])
    val campaign: UnifiedBadgeBfCampaign? = null

) : Serializable {

    companion object {

        private const val serialVersionUID = 3758572259485208522L

        /**
         * type is a plain String, so any value from JSON is kept even if it matches none of these
         * constants.
         */
        const val VOUCHER = "voucher"
        const val BENEFIT = "benefit"
        const val DISCOUNT = "discount"
        const val CHARACTERISTIC = "characteristic"
        const val OFFER = "offer"
        const val SERVICE = "service"
        const val COMMERCIAL = "commercial"
        const val CMMPY = "cmmpy"

    }

}
