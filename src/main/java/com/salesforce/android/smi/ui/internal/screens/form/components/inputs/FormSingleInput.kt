/*
 * Picks the field for a form input by its type. For option inputs, the selection is kept both in
 * local Compose state and on the input object before onInputChanged is called. Date picker inputs
 * draw nothing here.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input

/**
 * The field for the one input of a form section: a text field, or an option picker that stores the
 * chosen options in the input. [onInputChanged] runs after every change.
 */
@Composable
internal fun FormSingleInput(
    input: Input,
    error: Input.ValidationError?,
    onInputChanged: () -> Unit,
) {
    when (input) {
        is Input.TextInput -> FormTextInput(
            textInput = input,
            validationError = error,
            onInputChanged = onInputChanged,
        )

        is Input.SelectInput -> {
            // The state is keyed on the input id, so switching to another input starts again from
            // that input's stored selection.
            var selected by remember(input.id) { mutableStateOf(input.selectedOptions) }
            FormOptionPicker(
                optionItems = input.options,
                selectedOptionItems = selected,
                validationError = error,
            ) { item ->
                selected = when {
                    // Anything but an explicit true for multipleSelection, null included, means a
                    // tap replaces the whole selection with the tapped option.
                    input.multipleSelection != true -> listOf(item)
                    // With multiple selection a tap toggles by optionId: starting from [A], a tap
                    // on B gives [A, B], then a tap on A gives [B].
                    selected.any { it.optionId == item.optionId } -> selected.filterNot { it.optionId == item.optionId }
                    else -> selected + item
                }
                // The selection is written back before onInputChanged runs, so whatever that
                // callback triggers reads the new selection from the input.
                input.selectedOptions = selected
                onInputChanged()
            }
        }

        is Input.OptionPickerInput -> {
            var selected by remember(input.id) { mutableStateOf(input.selectedOption) }
            FormOptionPicker(
                optionItems = input.options,
                selectedOptionItem = selected,
                validationError = error,
            ) { item ->
                selected = item
                input.selectedOption = item
                onInputChanged()
            }
        }

        is Input.DatePickerInput -> Unit
    }
}
