/*
 * Holds a postal code with its pickup point count; it can be passed as an Android Parcelable or
 * with Java serialization.
 */
package ro.calmero.android.data_sdk.delivery.location.domain

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostalCode(
    val id: Int = 0,
    val subName: String = "",
    val pickupPointsCount: Int = 0,
    val postalCodeValue: String = ""
) : Parcelable, Serializable
