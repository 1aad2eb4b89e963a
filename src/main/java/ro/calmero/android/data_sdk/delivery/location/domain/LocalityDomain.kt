/*
 * Parcelable locality model with an optional nested RegionDomain. Every field has a default, so
 * LocalityDomain() gives zero ids and empty strings.
 */
package ro.calmero.android.data_sdk.delivery.location.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalityDomain(
    val id: Int = 0,
    val name: String = "",
    val pickupPointsCount: Int = 0,
    val region: RegionDomain? = null,
    val regionName: String = "",
    val zipCode: String = "",
) : Parcelable
