/*
 * Renders one pre-chat checkbox field in Compose and keeps its checked state in step with the
 * FormField's userInput and errorType. FormCheckbox reads the starting state from the field and
 * writes userInput back on every composition and on each toggle. It revalidates only while
 * validation errors are displayed, and shows the result below the row. The preview wraps it in
 * PreChatCheckboxField with a required-field error already set.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.PreChatCheckboxField
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToChecked
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToContentDescription
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToLabel
import com.salesforce.android.smi.ui.internal.screens.prechat.util.validate
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.getBranding

@Composable
internal fun FormCheckbox(
    formField: FormField,
    modifier: Modifier = Modifier,
    displayValidationErrors: Boolean = false,
    readOnly: Boolean = false,
    isEditable: Boolean = true
) {
    val preChatBranding = MaterialTheme.getBranding().preChat
    // Keyed on displayValidationErrors, so turning error display on or off reloads errorType from
    // the field; otherwise it keeps the last validated value.
    var errorType by remember(displayValidationErrors) { mutableStateOf(formField.errorType) }
    // Without a key, the checked state is read from the field only on first composition, and later
    // outside changes to the field are not picked up.
    var isChecked by remember { mutableStateOf(formField.mapToChecked()) }
    // Only a checked box counts as user input; unchecked is stored as empty
    formField.userInput = if (isChecked.toString() == "true") isChecked.toString() else String.EMPTY_STRING

    val label = formField.mapToLabel()
    val a11yLabel = formField.mapToContentDescription()

    // Merging descendants into an assertive live region makes accessibility services treat
    // checkbox, label and error as one node and announce its changes at once.
    Column(
        Modifier.fillMaxWidth()
            .semantics(mergeDescendants = true) { liveRegion = LiveRegionMode.Assertive }
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = isChecked,
                onCheckedChange = {
                    if (isEditable) {
                        isChecked = it
                        // Reading isChecked in composition makes the change recompose, and the
                        // rule above then turns an unchecked "false" into an empty string.
                        formField.userInput = it.toString()
                    }

                    if (displayValidationErrors) {
                        // The result is stored on the field and mirrored into local state, so
                        // PreChatValidationError recomposes with it.
                        formField.errorType = formField.validate()
                        errorType = formField.errorType
                    }
                },
                modifier = modifier,
                enabled = !readOnly,
                colors = CheckboxDefaults.colors(
                    checkedColor = preChatBranding.prechatTextActive,
                    uncheckedColor = preChatBranding.prechatBorder,
                    disabledCheckedColor = preChatBranding.prechatDisabled
                )
            )
            Text(
                text = label,
                color = MaterialTheme.getBranding().preChat.prechatText,
                modifier = Modifier.semantics { contentDescription = a11yLabel }
            )
        }
        PreChatValidationError(
            displayValidationErrors = displayValidationErrors,
            validationError = errorType,
            label = (formField as? PreChatField)?.labels?.display ?: String.EMPTY_STRING
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun FormCheckboxPreview() {
    val field = PreviewTestData.preChatField
    // Presetting the error lets the preview show the error state.
    field.errorType = PreChatErrorType.RequiredField

    SMITheme {
        PreChatCheckboxField(
            modifier = Modifier,
            preChatField = field,
            displayValidationErrors = true
        )
    }
}
