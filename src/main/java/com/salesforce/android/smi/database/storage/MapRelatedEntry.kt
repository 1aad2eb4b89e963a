/*
 * Delegates conversion of one stored entry with its related data to a domain entry, passing both
 * conversation watermarks through unchanged; either may be null.
 */
package com.salesforce.android.smi.database.storage

import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated

internal fun InternalConversationEntryStore.mapRelatedEntry(
    dbEntryWithRelated: DatabaseConversationEntryWithRelated,
    convOutboundWatermark: Long?,
    convInboundWatermark: Long?,
) = dbEntryWithRelated.mapDatabaseEntryToDomain(convOutboundWatermark, convInboundWatermark)
