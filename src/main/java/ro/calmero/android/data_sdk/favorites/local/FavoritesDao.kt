/*
 * Room data-access interface for the stored favorite product pnks, one FavoritePnkLocalEntity row
 * each. Reads return the whole table, and writes either change single rows or replace the whole
 * set at once.
 */
package ro.calmero.android.data_sdk.favorites.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import ro.calmero.android.data_sdk.favorites.local.data.FavoritePnkLocalEntity

@Dao
interface FavoritesDao {

    /**
     * Room runs the delete and the insert in one transaction, so if the insert fails the delete is
     * rolled back and the old set remains.
     */
    @Transaction
    suspend fun setAllProductsPnks(productsPnks: List<FavoritePnkLocalEntity>) {
        deleteAllFavoritess()
        insertAllFavoritess(productsPnks)
    }



    @Query("DELETE FROM FavoritePnkLocalEntity")
    suspend fun deleteAllFavoritess()

    @Query("SELECT * FROM FavoritePnkLocalEntity")
    suspend fun getAllProductsPnks(): List<FavoritePnkLocalEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavorites(favorites: FavoritePnkLocalEntity)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllFavoritess(favoritess: List<FavoritePnkLocalEntity>)

    @Update
    suspend fun updateFavorite(favorite: FavoritePnkLocalEntity)

    @Delete
    suspend fun deleteFavorite(favorite: FavoritePnkLocalEntity)
}
