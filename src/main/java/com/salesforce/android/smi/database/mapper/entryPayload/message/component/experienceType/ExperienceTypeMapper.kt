package com.salesforce.android.smi.database.mapper.entryPayload.message.component.experienceType

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.experienceType.DatabaseExperienceTypeChoices
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.experienceType.DatabaseExperienceTypeResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.experienceType.ExperienceTypeChoicesResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat

/**
 * The stored row of an experience-type choices message of the entry [entryId]; its option items
 * are stored apart.
 */
internal fun mapToDatabaseExperienceTypeChoices(entryId: String, input: ChoicesFormat.ExperienceTypeFormat) =
    DatabaseExperienceTypeChoices(
        id = entryId,
        parentEntryId = entryId,
        message = input.message,
        targetType = input.targetType,
        targetProperty = input.targetProperty,
        sourceType = input.sourceType,
        optionType = input.optionType
    )

/**
 * The stored row of the end user's answer to an experience-type choices message, in the entry [entryId].
 */
internal fun mapToDatabaseExperienceTypeResponse(entryId: String, input: ChoicesResponseFormat.ExperienceTypeFormat) =
    DatabaseExperienceTypeResponse(
        id = entryId,
        parentEntryId = entryId,
        responseType = input.experienceTypeResponse.responseType,
        selectedValues = when (val response = input.experienceTypeResponse) {
            is ExperienceTypeChoicesResponse.ExperienceTypeChoicesResponseSelection -> response.selectedValues
        }
    )
