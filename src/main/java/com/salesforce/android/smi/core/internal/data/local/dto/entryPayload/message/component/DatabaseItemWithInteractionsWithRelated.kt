/*
 * Pairs one carousel item with its interaction options.
 */
package com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component

/**
 * interactionItems defaults to an empty list, never null, when omitted.
 */
data class DatabaseItemWithInteractionsWithRelated(
    val itemWithInteractions: DatabaseItemWithInteractions,
    val interactionItems: List<DatabaseOptionItem> = listOf(),
)
