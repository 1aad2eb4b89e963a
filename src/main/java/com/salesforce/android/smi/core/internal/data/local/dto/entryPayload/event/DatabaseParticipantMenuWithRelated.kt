package com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event

import androidx.room.Embedded
import androidx.room.Relation
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseOptionItem

/**
 * Join model for [DatabaseParticipantMenu] with its option items.
 */
data class DatabaseParticipantMenuWithRelated(
    @Embedded
    val base: DatabaseParticipantMenu,
    @Relation(
        parentColumn = "entryId",
        entityColumn = "parentId"
    )
    val optionItems: List<DatabaseOptionItem>
)
