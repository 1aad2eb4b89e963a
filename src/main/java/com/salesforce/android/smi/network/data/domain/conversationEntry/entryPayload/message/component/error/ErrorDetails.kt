package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.error

import com.squareup.moshi.JsonClass

/** The code of an error message and the lines that explain it. */
@JsonClass(generateAdapter = true)
data class ErrorDetails(
    val errorCode: String? = null,
    val details: List<String> = emptyList(),
) {
    /** The explaining lines. */
    val errorMessages: List<String> get() = details
}
