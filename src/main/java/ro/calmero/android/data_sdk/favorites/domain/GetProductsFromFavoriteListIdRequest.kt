/*
 * Bundles a list id, page offset and page limit with a TTL that defaults to TTL.Infinite.
 */
package ro.calmero.android.data_sdk.favorites.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetProductsFromFavoriteListIdRequest(
    override val ttl: TTL = TTL.Infinite,
    val listId: String,
    val pageOffset: Int,
    val pageLimit: Int,
) : FavoritesRequest(ttl)
