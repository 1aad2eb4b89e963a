package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

/**
 * Ending the chat stays allowed unless the config disables it.
 */
data class ConversationOptionsConfiguration(
    val allowEndChat: Boolean = true
)
