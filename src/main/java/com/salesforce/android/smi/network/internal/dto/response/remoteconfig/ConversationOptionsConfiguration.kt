/*
 * Conversation options, where ending the chat is allowed unless the response turns it off.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationOptionsConfiguration(
    val allowEndChat: Boolean = true
)
