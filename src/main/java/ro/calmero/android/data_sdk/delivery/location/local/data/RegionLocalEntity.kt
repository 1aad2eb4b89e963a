/*
 * Room entity for one region row. Its isFavorite column is the flag the DAO sets, clears and
 * filters on to find the favorite.
 */
package ro.calmero.android.data_sdk.delivery.location.local.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import ro.calmero.android.data_sdk.delivery.location.local.REGION_TABLE_NAME

@Entity(tableName = REGION_TABLE_NAME)
data class RegionLocalEntity @JvmOverloads constructor(
    @PrimaryKey
    val id: Int = 0,
    val name: String = "",
    val pickupPointsCount: Int = 0,
    val isFavorite: Boolean = false
)
