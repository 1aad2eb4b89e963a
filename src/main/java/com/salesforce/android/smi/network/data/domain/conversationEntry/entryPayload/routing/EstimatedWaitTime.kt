package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing

import com.squareup.moshi.JsonClass

/** The wait the router estimates before an agent takes the conversation, when it was asked for. */
@JsonClass(generateAdapter = true)
data class EstimatedWaitTime(
    val isEWTRequested: Boolean = false,
    val estimatedWaitTimeInSeconds: Int? = null,
)
