/*
 * Room entity storing one postal code per id, with its pickup point count and favorite flag.
 */
package ro.calmero.android.data_sdk.delivery.location.local.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PostalCodeLocalEntity(
    @PrimaryKey
    val id: Int = 0,
    val subName: String = "",
    val pickupPointsCount: Int = 0,
    val postalCodeValue: String = "",
    val isFavorite: Boolean = false
)
