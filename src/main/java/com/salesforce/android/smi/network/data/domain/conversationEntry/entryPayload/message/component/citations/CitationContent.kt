/*
 * Moshi-serialized holder for a list of citations, which is empty when the JSON omits it.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CitationContent(
    val citations:  List<Citation> = emptyList()
)
