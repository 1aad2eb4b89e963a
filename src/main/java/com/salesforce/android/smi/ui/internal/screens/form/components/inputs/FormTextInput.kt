/*
 * Renders one text field of a form message and writes the typed text back into the TextInput model
 * on every recomposition. The editing state is a remembered TextFieldValue, seeded from the
 * model's value with the cursor at the end. Each edit is cut to the maximum character count before
 * it is stored, and then the caller is told through onInputChanged. The label, accessibility
 * description, keyboard type, colors and error state come from the model, the branding theme and
 * the validation error passed in.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.form.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun FormTextInput(
    modifier: Modifier = Modifier,
    textInput: Input.TextInput,
    validationError: Input.ValidationError?,
    onInputChanged: () -> Unit,
) {
    // The state is keyed on textInput.id, so a different input starts fresh, but a new value
    // arriving for the same id does not replace what the user has typed.
    var textFieldValue by remember(textInput.id) {
        mutableStateOf(
            TextFieldValue(
                text = textInput.value ?: "",
                selection = TextRange(textInput.value?.length ?: 0),
            )
        )
    }
    // This assignment runs during composition, so after an edit changes textFieldValue and
    // triggers recomposition, the model's value matches the field again.
    textInput.value = textFieldValue.text

    // Any type other than Multiline, including null, gives a single-line field.
    val isSingleLine = textInput.textInputType != TextInput.TextInputType.Multiline
    // required is nullable, and only true marks the field as required, so null is treated like
    // false.
    val labelText = if (textInput.required == true) {
        stringResource(id = R.string.smi_form_message_required, textInput.label.title)
    } else {
        textInput.label.title
    }
    // The accessibility text follows the same required rule as the visible label, so both use the
    // wording for a required field together.
    val contentDescription = if (textInput.required == true) {
        stringResource(
            id = R.string.smi_form_message_text_input_required_accessibility,
            textInput.label.title,
        )
    } else {
        stringResource(id = R.string.smi_form_message_text_input_accessibility, textInput.label.title)
    }

    // The caller's modifier is extended rather than replaced, so its settings stay in effect ahead
    // of the width and semantics added here.
    val textFieldModifier = modifier
        .fillMaxWidth()
        .semantics {
            this.contentDescription = contentDescription
        }

    val formBranding = MaterialTheme.branding.form
    val keyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = mapToKeyboardType(textInput.keyboardType),
    )
    OutlinedTextField(
        value = textFieldValue,
        modifier = textFieldModifier,
        readOnly = false,
        keyboardOptions = keyboardOptions,
        label = { Text(text = labelText) },
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = formBranding.formInputText,
            unfocusedTextColor = formBranding.formInputText,
            focusedBorderColor = formBranding.formInputBorderActive,
            unfocusedBorderColor = formBranding.formInputBorder,
            errorBorderColor = formBranding.formInputBorderError,
            focusedLabelColor = formBranding.formTitleText,
            unfocusedLabelColor = formBranding.formTitleText,
        ),
        isError = validationError != null,
        singleLine = isSingleLine,
        onValueChange = {
            textFieldValue = it.run {
                // With no limit, the edit is kept as it is. With a limit of 10, pasting 14
                // characters keeps the first 10. coerceAtMost keeps the end index within the text
                // when it is shorter than the limit, so short text passes through whole.
                textInput.maximumCharacterCount?.let { maxChars ->
                    val newText = it.text.substring(0, maxChars.coerceAtMost(it.text.length))
                    copy(text = newText)
                } ?: it
            }
            onInputChanged()
        },
        placeholder = {
            textInput.placeholder?.let {
                Text(text = it)
            }
        },
        prefix = {
            textInput.prefixText?.let {
                Text(text = it)
            }
        },
        supportingText = {
            val context = LocalContext.current
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // weight(1f) gives the error text the free width, so the counter stays at the end
                // of the row. With no error, an empty string is shown. The counter below uses
                // Double division because integer division would give 0 under the limit. With a
                // limit of 50, it appears at 40 characters, since 40/50 = 0.8.
                Text(
                    modifier = Modifier.weight(1f),
                    text = validationError?.mapToString(context) ?: "",
                )
                // The character counter only appears once 80% of the limit is used.
                textInput.maximumCharacterCount?.takeIf { textFieldValue.text.length.toDouble() / it >= 0.8 }?.let { maxChars ->
                    Text(
                        text = stringResource(
                            id = R.string.smi_form_message_divider,
                            textFieldValue.text.length,
                            maxChars,
                        ),
                        color = if (validationError == null) formBranding.formInputFooterLabel else MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.labelSmall,
                        textAlign = TextAlign.End,
                    )
                }
            }
        },
    )
}

/**
 * DecimalPad and NumbersAndPunctuation both map to Decimal. NamePhonePad, Twitter, WebSearch,
 * Default and a missing type all fall back to plain Text.
 */
private fun mapToKeyboardType(keyboardType: TextInput.TextKeyboardType?) = when (keyboardType) {
    TextInput.TextKeyboardType.AsciiCapable -> KeyboardType.Ascii
    TextInput.TextKeyboardType.DecimalPad,
    TextInput.TextKeyboardType.NumbersAndPunctuation,
    -> KeyboardType.Decimal
    TextInput.TextKeyboardType.NumberPad -> KeyboardType.Number
    TextInput.TextKeyboardType.PhonePad -> KeyboardType.Phone
    TextInput.TextKeyboardType.EmailAddress -> KeyboardType.Email
    TextInput.TextKeyboardType.URL -> KeyboardType.Uri
    TextInput.TextKeyboardType.NamePhonePad,
    TextInput.TextKeyboardType.Twitter,
    TextInput.TextKeyboardType.WebSearch,
    TextInput.TextKeyboardType.Default,
    null,
    -> KeyboardType.Text
}

/**
 * Shows the field with the shared preview input and no validation error. It is wrapped in SMITheme
 * so the theme values the field reads are in place.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun FormTextInputPreview() {
    SMITheme {
        FormTextInput(
            textInput = PreviewTestData.input,
            validationError = null,
            onInputChanged = {},
        )
    }
}
