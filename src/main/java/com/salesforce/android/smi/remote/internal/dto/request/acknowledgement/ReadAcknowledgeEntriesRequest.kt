/*
 * A read acknowledgement for a single entry that reuses AcknowledgementEntry's fields.
 * conversationId stays transient and is left out of JSON.
 */
package com.salesforce.android.smi.remote.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
class ReadAcknowledgeEntriesRequest(
    conversationEntryId: String,
    conversationId: UUID? = null
) : AcknowledgementEntry(conversationEntryId, conversationId)
