package com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component

/**
 * A database object for information relating to a Rich Link message item
 */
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
