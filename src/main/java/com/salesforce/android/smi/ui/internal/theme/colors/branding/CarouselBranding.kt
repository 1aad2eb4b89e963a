/*
 * Holds the twelve colors the carousel UI uses for its title, subtitle, buttons, background,
 * progress indicator, selection marks and image backdrop. Instances come from one of two paths:
 * the public constructor maps shared color tokens onto the slots, so several slots share one
 * token, while the composable factory reads a separate Android color resource for each slot. The
 * primary constructor is private, so callers cannot set slots one by one and must pick one of
 * these two paths.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * Object containing the colors used to brand Carousel.
 */
data class CarouselBranding private constructor(
    val carouselTitleText: Color,
    val carouselSubTitleText: Color,
    val carouselButtonText: Color,
    val carouselButtonTextDisabled: Color,
    val carouselButtonBackground: Color,
    val carouselBackground: Color,
    val carouselProgressIndicatorActive: Color,
    val carouselProgressIndicatorInActive: Color,
    val carouselSelectedHighlight: Color,
    val carouselSelectedIconForeground: Color,
    val carouselSelectedIconBackground: Color,
    val carouselImageBackground: Color,
) {

    /**
     * With no argument the default SMIColorTokens are used. The token secondary feeds four slots:
     * button text, active indicator, selected highlight and selected icon background. The token
     * onBackground feeds disabled button text and the inactive indicator. The token surface feeds
     * both the button background and the carousel background, so this path cannot make those two
     * differ.
     */
    constructor(
        colorTokens: SMIColorTokens = SMIColorTokens()
    ) : this(
        carouselTitleText = colorTokens.onPrimary,
        carouselSubTitleText = colorTokens.onPrimary,
        carouselButtonText = colorTokens.secondary,
        carouselButtonTextDisabled = colorTokens.onBackground,
        carouselButtonBackground = colorTokens.surface,
        carouselBackground = colorTokens.surface,
        carouselProgressIndicatorActive = colorTokens.secondary,
        carouselProgressIndicatorInActive = colorTokens.onBackground,
        carouselSelectedHighlight = colorTokens.secondary,
        carouselSelectedIconForeground = colorTokens.onSecondary,
        carouselSelectedIconBackground = colorTokens.secondary,
        carouselImageBackground = colorTokens.primary
    )

    /**
     * Holds the resource-based factory, which can reach the private constructor.
     */
    companion object {
        // Must run inside a composition, because colorResource resolves ids against the current
        // resources. Each slot has its own resource id, so slots that the token constructor ties
        // together can differ here.
        @Composable
        fun defaultCarouselBranding(): CarouselBranding =
            CarouselBranding(
                carouselTitleText = colorResource(id = R.color.smi_carousel_title_text),
                carouselSubTitleText = colorResource(id = R.color.smi_carousel_sub_title_text),
                carouselButtonText = colorResource(id = R.color.smi_carousel_button_text),
                carouselButtonTextDisabled = colorResource(id = R.color.smi_carousel_button_text_disabled),
                carouselButtonBackground = colorResource(id = R.color.smi_carousel_button_background),
                carouselBackground = colorResource(id = R.color.smi_carousel_background),
                carouselProgressIndicatorActive = colorResource(id = R.color.smi_carousel_progress_indicator_active),
                carouselProgressIndicatorInActive = colorResource(id = R.color.smi_carousel_progress_indicator_inactive),
                carouselSelectedHighlight = colorResource(id = R.color.smi_carousel_selected_highlight),
                carouselSelectedIconForeground = colorResource(id = R.color.smi_carousel_selected_icon_foreground),
                carouselSelectedIconBackground = colorResource(id = R.color.smi_carousel_selected_icon_background),
                carouselImageBackground = colorResource(id = R.color.smi_carousel_image_background)
            )
    }
}
