/*
 * A resolved place made of optional locality, region, postal code and coordinates; it implements
 * Serializable.
 */
package ro.calmero.android.cleancode.delivery_v2._location.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.PostalCode
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region

/**
 * Only locality and region have no defaults, and either may still be null.
 */
data class Location(
    val locality: Locality?,
    val region: Region?,
    val postalCode: PostalCode? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
) : Serializable
