/*
 * Top-level Gson response; the JSON key links maps to quickList.
 */
package ro.calmero.android.cleancode.home._quickLink.data.response

import com.google.gson.annotations.SerializedName

data class HomeQuickLinkResponse(
    @SerializedName("links") val quickList: List<HomeQuickLink>? = null
)
