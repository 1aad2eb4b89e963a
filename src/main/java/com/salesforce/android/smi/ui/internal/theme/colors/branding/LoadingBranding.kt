/*
 * Holds the six colors used to paint the loading screen's placeholder bubbles, avatar, background
 * and input hint. An instance comes either from a set of color tokens, where several slots share
 * one token, or from the composable companion function, which reads one color resource per slot.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * SMIUI Theme Branding for loading screen
 */
data class LoadingBranding(
    val textPlaceholder: Color,
    val sentBubbleBackground: Color,
    val receivedBubbleBackground: Color,
    val avatar: Color,
    val background:Color,
    val inputTextPlaceholder:Color
) {

    /**
     * Three slots share surfaceSecondary and two share onBackground, so changing one token
     * recolors all of them together; LoadingBranding() with no arguments resolves here and uses a
     * default SMIColorTokens.
     */
    constructor(colorTokens: SMIColorTokens = SMIColorTokens()) : this(
        textPlaceholder = colorTokens.surfaceSecondary,
        sentBubbleBackground = colorTokens.surfaceSecondary,
        receivedBubbleBackground = colorTokens.onBackground,
        avatar = colorTokens.onBackground,
        background = colorTokens.background,
        inputTextPlaceholder = colorTokens.surfaceSecondary
    )

    /**
     * defaultLoadingBranding must be called during composition because colorResource is
     * composable; each slot reads its own resource, so no slots are tied to each other.
     */
    companion object {
        /**
         * SMIUI Theme default loading branding, read from the color resources
         */
        @Composable
        fun defaultLoadingBranding() = LoadingBranding(
            textPlaceholder = colorResource(R.color.smi_loading_screen_text_placeholder),
            sentBubbleBackground = colorResource(R.color.smi_loading_screen_sent_bubble_background),
            receivedBubbleBackground = colorResource(R.color.smi_loading_screen_received_bubble_background),
            avatar = colorResource(R.color.smi_loading_screen_avatar),
            background = colorResource(R.color.smi_loading_screen_background),
            inputTextPlaceholder = colorResource(R.color.smi_loading_screen_input_text_placeholder)
        )
    }
}
