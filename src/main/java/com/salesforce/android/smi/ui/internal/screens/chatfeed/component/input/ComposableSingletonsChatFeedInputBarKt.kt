/*
 * Holds ready-made composable lambdas that draw the chat input area in fixed situations: a
 * closed-conversation banner, the input bar in the feed, mid-session pre-chat and closed states,
 * and a placeholder. Each input-bar lambda wraps one ChatFeedInputBar call in a top-start Column,
 * passing a fixed ChatState and an AttachmentConfiguration with only endUserToAgent set. As object
 * properties, the lambdas are built once on first use, and the same instance is returned on every
 * read. They share no state and can be invoked in any order.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedStateManager
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsChatFeedInputBarKt {
    /**
     * Colors come from the branding theme's chatFeed section, so the banner follows the current
     * theme. Because background comes before padding in the modifier chain, the background also
     * fills the 16dp padded area.
     */
    val closedConversationBanner: @Composable () -> Unit = {
        Row(
            modifier =
                Modifier
                    .background(MaterialTheme.branding.chatFeed.closedConversationBackground)
                    .padding(SMIDimens.Padding.dp16),
        ) {
            // fillMaxWidth makes TextAlign.Center center the string across the whole row rather
            // than within the text's own measured width.
            Text(
                text = stringResource(R.string.smi_chat_closed_conversation),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.branding.chatFeed.closedConversationText,
                textAlign = TextAlign.Center,
            )
        }
    }
    val chatFeedInputBarWithAttachments: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The lambdas are no-ops, so this instance only renders; taps and sends do nothing.
            // Only the attachment flag differs from the variant below.
            ChatFeedInputBar(
                chatState = ChatFeedStateManager.ChatState.ChatFeed,
                attachmentConfiguration = AttachmentConfiguration(endUserToAgent = true),
                onSend = { _, _ -> },
                onMidSessionStart = {},
                sendTypingEvent = {},
            )
        }
    }
    val chatFeedInputBarWithoutAttachments: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            ChatFeedInputBar(
                chatState = ChatFeedStateManager.ChatState.ChatFeed,
                attachmentConfiguration = AttachmentConfiguration(endUserToAgent = false),
                onSend = { _, _ -> },
                onMidSessionStart = {},
                sendTypingEvent = {},
            )
        }
    }
    /**
     * This uses MidSessionPreChatRequired instead of ChatFeed and keeps attachments on, so it
     * differs from the first input-bar lambda only in chat state.
     */
    val midSessionPreChatInputBar: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            ChatFeedInputBar(
                chatState = ChatFeedStateManager.ChatState.MidSessionPreChatRequired,
                attachmentConfiguration = AttachmentConfiguration(endUserToAgent = true),
                onSend = { _, _ -> },
                onMidSessionStart = {},
                sendTypingEvent = {},
            )
        }
    }
    /**
     * Closed state with attachments turned off. Like the others, every callback is empty.
     */
    val closedInputBar: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // This pairs the Closed state with attachments off. How the bar looks when Closed is
            // decided inside ChatFeedInputBar, not here.
            ChatFeedInputBar(
                chatState = ChatFeedStateManager.ChatState.Closed,
                attachmentConfiguration = AttachmentConfiguration(endUserToAgent = false),
                onSend = { _, _ -> },
                onMidSessionStart = {},
                sendTypingEvent = {},
            )
        }
    }
    val inputBarPlaceholder: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The placeholder receives only an attachment configuration, here with
            // end-user-to-agent attachments on. No chat state or callbacks are passed to it.
            ChatFeedInputBarPlaceholder(attachmentConfiguration = AttachmentConfiguration(endUserToAgent = true))
        }
    }
}
