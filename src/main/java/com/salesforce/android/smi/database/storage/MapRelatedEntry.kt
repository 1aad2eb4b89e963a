package com.salesforce.android.smi.database.storage

import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated

/**
 * Either watermark may be null; both are passed through unchanged to mapDatabaseEntryToDomain.
 */
fun InternalConversationEntryStore.mapRelatedEntry(
    dbEntryWithRelated: DatabaseConversationEntryWithRelated,
    convOutboundWatermark: Long?,
    convInboundWatermark: Long?,
) = mapDatabaseEntryToDomain(dbEntryWithRelated, convOutboundWatermark, convInboundWatermark)
