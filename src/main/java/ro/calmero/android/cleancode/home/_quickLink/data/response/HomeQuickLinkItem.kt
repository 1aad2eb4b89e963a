/*
 * Gson model of a quick link's details; each field is a nullable string, null when its JSON key is
 * missing.
 */
package ro.calmero.android.cleancode.home._quickLink.data.response

import com.google.gson.annotations.SerializedName

data class HomeQuickLinkItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("uri") val uri: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("follow") val follow: String? = null
)
