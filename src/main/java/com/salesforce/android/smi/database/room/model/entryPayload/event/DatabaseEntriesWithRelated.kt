package com.salesforce.android.smi.database.room.model.entryPayload.event

import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseParticipantMenuWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseParticipant

/**
 * A participant change together with the participant it names.
 */
data class DatabaseEntriesWithRelated(
    val base: DatabaseEntries,
    val participant: DatabaseParticipant,
    val clientMenu: DatabaseParticipantMenuWithRelated? = null
)
