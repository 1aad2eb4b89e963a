package com.salesforce.android.smi.database.room.model.crossReference

import java.util.UUID

/**
 * Links a form input section to its option items; parentId is generated once and used as the
 * parent of those option items.
 */
data class DatabaseFormOptionItemCrossRef(
    val parentSectionId: Long,
    val parentId: String = UUID.randomUUID().toString()
)
