/*
 * Keeps a light set and a dark set of color and branding tokens and returns one set according to a
 * dark-mode flag. Default branding is derived from the color tokens given in the same call. The
 * companion adds a composable default and a CompositionLocal for branding tokens.
 */
package com.salesforce.android.smi.ui.internal.theme.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.compositionLocalOf

/**
 * Defaults are evaluated in order, so SMIColorSchemes(lightColorTokens = x) yields
 * lightBrandingTokens = SMIBrandingTokens(x). Passing lightBrandingTokens explicitly breaks that
 * link.
 */
@Immutable
data class SMIColorSchemes(
    val lightColorTokens: SMIColorTokens = SMIColorTokens.defaultLightColorTokens(),
    val darkColorTokens: SMIColorTokens = SMIColorTokens.defaultDarkColorTokens(),
    val lightBrandingTokens: SMIBrandingTokens = SMIBrandingTokens(lightColorTokens),
    val darkBrandingTokens: SMIBrandingTokens = SMIBrandingTokens(darkColorTokens),
) {
    fun currentColorTokens(isDarkMode: Boolean): SMIColorTokens = when (isDarkMode) {
        true -> darkColorTokens
        false -> lightColorTokens
    }

    fun currentBrandingTokens(isDarkMode: Boolean): SMIBrandingTokens = when (isDarkMode) {
        true -> darkBrandingTokens
        false -> lightBrandingTokens
    }

    /**
     * defaultColorSchemes fills all four fields from default factories, so its branding does not
     * derive from its colors. LocalBrandingTokens falls back to a default SMIColorSchemes' light
     * branding when it is read without a provider.
     */
    companion object {
        // This represents default color schemes built from the default color and branding tokens
        @Composable
        fun defaultColorSchemes(): SMIColorSchemes = SMIColorSchemes(
            lightColorTokens = SMIColorTokens.defaultColorTokens(),
            darkColorTokens = SMIColorTokens.defaultColorTokens(),
            lightBrandingTokens = SMIBrandingTokens.defaultBrandingTokens(),
            darkBrandingTokens = SMIBrandingTokens.defaultBrandingTokens(),
        )

        // This is a CompositionLocal for holding branding tokens
        internal val LocalBrandingTokens =
            compositionLocalOf<SMIBrandingTokens> { SMIColorSchemes().lightBrandingTokens }
    }
}
