/*
 * Holds one page of favorite products with its filters and pagination.
 */
package ro.calmero.android.data_sdk.favorites.domain

import ro.calmero.android.holders.FiltersObject
import ro.calmero.android.holders.Pagination
import java.io.Serializable

/**
 * This type is shared by FavoritesListingResponse and Favorite.products, and all three parts may
 * be null.
 */
data class FavoritesListingData(
    val filtersObject: FiltersObject? = null,
    val items: List<ProductDetail>? = null,
    val pagination: Pagination? = null
) : Serializable
