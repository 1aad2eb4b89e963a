/*
 * Gson model of one category entry, with nested widgets, an adult-only flag and selection state;
 * its url and deeplink are derived on read from raw fields plus navRef, and both are non-null.
 */
package ro.calmero.android.cleancode.categories_new.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.categories_new.domain.model.CategoriesWidgetsTypes
import ro.calmero.android.utils.objects.tracking.utils.addQueryParameterToUrl

@Suppress("PropertyName")
data class CategoryItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("parent_id") val parentId: String? = null,
    @SerializedName("type") val type: CategoriesWidgetsTypes? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("sef_name") val sefName: String? = null,
    @SerializedName("parent_sef_name") val parentSefName: String? = null,
    @SerializedName("url") private val _url: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("deeplink") private val _deeplink: String? = null,
    @SerializedName("widgets") val widgets: List<CategoryWidget>? = null,
    @SerializedName("selected") val isSelected: Boolean = false,
    @SerializedName("nav_ref") val navRef: String? = null,
    @SerializedName("is_adult_only") val isAdultOnly: Boolean? = false,
) : Serializable {

    /**
     * Example: navRef null and raw deeplink null gives ""; with navRef set, the
     * addQueryParameterToUrl result for the key nav_ref is used, or the raw value or "" if that
     * result is null.
     */
    val deeplink: String
        get() = navRef?.let { _deeplink.addQueryParameterToUrl("nav_ref", it) } ?: _deeplink.orEmpty()

    /**
     * Same rule as deeplink, applied to the raw url.
     */
    val url: String
        get() = navRef?.let { _url.addQueryParameterToUrl("nav_ref", it) } ?: _url.orEmpty()


    companion object {
        private const val serialVersionUID: Long = 5297224210161624853L
    }
}
