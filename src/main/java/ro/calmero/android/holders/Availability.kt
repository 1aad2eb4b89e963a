/*
 * Serializable, Gson-mapped availability status. The companion constants give known values for
 * displayType and code, soldPercentage defaults to 0, and pickup points are read from the JSON key
 * "showrooms".
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Availability(
        @SerializedName("text")
    val text: String? = null,
        @SerializedName("incentive_message")
    val incentiveMessage: IncentiveMessage? = null,
        @SerializedName("color")
    val color: ARGB? = null,
        @SerializedName("display_type")
    val displayType: String? = null,
        @SerializedName("sold_percentage")
    val soldPercentage: Int = 0,
        @SerializedName("showrooms")
    val pickupPoints: List<PickupPoint>? = null,
        @SerializedName("code")
    val code: String? = null
) : Serializable {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy starts with an
     * empty list again.
     */
    val displayablePickupPoints: MutableList<PickupPoint> = arrayListOf()

    companion object {
        const val DISPLAY_TYPE_PROGRESS_BAR = "progress_bar"
        const val DISPLAY_TYPE_DEFAULT = "default"
        const val AVAILABILITY_CODE_IN_STOCK = "in_stock"

        private const val serialVersionUID = 4969140371402792663L
    }
}
