package com.salesforce.android.smi.database.room.model.crossReference

import java.util.UUID

/**
 * Links a conversation to one of its participants.
 */
data class DatabaseConversationParticipantCrossRef(
    val identifier: UUID,
    val subject: String
)
