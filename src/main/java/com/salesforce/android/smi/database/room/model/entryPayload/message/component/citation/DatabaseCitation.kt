/*
 * Citation row tied to an entry; id stays 0 until saving assigns one.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

data class DatabaseCitation(
    val parentEntryId: String,
    val id: Long = 0
)
