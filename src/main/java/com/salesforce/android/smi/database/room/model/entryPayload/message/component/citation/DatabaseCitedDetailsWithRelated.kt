/*
 * Room result that loads one cited-details row along with every inline metadata row whose
 * parent_id equals its own parent_id.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

import androidx.room.Embedded
import androidx.room.Relation

data class DatabaseCitedDetailsWithRelated(
    @Embedded val entity: DatabaseCitedDetails,
    @Relation(
        parentColumn = "parent_id",
        entityColumn = "parent_id",
    )
    val inlineMetadata: List<DatabaseCitedInlineMetadata>,
)
