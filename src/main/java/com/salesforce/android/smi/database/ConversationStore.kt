package com.salesforce.android.smi.database

import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import kotlinx.coroutines.flow.Flow
import java.util.Date
import java.util.UUID

/**
 * The [ConversationStore] provides a data API to read, delete, and insert
 * data objects used during messaging conversations.
 *
 */
interface ConversationStore {
    /**
     * Read a Conversation from the Store using the given [id].
     * @return A [Conversation] UNLESS the Key does not exist.
     */
    suspend fun read(id: UUID): Conversation?

    /**
     * Saves a unique [Conversation] and returns the [UUID].
     */
    suspend fun save(result: Conversation): UUID

    /**
     * Saves a unique [Conversation] and returns the [UUID].
     * Adds the [participants] to the selected conversation
     * [id] represents the conversationIdentifier stored when the pre-chat request is sent to the server
     * [participants] are an array of [CoreParticipant] that represent the active participants that are involved in the conversation.
     * [preChatFields] represents the list of pre-chat fields to persist into the Room db.
     * [termsAndConditions] represents the list of terms and conditions
     */
    suspend fun save(
        id: UUID,
        participants: List<CoreParticipant> = emptyList(),
        preChatFields: List<PreChatField>? = null,
        termsAndConditions: TermsAndConditions? = null,
    ): Conversation?

    /**
     * Returns a Flow which can be paged by the data source.
     * [getConversations] will be invoked once a valid page token is available.
     * The returned [Conversation]s are automatically saved to the Room DB.
     */
    fun readRemotePagedList(
        pageSize: Int,
        getConversations: suspend (UUID?, Int, Long?) -> Result<List<Conversation>>,
    ): Flow<Result<PagingData<Conversation>>>

    /**
     * Returns a Flow which can be paged by the data source.
     */
    fun readLocalPagedList(
        pageSize: Int,
        sortedByActivityDescending: Boolean = false,
    ): Flow<Result<PagingData<Conversation>>>

    /**
     * Updates the last activity time of the conversation from the given [conversationEntry].
     */
    suspend fun updateLastActivityTimestamp(
        id: UUID,
        conversationEntry: CoreConversationEntry,
        transactionBlock: (suspend () -> Unit)? = null,
    ): Int

    /**
     * Updates the [endedAt] timestamp when the conversation was ended.
     */
    suspend fun updateEndedAt(
        id: UUID,
        endedAt: Long = Date().time,
        transactionBlock: (suspend () -> Unit)? = null,
    ): Int

    /**
     * Updates the [entryId] when the message were received.
     */
    suspend fun updateInboundWatermark(
        id: UUID,
        entryId: String,
        transactionBlock: (suspend () -> Unit)? = null,
    ): Int

    /**
     * @return Return the timestamp of the latest inbound message persisted in database or
     * null if no inbound message is persisted in the database.
     */
    suspend fun readInboundHighWatermark(id: UUID): Long?

    /**
     * @return Returns a Flow of `Long` representing a continuous stream of updates for
     * the inbound watermark.
     */
    fun readInboundWatermarkAsFlow(id: UUID): Flow<Long?>

    /**
     * Updates the [entryId] when the message were sent.
     */
    suspend fun updateOutboundWatermark(
        id: UUID,
        entryId: String,
        transactionBlock: (suspend () -> Unit)? = null,
    ): Int

    /**
     * @return Return the timestamp of the latest outbound message persisted in database or
     * null if no outbound message is persisted in the database.
     */
    suspend fun readOutboundHighWatermark(id: UUID): Long?

    /**
     * @return Returns a Flow of `Long` representing a continuous stream of updates for
     * the outbound watermark.
     */
    fun readOutboundWatermarkAsFlow(id: UUID): Flow<Long?>

    /**
     * Deletes the conversation with the given [id].
     *
     * @return Number of rows deleted.
     */
    suspend fun delete(id: UUID): Int

    /**
     * Provides records of type [Conversation], up to [limit].
     */
    suspend fun readList(
        limit: Int,
        conversationId: UUID? = null,
        olderThanTimestamp: Long? = null,
        sortedByActivityDescending: Boolean = false,
    ): List<Conversation>

    /**
     * Provides records of type [Conversation] as a flow, up to [limit].
     * For database query params & return type see [ConversationStore.readList].
     */
    fun readListAsFlow(
        limit: Int,
        conversationId: UUID? = null,
        olderThanTimestamp: Long? = null,
        sortedByActivityDescending: Boolean = false,
    ): Flow<List<Conversation>>
}
