package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.context.SessionContext
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.progressIndicators.ProgressIndicator
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * What a conversation entry carries, one subtype per [ConversationEntryType]. [id] identifies the
 * entry the payload belongs to; [serializableEntryType] is the type as it travels on the wire.
 */
sealed class EntryPayload {
    abstract val id: String

    /** The kind of entry this payload is. */
    abstract val entryType: ConversationEntryType

    /** The type as written to and read from JSON; starts as [entryType]. */
    @Suppress("LeakingThis")
    var serializableEntryType: ConversationEntryType = entryType

    /** A message, with the reason it was sent and whether it was revised after streaming. */
    data class MessagePayload(
        override val id: String,
        val abstractMessage: Message,
        val messageReason: MessageReason? = null,
        val wasRevised: Boolean? = null,
    ) : EntryPayload() {
        override val entryType: ConversationEntryType get() = ConversationEntryType.Message

        /** The answer to the message, once there is one. */
        val reply: Message? get() = abstractMessage.reply
    }

    /** A message that replaces the one with the same id. */
    @JsonClass(generateAdapter = true)
    data class MessageUpdatedPayload(
        override val id: String,
        val updatedMessage: Message,
    ) : EntryPayload() {
        override val entryType: ConversationEntryType get() = ConversationEntryType.MessageUpdated
    }

    /** Participants that joined or left. */
    @JsonClass(generateAdapter = true)
    class ParticipantChangedPayload(
        override val id: String,
        var entries: List<ParticipantChangedEntry>,
    ) : EntryPayload() {
        override val entryType: ConversationEntryType get() = ConversationEntryType.ParticipantChanged
    }

    /** Where the conversation was routed, or why routing failed. */
    @JsonClass(generateAdapter = true)
    data class RoutingResultPayload(
        override val id: String,
        val recordId: String? = null,
        val failureType: RoutingFailureType,
        val routingType: RoutingType,
        val failureReason: String? = null,
        val estimatedWaitTime: EstimatedWaitTime? = null,
    ) : EntryPayload() {
        override val entryType: ConversationEntryType get() = ConversationEntryType.RoutingResult

        /** True when [estimatedWaitTime] can be shown. */
        var isEwtAvailable: Boolean = estimatedWaitTime?.isEWTRequested ?: false
    }

    /** What happened to the work item of the conversation. */
    @JsonClass(generateAdapter = true)
    data class RoutingWorkResultPayload(
        override val id: String,
        val workType: RoutingWorkType,
    ) : EntryPayload() {
        override val entryType: ConversationEntryType get() = ConversationEntryType.RoutingWorkResult
    }

    /** The other side typing. */
    data class TypingIndicatorPayload(override val id: String) : EntryPayload() {
        override val entryType: ConversationEntryType get() = ConversationEntryType.TypingIndicator
    }

    /** The other side started typing. */
    data class TypingStartedIndicatorPayload(override val id: String) : EntryPayload() {
        override val entryType: ConversationEntryType get() = ConversationEntryType.TypingStartedIndicator
    }

    /** The other side stopped typing. */
    data class TypingStoppedIndicatorPayload(override val id: String) : EntryPayload() {
        override val entryType: ConversationEntryType get() = ConversationEntryType.TypingStoppedIndicator
    }

    /** The entry [acknowledgedConversationEntryIdentifier] was delivered. */
    @JsonClass(generateAdapter = true)
    data class AcknowledgeDeliveryPayload(
        override val id: String,
        val acknowledgedConversationEntryIdentifier: String,
        val acknowledgementTimestamp: Long,
    ) : EntryPayload() {
        override val entryType: ConversationEntryType get() = ConversationEntryType.DeliveryAcknowledgement
    }

    /** The entry [acknowledgedConversationEntryIdentifier] was read. */
    @JsonClass(generateAdapter = true)
    data class AcknowledgeReadPayload(
        override val id: String,
        val acknowledgedConversationEntryIdentifier: String,
        val acknowledgementTimestamp: Long,
    ) : EntryPayload() {
        override val entryType: ConversationEntryType get() = ConversationEntryType.ReadAcknowledgement
    }

    /** The conversation [conversationId] was closed. */
    @JsonClass(generateAdapter = true)
    data class CloseConversationPayload(
        override val id: String,
        val conversationId: UUID,
    ) : EntryPayload() {
        override val entryType: ConversationEntryType get() = ConversationEntryType.CloseConversation
    }

    /** The messaging session changed its status. */
    @JsonClass(generateAdapter = true)
    data class SessionStatusChangedPayload(
        override val id: String,
        val sessionId: String,
        val channelAddressIdentifier: String,
        val conversationId: UUID,
        val sessionStatus: SessionStatus,
        val sessionStartTime: Long,
        val sessionStatusPrev: SessionStatus? = null,
        val sessionEndTime: Long? = null,
        val sessionEndedByRole: String? = null,
    ) : EntryPayload() {
        override val entryType: ConversationEntryType get() = ConversationEntryType.SessionStatusChanged
    }

    /** Values kept for the messaging session. */
    @JsonClass(generateAdapter = true)
    data class SessionContextPayload(
        override val id: String,
        val sessionContext: SessionContext,
    ) : EntryPayload() {
        override val entryType: ConversationEntryType get() = ConversationEntryType.SessionContext
    }

    /** The place of the conversation in the queue. */
    @JsonClass(generateAdapter = true)
    data class QueuePositionPayload(
        override val id: String,
        val pendingServiceRoutingId: String,
        val workItemId: String,
        val position: Int,
    ) : EntryPayload() {
        override val entryType: ConversationEntryType get() = ConversationEntryType.QueuePosition
    }

    /** The other side is working on an answer. */
    @JsonClass(generateAdapter = true)
    data class ProgressIndicatorPayload(
        override val id: String,
        val progressIndicator: ProgressIndicator,
    ) : EntryPayload() {
        override val entryType: ConversationEntryType get() = ConversationEntryType.ProgressIndicator
    }

    /**
     * The latest piece of a message being streamed, with the pieces received before it (newest
     * first) in [accumulatedStreamingToken].
     */
    @JsonClass(generateAdapter = true)
    data class StreamingTokenPayload(
        override val id: String,
        val streamingToken: StreamingToken,
        @Transient val accumulatedStreamingToken: List<StreamingToken> = listOf(streamingToken),
    ) : EntryPayload() {
        override val entryType: ConversationEntryType get() = ConversationEntryType.StreamingToken

        /** The text streamed so far, the pieces joined in order of their sequence numbers. */
        val text: String?
            get() = accumulatedStreamingToken
                .filterIsInstance<StreamingToken.MessageStreamingToken>()
                .sortedBy { it.sequenceNumber }
                .mapNotNull { (it.token as? StaticContentFormat.TextFormat)?.text }
                .takeIf { it.isNotEmpty() }
                ?.joinToString(separator = "")
    }

    /** An entry of a kind this version does not know. */
    data class UnknownEntryPayload(override val id: String) : EntryPayload() {
        override val entryType: ConversationEntryType get() = ConversationEntryType.UnknownEntry
    }
}
