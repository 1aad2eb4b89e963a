package com.salesforce.android.smi.network.internal.dto.response

import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 *  The full event received by the client, but without the deserialized payload
 *  within [conversationEntry]
 */
@JsonClass(generateAdapter = true)
data class ConversationEntryEventResponse internal constructor(
    val channelPlatformKey: String,
    val conversationId: UUID,
    val channelType: String,
    val conversationEntry: ConversationEntrySerializedPayloadResponse
)
