/*
 * Groups a citation row with its cited reference and optional cited details.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

data class DatabaseCitationWithRelated(
    val entity: DatabaseCitation,
    val citedReference: DatabaseCitedReference,
    val citedDetails: DatabaseCitedDetailsWithRelated?,
)
