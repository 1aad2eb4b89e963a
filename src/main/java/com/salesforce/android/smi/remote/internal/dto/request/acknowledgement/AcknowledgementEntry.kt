/*
 * Holds one conversation entry id for acknowledgement; the transient conversationId is kept out of
 * JSON.
 */
package com.salesforce.android.smi.remote.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
open class AcknowledgementEntry(
    val conversationEntryId: String,
    @Transient val conversationId: UUID? = null
)
