/*
 * Shows a pre-chat field's validation error only when the caller turns displayValidationErrors on,
 * which is off by default, and the error type maps to a message. Screen readers hear the field
 * label combined with the error text, so they can tell which field failed.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.TextUnit
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun PreChatValidationError(
    modifier: Modifier = Modifier,
    displayValidationErrors: Boolean = false,
    validationError: PreChatErrorType,
    label: String,
    color: Color = MaterialTheme.branding.preChat.prechatError,
    fontSize: TextUnit = MaterialTheme.typography.labelSmall.fontSize,
) {
    if (displayValidationErrors) {
        // A null message means this error type has no text, so the composable returns early and
        // draws nothing.
        val errorText = validationError.mapToString() ?: return
        val accessibilityText = stringResource(
            R.string.smi_pre_chat_error_accessibility,
            label,
            errorText,
        )
        Text(
            text = errorText,
            modifier = modifier.semantics {
                // Overrides what is spoken, so screen readers read the label-plus-error string
                // instead of the bare error text.
                contentDescription = accessibilityText
            },
            color = color,
            fontSize = fontSize,
        )
    }
}
