/*
 * Renders a chat-feed message bubble for an entry the feed cannot display, showing an error icon
 * next to a localized fallback message. The icon sits in a leading slot with its own background,
 * and the text sits in the content slot. Both slots are handed to MessageBubble with one fixed
 * entry id. Two previews show the inbound and outbound variants inside SMITheme.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Every unknown entry passes this same constant as its entryId, so MessageBubble sees one shared
 * id for all of them rather than a per-message one.
 */
private const val UNKNOWN_ENTRY_ID = "UNKNOWN_ENTRY"

@Composable
fun UnknownEntry(
    isLocal: Boolean,
) {
    // The string is resolved once and used twice, as the icon's content description and as the
    // visible text, so screen readers and sighted users get the same message.
    val unknownEntryText = stringResource(id = com.salesforce.android.smi.ui.R.string.smi_unknown_entry_message)
    // The background fills whatever height MessageBubble gives this slot, and the icon is centred
    // within it.
    val leadingSlot: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .background(MaterialTheme.branding.chatFeed.unknownEntryErrorIconBackground)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = MaterialTheme.icons.error,
                contentDescription = unknownEntryText,
                modifier = Modifier.padding(SMIDimens.Padding.dp12),
                tint = MaterialTheme.branding.common.iconError.tintable(MaterialTheme.icons.error),
            )
        }
    }
    val content: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When isLocal is true the text uses the sent-bubble colour; when false, the
            // received-bubble colour.
            Text(text = unknownEntryText, color = if (isLocal) { MaterialTheme.branding.chatFeed.sentBubbleText } else { MaterialTheme.branding.chatFeed.receivedBubbleText })
        }
    }
    // The same isLocal flag sets both the text colour above and the bubble's own local or remote
    // form.
    MessageBubble(
        isLocal = isLocal,
        entryId = UNKNOWN_ENTRY_ID,
        leadingContent = leadingSlot,
        content = content,
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun UnknownEntryInboundPreview() {
    SMITheme {
        // False renders the received variant.
        UnknownEntry(isLocal = false)
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun UnknownEntryOutboundPreview() {
    SMITheme {
        // True renders the sent variant.
        UnknownEntry(isLocal = true)
    }
}
