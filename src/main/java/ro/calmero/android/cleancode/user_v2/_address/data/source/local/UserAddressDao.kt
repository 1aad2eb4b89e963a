/*
 * Room DAO for saved addresses; every call except selectAll runs synchronously on the calling
 * thread, while selectAll returns a Single that Room queries when it is subscribed and that emits
 * an empty list if the table holds no rows.
 */
package ro.calmero.android.cleancode.user_v2._address.data.source.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import io.reactivex.Single

import ro.calmero.android.cleancode.user_v2._address.data.model.Address

@Dao
interface UserAddressDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(address: Address): Long

    /**
     * Returns one row id per inserted address, and clashing rows are replaced rather than failing
     * the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(addresses: List<Address>): List<Long>

    @Query("SELECT * FROM $addressTableName")
    fun selectAll(): Single<List<Address>>

    @Update
    fun update(address: Address): Int

    @Delete
    fun delete(address: Address)

    @Query("DELETE FROM ${addressTableName}")
    fun deleteAll()

    companion object {
        const val addressTableName = "user_address_table"
        const val regionTableName = "regions_table"
        const val localityTableName = "localities_table"
    }
}
