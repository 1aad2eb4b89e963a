package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonClass

/**
 * The result of whether the StreamingToken was accepted.
 *
 * - An accepted StreamingToken will be valid.
 * - A rejected or invalid StreamingToken will be invalid, optionally including a reason.
 */
@JsonClass(generateAdapter = true)
data class StreamingTokenValidationResult(
    val valid: Boolean,
    val reason: String? = null,
) {
    /**
     * Renders as "valid: false, reason: null" when no reason is given.
     */
    override fun toString() = "valid: $valid, reason: $reason"
}
