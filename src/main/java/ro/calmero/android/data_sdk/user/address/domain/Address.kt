/*
 * Holds one user address as a serializable value in which every field has a default.
 */
package ro.calmero.android.data_sdk.user.address.domain

import java.io.Serializable
import ro.calmero.android.data_sdk.delivery.location.domain.Locality
import ro.calmero.android.data_sdk.delivery.location.domain.Region

/**
 * With no arguments the id is -1, the text fields are empty, isDefault is false, and locality,
 * region and location are null.
 */
data class Address(
    val id: Int = -1,
    val street: String = "",
    val floor: String = "",
    val quarter: String = "",
    val zipCode: String = "",
    val contactPersonName: String = "",
    val contactPersonPhone: String = "",
    val isDefault: Boolean = false,
    val locality: Locality? = null,
    val region: Region? = null,
    val location: AddressLocation? = null
) : Serializable
