/*
 * Serializable location with an optional locality, region and postal code, whose coordinates
 * default to 0.0 when not given.
 */
package ro.calmero.android.data_sdk.delivery.location.domain

import java.io.Serializable

data class Location(
    val locality: Locality? = null,
    val region: Region? = null,
    val postalCode: PostalCode? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) : Serializable
