/*
 * Location request that holds a Location value and calls LocationRequest with no arguments.
 */
package ro.calmero.android.data_sdk.delivery.location.domain

data class SetDataRequest(val data: Location) : LocationRequest()
