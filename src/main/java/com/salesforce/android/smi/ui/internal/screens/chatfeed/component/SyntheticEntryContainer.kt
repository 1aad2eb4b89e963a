/*
 * Renders chat feed entries that are not ordinary messages: a pre-chat receipt bubble or a date
 * break. SyntheticEntryContainer passes each entry to RenderEntryType, which picks the content and
 * hands it to a lambda that wraps it in a full-width, centered, bottom-aligned Row. Taps on that
 * Row go to entryClickAction, which acts only for the pre-chat receipt, by opening pre-chat in
 * submission-receipt mode. Two previews show each content type under the theme.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.DateBreakEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.PreChatBubbleEntry
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.navigation.PreChatMode

import java.util.logging.Level
import java.util.logging.Logger

import kotlinx.datetime.Clock

/**
 * Used only to report entry types that cannot be rendered.
 */
private val logger = Logger.getLogger("SyntheticEntryContainer")

@Composable
internal fun SyntheticEntryContainer(
    entry: ChatFeedEntry,
    navigateToPreChat: (PreChatMode) -> Unit
) {
    // This lambda runs only for supported types, so the remembered interaction source and the
    // clickable Row exist only when there is content to draw.
    RenderEntryType(entry = entry) { renderBlock ->
        val interactionSource = remember { MutableInteractionSource() }
        // A null indication hides the ripple while the whole row stays tappable; the 8 dp spacing
        // applies only between children, if renderBlock emits more than one.
        Row(
            modifier = Modifier.clickable(
                indication = null,
                interactionSource = interactionSource,
                onClick = {
                    entryClickAction(entry, navigateToPreChat)
                }
            ).fillMaxWidth()
                .padding(
                    vertical = SMIDimens.Padding.dp8
                ),
            horizontalArrangement = Arrangement.spacedBy(
                space = SMIDimens.Padding.dp8,
                alignment = Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.Bottom
        ) { renderBlock() }
    }
}

// Wraps the entry's content in the given container; unsupported entry types are only logged.
@Composable
private fun RenderEntryType(
    entry: ChatFeedEntry,
    container: @Composable (@Composable () -> Unit) -> Unit
) {
    // Unsupported types never call container, so no Row or click target is created and the entry
    // takes no space.
    when (entry) {
        is ChatFeedEntry.PreChatReceiptModel -> container { PreChatBubbleEntry() }
        is ChatFeedEntry.DateBreakModel -> container { DateBreakEntry(entry.timestamp) }
        else -> logger.log(Level.INFO, "Can not render incompatible entry of type: ${entry.contentType}")
    }
}

private fun entryClickAction(entry: ChatFeedEntry, navigateToPreChat: (PreChatMode) -> Unit) {
    // Date breaks fall to else, so tapping them does nothing.
    when (entry) {
        is ChatFeedEntry.PreChatReceiptModel -> navigateToPreChat(PreChatMode.SubmissionReceipt)
        else -> return
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SyntheticPreChatPreview() {
    SMITheme {
        PreChatBubbleEntry()
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SyntheticDateBreakPreview() {
    SMITheme {
        // Uses the current time, so the preview's date text depends on when it is rendered.
        DateBreakEntry(Clock.System.now().toEpochMilliseconds())
    }
}
