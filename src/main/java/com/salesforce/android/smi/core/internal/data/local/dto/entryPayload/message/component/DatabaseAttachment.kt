/*
 * Describes one attachment linked to its parent entry by id.
 */
package com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.messageUpdated.DatabaseAttachmentUploadResult

/**
 * url may be null, and attachmentUploadResult defaults to null when omitted.
 */
data class DatabaseAttachment(
    val id: String,
    val name: String,
    val mimeType: String,
    val url: String?,
    val parentEntryId: String,
    val attachmentUploadResult: DatabaseAttachmentUploadResult? = null,
)
