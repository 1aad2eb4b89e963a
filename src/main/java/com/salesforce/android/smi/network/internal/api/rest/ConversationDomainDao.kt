package com.salesforce.android.smi.network.internal.api.rest

import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.network.internal.api.PersistenceProvider
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * Public facing Conversation DAO for the SDK.
 */
interface ConversationDomainDao : PersistenceProvider<UUID, Conversation> {
    /**
     * Creates or updates the [result]. Returns the Unique ID of the [Conversation].
     *
     * @param result [Conversation]
     * @return [UUID]
     */
    suspend fun save(result: Conversation): UUID

    /**
     * Creates or updates the [Conversation] with [id]. Returns the [Conversation].
     *
     * @param id - [UUID]
     * @param participants - List of [CoreParticipant]
     * @param preChatFields - Optional [PreChatField] list
     * @param termsAndConditions - Optional [TermsAndConditions]
     *
     * @return [Conversation]
     */
    suspend fun save(
        id: UUID,
        participants: List<CoreParticipant> = emptyList(),
        preChatFields: List<PreChatField>? = null,
        termsAndConditions: TermsAndConditions? = null,
    ): Conversation

    /**
     * Delete the [Conversation] with [id].
     *
     * @param id [UUID] to delete
     * @return [Int] number of rows deleted
     */
    suspend fun delete(id: UUID): Int

    /**
     * Fetch single item immediately
     * @param id
     * @return [T]
     */
    suspend fun read(id: UUID): Conversation?

    /**
     * Fetch a list of items immediately
     * @param limit [Int] Indicates how many items to return
     * @param conversationId [UUID] If only one particular id should be returned
     * @param olderThanTimestamp [Long] If only conversations older than this timestamp should be returned
     * @param sortedByActivityDescending [Boolean] If sort by the last conversation activity (descending)
     * @return [List<T>] of items read from storage
     */
    suspend fun readList(
        limit: Int,
        conversationId: UUID? = null,
        olderThanTimestamp: Long? = null,
        sortedByActivityDescending: Boolean = false
    ): List<Conversation>

    /**
     * Fetch a flow of a list of items immediately
     * @param limit [Int] Indicates how many items to return
     * @param conversationId [UUID] If only one particular id should be returned
     * @param olderThanTimestamp [Long] If only conversations older than this timestamp should be returned
     * @param sortedByActivityDescending [Boolean] If sort by the last conversation activity (descending)
     * @return [Flow] of [List] of [T] items read from storage
     */
    fun readListAsFlow(
        limit: Int,
        conversationId: UUID? = null,
        olderThanTimestamp: Long? = null,
        sortedByActivityDescending: Boolean = false
    ): Flow<List<Conversation>>

    /**
     * Updates the high watermark for the inbound flags of a conversation.
     * @param id [UUID] The conversation ID
     * @param entryId [String] The inbound high watermark entry ID
     */
    suspend fun updateInboundWatermark(
        id: UUID,
        entryId: String,
        transactionBlock: (suspend () -> Unit)? = null
    ): Int

    /**
     * Updates the high watermark for the outbound flags of a conversation.
     * @param id [UUID] The conversation ID
     * @param entryId [String] The outbound high watermark entry ID
     */
    suspend fun updateOutboundWatermark(
        id: UUID,
        entryId: String,
        transactionBlock: (suspend () -> Unit)? = null
    ): Int

    /**
     * Read the inbound high watermark entry timestamp for the given [id].
     * @param id [UUID]
     */
    suspend fun readInboundHighWatermark(id: UUID): Long

    /**
     * Read the outbound high watermark entry timestamp for the given [id].
     * @param id [UUID]
     */
    suspend fun readOutboundHighWatermark(id: UUID): Long

    /**
     * Fetch inbound high watermark as a [Flow] for individual conversation
     */
    fun readInboundWatermarkAsFlow(id: UUID): Flow<Long>

    /**
     * Fetch outbound high watermark as a [Flow] for individual conversation
     */
    fun readOutboundWatermarkAsFlow(id: UUID): Flow<Long>

    /**
     * Update last activity timestamp a [Conversation] for provided [id] with [conversationEntry] CreatedAt timestamp.
     * @param id [UUID] The conversation ID
     * @param conversationEntry The [CoreConversationEntry] from persisted user enqueued message
     */
    suspend fun updateLastActivityTimestamp(
        id: UUID,
        conversationEntry: CoreConversationEntry,
        transactionBlock: (suspend () -> Unit)? = null
    ): Int
}
