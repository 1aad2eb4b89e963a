package com.salesforce.android.smi.network.data.domain.conversationEntry

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.participant.Participant
import java.util.UUID

/**
 * One entry of a conversation: who sent it, when, what it carries ([payload]) and how far it got
 * ([status]).
 */
interface ConversationEntry {
    val senderDisplayName: String
    val conversationId: UUID
    val sender: Participant
    val payload: EntryPayload
    val entryType: ConversationEntryType

    /** Identifies the entry on the server. */
    val identifier: String
    val timestamp: Long
    val status: ConversationEntryStatus

    /** Why sending failed, when [status] is an error. */
    val error: NetworkError?

    /** The id the payload carries for this entry. */
    val entryId: String get() = payload.id
}

/** The message of a message entry; null for every other kind of entry. */
val ConversationEntry.message: Message?
    get() = (payload as? EntryPayload.MessagePayload)?.abstractMessage

/** The latest streaming token of a streaming entry; null for every other kind of entry. */
val ConversationEntry.streamingToken: StreamingToken?
    get() = (payload as? EntryPayload.StreamingTokenPayload)?.streamingToken
