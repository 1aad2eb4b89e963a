package com.salesforce.android.smi.remote.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * Select acks as a list of ack objects with the required conversationEntryId field,
 */
@JsonClass(generateAdapter = true)
data class DeliveryAcknowledgeEntriesRequest(
    val acks: List<AcknowledgementEntry>,
    @Transient val conversationId: UUID? = null
)
