/*
 * Request for all favorite product pnks.
 */
package ro.calmero.android.data_sdk.favorites.domain

import ro.calmero.android.data_sdk._common.TTL

/**
 * It carries only a TTL, which defaults to Infinite.
 */
data class GetAllProductsPnkRequest(override val ttl: TTL = TTL.Infinite) : FavoritesRequest(ttl = ttl)
