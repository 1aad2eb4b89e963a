/*
 * Reads and writes rows of the region table through Room. Bulk and single inserts replace any row
 * that has the same id. Favorite flags are changed either on one row or by clearing every row
 * first.
 */
package ro.calmero.android.data_sdk.delivery.location.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ro.calmero.android.data_sdk.delivery.location.local.data.RegionLocalEntity

@Dao
interface RegionDao {
    @Query("SELECT * FROM $REGION_TABLE_NAME")
    suspend fun getAllRegions(): List<RegionLocalEntity>

    @Query("DELETE FROM $REGION_TABLE_NAME")
    suspend fun deleteAllLocations()

    @Query("UPDATE $REGION_TABLE_NAME SET isFavorite = 0")
    suspend fun unFavoriteAllRegions()

    @Query("UPDATE $REGION_TABLE_NAME SET isFavorite = :isFavorite WHERE id = :regionId")
    suspend fun setRegionFavoriteStatus(regionId: Long, isFavorite: Boolean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllRegions(regions: List<RegionLocalEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRegion(region: RegionLocalEntity)

    @Query("SELECT * FROM $REGION_TABLE_NAME WHERE isFavorite = 1 LIMIT 1")
    suspend fun getFavoriteRegion(): RegionLocalEntity

    /**
     * Runs as one transaction, so no reader sees the table with every flag cleared. Clearing must
     * come first, or it would also clear the row just written. The saved flag comes from
     * region.isFavorite.
     */
    @Transaction
    suspend fun setFavoriteRegion(region: RegionLocalEntity) {
        unFavoriteAllRegions()
        insertRegion(region)
    }
}
