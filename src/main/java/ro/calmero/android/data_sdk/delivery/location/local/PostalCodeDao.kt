/*
 * Declares the Room queries over the postal code table: reads of the favorite or of all rows,
 * deletes of all rows or only flagged rows, and inserts that replace rows on conflict.
 * setFavoritePostalCode deletes the old favorite rows instead of clearing their flag, then inserts
 * the new entity in one transaction.
 */
package ro.calmero.android.data_sdk.delivery.location.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ro.calmero.android.data_sdk.delivery.location.local.data.PostalCodeLocalEntity

@Dao
interface PostalCodeDao {
    @Query("SELECT * FROM $POSTAL_CODE_TABLE_NAME WHERE isFavorite = 1 LIMIT 1")
    suspend fun getFavoritePostalCode(): PostalCodeLocalEntity?

    @Query("SELECT * FROM $POSTAL_CODE_TABLE_NAME")
    suspend fun getAllPostalCodes(): List<PostalCodeLocalEntity>

    @Query("DELETE FROM $POSTAL_CODE_TABLE_NAME")
    suspend fun deleteAllPostalCodes()

    @Query("DELETE FROM $POSTAL_CODE_TABLE_NAME WHERE isFavorite = 1")
    suspend fun deleteFavoritePostalCode()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPostalCode(postalCode: PostalCodeLocalEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllPostalCodes(postalCodes: List<PostalCodeLocalEntity>)

    @Transaction
    suspend fun setFavoritePostalCode(postalCode: PostalCodeLocalEntity) {
        // Runs first so the inserted row is the only flagged one, provided it carries the flag.
        deleteFavoritePostalCode()
        insertPostalCode(postalCode)
    }
}
