/*
 * Pairs one error message with every detail row whose parentErrorMessageId equals its
 * parentEntryId; Room loads the list through the relation.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.errorMessage

import androidx.room.Embedded
import androidx.room.Relation

data class DatabaseErrorMessageWithRelated(
    @Embedded val errorMessage: DatabaseErrorMessage,
    @Relation(
        parentColumn = "parentEntryId",
        entityColumn = "parentErrorMessageId"
    )
    val errorDetails: List<DatabaseErrorDetail>
)
