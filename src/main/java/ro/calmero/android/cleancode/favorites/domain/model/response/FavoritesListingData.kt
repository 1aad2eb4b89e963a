/*
 * One page of favorite products with its filters and pagination, used both as
 * FavoriteEntity.products and as the data of FavoritesListingResponse.
 */
package ro.calmero.android.cleancode.favorites.domain.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.holders.FiltersObject
import ro.calmero.android.holders.Pagination

data class FavoritesListingData (@SerializedName("filters") val filters: FiltersObject? = null,
                                 @SerializedName("items") val items: List<ProductDetail>? = null,
                                 @SerializedName("pagination") val pagination: Pagination? = null)  : Serializable
