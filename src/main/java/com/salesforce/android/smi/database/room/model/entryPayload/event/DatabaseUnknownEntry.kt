/*
 * Keeps only an entry's id and its parent entry's id.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.event

data class DatabaseUnknownEntry(
    val id: String,
    val parentEntryId: String,
)
