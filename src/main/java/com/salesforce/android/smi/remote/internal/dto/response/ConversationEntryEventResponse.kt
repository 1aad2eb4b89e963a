/*
 * Carries one conversation entry event: channel key and type, the conversation's UUID and the
 * entry payload, all non-null.
 */
package com.salesforce.android.smi.remote.internal.dto.response

import com.salesforce.android.smi.network.internal.dto.response.ConversationEntrySerializedPayloadResponse

@com.squareup.moshi.JsonClass(generateAdapter = true)
internal data class ConversationEntryEventResponse(
  val channelPlatformKey: String,
  val conversationId: java.util.UUID,
  val channelType: String,
  val conversationEntry: ConversationEntrySerializedPayloadResponse,
)
