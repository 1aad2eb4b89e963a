/*
 * Derives the colors of the shared chat controls (buttons, cards, icons, inputs and navigation)
 * from one SMIColorTokens. The full constructor is private, so callers construct one through the
 * token constructor, which ties each field to a role. Several fields share a role: secondary alone
 * sets buttonBackground, ctaButtons, navigationSecondary and success, and onSecondary sets
 * buttonText, cancelButtonActive and ctaButtonsText. cancelButtonBgActive is the only field taken
 * from secondaryActive. With no arguments, the token constructor uses SMIColorTokens(), the light
 * palette, whatever the system mode.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * Object containing the colors used to brand the controls every chat screen shares.
 */
data class CommonBranding private constructor(
    val buttonBackground: Color,
    val buttonDisabledBackground: Color,
    val buttonDisabledSelectedBackground: Color,
    val buttonDisabledSelectedText: Color,
    val buttonDisabledText: Color,
    val buttonText: Color,
    val cancelButtonActive: Color,
    val cancelButtonBgActive: Color,
    val cardBackground: Color,
    val cardHeadlineText: Color,
    val cardSubheaderText: Color,
    val ctaButtons: Color,
    val ctaButtonsText: Color,
    val iconBackground: Color,
    val iconBackgroundSecondary: Color,
    val iconDisabled: Color,
    val iconError: Color,
    val iconForeground: Color,
    val inputBackground: Color,
    val inputBorder: Color,
    val inputPlaceholder: Color,
    val inputText: Color,
    val navigationBackground: Color,
    val navigationIcon: Color,
    val navigationSecondary: Color,
    val navigationText: Color,
    val success: Color,
) {

    /** Maps the colors from the shared tokens. */
    constructor(
        colorTokens: SMIColorTokens = SMIColorTokens()
    ) : this(
        buttonBackground = colorTokens.secondary,
        buttonDisabledBackground = colorTokens.surfaceVariant,
        buttonDisabledSelectedBackground = colorTokens.surfaceSecondary,
        buttonDisabledSelectedText = colorTokens.onSurface,
        buttonDisabledText = colorTokens.onBackgroundSemiTransparent,
        buttonText = colorTokens.onSecondary,
        cancelButtonActive = colorTokens.onSecondary,
        cancelButtonBgActive = colorTokens.secondaryActive,
        cardBackground = colorTokens.surface,
        cardHeadlineText = colorTokens.onBackground,
        cardSubheaderText = colorTokens.onSurface,
        ctaButtons = colorTokens.secondary,
        ctaButtonsText = colorTokens.onSecondary,
        iconBackground = colorTokens.surfaceVariant,
        iconBackgroundSecondary = colorTokens.surfaceSecondary,
        iconDisabled = colorTokens.onBackgroundSemiTransparent,
        iconError = colorTokens.error,
        iconForeground = colorTokens.onBackground,
        inputBackground = colorTokens.background,
        inputBorder = colorTokens.surfaceSecondaryVariant,
        inputPlaceholder = colorTokens.onBackgroundSemiTransparent,
        inputText = colorTokens.onBackground,
        navigationBackground = colorTokens.primary,
        navigationIcon = colorTokens.onPrimary,
        navigationSecondary = colorTokens.secondary,
        navigationText = colorTokens.onPrimary,
        success = colorTokens.secondary,
    )

    /** The branding for the system's current light or dark mode. */
    companion object {
        // This is composable because defaultColorTokens reads the system dark setting. Unlike
        // CommonBranding() with no arguments, it follows dark mode, and it returns a new instance
        // on each call.
        @Composable
        fun defaultCommonBranding(): CommonBranding = CommonBranding(SMIColorTokens.defaultColorTokens())
    }
}
