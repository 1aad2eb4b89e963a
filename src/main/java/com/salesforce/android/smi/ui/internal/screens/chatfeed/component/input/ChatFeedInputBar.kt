/*
 * Chooses and draws the chat feed's bottom bar from the chat state. It shows a closed-conversation
 * message when the chat is closed, and a start-conversation button while mid-session pre-chat is
 * required or submitted. Otherwise it shows a text field with a send button and an optional
 * add-attachment button. ChatFeedInputBar owns the pending attachment list and hands it to
 * ActiveChatInputBar. That composable keeps the typed text and bottom-sheet visibility itself,
 * adds items picked in the sheet, removes items from the field, and clears text and list after
 * calling onSend. ChatFeedInputBarPlaceholder reuses the active bar fully disabled.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedStateManager.ChatState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Input bar, used by chat feed
 */
@Composable
internal fun ChatFeedInputBar(
    chatState: ChatState,
    attachmentConfiguration: AttachmentConfiguration,
    onSend: (String, List<Uri>?) -> Unit,
    onMidSessionStart: () -> Unit,
    defaultBottomSheetVisibility: Boolean = false,
    sendTypingEvent: () -> Unit,
    showSnackBar: (String) -> Unit = {},
    inputAttachments: List<Attachment> = emptyList()
) {
    // Remembered without a key, so inputAttachments is read only on first composition and later
    // values are ignored. Keeping the list here rather than in ActiveChatInputBar lets picked
    // attachments survive while the bar switches to another branch and back. Text typed in the
    // active bar does not survive that switch.
    val attachments = remember { inputAttachments.toMutableStateList() }
    // Both pre-chat states show the button; the submitted state only disables it.
    val showPreChatButtons = chatState == ChatState.MidSessionPreChatRequired || chatState == ChatState.MidSessionPreChatSubmitted
    val isMidSessionPreChatComplete = chatState == ChatState.MidSessionPreChatSubmitted
    InputBarContainer {
        // Closed is checked first, and any state not listed here, such as ChatFeed, falls through
        // to the active input bar.
        if (chatState == ChatState.Closed) {
            CloseConversationMessage()
        } else if (showPreChatButtons) {
            PreChatRequiredButton(
                isMidSessionPreChatComplete,
                onMidSessionStart
            )
        } else {
            ActiveChatInputBar(
                defaultBottomSheetVisibility = defaultBottomSheetVisibility,
                attachmentConfiguration = attachmentConfiguration,
                onSend = onSend,
                sendTypingEvent = sendTypingEvent,
                attachments = attachments,
                showSnackBar = showSnackBar
            )
        }
    }
}

/**
 * Full-width centred row that every variant is wrapped in. It is marked as one accessibility
 * traversal group with index 1f, so screen readers visit it after sibling elements left at the
 * default index 0f.
 */
@Composable
private fun InputBarContainer(
    content: @Composable RowScope.() -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .semantics {
                isTraversalGroup = true
                traversalIndex = 1f
            }, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically, content = content
    )
}

@Composable
private fun CloseConversationMessage() {
    LocalViewComponents.current.ConversationClosed {
        Text(stringResource(R.string.smi_conversation_closed))
    }
}

/**
 * Start-conversation button for mid-session pre-chat, greyed out once the pre-chat has been
 * submitted.
 */
@Composable
private fun PreChatRequiredButton(isMidSessionPreChatSubmitted: Boolean, onClick: () -> Unit) {
    // Latches to true: once the submitted flag has been seen, it stays true while this composable
    // remains in composition. For example, Required gives false, Submitted gives true, and a later
    // Required still gives true, so the button stays disabled.
    var isSubmitted by remember { mutableStateOf(false) }
    isSubmitted = if (!isSubmitted) {
        isMidSessionPreChatSubmitted
    } else {
        true
    }
    Row(
        modifier = Modifier
            .background(MaterialTheme.branding.chatFeed.chatBackground)
            .padding(SMIDimens.Padding.dp16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Disabling after submission keeps onClick from being fired again while the submission is
        // pending.
        ActionButton(
            text = stringResource(R.string.smi_chat_start_conversation),
            style = MaterialTheme.typography.titleMedium,
            backgroundColor = MaterialTheme.branding.preChat.prechatButton,
            textColor = MaterialTheme.branding.preChat.prechatButtonText,
            isEnabled = !isSubmitted,
            onClick = onClick
        )
    }
}

/**
 * Text field with an optional add button, a send button and the attachment bottom sheet. With
 * isEnabled false, the add button, field and send button are all disabled.
 */
@Composable
private fun ActiveChatInputBar(
    isEnabled: Boolean = true,
    defaultBottomSheetVisibility: Boolean,
    attachmentConfiguration: AttachmentConfiguration,
    onSend: (String, List<Uri>?) -> Unit,
    sendTypingEvent: () -> Unit,
    attachments: MutableList<Attachment>,
    showSnackBar: (String) -> Unit = {}
) {
    // The default only sets the initial visibility; afterwards only the add button and onDismiss
    // change it.
    var showBottomSheet by remember { mutableStateOf(defaultBottomSheetVisibility) }
    // Controls both whether the add button exists and the field's start padding below.
    val enableFileUpload = attachmentConfiguration.endUserToAgent
    var text by remember { mutableStateOf(String.EMPTY_STRING) }
    Row(
        modifier = Modifier
            .background(MaterialTheme.branding.common.navigationBackground)
            .padding(vertical = SMIDimens.Padding.dp8),
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.zero, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Bottom
    ) {
        if (enableFileUpload) {
            // Opening only flips local state; BottomSheetMenu below reads it.
            IconButton(onClick = { showBottomSheet = true }, modifier = Modifier.padding(vertical = SMIDimens.Padding.dp4), enabled = isEnabled) {
                Icon(
                    painter = MaterialTheme.icons.add,
                    contentDescription = stringResource(R.string.smi_chat_add_button),
                    modifier = Modifier
                        .size(SMIDimens.Icon.dp24)
                        .background(
                            color = if (isEnabled) {
                                MaterialTheme.branding.common.iconBackground
                            } else {
                                MaterialTheme.branding.common.iconDisabled
                            },
                            shape = CircleShape
                        )
                        .padding(SMIDimens.Padding.dp4),
                    tint = MaterialTheme.branding.common.iconForeground.tintable(MaterialTheme.icons.add)
                )
            }
        }

        // weight(1f) gives the field all width left between the buttons. The 8dp start gap is
        // added only when no add button sits to its left.
        RichInputField(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = if (enableFileUpload) {
                        SMIDimens.zero
                    } else {
                        SMIDimens.Padding.dp8
                    }
                ),
            isEnabled = isEnabled,
            text = text,
            attachments = attachments,
            onValueChange = {
                text = it
                sendTypingEvent()
            },
            onIndexRemoved = {
                attachments.removeAt(it)
            }
        )

        // Example: empty text with one attachment enables send, and text "hi" with no attachments
        // also enables it. When isEnabled is false, send is always disabled.
        val hasContent = isEnabled && (text.isNotEmpty() || attachments.isNotEmpty())
        // Text is sent exactly as typed, untrimmed. The URI list drops attachments whose uri is
        // null and is always non-null, possibly empty. mapNotNull builds a new list, so clearing
        // attachments afterwards does not empty what onSend received.
        IconButton(onClick = {
            onSend(
                text,
                attachments.mapNotNull { it.uri }.toList()
            )
            text = String.EMPTY_STRING
            attachments.clear()
        }, modifier = Modifier.padding(vertical = SMIDimens.Padding.dp4), enabled = hasContent) {
            Icon(
                painter = MaterialTheme.icons.send,
                contentDescription = stringResource(R.string.smi_feed_input_button),
                modifier = Modifier
                    .size(SMIDimens.Icon.dp24),
                tint = if (hasContent) {
                    MaterialTheme.branding.common.iconBackground.tintable(MaterialTheme.icons.send)
                } else {
                    MaterialTheme.branding.common.iconDisabled.tintable(MaterialTheme.icons.send)
                }
            )
        }
        // The sheet receives the current attachment count, and picked items are appended to the
        // shared list. Dismissing resets visibility so the add button can open it again.
        BottomSheetMenu(
            showBottomSheet = showBottomSheet,
            addedAttachmentCount = attachments.size,
            onDismiss = { showBottomSheet = false },
            onSelectItems = {
                attachments.addAll(it)
            },
            showSnackBar = showSnackBar,
            attachmentConfiguration = attachmentConfiguration
        )
    }
}

@Composable
internal fun ChatFeedInputBarPlaceholder(attachmentConfiguration: AttachmentConfiguration) {
    InputBarContainer {
        ActiveChatInputBar(
            isEnabled = false,
            defaultBottomSheetVisibility = false,
            attachmentConfiguration = attachmentConfiguration,
            onSend = { _, _ -> },
            sendTypingEvent = {},
            attachments = mutableListOf()
        )
    }
}

/**
 * Preview of an active chat with uploads allowed, so the add button is shown.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true, showSystemUi = true)
private fun ChatFeedInputBarPreview() {
    SMITheme {
        ChatFeedInputBar(
            chatState = ChatState.ChatFeed,
            sendTypingEvent = {},
            onSend = { _, _ -> },
            attachmentConfiguration = AttachmentConfiguration(
                endUserToAgent = true,
            ),
            onMidSessionStart = {}
        )
    }
}

/**
 * Uploads are disallowed, so there is no add button and the field gets the 8dp start padding.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true, showSystemUi = true)
private fun ChatFeedInputBarNoButtonPreview() {
    SMITheme {
        ChatFeedInputBar(
            chatState = ChatState.ChatFeed,
            sendTypingEvent = {},
            onSend = { _, _ -> },
            attachmentConfiguration = AttachmentConfiguration(
                endUserToAgent = false,
            ),
            onMidSessionStart = {}
        )
    }
}

/**
 * Shows the enabled start-conversation button, because pre-chat is required but not yet submitted.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true, showSystemUi = true)
private fun ChatFeedInputBarMidSessionPreview() {
    SMITheme {
        ChatFeedInputBar(
            chatState = ChatState.MidSessionPreChatRequired,
            sendTypingEvent = {},
            onSend = { _, _ -> },
            attachmentConfiguration = AttachmentConfiguration(
                endUserToAgent = false,
            ),
            onMidSessionStart = {}
        )
    }
}

/**
 * Shows only the closed-conversation message.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true, showSystemUi = true)
private fun ChatFeedInputBarClosedPreview() {
    SMITheme {
        ChatFeedInputBar(
            chatState = ChatState.Closed,
            sendTypingEvent = {},
            onSend = { _, _ -> },
            attachmentConfiguration = AttachmentConfiguration(
                endUserToAgent = false,
            ),
            onMidSessionStart = {}
        )
    }
}

/**
 * Preview of the disabled placeholder bar.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true, showSystemUi = true)
private fun ChatFeedInputBarPlaceholderPreview() {
    SMITheme {
        ChatFeedInputBarPlaceholder(AttachmentConfiguration(false))
    }
}
