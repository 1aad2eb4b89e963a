package com.salesforce.android.smi.database.room.model.prechat.choicelist

import java.util.UUID

/**
 * One value of a pre-chat choice list, keyed by its id and conversationId.
 */
data class DatabaseChoiceListValue(
    val order: Int,
    val choiceListValueName: String,
    val choiceListValueId: String,
    val isDefaultValue: Boolean,
    val label: String,
    val choiceListId: String,
    val conversationId: UUID
)
