/*
 * Pairs a favorites list id with an AddFavoriteListRequestBody holding the updated data; TTL
 * defaults to Infinite.
 */
package ro.calmero.android.data_sdk.favorites.domain

import ro.calmero.android.data_sdk._common.TTL

data class UpdateFavoriteListRequest(
    override val ttl: TTL = TTL.Infinite,
    val favoriteListId: String,
    val updatedDataRequestBody: AddFavoriteListRequestBody
) : FavoritesRequest(ttl)
