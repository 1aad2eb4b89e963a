/*
 * Carries the new list's body; ttl defaults to TTL.Infinite and is passed to FavoritesRequest.
 */
package ro.calmero.android.data_sdk.favorites.domain

import ro.calmero.android.data_sdk._common.TTL

data class AddFavoriteListRequest(
    override val ttl: TTL = TTL.Infinite,
    val body: AddFavoriteListRequestBody
) : FavoritesRequest(ttl)
