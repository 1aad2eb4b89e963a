/*
 * Builds a database entries row from an entry id plus the operation and display name of a
 * participant-changed entry; nothing else from the input is carried over.
 */
package com.salesforce.android.smi.core.internal.data.mapper.entryPayload.event

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntries
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry

internal fun mapToDatabaseEntries(
    entryId: String,
    input: ParticipantChangedEntry,
) = DatabaseEntries(
    entryId = entryId,
    operation = input.operation,
    displayName = input.displayName
)
