/*
 * Renders a chat-feed system message as a full-width column: a centered, padded block of one or
 * two lines, then an optional divider below it. Each line goes through SystemText, which provides
 * a small, centered text style as LocalTextStyle around DefaultMarkdownRoot. That style takes its
 * color from the branding's chat separator color at full opacity. A preview shows both lines
 * inside SMITheme.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.ui.internal.common.markdown.DefaultMarkdownRoot
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
public fun SystemMessageTextEntry(
    text: String,
    modifier: Modifier = Modifier,
    secondaryText: String? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = SMIDimens.Padding.dp32, vertical = SMIDimens.Padding.dp8),
    divider: (@Composable () -> Unit)? = { HorizontalDivider() },
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(contentPadding),
            verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SystemText(text)
            // Only a null secondaryText skips the second line.
            secondaryText?.let {
                SystemText(it)
            }
        }
        divider?.invoke()
    }
}

@Composable
private fun SystemText(text: String) {
    CompositionLocalProvider(
        LocalTextStyle provides
            MaterialTheme.typography.bodySmall.copy(
                color = MaterialTheme.branding.chatFeed
                    .chatSeparator
                    .copy(alpha = 1.0f),
                textAlign = TextAlign.Center,
            )
    ) {
        DefaultMarkdownRoot(content = text)
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun SystemMessageTextEntryPreview() {
    SMITheme {
        SystemMessageTextEntry(text = "System message", secondaryText = "Secondary text")
    }
}
