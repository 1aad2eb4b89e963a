/*
 * Declares the Room queries over the locality table: lookups by region, zip code fragment or name,
 * inserts that replace rows on conflict, a full wipe, and favorite handling through the isFavorite
 * column. setFavoriteLocality clears the flag on every row and then inserts the given entity in
 * one transaction, so the entity must already have isFavorite set to become the favorite.
 */
package ro.calmero.android.data_sdk.delivery.location.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ro.calmero.android.data_sdk.delivery.location.local.data.LocalityLocalEntity

@Dao
interface LocalityDao {

    @Query("SELECT * FROM $LOCALITY_TABLE_NAME")
    suspend fun getAllLocalities(): List<LocalityLocalEntity>

    /**
     * LIMIT 1 returns a single row even if several are flagged, and which one comes back is then
     * unspecified.
     */
    @Query("SELECT * FROM $LOCALITY_TABLE_NAME WHERE isFavorite = 1 LIMIT 1")
    suspend fun getFavoriteLocality(): LocalityLocalEntity?

    @Query("SELECT * FROM $LOCALITY_TABLE_NAME WHERE region_id = :regionId")
    suspend fun getLocalitiesByRegionId(regionId: Int): List<LocalityLocalEntity>?

    @Query("SELECT * FROM $LOCALITY_TABLE_NAME WHERE zipCode LIKE '%' || :zipCode || '%'")
    suspend fun getLocalitiesByZipCode(zipCode: String): List<LocalityLocalEntity>?

    @Query("SELECT * FROM $LOCALITY_TABLE_NAME WHERE name = :localityName AND (:regionName is null OR region_name = :regionName)")
    suspend fun getLocalityByName(
        localityName: String,
        regionName: String? = null
    ): LocalityLocalEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLocality(location: LocalityLocalEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllLocalities(localities: List<LocalityLocalEntity>)

    @Query("DELETE FROM $LOCALITY_TABLE_NAME")
    suspend fun deleteAllLocations()

    @Query("UPDATE $LOCALITY_TABLE_NAME SET isFavorite = 0")
    suspend fun unFavoriteAllLocalities()

    /**
     * Clears the flag on one row only; an unknown id changes nothing.
     */
    @Query("UPDATE $LOCALITY_TABLE_NAME SET isFavorite = 0 WHERE id = :localityId")
    suspend fun unFavoriteLocality(localityId: Int)

    @Transaction
    suspend fun setFavoriteLocality(locality: LocalityLocalEntity) {
        // Must run before the insert, or the old favorite would stay flagged beside the new one.
        unFavoriteAllLocalities()
        insertLocality(locality)
    }
}
