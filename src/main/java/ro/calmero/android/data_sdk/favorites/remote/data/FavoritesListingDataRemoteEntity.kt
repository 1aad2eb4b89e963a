/*
 * Gson model for a page of favorite products, with its items, filters and pagination.
 */
package ro.calmero.android.data_sdk.favorites.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.FiltersObject
import ro.calmero.android.holders.Pagination

/**
 * FavoriteRemoteEntity nests this as products, and FavoritesListingResponseRemoteEntity wraps it
 * as data. Any absent key leaves its field null.
 */
data class FavoritesListingDataRemoteEntity(
    @SerializedName("filters")
    val filters: FiltersObject? = null,
    @SerializedName("items")
    val items: List<ProductDetailRemoteEntity>? = null,
    @SerializedName("pagination")
    val pagination: Pagination? = null,
) : Serializable
