/*
 * Provides one composable lambda that renders CitationFooter with the citation content from
 * PreviewTestData and an empty trailing lambda, so that callback has no effect.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData

internal object ComposableSingletonsCitationsFooter {
    internal val `lambda$352199343`: @Composable () -> Unit = {
        val citationsContent = PreviewTestData.citationContent
        CitationFooter(citationsContent) { }
    }
}
