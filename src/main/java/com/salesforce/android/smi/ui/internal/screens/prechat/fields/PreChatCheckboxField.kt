/*
 * Shows one pre-chat field as a checkbox by passing it to FormCheckbox, and adds a themed preview
 * of it that uses sample data.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.fields

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.prechat.components.FormCheckbox
import com.salesforce.android.smi.ui.internal.theme.SMITheme

@Composable
internal fun PreChatCheckboxField(
    modifier: Modifier = Modifier,
    preChatField: PreChatField,
    readOnly: Boolean = false,
    displayValidationErrors: Boolean = false,
) {
    // The checkbox is locked if the caller asks for it or the field itself cannot be edited. For
    // example, readOnly false with isEditable false still gives true.
    val isReadOnly = readOnly || !preChatField.isEditable
    FormCheckbox(
        formField = preChatField,
        displayValidationErrors = displayValidationErrors,
        readOnly = isReadOnly,
        modifier = modifier,
        isEditable = preChatField.isEditable,
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun PreChatCheckboxFieldPreview() {
    // The preview keeps the default flags, so the field is editable and shows no validation
    // errors.
    val preChatField = PreviewTestData.preChatField
    SMITheme {
        PreChatCheckboxField(
            modifier = Modifier,
            preChatField = preChatField,
        )
    }
}
