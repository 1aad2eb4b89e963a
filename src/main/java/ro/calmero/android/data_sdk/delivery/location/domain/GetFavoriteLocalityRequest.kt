/*
 * Parameterless singleton request for the favorite locality, with infinite TTL.
 */
package ro.calmero.android.data_sdk.delivery.location.domain

import ro.calmero.android.data_sdk._common.TTL

data object GetFavoriteLocalityRequest : LocationRequest(TTL.Infinite)
