/*
 * Gson model for a banner read from remote config. Both fields are nullable with null defaults, so
 * a missing key leaves the field null.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.domain.model

import com.google.gson.annotations.SerializedName

data class RemoteConfigBannerData(
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("deeplink")
    val deeplink: String? = null
)
