/*
 * Room DAO over the single buy-back table, storing BuyBackEvaluation rows directly with
 * insert-or-replace, update, delete, read and clear-all operations.
 */
package ro.calmero.android.cleancode.product.presentation.details._buyback.data.source.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.model.BuyBackEvaluation

@Dao
interface BuyBackDao {

    /**
     * REPLACE makes a second insert with an existing primary key replace the stored row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(buyBackEvaluation: BuyBackEvaluation): Long

    /**
     * ABORT makes a conflicting update fail, and the returned Int is the number of rows changed.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun update(buyBackEvaluation: BuyBackEvaluation): Int

    @Delete
    suspend fun delete(buyBackEvaluation: BuyBackEvaluation)

    /**
     * The query has no WHERE clause and returns one nullable row, so an empty table gives null.
     */
    @Query("SELECT * FROM $buyBackTableName")
    suspend fun select(): BuyBackEvaluation?

    @Query("DELETE FROM $buyBackTableName")
    suspend fun deleteAll()

    companion object {
        const val buyBackTableName = "buyBack_table"
    }

}
