package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType

/**
 * Details keyed by parentId, the generated id of the owning citation.
 */
data class DatabaseCitedDetails(
    val parentId: Long,
    val citedDetailsType: CitedDetailsType
)
