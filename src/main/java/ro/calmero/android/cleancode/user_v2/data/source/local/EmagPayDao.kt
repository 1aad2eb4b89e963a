/*
 * Room DAO over the table named by emagPayTableName. selectFirst reads one EmagPay row as an
 * RxJava Single, insert overwrites a row whose key conflicts, and deleteAll empties the table.
 */
package ro.calmero.android.cleancode.user_v2.data.source.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Single
import ro.calmero.android.holders.EmagPay

@Dao
interface EmagPayDao {

    /**
     * With no ORDER BY, which row comes back is unspecified when several exist. On an empty table,
     * Room's Single fails with EmptyResultSetException instead of emitting a value.
     */
    @Query("SELECT * FROM " + emagPayTableName + " LIMIT 1")
    fun selectFirst(): Single<EmagPay>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(emagPay: EmagPay)

    @Update
    fun update(emagPay: EmagPay)

    @Delete
    fun delete(emagPay: EmagPay)

    @Query("DELETE FROM " + emagPayTableName)
    fun deleteAll()


    companion object {

        // The queries above concatenate this constant, so renaming the table means changing only
        // this value.
        const val emagPayTableName = "emag_pay_table"
    }

}
