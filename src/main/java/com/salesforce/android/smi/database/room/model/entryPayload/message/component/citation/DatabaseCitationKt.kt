/*
 * Converts citations between the network model and database records. The suspend asEntity saves a
 * bare citation first, so the returned id can key its cited reference and details. The asModel
 * overloads rebuild a Citation and wrap lists in CitationContent.
 */
@file:JvmName("DatabaseCitationKt")

package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.Citation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent

internal suspend fun Citation.asEntity(
    entryId: String,
    saveBlock: suspend (DatabaseCitation) -> Long
): DatabaseCitationWithRelated {
    val databaseCitation = DatabaseCitation(parentEntryId = entryId)
    // The saved row's id becomes the parent key for the reference and details, so saving must
    // happen before they are mapped.
    val citationId = saveBlock(databaseCitation)
    return asEntity(databaseCitation.copy(id = citationId))
}

internal fun Citation.asEntity(citation: DatabaseCitation): DatabaseCitationWithRelated {
    return DatabaseCitationWithRelated(
        citation,
        citedReference.asEntity(citation.id),
        citedDetails?.asEntity(citation.id)
    )
}

internal fun DatabaseCitationWithRelated.asModel(): Citation {
    return Citation(
        citedReference = citedReference.asModel(),
        citedDetails = citedDetails?.asModel()
    )
}

internal fun List<DatabaseCitationWithRelated>?.asModel(): CitationContent? {
    // Both a null list and an empty list yield null, so an empty CitationContent is never built.
    if (this == null || this.isEmpty()) {
        return null
    }

    return CitationContent(this.map { it.asModel() })
}
