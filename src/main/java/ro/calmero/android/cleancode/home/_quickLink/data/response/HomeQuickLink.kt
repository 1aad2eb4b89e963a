/*
 * Gson model for one quick-link entry: a numeric id and its nested link details.
 */
package ro.calmero.android.cleancode.home._quickLink.data.response

import com.google.gson.annotations.SerializedName

data class HomeQuickLink(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("link") val link: HomeQuickLinkItem? = null
)
