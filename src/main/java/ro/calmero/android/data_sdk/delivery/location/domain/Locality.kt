/*
 * Parcelable and Serializable locality in which every field has a default, so Locality() gives id
 * 0, empty strings and a null region.
 */
package ro.calmero.android.data_sdk.delivery.location.domain

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Locality(
    val id: Int = 0,
    val name: String = "",
    val pickupPointsCount: Int = 0,
    val region: Region? = null,
    val regionName: String = "",
    val zipCode: String = ""
) : Parcelable, Serializable
