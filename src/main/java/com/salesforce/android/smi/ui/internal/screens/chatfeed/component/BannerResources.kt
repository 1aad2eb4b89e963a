package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Text, background color and icon shown by a banner.
 */
internal data class BannerResources(
    /**
     * Text displayed in the banner.
     */
    val text: String,

    /**
     * The color of the banner background.
     */
    val backGroundColor: Color,

    /**
     * Icon displayed in the banner.
     */
    val icon: Painter
)
