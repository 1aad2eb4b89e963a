/*
 * Holds the dp constants that the chat layouts share, grouped by use: padding, size, icon, corner
 * radius, stroke and elevation. Each name gives its value, so Padding.dp8 is 8.dp.
 */
package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The fixed sizes the chat screens are laid out with.
 */
object SMIDimens {
    /**
     * A shared 0.dp for layouts that need an explicit zero.
     */
    val zero: Dp = 0.dp

    object Padding {
        val dp2: Dp = 2.dp
        val dp4: Dp = 4.dp
        val dp8: Dp = 8.dp
        val dp12: Dp = 12.dp
        val dp16: Dp = 16.dp
        val dp32: Dp = 32.dp
    }

    object Size {
        val dp12: Dp = 12.dp
        val dp24: Dp = 24.dp
        val dp48: Dp = 48.dp
        val dp64: Dp = 64.dp
        val dp96: Dp = 96.dp
        val dp128: Dp = 128.dp
        val dp240: Dp = 240.dp
        val dp256: Dp = 256.dp
        val dp350: Dp = 350.dp
    }

    object Icon {
        val dp20: Dp = 20.dp
        val dp24: Dp = 24.dp
        val dp32: Dp = 32.dp
        val dp72: Dp = 72.dp
    }

    object Radius {
        val dp4: Dp = 4.dp
        val dp8: Dp = 8.dp
        val dp16: Dp = 16.dp
        val dp24: Dp = 24.dp
    }

    object Stroke {
        val dp1: Dp = 1.dp
        val dp3: Dp = 3.dp
    }

    object Elevation {
        /**
         * The only elevation value, 2.dp.
         */
        val default: Dp = 2.dp
    }
}
