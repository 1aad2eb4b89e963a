/*
 * Holds the sixteen colors of the message search screen, each copied from one field of a shared
 * SMIColorTokens, so a single token set decides the whole search palette. The primary constructor
 * is private, so callers build instances only through the token-mapping constructor. Several roles
 * share a token. For example, inputBackground and avatarIconBackground both take surfaceVariant,
 * and urlText and highlightBorderUser both take secondary, so changing one token changes both.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * Object containing the colors used to brand the message search of the options screen.
 */
data class MessageSearchBranding private constructor(
    val avatarIconBackground: Color,
    val avatarIconForeground: Color,
    val emptyHeader: Color,
    val emptyIcon: Color,
    val emptyText: Color,
    val highlightBorderAgent: Color,
    val highlightBorderUser: Color,
    val historyDismiss: Color,
    val historyHeader: Color,
    val historyText: Color,
    val inputBackground: Color,
    val inputBar: Color,
    val inputPlaceholder: Color,
    val resultText: Color,
    val resultTimestamp: Color,
    val urlText: Color,
) {

    /** Maps the colors from the shared tokens. */
    constructor(
        colorTokens: SMIColorTokens = SMIColorTokens()
    ) : this(
        avatarIconBackground = colorTokens.surfaceVariant,
        avatarIconForeground = colorTokens.onSurface,
        emptyHeader = colorTokens.onBackground,
        emptyIcon = colorTokens.onBackgroundSemiTransparent,
        emptyText = colorTokens.onSurface,
        highlightBorderAgent = colorTokens.surfaceSecondaryVariant,
        highlightBorderUser = colorTokens.secondary,
        historyDismiss = colorTokens.onSurface,
        historyHeader = colorTokens.onBackground,
        historyText = colorTokens.onSurface,
        inputBackground = colorTokens.surfaceVariant,
        inputBar = colorTokens.onBackground,
        inputPlaceholder = colorTokens.onBackgroundSemiTransparent,
        resultText = colorTokens.onBackground,
        resultTimestamp = colorTokens.onSurface,
        urlText = colorTokens.secondary,
    )

    /** The branding for the system's current light or dark mode. */
    companion object {
        // Because this is @Composable, it can only be called from a composition. It passes
        // SMIColorTokens.defaultColorTokens() to the token-mapping constructor, so the result
        // equals a branding built by hand from those same tokens.
        @Composable
        fun defaultMessageSearchBranding(): MessageSearchBranding = MessageSearchBranding(SMIColorTokens.defaultColorTokens())
    }
}
