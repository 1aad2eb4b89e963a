/*
 * Stores one experience type row per conversation entry; choice and response rows reference it
 * through parentEntryId.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.experienceType

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "experience_type")
data class DatabaseExperienceType(
    @PrimaryKey
    val parentEntryId: String,
    val message: String,
    val values: List<Map<String, Any?>>
)
