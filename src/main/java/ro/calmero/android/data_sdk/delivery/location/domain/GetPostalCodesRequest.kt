/*
 * Location request carrying a single query string, with an infinite TTL.
 */
package ro.calmero.android.data_sdk.delivery.location.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetPostalCodesRequest(val query: String) : LocationRequest(TTL.Infinite)
