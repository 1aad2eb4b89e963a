/*
 * Records an entry id as a conversation's inbound high watermark through a partial-entity update.
 */
package com.salesforce.android.smi.database.storage

import com.salesforce.android.smi.database.room.model.partialEntities.ConversationInboundHighWatermarkUpdate

import java.util.UUID

/**
 * Updates the inbound HWM of a conversation within the internal database.
 */
internal suspend fun InternalConversationStore.updateInboundWatermark(
    id: UUID,
    entryId: String,
    transactionBlock: (suspend () -> Unit)?
): Int {
    val partialHWMUpdate = ConversationInboundHighWatermarkUpdate(
        id,
        entryId,
    )
    val result = coreDatabase.conversationDao().updatePartial(
        partialHWMUpdate
    )
    // The optional block runs after the update whatever count it returned, and that count is the
    // function's result.
    transactionBlock?.invoke()
    return result
}
