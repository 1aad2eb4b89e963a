/*
 * Holds one user address for local storage, linked to a locality, a region and a GPS location, any
 * of which may be absent.
 */
package ro.calmero.android.data_sdk.user.address.local.data

import ro.calmero.android.data_sdk.delivery.location.local.data.LocalityLocalEntity
import ro.calmero.android.data_sdk.delivery.location.local.data.RegionLocalEntity

/**
 * Every field except id has a default, so AddressLocalEntity(5) gives empty strings, isDefault
 * false and null links.
 */
data class AddressLocalEntity(
    val id: Int,
    val street: String = "",
    val floor: String = "",
    val quarter: String = "",
    val zipCode: String = "",
    val contactPersonName: String = "",
    val contactPersonPhone: String = "",
    val isDefault: Boolean = false,
    val locality: LocalityLocalEntity? = null,
    val region: RegionLocalEntity? = null,
    val location: AddressLocationLocalEntity? = null
)
