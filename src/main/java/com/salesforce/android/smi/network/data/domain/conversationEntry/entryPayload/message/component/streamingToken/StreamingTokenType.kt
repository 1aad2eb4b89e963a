package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonClass

/**
 * Types of streaming token components.
 *
 * - "MessageStreamingToken" is used when a StreamingToken is being used for a streamed message.
 * - "StreamingTokenValidation" is used to provide the result of whether the requested
 *   StreamingToken is accepted.
 *
 * @see [StreamingTokenValidationResult]
 */
@JsonClass(generateAdapter = false)
enum class StreamingTokenType(val index: Int) {
    /**
     * Index values must stay stable; the enum is declared with generateAdapter = false, so no
     * generated adapter is made for it.
     */
    StreamingTokenValidation(0),
    MessageStreamingToken(1)
}
