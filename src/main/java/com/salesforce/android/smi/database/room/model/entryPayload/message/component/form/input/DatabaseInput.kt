/*
 * Models a stored form input as one of three kinds: select, date picker or text. They share a
 * parent section key, an id, a label, a hint and a required flag. Each subclass sets a default
 * inputType for its own kind, so a stored row records which subclass it came from. A select
 * input's option items come back in DatabaseSelectInputWithRelated, not on the input itself.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input

import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input

/**
 * A stored form input of one section, keyed by its id and parentSectionId; each kind has its own
 * table and inputType tells which model is rebuilt.
 */
sealed class DatabaseInput {
    /**
     * A Long row key, unlike the String id, so the section is matched by number.
     */
    abstract val parentSectionId: Long
    abstract val id: String
    abstract val label: String
    /**
     * Null when the input has no hint; required is nullable in the same way and is not forced to
     * false.
     */
    abstract val hintText: String?
    abstract val required: Boolean?
    abstract val inputType: Input.InputType

    /**
     * selectedOptionIndex defaults to null, so a new select input has nothing selected until a
     * value is given.
     */
    data class DatabaseSelectInput(
        override val parentSectionId: Long,
        override val id: String,
        override val label: String,
        override val hintText: String?,
        override val required: Boolean?,
        val multipleSelection: Boolean,
        val selectedOptionIndex: Int? = null,
        override val inputType: Input.InputType = Input.InputType.SelectInput
    ) : DatabaseInput() {

        /**
         * A select input with the option items it offers.
         */
        data class DatabaseSelectInputWithRelated(
            val base: DatabaseSelectInput,
            val optionItems: List<DatabaseOptionItem>
        )
    }

    /**
     * All four dates and the format are kept as nullable strings and are not parsed or checked
     * here.
     */
    data class DatabaseDatePickerInput(
        override val parentSectionId: Long,
        override val id: String,
        override val label: String,
        override val hintText: String?,
        override val required: Boolean?,
        val dateFormat: String?,
        val startDate: String?,
        val minimumDate: String?,
        val maximumDate: String?,
        override val inputType: Input.InputType = Input.InputType.DatePickerInput
    ) : DatabaseInput()

    /**
     * Every text-specific setting is nullable, so a text input can be stored with only the shared
     * fields.
     */
    data class DatabaseTextInput(
        override val parentSectionId: Long,
        override val id: String,
        override val label: String,
        override val hintText: String?,
        override val required: Boolean?,
        val textInputType: Input.TextInput.TextInputType?,
        val placeholder: String?,
        val prefixText: String?,
        val maximumCharacterCount: Int?,
        val textContentType: String?,
        val keyboardType: Input.TextInput.TextKeyboardType?,
        override val inputType: Input.InputType = Input.InputType.TextInput
    ) : DatabaseInput()
}
