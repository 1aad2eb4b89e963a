/*
 * Pairs a stored single-input form section with its related input rows: a select input with its
 * own related data, a date picker input, or a text input.
 */
package com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.input

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSection

data class DatabaseSingleInputSectionWithRelated(
    val base: DatabaseSingleInputSection,
    val selectInput: DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated?,
    val datePickerInput: DatabaseInput.DatabaseDatePickerInput?,
    val textInput: DatabaseInput.DatabaseTextInput?
)
