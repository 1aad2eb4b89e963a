/*
 * Reads item-with-interactions rows one at a time by itemId, as a list by parentEntryId, or all at
 * once; writes come from UpsertBaseDao.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component

import androidx.room.Dao
import androidx.room.Query
import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseItemWithInteractions

@Dao
abstract class DatabaseItemWithInteractionsDao : UpsertBaseDao<DatabaseItemWithInteractions>() {

    /**
     * The overloads differ by parameter type. A Long selects by itemId and yields null when
     * absent; a String returns every row of that parent, an empty list when there are none.
     */
    @Query("SELECT * FROM DatabaseItemWithInteractions WHERE itemId = :itemId")
    abstract suspend fun read(itemId: Long): DatabaseItemWithInteractions?

    @Query("SELECT * FROM DatabaseItemWithInteractions WHERE parentEntryId = :parentEntryId")
    abstract suspend fun read(parentEntryId: String): List<DatabaseItemWithInteractions>

    @Query("SELECT * FROM DatabaseItemWithInteractions")
    abstract suspend fun readAll(): List<DatabaseItemWithInteractions>
}
