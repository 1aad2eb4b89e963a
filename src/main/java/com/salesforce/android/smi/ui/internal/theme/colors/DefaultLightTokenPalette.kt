package com.salesforce.android.smi.ui.internal.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Light token palette.
 */
internal object DefaultLightTokenPalette {
    // region White
    val White0 = Color(0xFFFFFFFF)
    val White10 = Color(0xFFFAFAF9)
    val White20 = Color(0xFFF3F2F2)
    val White30 = Color(0xFFDDDBDA)
    val White40 = Color(0xFFCED0D2)
    // endregion White

    // region Grey
    val Grey20 = Color(0xFFB3B3B3)
    val Grey30 = Color(0xFF706E6B)
    /**
     * Grey50 is Grey30 with 0x80 alpha, about 50% opacity, so it blends with whatever surface lies
     * behind it.
     */
    val Grey50 = Color(0x80706E6B)
    val Grey80 = Color(0xFF2B2826)
    // endregion Grey

    // region Black
    val Black100 = Color(0xFF000000)
    // endregion Black

    // region Blue
    val Blue10 = Color(0xFFEDF4FF)
    val Blue20 = Color(0xFF0070D2)
    /**
     * Blue40 is also read by the dark palette, so a change here shows up in both themes.
     */
    val Blue40 = Color(0xFF107CAD)
    val Blue50 = Color(0xFF014485)
    val Blue80 = Color(0xFF062680)
    // endregion Blue

    // region Purple
    val Purple20 = Color(0xFF7F8CED)
    // endregion Purple

    // region Red
    val Red50 = Color(0xFFA61A14)
    // endregion Red

    // region Green
    val Green20 = Color(0xFF06A59A)
    val Green50 = Color(0xFF04844B)
    /**
     * Green60 is also read by the dark palette; Yellow60 and Orange40 are shared the same way.
     */
    val Green60 = Color(0xFF2E844A)
    // endregion Green

    // region Yellow
    val Yellow30 = Color(0xFFFCC003)
    val Yellow50 = Color(0xFFFFB75D)
    val Yellow60 = Color(0xFFE4A201)
    // endregion Yellow

    // region Orange
    val Orange40 = Color(0xFFF38303)
    // endregion Orange
}
