/*
 * Describes one home section deserialized by Gson field names. It turns its raw type string into a
 * Type and splits its optional url into path and query parameters. Each derived value is
 * recomputed on every read, except id, which is generated once per instance. Unknown type strings
 * map to Invalid rather than failing.
 */
package ro.calmero.android.cleancode.home.data.model

import android.net.Uri
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.UUID
import ro.calmero.android.utils.objects.tracking.utils.getQueryParameters

data class HomeRemoteConfigItem(
    @SerializedName("type") private val _type: String,
    @SerializedName("url") val url: String? = null,
    @SerializedName("view_type") val viewType: String? = null,
) : Serializable {

    private var _id: String? = null
    /**
     * A random UUID is assigned on first read and then reused. Because _id is outside the primary
     * constructor, data-class equals ignores it, so two equal items can still have different ids.
     */
    val id : String
        get() {
            if (_id == null) {
                _id = UUID.randomUUID().toString()
            }
            return _id!!
        }

    /**
     * The url is re-parsed on every access, and a missing url is parsed as blank. Any parse
     * exception yields null, so urlPath becomes empty and queryParams becomes an empty map.
     */
    private val uri: Uri?
        get() = try {
            Uri.parse(url ?: "")
        } catch (e: Exception) {
            null
        }

    enum class Type {
        Banner,
        Billboard,
        Buttons,
        Categories,
        ExpiringVouchers,
        PushNotification,
        Recommendation,
        InAppNotification,
        FlashDeals,
        DeprecatedRecommendationsAndBanners,
        ProductHistory,
        Invalid,
        LegalDisclaimer,
        HorizontalCategories,
        Stories,
        QrOrders,
        DeliveryEstimationLocation,
        LoginIncentive,
        QuickLink;

        companion object {
            /**
             * Matching is exact and case-sensitive. For example, both "Banner" and "quick_link"
             * fall through to Invalid.
             */
            fun fromValue(value: String): Type {
                return when (value) {
                    "stories" -> Stories
                    "banner" -> Banner
                    "recommendation" -> Recommendation
                    "product_history" -> ProductHistory
                    "expiring_vouchers" -> ExpiringVouchers
                    "in_app_notification" -> InAppNotification
                    "buttons" -> Buttons
                    "quick_links" -> QuickLink
                    "qr_code" -> QrOrders
                    "horizontal_categories" -> HorizontalCategories
                    "push_notification" -> PushNotification
                    "login_incentive" -> LoginIncentive
                    "categories" -> Categories
                    "old_rec_and_banners" -> DeprecatedRecommendationsAndBanners
                    "delivery_estimate" -> DeliveryEstimationLocation
                    "flash_deals" -> FlashDeals
                    "billboard" -> Billboard
                    "legal_disclaimer" -> LegalDisclaimer
                    else -> Invalid
                }
            }
        }
    }

    val type get() = Type.fromValue(_type)
    val urlPath get() = uri?.encodedPath ?: ""
    val queryParams get() = (uri?.getQueryParameters() ?: emptyMap())
}
