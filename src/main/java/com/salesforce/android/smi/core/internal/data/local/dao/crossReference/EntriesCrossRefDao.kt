/*
 * Room DAO for DatabaseEntriesParticipantCrossRef rows that adds two suspend reads, one row by its
 * Int unitId or every row, beside the UpsertBaseDao operations.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.crossReference

import androidx.room.Dao
import androidx.room.Query
import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseEntriesParticipantCrossRef

/**
 * Both read overloads are suspend functions, so callers must run them in a coroutine; the
 * no-argument read returns an empty list for an empty table.
 */
@Dao
abstract class EntriesCrossRefDao : UpsertBaseDao<DatabaseEntriesParticipantCrossRef>() {
    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM DatabaseEntriesParticipantCrossRef WHERE unitId = :unitId")
    abstract suspend fun read(unitId: Int): DatabaseEntriesParticipantCrossRef?

    @Query("SELECT * FROM DatabaseEntriesParticipantCrossRef")
    abstract suspend fun read(): List<DatabaseEntriesParticipantCrossRef>
}
