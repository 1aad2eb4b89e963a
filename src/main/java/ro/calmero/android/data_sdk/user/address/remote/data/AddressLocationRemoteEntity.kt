/*
 * Holds Gson-mapped coordinates for one address; keys absent from the JSON keep the -1 or 0.0
 * defaults.
 */
package ro.calmero.android.data_sdk.user.address.remote.data

import com.google.gson.annotations.SerializedName

data class AddressLocationRemoteEntity(
    @SerializedName("address_id")
    val addressId: Int = -1,
    @SerializedName("latitude")
    val latitude: Double = 0.0,
    @SerializedName("longitude")
    val longitude: Double = 0.0,
    @SerializedName("provider")
    val provider: Int = -1,
)
