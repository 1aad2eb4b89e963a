/*
 * Serializable, Gson-mapped banner that is also a TrackableItem, with optional link fields and an
 * ad unit; the companion constants are named destination strings.
 */
package ro.calmero.android.holders

import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.home.data.model.TrackableItem

data class Banner(
    @SerializedName("title")
    val title: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("go_to")
    val bannerGoto: BannerGoto? = null,
    @SerializedName("transition_time")
    var transitionTimeToNext: Int? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("deeplink")
    val deeplink: String? = null,
    @SerializedName("ad_unit")
    val adUnit: String? = null,
) : TrackableItem(), Serializable {
    /**
     * Body properties, so equals, hashCode and copy leave them out, and a copy starts with both
     * null.
     */
    var videoAd: NativeAd? = null
    var navRef: String? = null

    companion object {
        const val PUSH_DATA = "pushData"
        const val LANDING = "landing"
        const val BF = "bf"
        const val PROMOTION = "promotion"
        const val WEBVIEW = "webview"
        const val LISTING = "listing"
        const val ORDER = "order"
        const val ORDERS = "orders"
        const val FAVOURITES = "favourites"
        const val CART = "cart"
        const val PRODUCT = "product"
        private const val serialVersionUID = 5373583343950089171L
    }
}
