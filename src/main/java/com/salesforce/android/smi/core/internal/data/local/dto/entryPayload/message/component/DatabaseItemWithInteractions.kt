/*
 * Describes one carousel item, linked to its parent entry by id.
 */
package com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component

/**
 * itemId defaults to 0 when omitted, and only subTitle is nullable.
 */
data class DatabaseItemWithInteractions(
    val parentEntryId: String,
    val title: String,
    val subTitle: String?,
    val imageId: String,
    val itemId: Long = 0,
)
