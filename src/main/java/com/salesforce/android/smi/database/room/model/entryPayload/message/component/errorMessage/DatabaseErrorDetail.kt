/*
 * Stores each error detail text as its own row, tied to one error message row through that
 * message's entry id.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.errorMessage

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "error_details",
    foreignKeys = [ForeignKey(
        entity = DatabaseErrorMessage::class,
        parentColumns = arrayOf("parentEntryId"),
        childColumns = arrayOf("parentErrorMessageId"),
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * An id of 0 lets Room generate a new key on insert, so one message can own many detail rows.
 */
data class DatabaseErrorDetail(
    val parentErrorMessageId: String,

    val errorMessage: String,

    @PrimaryKey(autoGenerate = true)
    val id: Long = 0
)
