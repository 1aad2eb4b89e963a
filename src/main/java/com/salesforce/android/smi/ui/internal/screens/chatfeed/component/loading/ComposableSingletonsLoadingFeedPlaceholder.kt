package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.runtime.Composable

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration

/**
 * Holds the composable lambda that renders the loading feed placeholder.
 */
internal object ComposableSingletonsLoadingFeedPlaceholder {

    /**
     * The property name is kept as is despite breaking naming style, so lint's naming warning is
     * suppressed here.
     */
    @Suppress("PropertyName")
    internal val lambda110844523: @Composable () -> Unit = @Composable {
        // The placeholder is rendered with an AttachmentConfiguration built from true.
        LoadingFeedPlaceholder(AttachmentConfiguration(true))
    }
}
