/*
 * Room DAO for DatabaseConversationEntryParticipantCrossRef rows that adds two suspend reads, one
 * row by entryId or the whole table, on top of the UpsertBaseDao operations.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.crossReference

import androidx.room.Dao
import androidx.room.Query
import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationEntryParticipantCrossRef

@Dao
abstract class ConversationEntryParticipantCrossRefDao : UpsertBaseDao<DatabaseConversationEntryParticipantCrossRef>() {
    /**
     * The nullable return type makes Room give null when no row has this entryId, and at most one
     * row comes back even if several share it.
     */
    @Query("SELECT * FROM DatabaseConversationEntryParticipantCrossRef WHERE entryId = :entryId")
    abstract suspend fun read(entryId: String): DatabaseConversationEntryParticipantCrossRef?

    @Query("SELECT * FROM DatabaseConversationEntryParticipantCrossRef")
    abstract suspend fun read(): List<DatabaseConversationEntryParticipantCrossRef>
}
