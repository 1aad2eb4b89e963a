package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.context

import com.squareup.moshi.JsonClass

/** Values the server keeps for the current messaging session. */
@JsonClass(generateAdapter = true)
data class SessionContext(
    val values: Map<String, Any?> = emptyMap(),
)
