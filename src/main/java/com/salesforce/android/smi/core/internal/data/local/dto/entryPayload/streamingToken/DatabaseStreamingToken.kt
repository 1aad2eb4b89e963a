/*
 * Stores one streaming token in a single shape that covers both message tokens and validation
 * tokens. The two secondary constructors copy the shared fields from the network token types. The
 * message form fills text and leaves the validation result null, and the validation form does the
 * reverse. When the primary constructor is called directly, batchNumber and turnId fall back to
 * their defaults, and @JvmOverloads exposes those defaults to Java callers.
 */
package com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.streamingToken

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.AbstractStreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenValidationResult

/**
 * Data class to hold data for streaming tokens.
 */
data class DatabaseStreamingToken @JvmOverloads constructor(
    override val tokenType: StreamingTokenType,
    override val sequenceNumber: Int,
    override val timestamp: Long,
    override val targetMessageIdentifier: String,
    val text: String?,
    val streamingTokenValidationResult: StreamingTokenValidationResult?,
    override val batchNumber: Int = 0,
    override val turnId: String = ""
) : AbstractStreamingToken {

    /**
     * The text is passed in separately rather than read from the token, and the validation result
     * is set to null.
     */
    constructor(
        streamingToken: StreamingToken.MessageStreamingToken,
        text: String?
    ) : this(
        tokenType = streamingToken.tokenType,
        sequenceNumber = streamingToken.sequenceNumber,
        timestamp = streamingToken.timestamp,
        targetMessageIdentifier = streamingToken.targetMessageIdentifier,
        batchNumber = streamingToken.batchNumber,
        turnId = streamingToken.turnId,
        text = text,
        streamingTokenValidationResult = null
    )

    /**
     * The token's result is stored and text is set to null, so a token built here never carries
     * text.
     */
    constructor(
        streamingToken: StreamingToken.StreamingTokenValidation,
    ) : this(
        tokenType = streamingToken.tokenType,
        sequenceNumber = streamingToken.sequenceNumber,
        timestamp = streamingToken.timestamp,
        targetMessageIdentifier = streamingToken.targetMessageIdentifier,
        batchNumber = streamingToken.batchNumber,
        turnId = streamingToken.turnId,
        text = null,
        streamingTokenValidationResult = streamingToken.result
    )

    /**
     * The validation result is appended directly after the sequence number with no separator, and
     * nothing is added when it is null. The text, timestamp, batch number and turn id are left
     * out.
     */
    override fun toString(): String {
        return "targetMessageId: $targetMessageIdentifier, tokenType: $tokenType, " +
                "sequenceNumber: $sequenceNumber${streamingTokenValidationResult?.toString() ?: ""}"
    }
}
