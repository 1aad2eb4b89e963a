/*
 * Pairs a conversation UUID with its outbound high-watermark entry id, as a
 * ConversationHighWatermarkUpdate.
 */
package com.salesforce.android.smi.database.room.model.partialEntities

import java.util.UUID

data class ConversationOutboundHighWatermarkUpdate(
    override val identifier: UUID,
    val outboundHighWatermarkEntryId: String
) : ConversationHighWatermarkUpdate
