/*
 * Request to delete the list identified by favId; ttl defaults to TTL.Infinite.
 */
package ro.calmero.android.data_sdk.favorites.domain

import ro.calmero.android.data_sdk._common.TTL

data class DeleteFavoriteListRequest(
    override val ttl: TTL = TTL.Infinite,
    val favId: String
) : FavoritesRequest(ttl = ttl)
