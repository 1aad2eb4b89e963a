/*
 * Shows a submitted form response in the chat feed as a sent message bubble, with the entry's text
 * and a leading icon for the state of the submission. The public composable pulls the primary text
 * from the entry and passes it, with a ResultIcon lambda, to the internal overload that lays out
 * the bubble. ResultIcon chooses an error, loading or success icon from the entry's message
 * content and status. FormResponseIcon sizes and tints the error and success icons, and the
 * previews render the internal overload inside SMITheme.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getText
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageContent
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
fun FormResponseEntry(
    entryId: String,
    entry: ConversationEntry
) {
    // If getText() or its primaryText is null, nothing is emitted and the entry takes no space in
    // the feed. The lambda captures the whole entry, so ResultIcon reads its content and status
    // when the icon composes.
    entry.getText()?.primaryText?.let { FormResponseEntry(entryId, it) { ResultIcon(entry) } }
}

@Composable
internal fun FormResponseEntry(
    entryId: String,
    text: String,
    icon: @Composable () -> Unit
) {
    // isLocal = true draws the bubble on the sent side, which is why the text uses the
    // sentBubbleText color.
    MessageBubble(
        isLocal = true,
        entryId = entryId,
        leadingContent = {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = SMIDimens.Padding.dp12),
                contentAlignment = Alignment.Center
            ) {
                // The surrounding Box fills the bubble's height and centers its content, so the
                // icon stays vertically centered beside text that wraps onto several lines.
                icon()
            }
        },
        content = {
            Text(
                text = text,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.branding.chatFeed.sentBubbleText
            )
        }
    )
}

@Composable
private fun FormError() {
    // The only icon here that overrides FormResponseIcon's default iconForeground tint, using the
    // branding error color instead.
    FormResponseIcon(
        icon = MaterialTheme.icons.error,
        tint = MaterialTheme.branding.common.iconError
    )
}

@Composable
private fun FormSuccess() {
    FormResponseIcon(
        icon = MaterialTheme.icons.form
    )
}

@Composable
internal fun FormLoading() {
    // The spinner uses the sent-bubble text color so it matches the bubble's text, and the form
    // progress-bar color for its track.
    CircularProgressIndicator(
        modifier = Modifier.size(SMIDimens.Icon.dp24),
        color = MaterialTheme.branding.chatFeed.sentBubbleText,
        trackColor = MaterialTheme.branding.form.formProgressBarForeground
    )
}

@Composable
private fun ResultIcon(entry: ConversationEntry) {
    // An inputs format shows the error icon when the status is Error and the spinner for any other
    // status. A result format shows error or success depending on its result. Any other content
    // type falls back to the error icon.
    when (val format = entry.messageContent) {
        is FormResponseFormat.InputsFormResponseFormat -> {
            when (entry.status) {
                ConversationEntryStatus.Error -> {
                    FormError()
                }

                else -> {
                    FormLoading()
                }
            }
        }

        is FormResponseFormat.ResultFormResponseFormat -> {
            when (format.result) {
                is FormResult.FormErrorResult -> {
                    FormError()
                }

                is FormResult.FormRecordsResult -> {
                    FormSuccess()
                }
            }
        }

        else -> {
            FormError()
        }
    }
}

@Composable
private fun FormResponseIcon(
    icon: Painter,
    tint: Color = MaterialTheme.branding.common.iconForeground
) {
    // contentDescription is null, so screen readers announce only the bubble's text and not the
    // icon.
    Icon(
        painter = icon,
        contentDescription = null,
        modifier = Modifier.size(SMIDimens.Icon.dp24),
        tint = tintable(tint, icon)
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun FormResponseEntryErrorPreview() {
    SMITheme {
        // Previews pass a fixed entryId and text straight to the internal overload, so no
        // ConversationEntry is needed.
        FormResponseEntry(entryId = "1", text = "Loading") { FormError() }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun FormResponseEntryLoadingPreview() {
    SMITheme {
        FormResponseEntry(entryId = "1", text = "Success") { FormLoading() }
    }
}
