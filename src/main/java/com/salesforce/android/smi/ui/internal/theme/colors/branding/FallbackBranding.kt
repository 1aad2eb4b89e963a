/*
 * Holds the four colors for a fallback message: its background, confirmation text, confirmation
 * button and that button's text. As with the carousel colors, the private primary constructor
 * leaves two paths: a mapping from color tokens or a composable lookup of one color resource per
 * slot.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * Object containing the colors used to brand Fallback.
 */
data class FallbackBranding private constructor(
    val background: Color,
    val confirmationText: Color,
    val confirmationButton: Color,
    val confirmationButtonText: Color,
) {

    /**
     * The button uses secondary and its label uses onSecondary, and the text uses onSurface, so
     * each foreground comes from the token paired with its background.
     */
    constructor(
        colorTokens: SMIColorTokens = SMIColorTokens()
    ) : this(
        background = colorTokens.background,
        confirmationText = colorTokens.onSurface,
        confirmationButton = colorTokens.secondary,
        confirmationButtonText = colorTokens.onSecondary
    )

    companion object {
        // Callable only from a composition. Each of the four slots reads its own resource.
        @Composable
        fun defaultFallbackBranding(): FallbackBranding =
            FallbackBranding(
                background = colorResource(id = R.color.smi_fallback_message_background),
                confirmationText = colorResource(id = R.color.smi_fallback_message_confirmation_text),
                confirmationButton = colorResource(id = R.color.smi_fallback_message_confirmation_button),
                confirmationButtonText = colorResource(id = R.color.smi_fallback_message_confirmation_button_text)
            )
    }
}
