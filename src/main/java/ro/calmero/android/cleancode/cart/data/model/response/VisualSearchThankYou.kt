/*
 * Serializable Gson model for a visual-search thank-you banner, holding a nullable image URL and a
 * nullable deeplink.
 */
package ro.calmero.android.cleancode.cart.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VisualSearchThankYou(
    @field:SerializedName("banner_url")
    val bannerUrl: String? = null,

    @field:SerializedName("deeplink")
    val deeplink: String? = null
) : Serializable
