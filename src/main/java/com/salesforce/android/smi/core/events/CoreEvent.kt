/*
 * Models the events the core layer emits as a closed hierarchy: conversation-scoped events that
 * wrap a ConversationEntry, an error event, and a connection event wrapping a server-sent
 * connection event. Each conversation event takes its conversationId from the wrapped entry's
 * conversationId, so consumers can route events by conversation without reading the payload.
 */
package com.salesforce.android.smi.core.events

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.internal.api.sse.ServerSentEvent
import java.util.UUID

sealed class CoreEvent {
    sealed class ConversationEvent(val conversationId: UUID) : CoreEvent() {
        data class Entry(val conversationEntry: ConversationEntry) :
            ConversationEvent(conversationEntry.conversationId)

        data class ProgressIndicator(val conversationEntry: ConversationEntry) :
            ConversationEvent(conversationEntry.conversationId)

        @Deprecated("Use [ProgressIndicator] instead")
        data class TypingIndicator(
            val conversationEntry: ConversationEntry,
            val status: TypingIndicatorStatus = when (conversationEntry.entryType) {
                /**
                 * Only a TypingStoppedIndicator entry yields Stopped when no status is passed;
                 * every other entry type defaults to Started, so a mismatched entry still reads as
                 * typing.
                 */
                ConversationEntryType.TypingStoppedIndicator -> TypingIndicatorStatus.Stopped
                else -> TypingIndicatorStatus.Started
            }
        ) :
            ConversationEvent(conversationEntry.conversationId)

        data class QueuePosition(val conversationEntry: ConversationEntry) :
            ConversationEvent(conversationEntry.conversationId)
    }

    /**
     * When no exception is given, each instance builds its own new Exception whose message is
     * UNKNOWN_EXCEPTION.
     */
    data class Error(
        val message: String,
        val exception: Exception = Exception(UNKNOWN_EXCEPTION)
    ) : CoreEvent() {
        companion object {
            const val UNKNOWN_EXCEPTION = "Unknown Exception"
        }
    }

    data class Connection(val event: ServerSentEvent.Connection) : CoreEvent()
}
