package com.salesforce.android.smi.network.data.domain.conversation

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import java.util.UUID

/**
 * A conversation: its participants, the newest entries each side has seen, and the pre-chat
 * values sent with it.
 */
interface Conversation {
    val identifier: UUID
    val developerName: String
    val participants: List<Participant>
    val createdAt: Long
    val inboundHighWatermarkEntry: ConversationEntry?
    val outboundHighWatermarkEntry: ConversationEntry?
    val preChatFields: List<PreChatField>?
    val activeParticipants: List<Participant>
    val lastActivity: ConversationEntry?
    val preChatSubmissionTimestamp: Long?
    val termsAndConditions: TermsAndConditions?
    val status: ConversationStatus

    /** The number of entries from the other participants that this device has not read. */
    val unreadMessageCount: Int
}
