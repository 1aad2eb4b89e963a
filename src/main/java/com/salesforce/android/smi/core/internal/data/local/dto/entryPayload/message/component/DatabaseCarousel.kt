/*
 * Holds only the id of the entry that owns a carousel.
 */
package com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component

class DatabaseCarousel(
    val parentEntryId: String,
)
