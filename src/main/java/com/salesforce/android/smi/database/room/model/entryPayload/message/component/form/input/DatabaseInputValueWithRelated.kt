package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input

import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemSelectionCrossRef

/**
 * A submitted input value with the options selected in it.
 */
data class DatabaseInputValueWithRelated(
    val base: DatabaseInputValue,
    val selectedOptions: List<DatabaseFormOptionItemSelectionCrossRef>
)
