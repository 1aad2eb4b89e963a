package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType

/**
 * Roles listed here are dropped by filterInvalid; adding a role hides those participants from
 * every caller.
 */
private val INVALID_ROLES = listOf(ParticipantRoleType.Supervisor, ParticipantRoleType.Router)

/**
 * Returns this payload with the invalid participants filtered out.
 * If no participants are left valid, it returns null.
 */
fun EntryPayload.ParticipantChangedPayload.filterInvalid(): EntryPayload.ParticipantChangedPayload? {
    // This mutates the receiver in place, so the caller's payload loses Supervisor and Router
    // entries even when null is returned.
    entries = entries.filterNot { INVALID_ROLES.contains(it.participant.roleType) }
    return if (entries.isNotEmpty()) this else null
}
