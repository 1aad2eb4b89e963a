/*
 * Stores any StreamingToken variant as one flat data class. It keeps the shared
 * AbstractStreamingToken fields and adds two nullable fields that only certain variants fill.
 * Tokens enter through the secondary constructor, and toString gives a short log line.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.streamingToken

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.AbstractStreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenMessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenValidationResult

data class DatabaseStreamingToken(
    override val tokenType: StreamingTokenType,
    override val sequenceNumber: Int,
    override val timestamp: Long,
    override val targetMessageIdentifier: String,
    override val batchNumber: Int,
    override val turnId: String,
    val text: String?,
    val streamingTokenValidationResult: StreamingTokenValidationResult?
) : AbstractStreamingToken {

    /**
     * text is set only for a MessageStreamingToken whose payload is a StreamingTextFormat, so
     * other message formats store null. streamingTokenValidationResult is set only for
     * StreamingTokenValidation.
     */
    constructor(
        streamingToken: StreamingToken
    ) : this(
        tokenType = streamingToken.tokenType,
        sequenceNumber = streamingToken.sequenceNumber,
        timestamp = streamingToken.timestamp,
        targetMessageIdentifier = streamingToken.targetMessageIdentifier,
        batchNumber = streamingToken.batchNumber,
        turnId = streamingToken.turnId,
        text = ((streamingToken as? StreamingToken.MessageStreamingToken)?.token as? StreamingTokenMessageFormat.StreamingTextFormat)?.text,
        streamingTokenValidationResult = (streamingToken as? StreamingToken.StreamingTokenValidation)?.result
    )

    /**
     * Leaves out text, timestamp, batchNumber and turnId. A present validation result is appended
     * directly after the sequence number with no separator, while an absent one adds nothing, for
     * example ending in "sequenceNumber: 3".
     */
    override fun toString(): String {
        val validationResultString = this.streamingTokenValidationResult?.toString() ?: ""
        return "targetMessageId: $targetMessageIdentifier, tokenType: $tokenType, sequenceNumber: $sequenceNumber$validationResultString"
    }
}
