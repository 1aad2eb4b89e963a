package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

/** What every streaming token carries, stored or sent. */
interface AbstractStreamingToken {
    val tokenType: StreamingTokenType
    val sequenceNumber: Int
    val timestamp: Long
    val targetMessageIdentifier: String
    val batchNumber: Int
    val turnId: String
}
