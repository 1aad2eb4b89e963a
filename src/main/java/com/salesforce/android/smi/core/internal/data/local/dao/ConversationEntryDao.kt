/*
 * Stores and reads DatabaseConversationEntry rows. It saves with REPLACE, looks entries up by
 * identifier, and updates status and error fields. It also reads one conversation's entries as a
 * list, a Flow or a PagingSource. All three list reads share CONVERSATION_ENTRY_LIST_QUERY, which
 * returns the newest entry first.
 */
package com.salesforce.android.smi.core.internal.data.local.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus

import java.util.UUID

import kotlinx.coroutines.flow.Flow

@Dao
internal abstract class ConversationEntryDao : BaseDao<DatabaseConversationEntry> {

    /**
     * save is not suspend, so it blocks the calling thread. REPLACE overwrites an entry with the
     * same key instead of failing.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun save(entries: List<DatabaseConversationEntry>): List<Long>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun save(entry: DatabaseConversationEntry): Long

    /**
     * Returns only the entry row, without the related rows that readConversationEntry loads.
     */
    @Transaction
    @Query("SELECT * FROM DatabaseConversationEntry WHERE identifier = :id ORDER BY timestamp")
    abstract suspend fun readConversationEntryWithId(id: String): DatabaseConversationEntry?

    @Transaction
    @Query("UPDATE DatabaseConversationEntry SET status = :status WHERE identifier = :entryId")
    abstract suspend fun updateStatus(entryId: String, status: ConversationEntryStatus): Int

    /**
     * Parameter order differs from the column order; a null errorCode writes NULL into errorCode.
     */
    @Transaction
    @Query("UPDATE DatabaseConversationEntry SET errorCode = :errorCode, errorMessage = :errorMessage WHERE identifier = :entryId")
    abstract suspend fun updateError(entryId: String, errorMessage: String, errorCode: Int?): Int

    /**
     * Loads every entry of every conversation with its related rows, so the cost grows with the
     * whole table.
     */
    @Transaction
    @Query("SELECT * FROM DatabaseConversationEntry")
    abstract suspend fun readAllConversationEntries(): List<DatabaseConversationEntryWithRelated>

    /**
     * conversationId is required here, unlike the conversation list reads, and limit 0 means no
     * limit.
     */
    @Transaction
    @Query(CONVERSATION_ENTRY_LIST_LIMIT_QUERY)
    abstract suspend fun readList(
        limit: Int,
        conversationId: UUID,
        timestamp: Long,
        isOlderThanTimestamp: Boolean = true,
    ): List<DatabaseConversationEntryWithRelated>

    @Transaction
    @Query(CONVERSATION_ENTRY_LIST_LIMIT_QUERY)
    abstract fun readListAsFlow(
        limit: Int,
        conversationId: UUID,
        timestamp: Long,
        isOlderThanTimestamp: Boolean = true,
    ): Flow<List<DatabaseConversationEntryWithRelated>>

    @Transaction
    @Query(CONVERSATION_ENTRY_LIST_QUERY)
    abstract fun readPagedList(
        conversationId: UUID,
        timestamp: Long = Long.MAX_VALUE,
        isOlderThanTimestamp: Boolean = true,
    ): PagingSource<Int, DatabaseConversationEntryWithRelated>

    @Transaction
    @Query("SELECT * FROM DatabaseConversationEntry WHERE identifier = :entryId")
    abstract suspend fun readConversationEntry(entryId: String): DatabaseConversationEntryWithRelated?

    companion object {
        // Both comparisons are strict, so an entry exactly at timestamp is left out. For example,
        // passing 5000 with isOlderThanTimestamp true returns the entries before 5000 and skips
        // the one at 5000. Other entries that share that same timestamp are skipped too.
        private const val CONVERSATION_ENTRY_LIST_QUERY =
            """
            SELECT * FROM DatabaseConversationEntry 
            WHERE conversationId = :conversationId
                AND CASE WHEN :isOlderThanTimestamp THEN timestamp < :timestamp
                    ELSE timestamp > :timestamp END
            ORDER BY timestamp DESC
        """

        // A limit of 0 becomes LIMIT -1, which SQLite reads as no limit.
        private const val CONVERSATION_ENTRY_LIST_LIMIT_QUERY = """
            $CONVERSATION_ENTRY_LIST_QUERY
            LIMIT CASE WHEN :limit = 0 THEN -1
                ELSE :limit END
        """
    }
}
