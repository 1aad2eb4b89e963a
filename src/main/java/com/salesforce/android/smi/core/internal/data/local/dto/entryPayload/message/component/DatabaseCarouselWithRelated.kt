/*
 * Bundles a carousel with its items and attachments; both lists are non-null but may be empty.
 */
package com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component

data class DatabaseCarouselWithRelated(
    val carousel: DatabaseCarousel,
    val carouselItems: List<DatabaseItemWithInteractionsWithRelated>,
    val attachments: List<DatabaseAttachment>,
)
