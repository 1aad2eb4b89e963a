/*
 * Stores one session status change of a conversation as a flat record.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.event

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.SessionStatus
import java.util.UUID

/**
 * Previous status, end time and ending role default to null, so a change that only starts a
 * session can leave them out.
 */
data class DatabaseSessionStatusChanged(
    val id: String,
    val sessionId: String,
    val channelAddressIdentifier: String,
    val conversationId: UUID,
    val sessionStatus: SessionStatus,
    val sessionStartTime: Long,
    val sessionStatusPrev: SessionStatus? = null,
    val sessionEndTime: Long? = null,
    val sessionEndedByRole: String? = null,
    val parentEntryId: String = "asd"
)
