package ro.calmero.android.data_sdk.delivery.location.local.data

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The embedded region is stored in this row as columns like region_id and region_name, not as a
 * link to the region table.
 */
@Entity
data class LocalityLocalEntity @JvmOverloads constructor(
    @PrimaryKey
    val id: Int = 0,
    val name: String = "",
    val pickupPointsCount: Int = 0,
    // Prefixed so the embedded region columns don't clash with this entity's own columns
    @Embedded(prefix = "region_") val region: RegionLocalEntity? = null,
    val regionName: String = "",
    val zipCode: String = "",
    val isFavorite: Boolean = false
)
