/*
 * Converts form payloads of conversation entries between network-domain models and Room database
 * rows, in both directions, and turns filled-in form inputs into response values. The asEntity
 * functions flatten a form into rows linked by parentEntryId or parentSectionId, and the asModel
 * functions rebuild domain objects from the matching WithRelated aggregates. A single response
 * value is stored as a string plus its valueType, written by toStringValue and parsed back by the
 * shared stringValueToResponseValue. Every function here is a stateless mapping, so they can be
 * called in any order.
 */
package com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component

import com.salesforce.android.smi.common.internal.util.URLUtils
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputs
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseDatePickerInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseSelectInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseTextInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValue
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValueWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSection
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSectionWithRelated
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.response.DatabaseFormError
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.response.DatabaseRecordResult
import com.salesforce.android.smi.core.internal.data.mapper.mapList
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.RecordResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat

/**
 * Only the ExperienceTypeFormat branch sets inputs, confirmMessage and type; the InputsFormat
 * branch leaves them to DatabaseFormInputs' defaults. In the ExperienceTypeFormat branch the form
 * title is stored as an empty string and a null message also becomes an empty string.
 */
internal fun FormFormat.asEntity(parentEntryId: String): DatabaseFormInputs {
    return when (this) {
        is FormFormat.InputsFormat -> DatabaseFormInputs(
            parentEntryId = parentEntryId,
            formTitle = formTitle.title,
            message = message.title
        )
        is FormFormat.ExperienceTypeFormat -> DatabaseFormInputs(
            parentEntryId = parentEntryId,
            formTitle = "",
            message = this.message ?: "",
            inputs = this.inputs,
            confirmMessage = this.confirm?.message,
            type = FormFormat.FormFormatType.ExperienceType
        )
    }
}

/**
 * The when has one branch, so adding a new InputSection subtype makes this stop compiling until it
 * is mapped.
 */
internal fun InputSection.asEntity(parentEntryId: String): DatabaseSingleInputSection {
    return when (this) {
        is InputSection.SingleInputSection -> DatabaseSingleInputSection(
            parentEntryId = parentEntryId,
            nextSectionInputId = nextSectionInputId,
            submitForm = submitForm
        )
    }
}

/**
 * SelectInput and OptionPickerInput both become DatabaseSelectInput; the picker row is told apart
 * only by inputType = OptionPickerInput, which DatabaseSelectInputWithRelated.asModel reads to
 * rebuild the right subclass. A null multipleSelection is stored as false, and a picker is always
 * single-select. Options are not written here but by List<OptionItem>.asEntity.
 */
internal fun Input.asEntity(parentSectionId: Long): DatabaseInput {
    return when (this) {
        is Input.SelectInput -> DatabaseSelectInput(
            parentSectionId = parentSectionId,
            id = id,
            label = label.title,
            hintText = hintText,
            required = required,
            multipleSelection = multipleSelection ?: false
        )
        is Input.TextInput -> DatabaseTextInput(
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
        is Input.OptionPickerInput -> DatabaseSelectInput(
            parentSectionId = parentSectionId,
            id = id,
            label = label.title,
            hintText = hintText,
            required = required,
            multipleSelection = false,
            selectedOptionIndex = selectedOptionIndex,
            inputType = Input.InputType.OptionPickerInput
        )
        is Input.DatePickerInput -> DatabaseDatePickerInput(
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
 * Only TitleOptionItem entries are kept and any other item is dropped. sortId is the index in the
 * full list, so gaps can appear: for [title, other, title] the stored sortIds are 0 and 2.
 */
internal fun List<OptionItem>.asEntity(parentId: String): List<DatabaseOptionItem> {
    return this.mapIndexedNotNull { index, item ->
        when (item) {
            is OptionItem.TypedOptionItem.TitleOptionItem -> DatabaseOptionItem(
                optionId = item.optionId,
                title = item.titleItem.title,
                type = FormFormat.FormFormatType.Inputs,
                sortId = index,
                parentId = parentId
            )
            else -> null
        }
    }
}

/**
 * Always rebuilds an InputsFormat, whatever type the stored row has, and any section whose asModel
 * gives null is left out.
 */
internal fun DatabaseFormInputsWithRelated.asModel(): FormFormat.InputsFormat {
    return FormFormat.InputsFormat(
        formTitle = TitleItem.DefaultTitleItem(base.formTitle),
        message = TitleItem.DefaultTitleItem(base.message),
        sections = sections.mapList { it.asModel() }.filterNotNull()
    )
}

/**
 * A section row becomes a model only if one of its related inputs exists, and with no input it
 * returns null so the caller can filter it out.
 */
internal fun DatabaseSingleInputSectionWithRelated.asModel(): InputSection.SingleInputSection? {
    return when (base.sectionType) {
        InputSection.SectionType.SingleInputSection -> {
            // Select is tried first, then date picker, then text, so if more than one related
            // input row exists the earlier kind wins.
            val input = this.selectInput?.asModel()
                ?: datePickerInput?.asModel() ?: textInput?.asModel()
            input?.let {
                InputSection.SingleInputSection(it, base.nextSectionInputId, base.submitForm)
            }
        }
    }
}

internal fun DatabaseTextInput.asModel(): Input.TextInput {
    return Input.TextInput(
        id = id,
        label = TitleItem.DefaultTitleItem(label),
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

internal fun DatabaseDatePickerInput.asModel(): Input.DatePickerInput {
    return Input.DatePickerInput(
        id = id,
        label = TitleItem.DefaultTitleItem(label),
        hintText = hintText,
        required = required,
        dateFormat = dateFormat,
        startDate = startDate,
        minimumDate = minimumDate,
        maximumDate = maximumDate
    )
}

/**
 * Only an inputType of OptionPickerInput yields an OptionPickerInput; every other value, including
 * the default set by Input.asEntity for plain selects, yields a SelectInput. Each option's
 * parentId is rebuilt from this input's parentSectionId, not from the parentId passed when the
 * options were stored.
 */
internal fun DatabaseSelectInputWithRelated.asModel(): Input {
    return when (base.inputType) {
        Input.InputType.OptionPickerInput -> Input.OptionPickerInput(
            id = base.id,
            label = TitleItem.DefaultTitleItem(base.label),
            hintText = base.hintText,
            required = base.required,
            options = optionItems.mapList { it.asModel(base.parentSectionId) },
            selectedOptionIndex = base.selectedOptionIndex
        )
        else -> Input.SelectInput(
            id = base.id,
            label = TitleItem.DefaultTitleItem(base.label),
            hintText = base.hintText,
            required = base.required,
            options = optionItems.mapList { it.asModel(base.parentSectionId) },
            multipleSelection = base.multipleSelection
        )
    }
}

/**
 * A null stored title becomes an empty title rather than failing.
 */
internal fun DatabaseOptionItem.asModel(parentSectionId: Long): OptionItem.TypedOptionItem.TitleOptionItem {
    return OptionItem.TypedOptionItem.TitleOptionItem(
        optionId = optionId,
        parentId = parentSectionId.toString(),
        titleItem = TitleItem.DefaultTitleItem(title ?: "")
    )
}

/**
 * Of the response format only the title is stored, with resultType fixed to FormInputsResponse.
 */
internal fun FormResponseFormat.InputsFormResponseFormat.asEntity(parentEntryId: String): DatabaseFormResponse {
    return DatabaseFormResponse(
        parentEntryId = parentEntryId,
        resultType = FormResult.FormResultType.FormInputsResponse,
        formTitle = formTitle.title
    )
}

/**
 * For selected options the row holds no value or valueType, and the chosen options are not written
 * by this function. For a single value both the string form and its valueType are stored, so
 * DatabaseInputValue.toResponseValue can parse it back to the same Value subtype.
 */
internal fun InputValue.asEntity(parentEntryId: String): DatabaseInputValue {
    return when (this) {
        is InputValue.SelectedOptionsInputValue -> DatabaseInputValue(
            parentEntryId = parentEntryId,
            inputValueType = inputValueType,
            inputValueId = inputId,
            inputValueLabel = inputlabel?.title,
            valueType = null,
            value = null
        )
        is InputValue.SingleInputValue -> DatabaseInputValue(
            parentEntryId = parentEntryId,
            inputValueType = inputValueType,
            inputValueId = inputId,
            inputValueLabel = inputlabel?.title,
            valueType = this.value.valueType,
            value = this.value.toStringValue()
        )
    }
}

/**
 * Numbers and URLs go through toString, for example IntegerValue(42) gives "42". StructuredValue
 * becomes an empty string, which reads back through the else branch of stringValueToResponseValue
 * as TextValue("").
 */
internal fun Value.toStringValue(): String {
    return when (this) {
        is Value.DateTimeValue -> dateTimeValue
        is Value.DateValue -> dateValue
        is Value.DoubleValue -> doubleValue.toString()
        is Value.IntegerValue -> integerValue.toString()
        is Value.TextValue -> textValue
        is Value.UrlValue -> urlValue.toString()
        is Value.StructuredValue -> ""
    }
}

/**
 * Text input is always read as plain text, because the helper passes no value type.
 */
internal fun Input.TextInput.toResponseValue(): Value? = stringValueToResponseValue(this)

/**
 * Date picker input is always read as a DateValue.
 */
internal fun Input.DatePickerInput.toResponseValue(): Value? = stringValueToResponseValue(this)

// A missing or unknown value type is treated as plain text.
private fun stringValueToResponseValue(value: String?, valueType: Value.ValueType?): Value? {
    // A null value gives null in every branch. A typed value that fails to parse also gives null
    // instead of falling back to text, so "12a" with IntegerValue type yields null.
    return when (valueType) {
        Value.ValueType.TextValue -> value?.let { Value.TextValue(value) }
        Value.ValueType.IntegerValue -> value?.toIntOrNull()
            ?.let { Value.IntegerValue(integerValue = it) }
        Value.ValueType.DoubleValue -> value?.toDoubleOrNull()
            ?.let { Value.DoubleValue(doubleValue = it) }
        // The string becomes a URI and then a URL through URLUtils; if either conversion fails the
        // result is null.
        Value.ValueType.UrlValue -> with(URLUtils) { value.toUriOrNull.toUrlOrNull }?.let { Value.UrlValue(urlValue = it) }
        Value.ValueType.DateValue -> value?.let { Value.DateValue(dateValue = value) }
        Value.ValueType.DateTimeValue -> value?.let { Value.DateTimeValue(dateTimeValue = value) }
        else -> value?.let { Value.TextValue(value) }
    }
}

private fun stringValueToResponseValue(input: Input.TextInput): Value? {
    // Because the type is null, "42" typed into a text field becomes TextValue("42"), not an
    // IntegerValue.
    return stringValueToResponseValue(input.value, null)
}

private fun stringValueToResponseValue(input: Input.DatePickerInput): Value? {
    return stringValueToResponseValue(input.value, Value.ValueType.DateValue)
}

/**
 * Each selected option is reduced to its optionId. An empty selection still returns a value with
 * an empty list, never null.
 */
internal fun Input.SelectInput.asInputValue(): InputValue.SelectedOptionsInputValue {
    val selections = this.selectedOptions.map {
        OptionItem.SelectionsOptionItem(
            optionId = it.optionId
        )
    }
    return InputValue.SelectedOptionsInputValue(
        inputId = id,
        inputlabel = label,
        selectedOptions = selections
    )
}

/**
 * Returns null when the field has no value, so the caller can leave that input out of the
 * response.
 */
internal fun Input.TextInput.asInputValue(): InputValue.SingleInputValue? {
    val response = toResponseValue()
    return response?.let {
        InputValue.SingleInputValue(
            inputId = this.id,
            inputlabel = this.label,
            value = it
        )
    }
}

/**
 * Same as the text version: no date value means no input value.
 */
internal fun Input.DatePickerInput.asInputValue(): InputValue.SingleInputValue? {
    val response = toResponseValue()
    return response?.let {
        InputValue.SingleInputValue(
            inputId = this.id,
            inputlabel = this.label,
            value = it
        )
    }
}

/**
 * A picker sends at most one selection, and an empty list when nothing is picked.
 */
internal fun Input.OptionPickerInput.asInputValue(): InputValue.SelectedOptionsInputValue {
    val optionItem: List<OptionItem.SelectionsOptionItem> =
        this.selectedOption?.let { listOf(OptionItem.SelectionsOptionItem(optionId = it.optionId)) }
            ?: emptyList()
    return InputValue.SelectedOptionsInputValue(
        inputId = this.id,
        inputlabel = this.label,
        selectedOptions = optionItem
    )
}

/**
 * Copies the record result fields and ties the row to its entry through parentEntryId.
 */
internal fun RecordResult.asEntity(parentEntryId: String): DatabaseRecordResult {
    return DatabaseRecordResult(
        parentEntryId = parentEntryId,
        recordReferenceId = recordReferenceId,
        isCreated = isCreated,
        resultMessage = resultMessage
    )
}

/**
 * Copies the error fields and ties the row to its entry through parentEntryId.
 */
internal fun FormError.asEntity(parentEntryId: String): DatabaseFormError {
    return DatabaseFormError(
        parentEntryId = parentEntryId,
        errorType = errorType,
        errorMessage = errorMessage,
        errorCode = errorCode
    )
}

/**
 * Every nullable-List asModel overload erases to the same JVM signature, so this one and the error
 * version need their own JVM names to compile side by side. A null list gives an empty list.
 */
@JvmName("databaseRecordResultAsModel")
internal fun List<DatabaseRecordResult>?.asModel(): List<RecordResult> {
    return this?.mapList { dbRecordResult ->
        RecordResult(
            recordReferenceId = dbRecordResult.recordReferenceId,
            isCreated = dbRecordResult.isCreated,
            resultMessage = dbRecordResult.resultMessage
        )
    }
        ?: emptyList()
}

/**
 * Needs its own JVM name for the same erasure reason; a null list gives an empty list.
 */
@JvmName("databaseFormErrorAsModel")
internal fun List<DatabaseFormError>?.asModel(): List<FormError> {
    return this?.mapList { dbFormError ->
        FormError(
            errorType = dbFormError.errorType,
            errorMessage = dbFormError.errorMessage,
            errorCode = dbFormError.errorCode
        )
    }
        ?: emptyList()
}

/**
 * A null list gives an empty list.
 */
internal fun List<DatabaseInputValueWithRelated>?.asModel(): List<InputValue> {
    return this?.mapNotNull {
        when (it.base.inputValueType) {
            // A single-value row whose stored string cannot be parsed for its valueType is dropped
            // from the result by mapNotNull.
            InputValue.InputValueType.SingleInputValue -> {
                val response = it.base.toResponseValue()
                response?.let { value ->
                    InputValue.SingleInputValue(
                        inputId = it.base.inputValueId,
                        inputlabel = it.base.inputValueLabel?.let { label ->
                            TitleItem.DefaultTitleItem(
                                label
                            )
                        },
                        value = value
                    )
                }
            }
            // A selected-options row is always kept, even with no selected options, and each
            // option is rebuilt from its optionId only.
            InputValue.InputValueType.SelectedOptionsInputValue -> InputValue.SelectedOptionsInputValue(
                inputId = it.base.inputValueId,
                inputlabel = it.base.inputValueLabel?.let { label -> TitleItem.DefaultTitleItem(label) },
                selectedOptions = it.selectedOptions.map { selectedOption ->
                    OptionItem.SelectionsOptionItem(selectedOption.optionId)
                }
            )
        }
    }
        ?: emptyList()
}

/**
 * Reverses DatabaseInputValue's string storage by parsing value according to the stored valueType.
 */
internal fun DatabaseInputValue.toResponseValue(): Value? {
    return stringValueToResponseValue(this.value, this.valueType)
}
