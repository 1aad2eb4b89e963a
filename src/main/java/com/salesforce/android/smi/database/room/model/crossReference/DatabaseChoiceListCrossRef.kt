package com.salesforce.android.smi.database.room.model.crossReference

import java.util.UUID

/**
 * Links a pre-chat field of a conversation to its choice list.
 */
data class DatabaseChoiceListCrossRef(
    val name: String,
    val choiceListId: String,
    val conversationId: UUID
)
