package com.salesforce.android.smi.network.internal.api.rest

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.internal.api.PersistenceProvider

/**
 * Public facing Conversation Entry DAO for the SDK.
 */
interface ConversationEntryDomainDao : PersistenceProvider<String, ConversationEntry> {
    /**
     * Creates or updates the [result]. Returns the Unique ID of the [ConversationEntry].
     *
     * @param result [ConversationEntry]
     * @return [String]
     */
    suspend fun save(result: ConversationEntry): String

    /**
     * Updates a [ConversationEntry]
     *
     * @param result [ConversationEntry]
     * @param isDirty [Boolean] - Flag to indicate if message was sent to server
     * @param transactionBlock [suspend () -> Unit] - A Room database transaction callback for use case specific transaction blocks
     *
     * @return [String]
     */
    suspend fun save(
        result: ConversationEntry,
        isDirty: Boolean = true,
        transactionBlock: (suspend () -> Unit)? = {}
    ): String

    /**
     * Fetch single item immediately
     * @param id [String]
     * @return [T]
     */
    suspend fun read(id: String): ConversationEntry?

    /**
     * Update the status of the [ConversationEntry] [id].
     * @param id [String]
     * @param status [ConversationEntryStatus]
     * @param transactionBlock - A Room database transaction callback for use case specific transaction blocks
     * @return Number of rows affected. This will be [0] in failed scenarios.
     */
    suspend fun updateStatus(
        id: String,
        status: ConversationEntryStatus,
        transactionBlock: (suspend () -> Unit)?
    ): Int

    /**
     * Update the status of the [ConversationEntry] [id].
     * @param id [String]
     * @param status [ConversationEntryStatus]
     * @return Number of rows affected. This will be [0] in failed scenarios.
     */
    suspend fun updateStatus(id: String, status: ConversationEntryStatus): Int

    /**
     * Update an error to the [ConversationEntry] [id].
     * @param id [String]
     * @param message [String]
     * @param code [Int?]
     * @return Number of rows affected. This will be [0] in failed scenarios.
     */
    suspend fun updateError(
        id: String,
        message: String,
        code: Int?,
    ): Int
}
