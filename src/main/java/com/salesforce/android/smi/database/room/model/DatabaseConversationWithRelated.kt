package com.salesforce.android.smi.database.room.model

import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabasePreChatFieldWithChoiceList
import com.salesforce.android.smi.database.room.model.views.DatabaseActiveParticipant

/**
 * A stored conversation with its participants, watermark entries, pre-chat fields and latest
 * activity.
 */
data class DatabaseConversationWithRelated(
    val conversation: DatabaseConversation,
    val participants: List<DatabaseParticipantWithRelated>,
    val preChatFields: List<DatabasePreChatFieldWithChoiceList>,
    val inboundHighWatermarkEntry: DatabaseConversationEntryWithRelated?,
    val outboundHighWatermarkEntry: DatabaseConversationEntryWithRelated?,
    val activeParticipants: List<DatabaseActiveParticipant>,
    val lastActivity: DatabaseConversationEntryWithRelated?,
    val clientMenuEntries: List<DatabaseConversationEntryWithRelated>
)
