package com.salesforce.android.smi.network.data.domain.participant

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantClientMenu

/**
 * Someone taking part in a conversation: the end user, an agent, a bot or the system.
 */
interface Participant {
    /** Identifies the participant within the conversation. */
    val subject: String

    /** True for the participant that this device speaks for. */
    val isLocal: Boolean
    val app: String?
    val roleType: ParticipantRoleType
    val context: String?
    val displayName: String

    /** The menu this participant offers, when it offers one. */
    val clientMenu: ParticipantClientMenu?
}
