/*
 * Gson model for a category card; every field is nullable and defaults to null.
 */
package ro.calmero.android.cleancode.categories_new.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.utils.objects.tracking.utils.addQueryParameterToUrl

@Suppress("PropertyName")
data class CategoryCardData constructor(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("nav_ref") val navRef: String? = null,
    @SerializedName("deeplink") private val _deeplink: String? = null,
    @SerializedName("order") val order: Int? = null,
) : Serializable {

    /**
     * With navRef set, returns addQueryParameterToUrl's result for the key nav_ref, falling back
     * to the raw value if that result is null; with no navRef, the raw deeplink, possibly null, is
     * returned.
     */
    val deeplink: String?
        get() = navRef?.let { _deeplink.addQueryParameterToUrl("nav_ref", it) } ?: _deeplink
    companion object {
        private const val serialVersionUID: Long = -4137596773613447278L
    }

}
