package com.salesforce.android.smi.core.internal.data.local.dao.crossReference

import androidx.room.Dao
import androidx.room.Query
import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseEntriesParticipantCrossRef

@Dao
abstract class EntriesCrossRefDao : UpsertBaseDao<DatabaseEntriesParticipantCrossRef>() {
    /**
     * The unitId argument is bound to the rowId column. Returns null when no row has that id.
     */
    @Query("SELECT * FROM entriesParticipantCrossRefs WHERE rowId = :unitId")
    abstract suspend fun read(unitId: Int): DatabaseEntriesParticipantCrossRef?

    @Query("SELECT * FROM entriesParticipantCrossRefs")
    abstract suspend fun read(): List<DatabaseEntriesParticipantCrossRef>
}
