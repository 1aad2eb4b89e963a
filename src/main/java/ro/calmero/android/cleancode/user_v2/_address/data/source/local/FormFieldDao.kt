/*
 * Room DAO for the form-field table, with suspending calls to insert or replace, update, delete,
 * clear and read AddressField rows; the local data source refreshes its form-field cache validator
 * and then stores rows through the list insert here.
 */
package ro.calmero.android.cleancode.user_v2._address.data.source.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import ro.calmero.android.cleancode.user_v2._address.data.model.AddressField

@Dao
interface FormFieldDao {

    /**
     * When the primary key clashes, the existing row is replaced; the returned value is the row id
     * of the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(formField: AddressField): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(formFields: List<AddressField>): List<Long>

    @Update
    suspend fun update(formField: AddressField): Int

    @Delete
    suspend fun delete(formField: AddressField)

    @Query("DELETE FROM $formFieldTableName")
    suspend fun deleteAll()

    @Query("SELECT * FROM $formFieldTableName")
    suspend fun getAll(): List<AddressField>

    companion object {
        const val formFieldTableName = "form_field_table"
    }
}
