/*
 * Describes one favorites list as Gson parses it, and is Serializable so a whole list, its
 * products included, can be stored or passed in serialized form.
 */
package ro.calmero.android.cleancode.favorites.domain.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.holders.Url

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson uses it, which
 * leaves absent keys null, or 0 for position and productsCount.
 */
data class FavoriteEntity(@SerializedName("id") val id: String? = null,
                          @SerializedName("customer_id") val customerId: String? = null,
                          @SerializedName("title") val title: String? = null,
                          @SerializedName("public_hash") val publicHash: String? = null,
                          @SerializedName("type") val type: String? = null,
                          @SerializedName("position") val position: Int = 0,
                          @SerializedName("is_public") val isPublic: Boolean? = null,
                          @SerializedName("is_default") val isDefault: Boolean? = null,
                          @SerializedName("is_saved_for_later") val isSavedForLater: Boolean? = null,
                          @SerializedName("products_count") val productsCount: Int = 0,
                          @SerializedName("public_url") val publicUrl: Url? = null,
                          @SerializedName("products") val products: FavoritesListingData? = null) : Serializable  {

    companion object {
        private const val serialVersionUID = -6215862251377337477L
    }
}
