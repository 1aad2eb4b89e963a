/*
 * Looks up one option item by optionId, yielding null when none is stored, or reads the whole
 * table; all writes come from the inherited UpsertBaseDao methods.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component

import androidx.room.Dao
import androidx.room.Query
import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseOptionItem

@Dao
abstract class OptionItemDao : UpsertBaseDao<DatabaseOptionItem>() {

    @Query("SELECT * FROM DatabaseOptionItem WHERE optionId = :optionId")
    abstract suspend fun read(optionId: String): DatabaseOptionItem?

    @Query("SELECT * FROM DatabaseOptionItem")
    abstract suspend fun readAll(): List<DatabaseOptionItem>
}
