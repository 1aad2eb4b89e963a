/*
 * Links latitude, longitude and a provider code to an address through addressId.
 */
package ro.calmero.android.data_sdk.user.address.domain

import java.io.Serializable

data class AddressLocation(
    val addressId: Int = -1,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val provider: Int = -1
) : Serializable
