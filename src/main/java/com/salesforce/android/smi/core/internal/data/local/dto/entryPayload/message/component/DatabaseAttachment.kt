package com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component

/**
 * The url is nullable, so an attachment can exist before a location is known.
 */
internal data class DatabaseAttachment(
    val id: String,
    val name: String,
    val mimeType: String,
    val url: String?,
    val parentEntryId: String,
)
