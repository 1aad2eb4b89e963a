/*
 * Draws a skeleton of the chat feed to show while a conversation loads. A branded column holds a
 * page-break placeholder and three entry placeholders, and an input bar placeholder sits below it.
 * The outer column merges its children's semantics under one localized pane title, so
 * accessibility services announce a single loading pane instead of each shape. A preview renders
 * it inside SMITheme.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.ChatFeedInputBarPlaceholder
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun LoadingFeedPlaceholder(attachmentConfiguration: AttachmentConfiguration) {
    val semanticDescription = stringResource(R.string.smi_loading_screen_accessibility)
    Column(
        Modifier.semantics(mergeDescendants = true) { paneTitle = semanticDescription }
    ) {
        // weight(1f) gives this column all the height the input bar leaves free, which keeps the
        // bar pinned at the bottom. The 12 dp spacing separates the placeholders.
        Column(
            modifier = Modifier
                .background(color = MaterialTheme.branding.loading.background)
                .fillMaxWidth()
                .padding(SMIDimens.Padding.dp12)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp12),
        ) {
            PageBreakPlaceholder()
            // Entries go not-outbound, outbound, not-outbound, and the outbound one is narrower
            // (48 dp against 64 dp), so the skeleton looks like a back-and-forth exchange.
            ComposedEntryPlaceholder(
                isOutboundEntry = false,
                width = SMIDimens.Size.dp64,
            )
            ComposedEntryPlaceholder(
                isOutboundEntry = true,
                width = SMIDimens.Size.dp48,
            )
            ComposedEntryPlaceholder(
                isOutboundEntry = false,
                width = SMIDimens.Size.dp64,
            )
        }
        // The attachment configuration is used only here, passed through to the input bar
        // placeholder.
        ChatFeedInputBarPlaceholder(attachmentConfiguration)
    }
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun LoadingFeedPlaceholderPreview() {
    SMITheme {
        LoadingFeedPlaceholder(attachmentConfiguration = AttachmentConfiguration(endUserToAgent = true))
    }
}
