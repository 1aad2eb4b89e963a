/*
 * Holds the inputs for removing products from a favorites list and passes its TTL to
 * FavoritesRequest.
 */
package ro.calmero.android.data_sdk.favorites.domain

import ro.calmero.android.data_sdk._common.TTL

/**
 * Only the request body is required; every other field has a default.
 */
data class RemoveProductsFromFavoriteRequest(
    override val ttl: TTL = TTL.Infinite,
    val headerReferer: String? = null,
    val queryRef: String? = null,
    val listId: String = "emag",
    val productsPnk: List<String>? = null,
    val removeProductsToFavoritesBody: AddRemoveProductsToFavoritesRequestBody
) : FavoritesRequest(ttl)
