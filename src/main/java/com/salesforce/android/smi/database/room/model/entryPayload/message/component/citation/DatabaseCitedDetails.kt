/*
 * Maps cited details to and from a stored row plus its inline metadata. asEntity keys the row and
 * every metadata item to the citation id it is given. asModel picks the model from the stored
 * type.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetails

data class DatabaseCitedDetails(
    val parentId: Long,
    val citedDetailsType: CitedDetailsType
)

internal fun CitedDetails.asEntity(parentId: Long): DatabaseCitedDetailsWithRelated {
    /**
     * The when has a single inline metadata branch and still compiles as exhaustive, so details is
     * always that subtype here.
     */
    val details: CitedDetails.InlineMetadataCitedDetails = when (this) {
        is CitedDetails.InlineMetadataCitedDetails -> this
    }
    return DatabaseCitedDetailsWithRelated(
        entity = DatabaseCitedDetails(
            parentId = parentId,
            citedDetailsType = details.citedDetailsType,
        ),
        inlineMetadata = details.inlineMetadata.map { it.asEntity(parentId) },
    )
}

internal fun DatabaseCitedDetailsWithRelated.asModel(): CitedDetails.InlineMetadataCitedDetails {
    // InlineMetadata is the only type handled, so the result is always inline metadata details.
    return when (this.entity.citedDetailsType) {
        CitedDetailsType.InlineMetadata -> {
            CitedDetails.InlineMetadataCitedDetails(
                inlineMetadata = inlineMetadata.map { it.asModel() },
            )
        }
    }
}
