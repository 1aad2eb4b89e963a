/*
 * Request to add products to a favorites list, where only the body must be given and every other
 * field has a default, ttl being TTL.Infinite.
 */
package ro.calmero.android.data_sdk.favorites.domain

import ro.calmero.android.data_sdk._common.TTL

data class AddProductsToFavoriteRequest(
    override val ttl: TTL = TTL.Infinite,
    val headerReferer: String? = null,
    val queryRef: String? = null,
    val listId: String = "emag",
    val productsPnk: List<String>? = null,
    val addProductsToFavoritesBody: AddRemoveProductsToFavoritesRequestBody
) : FavoritesRequest(ttl = ttl)
