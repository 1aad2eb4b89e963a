/*
 * Move request that, unlike MoveFavoriteProductsRequest, also carries the id of the list the
 * products move from; its TTL defaults to Infinite.
 */
package ro.calmero.android.data_sdk.favorites.domain

import ro.calmero.android.data_sdk._common.TTL

data class MoveProductsFromFavoriteListRequest(
    override val ttl: TTL = TTL.Infinite,
    val fromFavoriteListId: String,
    val requestBody: MoveFavoritesProductsRequestBody
) : FavoritesRequest(ttl)
