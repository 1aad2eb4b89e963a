package com.salesforce.android.smi.database.room.model.crossReference

/**
 * Links a conversation entry to the participant that sent it.
 */
data class DatabaseConversationEntryParticipantCrossRef(
    val entryId: String,
    val subject: String
)
