/*
 * Declares Room queries for choice-list values. A single value is addressed by both ids, and a
 * whole list by choiceListId alone. Writes come from UpsertBaseDao.
 */
package com.salesforce.android.smi.core.internal.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabaseChoiceListValue

@Dao
abstract class ChoiceListValueDao : UpsertBaseDao<DatabaseChoiceListValue>() {

    /**
     * Returns the number of rows deleted, 0 when no value matches both ids.
     */
    @Query("DELETE FROM DatabaseChoiceListValue WHERE choiceListId = :choiceListId AND choiceListValueId = :choiceListValueId")
    abstract suspend fun delete(choiceListId: String, choiceListValueId: String): Int

    /**
     * Returns null when no row matches; if several match, only the first is returned.
     */
    @Query("SELECT * FROM DatabaseChoiceListValue WHERE choiceListId = :choiceListId AND choiceListValueId = :choiceListValueId")
    abstract suspend fun read(choiceListId: String, choiceListValueId: String): DatabaseChoiceListValue?

    @Query("SELECT * FROM DatabaseChoiceListValue WHERE choiceListId = :choiceListId")
    abstract suspend fun read(choiceListId: String): List<DatabaseChoiceListValue>
}
