/*
 * Pairs a conversation UUID with its inbound high-watermark entry id, as a
 * ConversationHighWatermarkUpdate.
 */
package com.salesforce.android.smi.database.room.model.partialEntities

import java.util.UUID

data class ConversationInboundHighWatermarkUpdate(
    override val identifier: UUID,
    val inboundHighWatermarkEntryId: String
) : ConversationHighWatermarkUpdate
