/*
 * Carries a nullable list of pnks to set, with an overridable TTL.
 */
package ro.calmero.android.data_sdk.favorites.domain

import ro.calmero.android.data_sdk._common.TTL

data class SetAllProductsPnkRequest(
    override val ttl: TTL = TTL.Infinite, val pnks: List<String>?
) : FavoritesRequest(ttl)
