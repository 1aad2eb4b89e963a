/*
 * Reads DatabaseEntries rows by participantListEntryId; writes are inherited from UpsertBaseDao.
 */
package com.salesforce.android.smi.core.internal.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntries

@Dao
internal abstract class EntriesDao : UpsertBaseDao<DatabaseEntries>() {

    /**
     * This is a blocking read that returns an empty list when no row matches.
     */
    @Transaction
    @Query("SELECT * FROM DatabaseEntries WHERE participantListEntryId = :entryId")
    abstract fun read(entryId: String): List<DatabaseEntries>
}
