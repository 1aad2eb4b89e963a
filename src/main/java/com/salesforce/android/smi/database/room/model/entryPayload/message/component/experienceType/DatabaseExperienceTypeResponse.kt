/*
 * Stores responses to an experience type entry, each with a response type from the network model
 * and the selected value maps.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.experienceType

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.experienceType.ExperienceTypeChoicesResponse

/**
 * Responses are deleted with their experience type row, and nothing here limits an entry to one
 * response.
 */
@Entity(
    tableName = "experience_type_response",
    foreignKeys = [ForeignKey(
        entity = DatabaseExperienceType::class,
        parentColumns = arrayOf("parentEntryId"),
        childColumns = arrayOf("parentEntryId"),
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * Only id is the key, so a response id must be unique across all entries, unlike choice ids.
 */
data class DatabaseExperienceTypeResponse(
    @PrimaryKey
    val id: String,
    val parentEntryId: String,
    val responseType: ExperienceTypeChoicesResponse.ExperienceTypeResponseType,
    val selectedValues: List<Map<String, Any?>>
)
