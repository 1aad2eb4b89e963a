/*
 * Records a conversation's pre-chat submission time, which defaults to epoch milliseconds at
 * construction.
 */
package com.salesforce.android.smi.database.room.model.partialEntities

import java.util.Date
import java.util.UUID

data class ConversationPreChatSubmissionUpdate(
    val identifier: UUID,
    val preChatSubmissionTimestamp: Long = Date().time
)
