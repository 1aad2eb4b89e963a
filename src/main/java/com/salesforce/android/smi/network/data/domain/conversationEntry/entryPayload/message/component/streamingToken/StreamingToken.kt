package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonClass

/**
 * A piece of a message that arrives while the message is still being written, or the server's
 * word on whether streaming for the message [targetMessageIdentifier] was accepted.
 */
sealed class StreamingToken : AbstractStreamingToken {

    /** A piece of the text of the message. */
    @JsonClass(generateAdapter = true)
    data class MessageStreamingToken(
        override val sequenceNumber: Int,
        override val timestamp: Long,
        override val targetMessageIdentifier: String,
        override val batchNumber: Int = 0,
        override val turnId: String = "",
        val token: StreamingTokenMessageFormat,
    ) : StreamingToken() {
        override val tokenType: StreamingTokenType get() = StreamingTokenType.MessageStreamingToken
    }

    /** Whether the streaming was accepted. */
    @JsonClass(generateAdapter = true)
    data class StreamingTokenValidation(
        override val sequenceNumber: Int,
        override val timestamp: Long,
        override val targetMessageIdentifier: String,
        override val batchNumber: Int = 0,
        override val turnId: String = "",
        val result: StreamingTokenValidationResult,
    ) : StreamingToken() {
        override val tokenType: StreamingTokenType get() = StreamingTokenType.StreamingTokenValidation
    }
}
