package ro.calmero.android.data_sdk.user.address.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ro.calmero.android.data_sdk.user.address.local.data.AddressLocalEntity

@Dao
interface AddressDao {
    /**
     * Returns a Flow of the addresses stored in the database.
     * It is wrapped in a [Flow] so this will likely never be `null`.
     * Nullability refers to the value stored in the database.
     */
    @Suppress("unused")
    @Query("SELECT * FROM $ADDRESS_TABLE_NAME")
    fun getAddressesFlow(): Flow<List<AddressLocalEntity>>

    @Transaction
    suspend fun setAllAddresses(addresses: List<AddressLocalEntity>) {
        // Delete first so the list fully replaces the stored rows; with IGNORE, an existing row
        // would otherwise keep its old values.
        deleteAllAddresses()
        // Duplicate keys within the list are ignored, so the first one kept wins.
        insertAllAddresses(addresses)
    }

    /**
     * Returns a list of all the addresses stored in the database.
     */
    @Query("SELECT * FROM $ADDRESS_TABLE_NAME")
    suspend fun getAllAddresses(): List<AddressLocalEntity>

    /**
     * Adds a new address to the database.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAddress(address: AddressLocalEntity)

    /**
     * Updates an address stored in the database.
     * All the address information saved locally is replaced.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAddress(address: AddressLocalEntity)

    /**
     * Adds a new addresses to the database.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllAddresses(addresses: List<AddressLocalEntity>)

    /**
     * Deletes an address.
     */
    @Delete
    suspend fun deleteAddress(address: AddressLocalEntity)

    /**
     * Deletes all the addresses saved in database.
     */
    @Query("DELETE FROM $ADDRESS_TABLE_NAME")
    suspend fun deleteAllAddresses()
}
