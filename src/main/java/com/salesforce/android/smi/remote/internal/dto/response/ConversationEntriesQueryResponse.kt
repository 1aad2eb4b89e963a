/*
 * Holds the list of serialized conversation entry payloads returned by an entries query.
 */
package com.salesforce.android.smi.remote.internal.dto.response

import com.salesforce.android.smi.network.internal.dto.response.ConversationEntrySerializedPayloadResponse

internal data class ConversationEntriesQueryResponse(
  val conversationEntries: List<ConversationEntrySerializedPayloadResponse>,
)
