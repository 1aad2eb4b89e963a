/*
 * Parameterless request for localities, passed as a LocationRequest with infinite TTL.
 */
package ro.calmero.android.data_sdk.delivery.location.domain

import ro.calmero.android.data_sdk._common.TTL

data object GetLocalities : LocationRequest(TTL.Infinite)
