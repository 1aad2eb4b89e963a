/*
 * Describes one user address as Gson reads it from JSON, with locality, region and coordinates
 * nested as their own objects that stay null when the response omits them.
 */
package ro.calmero.android.data_sdk.user.address.remote.data

import com.google.gson.annotations.SerializedName

import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and absent scalar keys
 * keep -1, null or false.
 */
data class AddressRemoteEntity(
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("street")
    val street: String? = null,
    @SerializedName("floor")
    val floor: String? = null,
    @SerializedName("quarter")
    val quarter: String? = null,
    @SerializedName("zip_code")
    val zipCode: String? = null,
    @SerializedName("contact_person_name")
    val contactPersonName: String? = null,
    @SerializedName("contact_person_phone")
    val contactPersonPhone: String? = null,
    @SerializedName("is_default")
    val isDefault: Boolean = false,

    // ------------
    // Related data
    @SerializedName("locality")
    val locality: Locality? = null,
    @SerializedName("region")
    val region: Region? = null,
    @SerializedName("location")
    val location: AddressLocationRemoteEntity? = null,
)
