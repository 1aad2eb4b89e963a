/*
 * Request for one page of favorite products.
 */
package ro.calmero.android.data_sdk.favorites.domain

import ro.calmero.android.data_sdk._common.TTL

/**
 * The pageOffset and pageLimit values must always be given, and the ttl defaults to Infinite.
 */
data class GetAllFavoritesProductsRequest(
    override val ttl: TTL = TTL.Infinite,
    val pageOffset: Int,
    val pageLimit: Int) : FavoritesRequest(ttl = ttl)
