package com.salesforce.android.smi.ui.internal.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Dark token palette.
 */
internal object DefaultDarkTokenPalette {
    // region White
    val White0 = Color(0xFFFFFFFF)
    val White10 = Color(0xFFECEBEA)
    // endregion White

    // region Grey
    val Grey10 = Color(0xFFC9C7C5)
    val Grey20 = Color(0xFFB0ADAB)
    /**
     * Grey30 and Grey40 are translucent white, 0x99 alpha is about 60% and 0x80 about 50%, so
     * their look depends on the surface beneath.
     */
    val Grey30 = Color(0x99FFFFFF)

    val Grey40 = Color(0x80FFFFFF)
    /**
     * Grey50 is Grey20 at 0x80 alpha, about 50% opacity.
     */
    val Grey50 = Color(0x80B0ADAB)
    val Grey55 = Color(0xFF66676B)

    val Grey60 = Color(0xFF3F3F3F)
    val Grey70 = Color(0xFF30373D)
    val Grey80 = Color(0xFF2B2826)

    val Black85 = Color(0xFF1A1B1E)
    val Black95 = Color(0xFF080707)
    val Black100 = Color(0xFF000000)
    // endregion Grey

    // region Blue
    val Blue10 = Color(0xFF6EC4FA)
    val Blue30 = Color(0xFF007ADD)
    /**
     * Blue40, Yellow60, Orange40 and Green60 reuse the light palette values, so changing those
     * light tokens also changes the dark theme.
     */
    val Blue40 = DefaultLightTokenPalette.Blue40
    val Blue80 = Color(0xFF16325C)
    // endregion Blue

    // region Red
    val Red50 = Color(0xFFD4504C)
    // endregion Red

    // region Yellow/Orange
    val Yellow50 = Color(0xFFFFB75D)
    val Yellow60 = DefaultLightTokenPalette.Yellow60
    val Yellow30 = Color(0xFFFCC003)
    val Orange40 = DefaultLightTokenPalette.Orange40
    // endregion Yellow/Orange

    // region Green
    val Green50 = Color(0xFF4BCA81)
    val Green60 = DefaultLightTokenPalette.Green60
    // endregion Green
}
