/*
 * Carries the content of a services widget notification read by Gson: headline and body text, a
 * button label with its deeplink, an image URL, a color and an order-pages flag.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ServicesWidgetNotification(
    @SerializedName("headline") val headline: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("button_text") val buttonText: String? = null,
    @SerializedName("button_deeplink") val buttonDeeplink: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("color") val color: ARGB? = null,
    @SerializedName("is_shown_on_order_pages") val isAllowedOnOrderPages: Boolean = false,
    @SerializedName("base_ref") val baseRef: String? = null
) : Serializable {
    companion object {
        /**
         * No L suffix is needed, because the literal exceeds the Int range, so Kotlin types it as
         * Long.
         */
        private const val serialVersionUID = 1441255818875377858
    }
}
