/*
 * Moshi-serialized pair of required integer start and end offsets for a cited claim.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CitationClaim(
    val claimStartOffset: Int,
    val claimEndOffset: Int,
)
