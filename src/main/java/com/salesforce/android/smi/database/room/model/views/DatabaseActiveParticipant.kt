package com.salesforce.android.smi.database.room.model.views

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import java.util.UUID

/**
 * Row of the active participant view: the latest participant change of each subject in a
 * conversation.
 */
data class DatabaseActiveParticipant(
    val conversationId: UUID,
    val subject: String,
    val operation: ParticipantChangedOperation,
    val entryId: String,
    val transcriptedTimestamp: Long?
)
