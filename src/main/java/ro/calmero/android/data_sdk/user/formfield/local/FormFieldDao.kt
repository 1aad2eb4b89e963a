/*
 * Gives Room access to the form field table, where each row's type string puts it in a group.
 * Reads and the grouped delete filter on that type, and setAllFormFields deletes and then inserts
 * inside one transaction, so a group is swapped as a unit.
 */
package ro.calmero.android.data_sdk.user.formfield.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import ro.calmero.android.data_sdk.user.formfield.local.data.FormFieldLocalEntity

@Dao
interface FormFieldDao {
	
	@Query("SELECT * FROM $FORMFIELD_TABLE_NAME WHERE type = :type")
	suspend fun getAllFormFields(type: String): List<FormFieldLocalEntity>
	
	/**
	 * REPLACE overwrites a row whose primary key already exists instead of failing on the
	 * conflict.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertFormField(formfield: FormFieldLocalEntity)
	
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertAllFormFields(formfields: List<FormFieldLocalEntity>)
	
	@Update(onConflict = OnConflictStrategy.REPLACE)
	suspend fun updateFormField(formfield: FormFieldLocalEntity)
	
	@Delete
	suspend fun deleteFormField(formfield: FormFieldLocalEntity)
	
	@Query("DELETE FROM $FORMFIELD_TABLE_NAME")
	suspend fun deleteAll()
	
	@Query("DELETE FROM $FORMFIELD_TABLE_NAME where type = :type")
	suspend fun deleteAllFormFields(type: String)
	
	// Replaces all stored fields of the given type
	@Transaction
	suspend fun setAllFormFields(formfields: List<FormFieldLocalEntity>, type: String) {
		// Deleting first drops rows missing from the new list, and a failed insert rolls this
		// delete back.
		deleteAllFormFields(type)
		insertAllFormFields(formfields)
	}
	
}

const val FORMFIELD_TABLE_NAME = "formfield_table"
