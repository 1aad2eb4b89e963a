package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colors of a [MessageBubble]: its surface and content, their disabled forms, its outline (and
 * the outline of a highlighted bubble), and the colors of the content leading the bubble. Colors
 * left unset are unspecified, and the outline is transparent.
 */
@Immutable
data class BubbleColors(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color = Color.Unspecified,
    val disabledContentColor: Color = Color.Unspecified,
    val containerOutlineColor: Color = Color.Transparent,
    val containerLeadingColor: Color = Color.Unspecified,
    val containerLeadingOutlineColor: Color = Color.Transparent,
    val containerOutlineHighlightColor: Color = Color.Transparent,
)
