/*
 * Holds one microsite category as Gson reads it from JSON, mapping snake_case keys to properties
 * and nesting its products and its "more" entry.
 */
package ro.calmero.android.cleancode.microsite.data.model

import com.google.gson.annotations.SerializedName
import ro.calmero.android.holders.Product

/**
 * A missing id key leaves the default 0 rather than null, because every parameter has a default.
 */
data class MicrositeCategoryEntity(
    @SerializedName("id") val id: Int? = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("sef_name") val sefName: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("products") val products: List<Product>? = null,
    @SerializedName("more") val more: MicrositeCategoryMoreEntity? = null,
    @SerializedName("thumbnail_url") val thumbnailUrl: String? = null,
) {
    /**
     * The "products" literal is what callers compare with type, which otherwise stays a free-form
     * nullable string.
     */
    companion object {
        const val TYPE_PRODUCTS = "products"
    }
}
