package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

/**
 * A field of a form. Each kind keeps what the end user entered, so a section can check it with
 * [validate] before the form goes on.
 */
sealed class Input {
    abstract val id: String
    abstract val label: TitleItem
    abstract val hintText: String?
    abstract val required: Boolean?
    abstract val inputType: InputType

    enum class InputType {
        TextInput,
        Multiline,
        DatePickerInput,
        SelectInput,
        OptionPickerInput,
    }

    /** Why what the end user entered cannot be sent. */
    enum class ValidationError {
        Required,
        MaximumCharacterCountExceeded,
    }

    /** Checks what the end user entered; null when it can be sent. */
    abstract fun validate(): ValidationError?

    /** A text field. */
    data class TextInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = null,
        val textInputType: TextInputType? = null,
        val placeholder: String? = null,
        val prefixText: String? = null,
        val maximumCharacterCount: Int? = null,
        val textContentType: String? = null,
        val keyboardType: TextKeyboardType? = null,
    ) : Input() {
        override val inputType: InputType
            get() = if (textInputType == TextInputType.Multiline) InputType.Multiline else InputType.TextInput

        /** The text entered so far. */
        var value: String? = null

        override fun validate(): ValidationError? = when {
            required == true && value.isNullOrBlank() -> ValidationError.Required
            maximumCharacterCount != null && (value?.length ?: 0) > maximumCharacterCount -> ValidationError.MaximumCharacterCountExceeded
            else -> null
        }

        enum class TextInputType {
            SingleLine,
            Multiline,
        }

        enum class TextKeyboardType {
            Default,
            AsciiCapable,
            NumbersAndPunctuation,
            URL,
            NumberPad,
            PhonePad,
            NamePhonePad,
            EmailAddress,
            DecimalPad,
            Twitter,
            WebSearch,
        }
    }

    /** A date field, bounded by [minimumDate] and [maximumDate]. */
    data class DatePickerInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = null,
        val dateFormat: String? = null,
        val startDate: String? = null,
        val minimumDate: String? = null,
        val maximumDate: String? = null,
    ) : Input() {
        override val inputType: InputType get() = InputType.DatePickerInput

        /** The date chosen so far. */
        var value: String? = null

        override fun validate(): ValidationError? =
            if (required == true && value.isNullOrBlank()) ValidationError.Required else null
    }

    /** A list of options of which one, or with [multipleSelection] several, are chosen. */
    data class SelectInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = null,
        val options: List<OptionItem.TypedOptionItem.TitleOptionItem> = emptyList(),
        val multipleSelection: Boolean? = null,
    ) : Input() {
        override val inputType: InputType get() = InputType.SelectInput

        /** The options chosen so far. */
        var selectedOptions: List<OptionItem.TypedOptionItem.TitleOptionItem> = emptyList()

        override fun validate(): ValidationError? =
            if (required == true && selectedOptions.isEmpty()) ValidationError.Required else null
    }

    /** A picker of one option; [selectedOptionIndex] is the one shown first. */
    data class OptionPickerInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = null,
        val options: List<OptionItem.TypedOptionItem.TitleOptionItem> = emptyList(),
        val selectedOptionIndex: Int? = null,
    ) : Input() {
        override val inputType: InputType get() = InputType.OptionPickerInput

        /** The option chosen so far. */
        var selectedOption: OptionItem.TypedOptionItem.TitleOptionItem? =
            selectedOptionIndex?.let { options.getOrNull(it) }

        override fun validate(): ValidationError? =
            if (required == true && selectedOption == null) ValidationError.Required else null
    }
}
