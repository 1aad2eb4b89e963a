/*
 * Describes where a selected banner leads and is filled by Gson from the JSON keys in each
 * SerializedName; every parameter has a default, so a missing key leaves the id empty or the field
 * null.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This class helps to determine which target must be open after a user
 * selects a banner.
 */
@Suppress("unused")
data class BannerGoto constructor(
    @SerializedName("id") var id: String = "",
    @SerializedName("type") var type: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("part_number_key") var partNumberKey: String? = null,
    @SerializedName("category_id") var categoryId: String? = null,
    @SerializedName("promo_id") var promoId: String? = null,
    @SerializedName("slug") var slug: String? = null,
    @SerializedName("sort") var sort: SortOption? = null,
    @SerializedName("filters") var filters: ArrayList<Filter>? = null,
    @SerializedName("q") var query: String? = null,
    @SerializedName("ref") var ref: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("category_name") var categoryName: String? = null,
    @SerializedName("deeplink") var deepLink: String? = null,
    @SerializedName("label") var label: String? = null,
    @SerializedName("campaignLabel") var campaignLabel: String? = null
) : Serializable {

    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and each copy starts
     * with a new empty list.
     */
    var vendorIds: MutableList<String> = ArrayList()

    /**
     * No-argument copy for Java callers; it is shallow, so sort and filters stay shared with the
     * original.
     */
    fun copyForJava() = copy()

    companion object {
        // Fixed stream version id for Java serialization.
        private const val serialVersionUID: Long = 5971265034948331199L
    }
}
