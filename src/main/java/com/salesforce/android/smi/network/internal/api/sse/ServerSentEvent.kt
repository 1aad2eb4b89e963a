package com.salesforce.android.smi.network.internal.api.sse

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry

/**
 * Base Server Sent Event class that wraps the responses we've expected from the SSE stream.
 */
sealed class ServerSentEvent {
    /**
     * Connection state events.
     */
    sealed class Connection: ServerSentEvent() {

        /**
         * Connected
         */
        object Open : Connection()

        /**
         * Disconnected
         */
        object Closed : Connection()

        /**
         * Connecting
         */
        object Connecting : Connection()

        /**
         * Ping
         */
        object Ping : Connection()
    }

    /**
     * A conversation entry received on the stream, with its event id.
     */
    data class ConversationEntryEvent(val eventId: String, val conversationEntry: ConversationEntry): ServerSentEvent()

    /**
     * Wraps the SSE error.
     */
    class Error(val message: String, val cause: Throwable? = null) : ServerSentEvent()

    /**
     * Unknown or unsupported events.
     */
    class UnknownEvent(val type: String) : ServerSentEvent()
}
