/*
 * Holds the boolean switches for a product's features and display options, read by Gson from JSON
 * through the SerializedName keys. Every parameter defaults to false, so Kotlin also emits a
 * no-argument constructor and a key missing from the payload leaves that switch off. Most switches
 * are read-only after parsing, but a few are var and can be changed on the instance, for example
 * to turn off favorites or feedback. The class is Serializable so that instances can travel
 * through Java serialization.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductFlags(
    @SerializedName("has_multiple") val isHasMultiple: Boolean = false,
    @SerializedName("has_used") val isHasUsed: Boolean = false,
    @SerializedName("has_description") val isHasDescription: Boolean = false,
    @SerializedName("has_characteristics") val isHasCharacteristics: Boolean = false,
    @SerializedName("has_image_gallery") val isHasImageGallery: Boolean = false,
    @SerializedName("has_video_gallery") val isHasVideoGallery: Boolean = false,
    @SerializedName("has_image") val isHasImage: Boolean = false,
    @SerializedName("has_image360") val isHasImage360: Boolean = false,
    @SerializedName("has_offer") val isHasOffer: Boolean = false,
    @SerializedName("has_family") val isHasFamily: Boolean = false,
    @SerializedName("is_family") val isFamily: Boolean = false,
    @SerializedName("has_profiling_widgets") val isHasProfilingWidgets: Boolean = false,
    @SerializedName("has_datalayer_info") val isHasDatalayerInfo: Boolean = false,
    @SerializedName("has_recommendations") val hasRecommendations: Boolean = false,
    @SerializedName("may_be_compared") val isMayBeCompared: Boolean = false,
    @SerializedName("show_active_users") var isShowActiveUsers: Boolean = false,
    @SerializedName("is_hero") val isHero: Boolean = false,
    @SerializedName("is_wow_deal") val isWowDeal: Boolean = false,
    @SerializedName("allow_feedback") var isAllowFeedback: Boolean = false,
    @SerializedName("allow_favorites") var isAllowFavorites: Boolean = false,
    /**
     * Indicates if the product's listing card should get a border
     */
    @SerializedName("has_border") var isShowListingCardStroke: Boolean = false,
    @SerializedName("display_price_per_unit") var isDisplayPricePerUnit: Boolean = false,
    @SerializedName("enforce_bnpl_and_slice4") var forceDisplayBnplSlice4: Boolean = false,
) : Serializable {

    companion object {
        /**
         * Keep this value fixed: if it changes, instances serialized under the old value fail to
         * deserialize with InvalidClassException.
         */
        private const val serialVersionUID = 6410625674852690852
    }
}
