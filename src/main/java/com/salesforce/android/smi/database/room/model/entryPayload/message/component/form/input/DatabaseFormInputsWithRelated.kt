package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input

/**
 * A form with its input sections.
 */
data class DatabaseFormInputsWithRelated(
    val base: DatabaseFormInputs,
    val sections: List<DatabaseSingleInputSectionWithRelated>
)
