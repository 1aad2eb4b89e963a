/*
 * Holds the coordinates attached to an address, as Gson reads them from JSON.
 */
package ro.calmero.android.cleancode.user_v2._address.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists, and Gson keeps -1 when
 * address_id or provider is absent.
 */
data class AddressLocation(@SerializedName("address_id")
                           val addressId: Int = -1,
                           @SerializedName("latitude")
                           val latitude: Double = 0.0,
                           @SerializedName("longitude")
                           val longitude: Double = 0.0,
                           @SerializedName("provider")
                           val provider: Int = -1) : Serializable
