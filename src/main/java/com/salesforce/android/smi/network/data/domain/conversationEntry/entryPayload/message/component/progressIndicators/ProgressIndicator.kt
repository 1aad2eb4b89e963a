package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.progressIndicators

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ProgressIndicatorFormat
import com.squareup.moshi.JsonClass

/** A note that the other side is working on an answer, with the text to show meanwhile. */
@JsonClass(generateAdapter = true)
data class ProgressIndicator(
    val progressMessage: ProgressIndicatorFormat.Text,
    val timestamp: Long = 0L,
)
