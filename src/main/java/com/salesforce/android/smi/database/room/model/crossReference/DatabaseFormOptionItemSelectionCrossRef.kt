package com.salesforce.android.smi.database.room.model.crossReference

/**
 * Links a submitted form input value to one selected option.
 */
data class DatabaseFormOptionItemSelectionCrossRef(
    val parentFormInputValueId: Long,
    val optionId: String
)
