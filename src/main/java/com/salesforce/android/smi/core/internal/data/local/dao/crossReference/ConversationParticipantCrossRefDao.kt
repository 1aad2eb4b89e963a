/*
 * Room DAO for DatabaseConversationParticipantCrossRef rows that adds two suspend reads, one row
 * by conversation id or the whole table, beside the UpsertBaseDao operations.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.crossReference

import androidx.room.Dao
import androidx.room.Query
import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationParticipantCrossRef

@Dao
abstract class ConversationParticipantCrossRefDao : UpsertBaseDao<DatabaseConversationParticipantCrossRef>() {
    /**
     * The conversationId argument is matched against the identifier column, not a column of its
     * own name; null means no row has that identifier.
     */
    @Query("SELECT * FROM DatabaseConversationParticipantCrossRef WHERE identifier = :conversationId")
    abstract suspend fun read(conversationId: Long): DatabaseConversationParticipantCrossRef?

    @Query("SELECT * FROM DatabaseConversationParticipantCrossRef")
    abstract suspend fun read(): List<DatabaseConversationParticipantCrossRef>
}
