package com.salesforce.android.smi.database.room.model.crossReference

import java.util.UUID

/**
 * Links a carousel item to the option items of its interactions; parentId is generated once and
 * used as the parent of those option items.
 */
data class DatabaseItemWithInteractionsCrossRef(
    val itemId: Long,
    val parentId: String = UUID.randomUUID().toString()
)
