/*
 * Builds the Material theme for the chat screens from one SMIColorSchemes and one icon set. On
 * each composition it picks the light or dark tokens and branding by the system setting. It then
 * provides the branding and the icons as composition locals and passes the tokens to MaterialTheme
 * as its color scheme.
 */
package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import com.salesforce.android.smi.ui.internal.theme.colors.SMIBrandingTokens
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorSchemes
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * The theme of the chat screens: the color tokens and branding of the system's light or dark mode,
 * taken from [colorsOverride] when one is given, and the icons of [iconsOverride].
 */
@Composable
fun SMITheme(
    colorsOverride: SMIColorSchemes? = null,
    iconsOverride: SMIIcons? = null,
    content: @Composable () -> Unit,
) {
    val isDarkMode = isSystemInDarkTheme()
    // An override replaces both the light and the dark choices, since the mode is picked from it
    // below.
    val colorSchemes = colorsOverride ?: SMIColorSchemes.defaultColorSchemes()
    val colorTokens = colorSchemes.currentColorTokens(isDarkMode)
    val brandingTokens = colorSchemes.currentBrandingTokens(isDarkMode)

    CompositionLocalProvider(
        SMIColorSchemes.LocalBrandingTokens provides brandingTokens,
        LocalSMIIcons provides (iconsOverride ?: defaultIcons()),
    ) {
        MaterialTheme(
            colorScheme = colorTokens.asColorScheme(isDarkMode),
            content = content,
        )
    }
}

/**
 * Only ten Material roles are mapped; the rest keep the defaults of darkColorScheme or
 * lightColorScheme. Tokens such as secondaryActive or surfaceSecondary are not passed to the
 * scheme at all.
 */
private fun SMIColorTokens.asColorScheme(isDarkMode: Boolean) =
    if (isDarkMode) {
        darkColorScheme(
            primary = primary,
            onPrimary = onPrimary,
            secondary = secondary,
            onSecondary = onSecondary,
            background = background,
            onBackground = onBackground,
            surface = surface,
            onSurface = onSurface,
            surfaceVariant = surfaceVariant,
            error = error,
        )
    } else {
        lightColorScheme(
            primary = primary,
            onPrimary = onPrimary,
            secondary = secondary,
            onSecondary = onSecondary,
            background = background,
            onBackground = onBackground,
            surface = surface,
            onSurface = onSurface,
            surfaceVariant = surfaceVariant,
            error = error,
        )
    }

/** The branding of the current [SMITheme]. */
val MaterialTheme.branding: SMIBrandingTokens
    /**
     * The function below gets a separate JVM name because, as a plain extension function, it would
     * otherwise compile to the same signature as this getter.
     */
    @Composable
    @ReadOnlyComposable
    get() = SMIColorSchemes.LocalBrandingTokens.current

/** The branding of the current [SMITheme]. */
@Composable
@ReadOnlyComposable
@JvmName("brandingOf")
fun MaterialTheme.getBranding(): SMIBrandingTokens = branding
