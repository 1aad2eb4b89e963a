/*
 * Location request with no parameters, kept as one shared data object with an infinite TTL.
 */
package ro.calmero.android.data_sdk.delivery.location.domain

import ro.calmero.android.data_sdk._common.TTL

data object GetRegions : LocationRequest(TTL.Infinite)
