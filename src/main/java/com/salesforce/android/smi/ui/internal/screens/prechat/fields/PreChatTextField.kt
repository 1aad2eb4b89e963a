/*
 * Renders one pre-chat form field as a Material outlined text field bound directly to a
 * PreChatField. Each edit is cut to the field's maxLength and written back into
 * preChatField.userInput. While validation errors are displayed, each edit is also revalidated,
 * and the result is stored both on the field and in local Compose state. Below the input, a
 * character counter appears once the text reaches 80% of the limit, followed by the validation
 * message. Colors come from the branding pre-chat palette, and a preview shows the field with
 * sample data inside SMITheme.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.fields

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.prechat.components.PreChatValidationError
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToContentDescription
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToLabel
import com.salesforce.android.smi.ui.internal.screens.prechat.util.validate
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Test tag placed on the character counter Text so UI tests can find it.
 */
internal const val PRE_CHAT_CHAR_COUNT = "PRE_CHAT_CHAR_COUNT"

/**
 * The caller's preChatField object is changed in place, so after each edit it holds the latest
 * userInput and, when errors are displayed, the latest errorType.
 */
@Composable
internal fun PreChatTextField(
    modifier: Modifier = Modifier,
    preChatField: PreChatField,
    readOnly: Boolean = false,
    displayValidationErrors: Boolean = false,
    keyboardActions: KeyboardActions,
    imeOptions: ImeOptions,
) {
    val preChatColors = MaterialTheme.branding.preChat
    // Remembered with no keys, so the text is seeded from userInput only once, with the caret
    // placed after the existing text. Later outside changes to userInput do not reset what is
    // shown while this composition lives.
    val textField = remember { mutableStateOf(TextFieldValue(preChatField.userInput, selection = TextRange(preChatField.userInput.length))) }
    // Keyed on displayValidationErrors, so turning error display on or off reseeds this state from
    // the field's stored errorType. Any error already recorded then shows without waiting for
    // another keystroke.
    val errorField = remember(displayValidationErrors) { mutableStateOf(preChatField.errorType) }
    val fieldLabel = preChatField.mapToLabel()
    val fieldContentDescription = preChatField.mapToContentDescription()
    // An assertive live region asks accessibility services to announce changes to this field right
    // away.
    val textFieldModifier = modifier
        .fillMaxWidth()
        .semantics { liveRegion = LiveRegionMode.Assertive }
    // Any error type other than None sets isError, which switches the border to prechatError.
    val isTextFieldInError = errorField.value != PreChatErrorType.None
    // The field is disabled when the screen is read-only or when the field itself is not editable.
    val enableField = !readOnly && preChatField.isEditable

    Column {
        // The cut uses coerceAtMost so substring never runs past shorter input. For example, with
        // maxLength 10, pasting 14 characters keeps the first 10, while typing 6 keeps all 6.
        OutlinedTextField(
            value = textField.value,
            onValueChange = {
                // Limit input to the field's max length
                val newTextLength = it.text.length
                val textCutOff = it.text.substring(0, preChatField.maxLength.coerceAtMost(newTextLength))
                textField.value = it.copy(text = textCutOff)
                preChatField.userInput = textField.value.text
                if (displayValidationErrors) {
                    // Revalidation happens only while errors are displayed; otherwise errorType
                    // keeps its last value.
                    preChatField.errorType = preChatField.validate()
                    errorField.value = preChatField.errorType
                }
            },
            modifier = textFieldModifier,
            enabled = enableField,
            readOnly = readOnly,
            label = {
                Text(
                    text = fieldLabel,
                    modifier = Modifier.semantics { contentDescription = fieldContentDescription },
                )
            },
            supportingText = {
                if (!readOnly) {
                    // The counter and the validation message are shown only for editable screens,
                    // since read-only input gets no supporting text.
                    Column(modifier = Modifier.fillMaxWidth().background(Color.Transparent)) {
                        // Show the character counter once the input reaches 80% of the max length
                        val responseMaxLength = preChatField.maxLength.let { if (textField.value.text.length.toDouble() / it >= .8) it else null }
                        // The counter appears when length divided by maxLength is at least 0.8.
                        // With maxLength 50, 40 characters gives 0.8 and shows the counter, while
                        // 39 gives 0.78, so the value is null and nothing is drawn.
                        responseMaxLength?.also {
                            // The current length and the max length are passed as format arguments
                            // to the smi_form_message_divider string.
                            val counter = stringResource(R.string.smi_form_message_divider, textField.value.text.length, it)
                            Text(
                                modifier = Modifier
                                    .background(Color.Transparent)
                                    .testTag(PRE_CHAT_CHAR_COUNT),
                                text = counter,
                                color = MaterialTheme.colorScheme.error,
                                textAlign = TextAlign.End,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                        // This reads the local error state rather than the field, so it reflects
                        // both the reseeding on the display flag and the revalidation on each
                        // edit.
                        PreChatValidationError(
                            validationError = errorField.value,
                            displayValidationErrors = displayValidationErrors,
                            label = preChatField.labels.display,
                        )
                    }
                }
            },
            isError = isTextFieldInError,
            keyboardOptions = KeyboardOptions(
                keyboardType = imeOptions.keyboardType,
                imeAction = imeOptions.imeAction,
            ),
            keyboardActions = keyboardActions,
            singleLine = false,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = preChatColors.prechatText,
                unfocusedTextColor = preChatColors.prechatText,
                disabledTextColor = preChatColors.prechatText,
                focusedContainerColor = preChatColors.prechatInputBackground,
                unfocusedContainerColor = preChatColors.prechatInputBackground,
                errorContainerColor = preChatColors.prechatInputBackground,
                focusedBorderColor = preChatColors.prechatTextActive,
                disabledBorderColor = preChatColors.prechatBorder,
                errorBorderColor = preChatColors.prechatError,
                focusedLabelColor = preChatColors.prechatTextActive,
                unfocusedLabelColor = preChatColors.prechatText,
                disabledLabelColor = preChatColors.prechatText,
                errorPlaceholderColor = preChatColors.prechatError,
            ),
        )
    }
}

/**
 * This preview is excluded from the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun PreChatTextFieldPreview() {
    // The sample field is rendered editable, with validation errors hidden and default keyboard
    // actions and IME options.
    val field = PreviewTestData.preChatField
    SMITheme {
        PreChatTextField(
            preChatField = field,
            readOnly = false,
            displayValidationErrors = false,
            keyboardActions = KeyboardActions(),
            imeOptions = ImeOptions(),
        )
    }
}
