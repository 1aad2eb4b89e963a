/*
 * Defines the sixteen colour roles that the chat theme is built from: a light palette as
 * constructor defaults, and a full dark set in the companion. SMITheme maps ten of them into the
 * Material color scheme, and CommonBranding and FormBranding read their colors from these roles.
 * Being a data class, it lets copy() change single roles while keeping the rest. @Immutable lets
 * Compose skip recomposing readers when an equal instance is passed.
 */
package com.salesforce.android.smi.ui.internal.theme.colors

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colour roles that the branding of every chat screen is derived from. Without arguments it
 * holds the light palette.
 */
@Immutable
data class SMIColorTokens(
    val primary: Color = DefaultLightTokenPalette.Blue20,
    val onPrimary: Color = DefaultLightTokenPalette.White0,
    val secondary: Color = DefaultLightTokenPalette.Blue40,
    val secondaryActive: Color = DefaultLightTokenPalette.Blue50,
    val onSecondary: Color = DefaultLightTokenPalette.White0,
    val onSecondarySemiTransparent: Color = DefaultLightTokenPalette.Grey50,
    val onSecondaryTransparent: Color = Color.Transparent,
    val background: Color = DefaultLightTokenPalette.White0,
    val onBackground: Color = DefaultLightTokenPalette.Grey80,
    val onBackgroundSemiTransparent: Color = DefaultLightTokenPalette.Grey50,
    val surface: Color = DefaultLightTokenPalette.White10,
    val onSurface: Color = DefaultLightTokenPalette.Grey30,
    val surfaceVariant: Color = DefaultLightTokenPalette.White20,
    val surfaceSecondary: Color = DefaultLightTokenPalette.White30,
    val surfaceSecondaryVariant: Color = DefaultLightTokenPalette.White40,
    val error: Color = DefaultLightTokenPalette.Red50,
) {
    /**
     * defaultLightColorTokens and defaultDarkColorTokens can be called anywhere. Only
     * defaultColorTokens, being composable, follows the system's dark setting.
     */
    companion object {
        /**
         * Equals SMIColorTokens() with no arguments; each call returns a new but equal instance.
         */
        fun defaultLightColorTokens(): SMIColorTokens = SMIColorTokens()

        /**
         * Sets all sixteen roles, so no light default carries over into the dark set.
         * onSecondaryTransparent stays Color.Transparent in both sets.
         */
        fun defaultDarkColorTokens(): SMIColorTokens = SMIColorTokens(
            primary = DefaultDarkTokenPalette.Blue10,
            onPrimary = DefaultDarkTokenPalette.Black95,
            secondary = DefaultDarkTokenPalette.Blue40,
            secondaryActive = DefaultDarkTokenPalette.Blue30,
            onSecondary = DefaultDarkTokenPalette.White0,
            onSecondarySemiTransparent = DefaultDarkTokenPalette.Grey40,
            onSecondaryTransparent = Color.Transparent,
            background = DefaultDarkTokenPalette.Black85,
            onBackground = DefaultDarkTokenPalette.White10,
            onBackgroundSemiTransparent = DefaultDarkTokenPalette.Grey30,
            surface = DefaultDarkTokenPalette.Grey70,
            onSurface = DefaultDarkTokenPalette.Grey10,
            surfaceVariant = DefaultDarkTokenPalette.Grey60,
            surfaceSecondary = DefaultDarkTokenPalette.Grey55,
            surfaceSecondaryVariant = DefaultDarkTokenPalette.Grey80,
            error = DefaultDarkTokenPalette.Red50,
        )

        /** The tokens for the system's current light or dark mode. */
        @Composable
        fun defaultColorTokens(): SMIColorTokens =
            if (isSystemInDarkTheme()) defaultDarkColorTokens() else defaultLightColorTokens()
    }
}
