/*
 * Carries only a TTL, defaulting to TTL.Infinite, up to FavoritesRequest.
 */
package ro.calmero.android.data_sdk.favorites.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetFavoriteListsRequest(
    override val ttl: TTL = TTL.Infinite,
) : FavoritesRequest(ttl)
