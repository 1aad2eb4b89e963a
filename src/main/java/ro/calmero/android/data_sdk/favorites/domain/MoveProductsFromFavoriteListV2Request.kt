/*
 * Move request whose body gives a list id for each product rather than one source id; its TTL
 * defaults to Infinite.
 */
package ro.calmero.android.data_sdk.favorites.domain

import ro.calmero.android.data_sdk._common.TTL

data class MoveProductsFromFavoriteListV2Request(
    override val ttl: TTL = TTL.Infinite,
    val requestBody: MoveProductsFromFavoriteListRequestBody
) : FavoritesRequest(ttl)
