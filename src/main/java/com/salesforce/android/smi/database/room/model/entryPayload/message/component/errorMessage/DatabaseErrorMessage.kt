/*
 * Holds one error message row per conversation entry, keyed by entry id, which error detail rows
 * reference.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.errorMessage

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "error_messages",)
data class DatabaseErrorMessage(
    @PrimaryKey
    val parentEntryId: String,

    val title: String,

    val errorCode: String,
)
