/*
 * Holds a stored rich link's fields, tied to its owning entry through parentEntryId.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component

data class DatabaseRichLink(
    val imageId: String,
    val title: String,
    val url: String,
    val assetUrl: String,
    val mimeType: String,
    val description: String?,
    val name: String,
    val parentEntryId: String
)
