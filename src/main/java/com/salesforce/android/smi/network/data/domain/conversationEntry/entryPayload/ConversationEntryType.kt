package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

/** The kind of a conversation entry, as named on the wire. */
enum class ConversationEntryType {
    Message,
    MessageUpdated,
    FormResponse,
    TypingIndicator,
    TypingStartedIndicator,
    TypingStoppedIndicator,
    ParticipantChanged,
    RoutingResult,
    RoutingWorkResult,
    DeliveryAcknowledgement,
    ReadAcknowledgement,
    CloseConversation,
    SessionStatusChanged,
    SessionContext,
    QueuePosition,
    ProgressIndicator,
    StreamingToken,
    UnknownEntry,
}
