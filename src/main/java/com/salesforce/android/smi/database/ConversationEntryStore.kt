package com.salesforce.android.smi.database

import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.webview.TemplatedWebView
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * The [ConversationEntryStore] provides a data API to read, delete, and insert
 * data objects used during messaging conversations.
 *
 */
interface ConversationEntryStore {
    /**
     * Reads the ordered list of conversation entries for the given [conversationId].
     * Includes pending, failed, and sent entries.
     *
     * @param limit Fetches up to the supplied number of entries.
     * @param conversationId The conversation identifier.
     * @param olderThanTimestamp If supplied, the timestamp to query from.
     * @param sortedByActivityDescending The direction in which to query.
     * @return Ordered List<ConversationEntry>
     */
    suspend fun readList(
        limit: Int,
        conversationId: UUID,
        olderThanTimestamp: Long?,
        sortedByActivityDescending: QueryDirection,
    ): List<ConversationEntry>

    /**
     * Reads the conversation entries as a Flow for the given [conversationId]. Includes pending failed, and sent entries.
     * For database query params & return type see [ConversationEntryStore.readList].
     */
    fun readListFlow(
        limit: Int,
        conversationId: UUID,
        olderThanTimestamp: Long?,
        sortedByActivityDescending: QueryDirection,
    ): Flow<Result<List<ConversationEntry>>>

    /**
     * Writes the conversation entry and dirty flag to a cache. The [isDirty]
     * flag is used to determine if the entry should be written to the Server.
     * If the entry is already stored, then the entry is updated rather than inserted.
     *
     * @param entry The entry provided to insert into the DB.
     * @param isDirty Indicates if the entry needs to be written to the Server.
     * @param transactionBlock A suspended block that is executed within a single DB transaction.
     * @return The [UUID] correlationId string that can be used to identify the saved [ConversationEntry]
     */
    suspend fun save(
        entry: ConversationEntry,
        isDirty: Boolean = true,
        transactionBlock: suspend () -> Unit = {},
    ): String

    /**
     * Updates the [status] of the entry with the given [id].
     */
    suspend fun updateStatus(
        id: String,
        status: ConversationEntryStatus,
    ): Int

    /**
     * Updates the [status] of the entry with the given [id] and runs the [transactionBlock].
     */
    suspend fun updateStatus(
        id: String,
        status: ConversationEntryStatus,
        transactionBlock: suspend () -> Unit,
    ): Int

    /**
     * Adds a [code] and [message] to an entry, usually upon a failure condition.
     */
    suspend fun updateError(
        id: String,
        message: String,
        code: Int?,
    ): Int

    /**
     * Returns a Flow which can be paged by the datasource.
     * [getConversationEntries] will be invoked once a valid page token is available.
     * The returned [ConversationEntry]s are automatically saved to the Room DB.
     */
    fun readRemotePagedList(
        pageSize: Int,
        conversationId: UUID,
        getConversationEntries: suspend (UUID, Int, Long?, QueryDirection) -> Result<List<ConversationEntry>>,
    ): Flow<Result<PagingData<ConversationEntry>>>

    /**
     * A nullable [onSaveTemplatedWebView] callback parameter that provides hooks to host application to store the webview data and update the FileUri of the files.
     * This callback accept a [TemplatedWebView] as input parameter and return an updated [TemplatedWebView]
     */
    var onSaveTemplatedWebView: (suspend (TemplatedWebView) -> TemplatedWebView)?
}
