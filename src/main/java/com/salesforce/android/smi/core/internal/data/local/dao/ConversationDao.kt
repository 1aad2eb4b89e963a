/*
 * Reads and changes DatabaseConversation rows: lookups by identifier, filtered lists, partial
 * watermark updates, timestamp updates, and deletes. The list read, the Flow and the PagingSource
 * all use CONVERSATIONS_LIST_QUERY, so they share one filter and sort order. The two limited reads
 * add a LIMIT clause on top of it.
 */
package com.salesforce.android.smi.core.internal.data.local.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.salesforce.android.smi.database.room.model.DatabaseConversation
import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationInboundHighWatermarkUpdate
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationOutboundHighWatermarkUpdate

import java.util.UUID

import kotlinx.coroutines.flow.Flow

@Dao
internal abstract class ConversationDao : UpsertBaseDao<DatabaseConversation>() {

    @Transaction
    @Query("SELECT * FROM DatabaseConversation WHERE identifier = :conversationId")
    abstract suspend fun read(conversationId: UUID): DatabaseConversationWithRelated?

    @Query(CONVERSATIONS_LIST_LIMIT_QUERY)
    abstract suspend fun readList(
        limit: Int,
        conversationId: UUID? = null,
        timestamp: Long = Long.MAX_VALUE,
        orderByActivityDescending: Boolean = false,
        isOlderThanTimestamp: Boolean = true,
    ): List<DatabaseConversationWithRelated>

    /**
     * Uses the same filters as readList, but the Flow emits again whenever the tables it reads
     * change.
     */
    @Query(CONVERSATIONS_LIST_LIMIT_QUERY)
    abstract fun readListAsFlow(
        limit: Int,
        conversationId: UUID? = null,
        timestamp: Long = Long.MAX_VALUE,
        orderByActivityDescending: Boolean = false,
        isOlderThanTimestamp: Boolean = true,
    ): Flow<List<DatabaseConversationWithRelated>>

    /**
     * Takes no limit argument; the Paging library loads this query page by page.
     */
    @Transaction
    @Query(CONVERSATIONS_LIST_QUERY)
    abstract fun readPagedList(
        conversationId: UUID? = null,
        timestamp: Long = Long.MAX_VALUE,
        orderByActivityDescending: Boolean = false,
        isOlderThanTimestamp: Boolean = true,
    ): PagingSource<Int, DatabaseConversationWithRelated>

    @Query("DELETE FROM DatabaseConversation WHERE identifier = :conversationId")
    abstract suspend fun delete(conversationId: UUID): Int

    /**
     * Room finds the row by the primary key in the update object and writes only that object's
     * columns. The rest of the conversation is left unchanged.
     */
    @Update(entity = DatabaseConversation::class)
    abstract suspend fun updatePartial(conversationInboundHighWatermarkUpdate: ConversationInboundHighWatermarkUpdate): Int

    @Update(entity = DatabaseConversation::class)
    abstract suspend fun updatePartial(conversationOutboundHighWatermarkUpdate: ConversationOutboundHighWatermarkUpdate): Int

    /**
     * A result of 0 means no conversation has this identifier.
     */
    @Query("UPDATE DatabaseConversation SET lastActivityTimestamp = :lastActivityTimestamp WHERE identifier = :conversationId")
    abstract suspend fun updateLastActivityTimestamp(conversationId: UUID, lastActivityTimestamp: Long): Int

    /**
     * Sets the time the conversation ended; returns 0 when no conversation matches.
     */
    @Query("UPDATE DatabaseConversation SET endedAt = :endedAt WHERE identifier = :conversationId")
    abstract suspend fun updateEndedAtTimestamp(conversationId: UUID, endedAt: Long): Int

    /**
     * Removes every conversation with this developerName, not just one.
     */
    @Query("DELETE FROM DatabaseConversation WHERE developerName = :developerName")
    abstract suspend fun delete(developerName: String): Int

    companion object {
        /**
         * Example: timestamp 1000 with isOlderThanTimestamp true keeps rows created before 1000. A
         * null createdAt counts as 0, so those rows are kept too. With isOlderThanTimestamp false
         * it keeps rows after 1000 and drops the null ones. A null conversationId makes the second
         * CASE compare identifier with itself, which keeps every non-null identifier. When
         * orderByActivityDescending is false the first sort key is NULL for every row, so the
         * order falls to createdAt descending.
         */
        private const val CONVERSATIONS_LIST_QUERY =
            """
            SELECT * FROM DatabaseConversation
            WHERE
                CASE WHEN :isOlderThanTimestamp THEN IFNULL(createdAt, 0) < :timestamp
                    ELSE IFNULL(createdAt, 0) > :timestamp END
                AND CASE WHEN :conversationId IS NOT NULL THEN identifier = :conversationId
                    ELSE identifier = identifier END
            ORDER BY
                CASE WHEN :orderByActivityDescending THEN lastActivityTimestamp END DESC,
                createdAt DESC
        """

        /**
         * SQLite treats a negative LIMIT as no limit, so limit 0 returns every matching row.
         */
        private const val CONVERSATIONS_LIST_LIMIT_QUERY = """
            $CONVERSATIONS_LIST_QUERY
            LIMIT CASE WHEN :limit = 0 THEN -1
                ELSE :limit END
        """
    }
}
