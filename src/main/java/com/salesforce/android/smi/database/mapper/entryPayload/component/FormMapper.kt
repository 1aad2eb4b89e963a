/*
 * Converts form message content between the network domain models and Room database rows, in both
 * directions. On write, each `asEntity` flattens one domain object into a row keyed by its parent
 * entry id or parent section id, leaving nested children (sections, inputs, options, selected
 * options) to their own rows. On read, each `asModel` rebuilds domain objects from `WithRelated`
 * rows joined with those children. Discriminator columns decide which subtype comes back
 * (`FormFormatType`, `SectionType`, `InputType`, `InputValueType`), so the write side and read
 * side must set and check the same markers. Answer values are stored as a string plus a
 * `valueType` and parsed back through `Value.stringValueToResponseValue`.
 */
package com.salesforce.android.smi.database.mapper.entryPayload.component

import com.salesforce.android.smi.core.internal.data.mapper.mapList
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputs
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValue
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValueWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSection
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSectionWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormError
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseRecordResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.ConfirmSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.RecordResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.ExperienceTypeFormResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat

// FORM INPUTS

internal fun FormFormat.asEntity(parentEntryId: String) =
    when (this) {
        is FormFormat.InputsFormat -> {
            // Only the title strings go into this row; the `InputsFormat` sections are not copied
            // here, and `asModel` later rebuilds them from the related section rows.
            DatabaseFormInputs(
                parentEntryId = parentEntryId,
                formTitle = formTitle.title,
                message = message.title,
                type = FormFormat.FormFormatType.Inputs,
            )
        }
        is FormFormat.ExperienceTypeFormat -> {
            // An experience-type form has no title, so `formTitle` is stored as "". A null message
            // is also stored as "", so it reads back as "" rather than null. The confirm section
            // is reduced to its message string.
            DatabaseFormInputs(
                parentEntryId = parentEntryId,
                formTitle = "",
                message = this.message ?: "",
                inputs = this.inputs,
                confirmMessage = this.confirm?.message,
                type = FormFormat.FormFormatType.ExperienceType,
            )
        }
    }

/**
 * The `when` has no `else`, so `SingleInputSection` is the only case it handles. The section's
 * input is not stored in this row; `asModel` finds it later through the section's related input
 * rows.
 */
internal fun InputSection.asEntity(parentEntryId: String) =
    when (this) {
        is InputSection.SingleInputSection -> {
            DatabaseSingleInputSection(
                parentEntryId = parentEntryId,
                nextSectionInputId = nextSectionInputId,
                submitForm = submitForm,
            )
        }
    }

/**
 * `SelectInput` and `OptionPickerInput` both become `DatabaseSelectInput`. Only the `inputType`
 * column tells them apart when the row is read back. Options are not stored in these rows.
 */
internal fun Input.asEntity(parentSectionId: Long) =
    when (this) {
        is Input.SelectInput -> {
            // A null `multipleSelection` is stored as false, so reading back never yields null.
            DatabaseInput.DatabaseSelectInput(
                parentSectionId = parentSectionId,
                id = id,
                label = label.title,
                hintText = hintText,
                required = required,
                multipleSelection = multipleSelection ?: false,
            )
        }
        is Input.TextInput -> {
            DatabaseInput.DatabaseTextInput(
                parentSectionId = parentSectionId,
                id = id,
                label = label.title,
                hintText = hintText,
                required = required,
                textInputType = textInputType,
                placeholder = placeholder,
                prefixText = prefixText,
                maximumCharacterCount = maximumCharacterCount,
                textContentType = textContentType,
                keyboardType = keyboardType
            )
        }
        is Input.OptionPickerInput -> {
            // Setting `inputType` to `OptionPickerInput` is what makes the read side rebuild an
            // `OptionPickerInput`. Without it, this row would read back as a plain `SelectInput`
            // and lose `selectedOptionIndex`.
            DatabaseInput.DatabaseSelectInput(
                parentSectionId = parentSectionId,
                id = id,
                label = label.title,
                hintText = hintText,
                required = required,
                multipleSelection = false,
                selectedOptionIndex = selectedOptionIndex,
                inputType = Input.InputType.OptionPickerInput
            )
        }
        is Input.DatePickerInput -> {
            DatabaseInput.DatabaseDatePickerInput(
                parentSectionId = parentSectionId,
                id = id,
                label = label.title,
                hintText = hintText,
                required = required,
                dateFormat = dateFormat,
                startDate = startDate,
                minimumDate = minimumDate,
                maximumDate = maximumDate
            )
        }
    }

/**
 * The index is taken before non-title items are dropped, so `sortId` keeps each item's original
 * position. For example, [title, other, title] gives rows with sortId 0 and 2. Every row is tagged
 * with the `Inputs` form type.
 */
internal fun List<OptionItem>.asEntity(parentId: String) = mapIndexedNotNull { index, optionItem ->
    when (optionItem) {
        is OptionItem.TypedOptionItem.TitleOptionItem -> {
            DatabaseOptionItem(
                optionId = optionItem.optionId,
                title = optionItem.titleItem.title,
                type = FormFormat.FormFormatType.Inputs,
                sortId = index,
                parentId = parentId
            )
        }
        else -> null
    }
}

/**
 * Any type other than `ExperienceType` is read back as an `InputsFormat`.
 */
internal fun DatabaseFormInputsWithRelated.asModel() =
    when (base.type) {
        FormFormat.FormFormatType.ExperienceType -> {
            // Because a null message was stored as "", it comes back here as "".
            FormFormat.ExperienceTypeFormat(
                message = base.message,
                inputs = base.inputs ?: emptyList(),
                confirm = base.confirmMessage?.let { ConfirmSection(it) }
            )
        }
        else -> {
            // Sections whose `asModel` returns null, because no related input row was found, are
            // dropped by `filterNotNull`.
            FormFormat.InputsFormat(
                formTitle = TitleItem.DefaultTitleItem(base.formTitle),
                message = TitleItem.DefaultTitleItem(base.message),
                sections = mapList(
                    list = sections,
                    block = DatabaseSingleInputSectionWithRelated::asModel
                ).filterNotNull(),
            )
        }
    }

/**
 * Returns null when the section has none of the three kinds of related input row. The caller then
 * drops that section.
 */
internal fun DatabaseSingleInputSectionWithRelated.asModel(): InputSection.SingleInputSection? =
    when (base.sectionType) {
        InputSection.SectionType.SingleInputSection -> {
            // Lookup order is select, then date picker, then text. If more than one related row
            // exists, the first non-null one wins.
            val inputSection: Input? = selectInput?.asModel()
                ?: datePickerInput?.asModel()
                ?: textInput?.asModel()
            if (inputSection != null) {
                InputSection.SingleInputSection(
                    input = inputSection,
                    nextSectionInputId = base.nextSectionInputId,
                    submitForm = base.submitForm,
                )
            } else {
                null
            }
        }
    }

/**
 * The stored label string is wrapped as a `DefaultTitleItem`, whatever title item type the input
 * had when it was written.
 */
internal fun DatabaseInput.DatabaseTextInput.asModel() =
    Input.TextInput(
        id = id,
        label = TitleItem.DefaultTitleItem(label),
        hintText = hintText,
        required = required,
        textInputType = textInputType,
        placeholder = placeholder,
        prefixText = prefixText,
        maximumCharacterCount = maximumCharacterCount,
        textContentType = textContentType,
        keyboardType = keyboardType,
    )

/**
 * Mirrors the date picker branch of `Input.asEntity`, copying the date format and the start,
 * minimum and maximum dates unchanged.
 */
internal fun DatabaseInput.DatabaseDatePickerInput.asModel() =
    Input.DatePickerInput(
        id = id,
        label = TitleItem.DefaultTitleItem(label),
        hintText = hintText,
        required = required,
        dateFormat = dateFormat,
        startDate = startDate,
        minimumDate = minimumDate,
        maximumDate = maximumDate,
    )

/**
 * `base.inputType` selects the domain subtype; any value other than `OptionPickerInput` yields a
 * `SelectInput`.
 */
internal fun DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated.asModel(): Input {
    return when (base.inputType) {
        Input.InputType.OptionPickerInput -> {
            // Each option's `candidateId` is derived from the section id, not from anything stored
            // with the option.
            Input.OptionPickerInput(
                id = base.id,
                label = TitleItem.DefaultTitleItem(base.label),
                hintText = base.hintText,
                required = base.required,
                options = mapList(this.optionItems, { it.asModel(base.parentSectionId) }),
                selectedOptionIndex = base.selectedOptionIndex,
            )
        }
        else -> {
            // `selectedOptionIndex` is not passed on for this subtype; only `multipleSelection` is
            // restored.
            Input.SelectInput(
                id = base.id,
                label = TitleItem.DefaultTitleItem(base.label),
                hintText = base.hintText,
                required = base.required,
                options = mapList(this.optionItems, { it.asModel(base.parentSectionId) }),
                multipleSelection = base.multipleSelection,
            )
        }
    }
}

/**
 * `candidateId` is the section id as a decimal string, so 42L becomes "42". A null title becomes
 * "".
 */
internal fun DatabaseOptionItem.asModel(parentSectionId: Long) = OptionItem.TypedOptionItem.TitleOptionItem(
    optionId = optionId,
    candidateId = parentSectionId.toString(),
    titleItem = TitleItem.DefaultTitleItem(title ?: ""),
)

/**
 * Each response kind keeps only part of its data in the `DatabaseFormResponse` row.
 */
internal fun FormResponseFormat.asEntity(parentEntryId: String) =
    when (this) {
        is FormResponseFormat.InputsFormResponseFormat -> {
            // Only the form title string is kept, and the row is marked as a `FormInputsResponse`.
            DatabaseFormResponse(
                parentEntryId = parentEntryId,
                resultType = FormResult.FormResultType.FormInputsResponse,
                formTitle = formTitle.title
            )
        }
        is FormResponseFormat.ExperienceTypeResponseFormat -> {
            // There is a single experience-type response case, so the inner `when` needs no
            // `else`.
            when (this.experienceTypeResponse) {
                is ExperienceTypeFormResponse.ExperienceTypeFormResponseValues -> {
                    // Only the input values are kept. `resultType` is not set here and is left to
                    // the constructor's value.
                    DatabaseFormResponse(
                        parentEntryId = parentEntryId,
                        inputValues = experienceTypeResponse.inputValues
                    )
                }
            }
        }
        is FormResponseFormat.ResultFormResponseFormat -> {
            // Only the parent id is written; no result data goes into this row.
            DatabaseFormResponse(
                parentEntryId = parentEntryId
            )
        }
    }

// INPUT VALUES

internal fun InputValue.asEntity(parentEntryId: String) =
    when (this) {
        is InputValue.SingleInputValue -> {
            // The value is flattened to a string through `toStringValue`, with `valueType` stored
            // beside it. `toResponseValue` needs both to parse the value back.
            DatabaseInputValue(
                parentEntryId = parentEntryId,
                inputValueType = inputValueType,
                inputValueId = inputId,
                inputValueLabel = inputlabel?.title,
                valueType = value.valueType,
                value = value.toStringValue()
            )
        }
        is InputValue.SelectedOptionsInputValue -> {
            // Selected options are not stored in this row, so `valueType` and `value` are null.
            // The read side takes the options from the related `selectedOptions` rows instead.
            DatabaseInputValue(
                parentEntryId = parentEntryId,
                inputValueType = inputValueType,
                inputValueId = inputId,
                inputValueLabel = inputlabel?.title,
                valueType = null,
                value = null
            )
        }
    }

/**
 * Numbers use Kotlin's `toString`, so 2.5 becomes "2.5" and 7 becomes "7". A `StructuredValue`
 * becomes "", so its content is not kept.
 */
internal fun Value.toStringValue() =
    when (this) {
        is Value.DateTimeValue -> dateTimeValue
        is Value.DateValue -> dateValue
        is Value.DoubleValue -> doubleValue.toString()
        is Value.IntegerValue -> integerValue.toString()
        is Value.TextValue -> textValue
        is Value.UrlValue -> urlValue.toString()
        is Value.StructuredValue -> ""
    }

// FORM RESULT

internal fun RecordResult.asEntity(parentEntryId: String) =
    DatabaseRecordResult(
        parentEntryId = parentEntryId,
        recordReferenceId = recordReferenceId,
        isCreated = isCreated,
        resultMessage = resultMessage,
    )

/**
 * Copies the error type, message and code one-to-one. `databaseFormErrorAsModel` rebuilds them in
 * that same order.
 */
internal fun FormError.asEntity(parentEntryId: String) =
    DatabaseFormError(
        parentEntryId = parentEntryId,
        errorType = errorType,
        errorMessage = errorMessage,
        errorCode = errorCode
    )

@JvmName("databaseRecordResultAsModel")
internal fun List<DatabaseRecordResult>?.asModel() =
    this?.let { databaseRecordResultList ->
        mapList(
            list = databaseRecordResultList,
            block = { RecordResult(it.recordReferenceId, it.isCreated, it.resultMessage) }
        )
    } ?: emptyList()

/**
 * Same pattern as the record result list: a null list becomes empty, and each row maps back to a
 * `FormError` field by field.
 */
@JvmName("databaseFormErrorAsModel")
internal fun List<DatabaseFormError>?.asModel() =
    this?.let { databaseFormErrorList ->
        mapList(
            list = databaseFormErrorList,
            block = { FormError(it.errorType, it.errorMessage, it.errorCode) }
        )
    } ?: emptyList()

/**
 * A null list yields an empty list. `mapNotNull` drops single values whose stored string cannot be
 * parsed.
 */
internal fun List<DatabaseInputValueWithRelated>?.asModel() =
    this?.mapNotNull { databaseInputValueWithRelated ->
        when (databaseInputValueWithRelated.base.inputValueType) {
            InputValue.InputValueType.SingleInputValue -> {
                // If `toResponseValue` returns null, the lambda yields null and the whole entry is
                // skipped, not returned without a value.
                databaseInputValueWithRelated.base.toResponseValue()?.let {
                    InputValue.SingleInputValue(
                        inputId = databaseInputValueWithRelated.base.inputValueId,
                        inputlabel = databaseInputValueWithRelated.base.inputValueLabel?.let { title ->
                            TitleItem.DefaultTitleItem(title)
                        },
                        value = it
                    )
                }
            }
            InputValue.InputValueType.SelectedOptionsInputValue -> {
                // Selected options are rebuilt from the related rows, and only their `optionId` is
                // kept.
                InputValue.SelectedOptionsInputValue(
                    inputId = databaseInputValueWithRelated.base.inputValueId,
                    inputlabel = databaseInputValueWithRelated.base.inputValueLabel?.let { title ->
                        TitleItem.DefaultTitleItem(title)
                    },
                    selectedOptions = databaseInputValueWithRelated.selectedOptions.map {
                        OptionItem.SelectionsOptionItem(it.optionId)
                    }
                )
            }
        }
    } ?: emptyList()

/**
 * Reverses `toStringValue` by passing the stored string and its `valueType` to
 * `Value.stringValueToResponseValue`.
 */
internal fun DatabaseInputValue.toResponseValue(): Value? {
    return Value.stringValueToResponseValue(value, valueType)
}
