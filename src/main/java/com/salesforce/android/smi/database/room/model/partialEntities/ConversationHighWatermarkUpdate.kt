/*
 * Common supertype that gives inbound and outbound watermark updates a conversation UUID.
 */
package com.salesforce.android.smi.database.room.model.partialEntities

import java.util.UUID

interface ConversationHighWatermarkUpdate {
    val identifier: UUID
}
