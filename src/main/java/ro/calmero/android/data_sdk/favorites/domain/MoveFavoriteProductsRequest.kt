/*
 * Favorites request for moving products between lists; its TTL defaults to Infinite, and the body
 * carries the move details.
 */
package ro.calmero.android.data_sdk.favorites.domain

import ro.calmero.android.data_sdk._common.TTL

data class MoveFavoriteProductsRequest(
    override val ttl: TTL = TTL.Infinite,
    val requestBody: MoveFavoritesProductsRequestBody
) : FavoritesRequest(ttl)
