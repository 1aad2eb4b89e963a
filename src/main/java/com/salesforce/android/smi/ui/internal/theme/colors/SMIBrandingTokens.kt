/*
 * Collects the per-screen branding groups into one immutable value for the UI. It can be filled in
 * two ways. The secondary constructor derives every group from a single SMIColorTokens palette.
 * The composable companion factory instead asks each group for its own default. Because it is an
 * @Immutable data class, equal instances compare equal, and Compose may treat them as unchanged.
 */
package com.salesforce.android.smi.ui.internal.theme.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import com.salesforce.android.smi.ui.internal.theme.colors.branding.CarouselBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.ChatFeedBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.CommonBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.FallbackBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.FormBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.LoadingBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.OptionsBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.PreChatBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.TranscriptBranding

// For internal use only!
@Immutable
data class SMIBrandingTokens(
    val common: CommonBranding,
    val loading: LoadingBranding,
    val fallback: FallbackBranding,
    val preChat: PreChatBranding,
    val chatFeed: ChatFeedBranding,
    val options: OptionsBranding,
    val form: FormBranding,
    val carousel: CarouselBranding,
    val transcript: TranscriptBranding,
) {
    /**
     * Every group is built from the same colorTokens, so one palette change reaches all sections,
     * and with no argument the palette is SMIColorTokens(). The arguments are named, so listing
     * fallback before loading does not swap them.
     */
    constructor(colorTokens: SMIColorTokens = SMIColorTokens()) : this(
        common = CommonBranding(colorTokens),
        fallback = FallbackBranding(colorTokens),
        loading = LoadingBranding(colorTokens),
        preChat = PreChatBranding(colorTokens),
        chatFeed = ChatFeedBranding(colorTokens),
        options = OptionsBranding(colorTokens),
        form = FormBranding(colorTokens),
        carousel = CarouselBranding(colorTokens),
        transcript = TranscriptBranding(colorTokens),
    )

    companion object {
        // This represents default branding tokens built from each part's default branding
        @Composable
        fun defaultBrandingTokens(): SMIBrandingTokens {
            // Each group here comes from its own default factory, not from a shared palette. The
            // result therefore need not equal SMIBrandingTokens(colorTokens) for any single
            // SMIColorTokens. Because the function is @Composable, it can only be called during
            // composition.
            val common = CommonBranding.defaultCommonBranding()
            val fallback = FallbackBranding.defaultFallbackBranding()
            val loading = LoadingBranding.defaultLoadingBranding()
            val preChat = PreChatBranding.defaultPreChatBranding()
            val chatFeed = ChatFeedBranding.defaultChatFeedBranding()
            val options = OptionsBranding.defaultOptionsBranding()
            val form = FormBranding.defaultFormBranding()
            val carousel = CarouselBranding.defaultCarouselBranding()
            val transcript = TranscriptBranding.defaultTranscriptBranding()
            // Named arguments tie each local to its field, so the order in which the locals were
            // computed does not matter.
            return SMIBrandingTokens(
                common = common,
                loading = loading,
                fallback = fallback,
                preChat = preChat,
                chatFeed = chatFeed,
                options = options,
                form = form,
                carousel = carousel,
                transcript = transcript,
            )
        }
    }
}
