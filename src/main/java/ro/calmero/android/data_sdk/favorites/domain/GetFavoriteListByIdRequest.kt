/*
 * Bundles a favorite id with a TTL that defaults to TTL.Infinite.
 */
package ro.calmero.android.data_sdk.favorites.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetFavoriteListByIdRequest(
    override val ttl: TTL = TTL.Infinite,
    val favId: String,
) : FavoritesRequest(ttl)
