package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat

/**
 * The form of the message named by parentEntryId; inputs and confirmMessage are only set for
 * experience-type forms.
 */
data class DatabaseFormInputs(
    val parentEntryId: String,
    val formTitle: String,
    val message: String,
    val inputs: List<Map<String, Any>>? = null,
    val confirmMessage: String? = null,
    val type: FormFormat.FormFormatType = FormFormat.FormFormatType.Inputs
)
