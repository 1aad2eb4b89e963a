package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonClass

/**
 * Sends the uploaded file [fileId] as an entry [id] of a conversation, with an optional [message]
 * in the given [language].
 */
@JsonClass(generateAdapter = true)
data class FileEntryRequest(
    val id: String,
    val fileId: String,
    val channelAddressIdentifier: String? = null,
    val message: String? = null,
    val inReplyToMessageId: String? = null,
    val routingAttributes: Map<String, Any>? = null,
    val language: String? = null,
    val isNewMessagingSession: Boolean? = null,
)
