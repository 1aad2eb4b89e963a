package com.salesforce.android.smi.database.room.model.crossReference

/**
 * Links a message entry to a selected option item.
 */
data class DatabaseOptionItemCrossRef(
    val parentMessageId: String,
    val optionId: String
)
