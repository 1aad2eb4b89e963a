/*
 * Stores the choices offered by an experience type entry, one row per choice.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.experienceType

import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The key pairs id with parentEntryId, so a choice id is unique only within its entry; deleting
 * the parent removes its choices.
 */
@Entity(
    tableName = "experience_type_choices",
    primaryKeys = ["id", "parentEntryId"],
    foreignKeys = [ForeignKey(
        entity = DatabaseExperienceType::class,
        parentColumns = arrayOf("parentEntryId"),
        childColumns = arrayOf("parentEntryId"),
        onDelete = ForeignKey.CASCADE
    )]
)
data class DatabaseExperienceTypeChoices(
    val id: String,
    val parentEntryId: String,
    val message: String?,
    val targetType: String,
    val targetProperty: String?,
    val sourceType: String?,
    val optionType: String
)
