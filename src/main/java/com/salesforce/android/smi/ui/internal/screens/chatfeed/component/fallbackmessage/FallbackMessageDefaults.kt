/*
 * Builds the fallback message's colors from the fallback part of the branding, and uses the
 * theme's bodyLarge style for its text.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.fallbackmessage

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.salesforce.android.smi.ui.internal.theme.branding

/** The fallback message's default colors, from the fallback branding, and text style. */
internal object FallbackMessageDefaults {

    /**
     * Must be composable because it reads the theme. The leave button gets the confirmation button
     * colors, while its disabled colors stay the Material defaults.
     */
    @Composable
    fun defaultColors(): FallbackMessageColors {
        val fallback = MaterialTheme.branding.fallback
        return FallbackMessageColors(
            containerColor = fallback.background,
            contentColor = fallback.confirmationText,
            leaveButtonColors = ButtonDefaults.buttonColors(
                containerColor = fallback.confirmationButton,
                contentColor = fallback.confirmationButtonText,
            ),
        )
    }

    @Composable
    fun defaultTextStyle(): TextStyle = MaterialTheme.typography.bodyLarge
}
