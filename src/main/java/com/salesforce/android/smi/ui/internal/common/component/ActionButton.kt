/*
 * A Material 3 Button that draws the given label or, while loading, a spinner in the label color.
 * The caller's background, text color, shape, border, padding and text style are passed straight
 * into the button and its content.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/**
 * A filled button with a text label in the given colors, or a spinner while [isLoading]; it is
 * disabled while [isEnabled] is false.
 */
@Composable
internal fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.primary,
    textColor: Color = MaterialTheme.colorScheme.onPrimary,
    shape: Shape = ButtonDefaults.shape,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    style: TextStyle = MaterialTheme.typography.labelLarge,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
) {
    // Only the enabled container and content colors are overridden; the disabled colors stay at
    // ButtonDefaults values.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor, contentColor = textColor),
        border = border,
        contentPadding = contentPadding,
    ) {
        // isLoading only swaps the content; the button still takes clicks unless isEnabled is
        // false.
        if (isLoading) {
            LoadingSpinner(spinnerColor = textColor)
        } else {
            // The color is set on the Text directly, so the label keeps textColor whatever the
            // button's content color is.
            Text(text = text, style = style, color = textColor)
        }
    }
}
