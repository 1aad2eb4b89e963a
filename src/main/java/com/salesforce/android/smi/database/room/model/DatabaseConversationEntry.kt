package com.salesforce.android.smi.database.room.model

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import java.util.UUID

/**
 * Stored row of a conversation entry. The entryId defaults to the transcript timestamp, or to the
 * identifier while the entry has none; a stored error is kept only for entries in Error status.
 */
data class DatabaseConversationEntry(
    val senderDisplayName: String,
    val conversationId: UUID,
    val identifier: String,
    val entryType: ConversationEntryType,
    val transcriptedTimestamp: Long?,
    val timestamp: Long,
    val status: ConversationEntryStatus = ConversationEntryStatus.Sent,
    val error: DatabaseNetworkError? = null,
    val entryId: String = transcriptedTimestamp?.toString() ?: identifier,
    val isDirty: Boolean = true
)
