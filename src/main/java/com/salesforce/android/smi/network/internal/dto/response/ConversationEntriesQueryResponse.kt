package com.salesforce.android.smi.network.internal.dto.response

/**
 * Wraps the list of entries returned by a query; the list itself holds serialized payloads still
 * to be decoded.
 */
internal data class ConversationEntriesQueryResponse(
    val conversationEntries: List<ConversationEntrySerializedPayloadResponse>
)
