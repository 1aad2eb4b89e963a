package com.salesforce.android.smi.database.room.model

import com.salesforce.android.smi.database.room.model.prechat.DatabaseTermsAndConditions
import java.util.UUID

/**
 * Stored row of a conversation. Only the ids of the watermark entries are kept; the entries are
 * joined back in when read.
 */
data class DatabaseConversation(
    val identifier: UUID,
    val developerName: String,
    val createdAt: Long?,
    val inboundHighWatermarkEntryId: String?,
    val outboundHighWatermarkEntryId: String?,
    val lastActivity: Long = 0L,
    val preChatSubmissionTimestamp: Long? = null,
    val termsAndConditions: DatabaseTermsAndConditions? = null,
    val endedAt: Long? = null
) {
    /**
     * This row with its unset fields filled from the stored [existing] row of the same
     * conversation; null when [existing] is another conversation.
     */
    fun merge(existing: DatabaseConversation): DatabaseConversation? =
        if (existing.identifier != identifier) null else copy(
            createdAt = createdAt ?: existing.createdAt,
            inboundHighWatermarkEntryId = inboundHighWatermarkEntryId ?: existing.inboundHighWatermarkEntryId,
            outboundHighWatermarkEntryId = outboundHighWatermarkEntryId ?: existing.outboundHighWatermarkEntryId,
            lastActivity = maxOf(lastActivity, existing.lastActivity),
            preChatSubmissionTimestamp = preChatSubmissionTimestamp ?: existing.preChatSubmissionTimestamp,
            termsAndConditions = termsAndConditions ?: existing.termsAndConditions,
            endedAt = endedAt ?: existing.endedAt
        )
}
