/*
 * Sealed base type for favorites data requests.
 */
package ro.calmero.android.data_sdk.favorites.domain

import ro.calmero.android.data_sdk._common.DataRequest
import ro.calmero.android.data_sdk._common.TTL

/**
 * Forwards its TTL, which defaults to Infinite, to DataRequest.
 */
sealed class FavoritesRequest(ttl: TTL = TTL.Infinite) : DataRequest(ttl)
