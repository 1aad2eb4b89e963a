/*
 * Room query result that pairs a single input section row with its input, read from columns
 * prefixed select_input_, date_input_ or text_input_.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input

import androidx.room.Embedded

/**
 * Room leaves each nullable input null when all its prefixed columns are null.
 */
data class DatabaseSingleInputSectionWithRelated(
    @Embedded val base: DatabaseSingleInputSection,

    @Embedded(prefix = "select_input_")
    val selectInput: DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated?,

    @Embedded(prefix = "date_input_")
    val datePickerInput: DatabaseInput.DatabaseDatePickerInput?,

    @Embedded(prefix = "text_input_")
    val textInput: DatabaseInput.DatabaseTextInput?
)
