package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.runtime.Composable

import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.PageBreak
import com.salesforce.android.smi.ui.internal.theme.SMITheme

/**
 * Page break shown while the chat feed is loading.
 */
@Composable
fun PageBreakPlaceholder() {
    // The divider content comes from a shared lambda object, so the same instance is reused on
    // every recomposition.
    PageBreak(ComposableSingletonsPageBreakPlaceholder.lambda1452747528)
}

/**
 * Preview only, so it is kept out of the Jacoco coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun PageDividerPlaceholderPreview() {
    // Wrapped in SMITheme so the preview picks up the chat theme.
    SMITheme {
        PageBreakPlaceholder()
    }
}
