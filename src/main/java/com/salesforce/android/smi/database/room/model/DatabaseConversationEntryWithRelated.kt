package com.salesforce.android.smi.database.room.model

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntriesWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseSessionStatusChanged
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessageWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken

/**
 * A stored conversation entry with its sender and the payload rows that hang off it; only the
 * relation matching the entry type is expected to be present.
 */
data class DatabaseConversationEntryWithRelated(
    val conversationEntry: DatabaseConversationEntry,
    val sender: DatabaseParticipant,
    val abstractMessage: DatabaseMessageWithRelated?,
    val relatedStreamingTokens: List<DatabaseStreamingToken>?,
    val reply: DatabaseMessageWithRelated?,
    val routingResult: DatabaseRoutingResult?,
    val routingWorkResult: DatabaseRoutingWorkResult?,
    val entries: List<DatabaseEntriesWithRelated>?,
    val sessionStatusChanged: DatabaseSessionStatusChanged? = null
)
