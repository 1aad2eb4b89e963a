/*
 * Renders a pre-chat choice-list field as a dropdown and writes the picked value's name back into
 * the field's userInput. The choices are the field's values plus a blank "none" entry, sorted by
 * order. The first selection is the entry matching the stored input when readOnly, otherwise the
 * last default entry. Until the user picks, each recomposition copies that default into userInput.
 * A pick updates the index, default state and userInput, and reruns validation only while errors
 * are shown.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.fields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.prechat.components.FormDropdownMenu
import com.salesforce.android.smi.ui.internal.screens.prechat.components.PreChatValidationError
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToContentDescription
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToLabel
import com.salesforce.android.smi.ui.internal.screens.prechat.util.validate
import com.salesforce.android.smi.ui.internal.theme.SMITheme

/**
 * A simple choice list field that allows the user to pick one out of a list of choices.
 *
 * @param modifier the modifier to apply to this layout
 * @param preChatField a single ChoiceList field from the entity.
 * @param displayValidationErrors used to display inline validation errors.
 * @param imeOptions the IME options to apply on this field
 */
@Composable
fun PreChatSelectionField(
    modifier: Modifier = Modifier,
    readOnly: Boolean,
    preChatField: ChoiceListField,
    displayValidationErrors: Boolean = false,
    imeOptions: ImeOptions,
) {
    // Keyed on displayValidationErrors, so turning error display on or off reseeds this state from
    // the field's current errorType.
    val fieldError = remember(displayValidationErrors) {
        mutableStateOf(preChatField.errorType)
    }

    // Order -1 sorts this entry ahead of any value with a non-negative order. Picking it sets
    // userInput to an empty name.
    val noneValue = ChoiceListValue(
        order = -1,
        choiceListValueName = "",
        choiceListValueId = "",
        isDefaultValue = true,
        label = stringResource(id = R.string.smi_pre_chat_choice_list_none),
    )

    // set once the user has picked a value, so the default no longer overrides the input
    val hasUserSelection = rememberSaveable {
        mutableStateOf(false)
    }

    // Has no key, so the list is built once, when this call first enters composition.
    val choices = remember {
        mutableStateOf(
            (
                preChatField.choiceList.choiceListValues + noneValue

                ).sortedBy { it.order },
        )
    }

    val defaultValue = remember {
        // Say the values have orders 0 and 1 and only the order-1 value is a default. The sorted
        // list is [none, a, b], so findLast picks b, not the always-default none entry. In
        // readOnly mode, find returns null when no name matches the stored input.
        mutableStateOf(if (readOnly) choices.value.find { it.choiceListValueName == preChatField.userInput } else choices.value.findLast { it.isDefaultValue })
    }

    // Runs on every recomposition before the user picks, and writes into the shared field object.
    // A null default leaves userInput unchanged.
    if (hasUserSelection.value.not()) {
        defaultValue.value?.choiceListValueName?.let { preChatField.userInput = it }
    }

    val selectedIndex = remember {
        // Read after the default has been copied into userInput, so it points at the default
        // entry. It is -1 when no name matches.
        mutableIntStateOf(choices.value.indexOfFirst { it.choiceListValueName == preChatField.userInput })
    }

    val label = preChatField.mapToLabel()
    val fieldContentDescription = preChatField.mapToContentDescription()

    FormDropdownMenu(
        modifier = modifier
            .fillMaxWidth()
            .semantics {
                contentDescription = fieldContentDescription
                // Assertive mode makes accessibility services announce changes right away.
                liveRegion = LiveRegionMode.Assertive
            },
        isEditable = preChatField.isEditable && readOnly.not(),
        label = label,
        items = choices.value,
        validationError = fieldError.value,
        supportingText = {
            PreChatValidationError(
                displayValidationErrors = displayValidationErrors,
                validationError = fieldError.value,
                label = preChatField.labels.display,
            )
        },
        selectedIndex = selectedIndex.intValue,
        imeOptions = imeOptions,
        onItemSelected = { index, value ->
            selectedIndex.intValue = index
            defaultValue.value = value
            preChatField.userInput = defaultValue.value?.choiceListValueName ?: ""
            hasUserSelection.value = true
            if (displayValidationErrors) {
                // The result is stored on the field and mirrored into fieldError, so both the
                // dropdown and the supporting text recompose with the new error.
                preChatField.errorType = preChatField.validate()
                fieldError.value = preChatField.errorType
            }
        },
    )
}

@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
@Composable
private fun PreChatSelectionFieldPreview() {
    val choiceListField = PreviewTestData.choiceListField
    // Set before composing, so with displayValidationErrors true the preview shows the
    // required-field error from the start.
    choiceListField.errorType = PreChatErrorType.RequiredField
    SMITheme {
        PreChatSelectionField(
            readOnly = false,
            preChatField = choiceListField,
            displayValidationErrors = true,
            imeOptions = ImeOptions.Default,
        )
    }
}
