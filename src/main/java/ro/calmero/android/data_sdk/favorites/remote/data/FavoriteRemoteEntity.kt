package ro.calmero.android.data_sdk.favorites.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.Url

/**
 * Data class which encapsulates a favorites list from the favorites response.
 */
data class FavoriteRemoteEntity(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("customer_id")
    val customerId: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("public_hash")
    val publicHash: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("position")
    val position: Int = 0,

    @SerializedName("is_public")
    val isPublic: Boolean? = null,

    @SerializedName("is_default")
    val isDefault: Boolean? = null,

    @SerializedName("is_saved_for_later")
    val isSavedForLater: Boolean? = null,

    @SerializedName("products_count")
    val productsCount: Int = 0,

    @SerializedName("public_url")
    val publicUrl: Url? = null,

    @SerializedName("products")
    val products: FavoritesListingDataRemoteEntity? = null,
) : Serializable
