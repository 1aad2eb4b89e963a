/*
 * Renders one chat-feed entry as a bubble row with an avatar or spacer, a footer, an optional copy
 * menu and optional quick replies beneath it. ComposedEntryContainer announces the entry's text
 * for accessibility and decides whether a tap should open a retry dialog. It then stacks
 * AnimatedEntryContent above RenderPayloadTypeSubContent. AnimatedEntryContent uses the streaming
 * visibility to show nothing, an invalid-stream notice, or ComposedMessageContainer filled by
 * RenderPayloadType, which picks an entry composable for each payload and message format. Taps go
 * to the retry dialog when one is offered, otherwise to entryClickAction; long presses open the
 * copy menu.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import android.content.ClipData
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.animation.Animations
import com.salesforce.android.smi.ui.internal.common.component.ChatFeedAlertDialog
import com.salesforce.android.smi.ui.internal.common.component.ParticipantAvatar
import com.salesforce.android.smi.ui.internal.common.domain.extensions.attachmentType
import com.salesforce.android.smi.ui.internal.common.domain.extensions.displayName
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageContent
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getText
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.InboundFooter
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.LocalEntryFocusState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.OutboundFooter
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.StreamingState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.rememberStreamingState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.AttachmentEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.CarouselEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.FormMessageEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.FormResponseEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.ListPickerEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.QuickRepliesEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.RichLinkEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SystemMessageTextEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.TextEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.UnknownEntry
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.Icon
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.Padding
import com.salesforce.android.smi.ui.internal.theme.SMITheme

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Entry point for one composed entry. It owns the retry-dialog flag and passes the caller's
 * callbacks down to the content and sub-content composables.
 */
@Composable
internal fun ComposedEntryContainer(
    entry: InternalChatFeedEntry.ComposedEntryModel,
    attachmentConfiguration: AttachmentConfiguration,
    navigateToAttachmentViewer: (String?) -> Unit,
    navigateToForm: (String) -> Unit,
    onRetry: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    onSelection: (selectedOption: OptionItem) -> Unit,
    onCancel: (ChatFeedEntry.ConversationEntryModel) -> Unit,
) {

    val view = LocalView.current
    // The effect is keyed on the text, so it announces on first composition and again whenever the
    // text changes. Null text announces nothing.
    val text = entry.getText()
    LaunchedEffect(text) {
        text?.let {
            view.announceForAccessibility(text.primaryText)
        }
    }

    // Only the optShowRetry lambda below sets this flag. Dismissing and confirming both clear it,
    // so the dialog closes either way.
    var showFailedDialog by remember { mutableStateOf(false) }

    if (showFailedDialog) {
        // Confirm calls onRetry with this entry before closing the dialog; dismiss only closes it.
        ChatFeedAlertDialog(
            title = R.string.smi_alert_title_failed,
            text = R.string.smi_alert_message_failed,
            onDismiss = { showFailedDialog = false },
            onConfirm = {
                onRetry(entry)
                showFailedDialog = false
            },
            dismissText = R.string.smi_action_cancel,
            confirmText = R.string.smi_alert_action_retry,
        )
    }

    // This is a lambda only for an outbound entry whose status is Error and whose error is not
    // ExpectationFailedError; in every other case it is null. For example, an inbound entry, or an
    // outbound entry with status other than Error, gets null. A null value makes the bubble's tap
    // fall through to entryClickAction instead of opening the dialog.
    val optShowRetry = entry.takeIf {
        entry.isOutboundEntry && entry.status == ConversationEntryStatus.Error && entry.error !is NetworkError.ExpectationFailedError
    }?.let {
        { showFailedDialog = true }
    }

    // The main bubble goes first and the sub-content below it, both in one Column that also
    // carries the group spacing.
    GroupingEntryContainer(
        model = entry,
        content = {
            AnimatedEntryContent(
                model = entry,
                configuration = attachmentConfiguration,
                navigateToAttachmentViewer = navigateToAttachmentViewer,
                navigateToForm = navigateToForm,
                onRetry = optShowRetry,
                onSelection = onSelection,
                onCancel = onCancel,
            )
        },
        subContent = {
            RenderPayloadTypeSubContent(
                model = entry,
                onSelection = onSelection,
            )
        },
    )
}

/**
 * Switches between the streaming visibility states with an animated transition and forwards the
 * callbacks to the message container.
 */
@Composable
private fun AnimatedEntryContent(
    model: InternalChatFeedEntry.ComposedEntryModel,
    configuration: AttachmentConfiguration,
    navigateToAttachmentViewer: (String?) -> Unit,
    navigateToForm: (String) -> Unit,
    onRetry: (() -> Unit)?,
    onSelection: (OptionItem) -> Unit,
    onCancel: (ChatFeedEntry.ConversationEntryModel) -> Unit,
) {
    // The state can be null. The target state is then null too, which reaches the else branch and
    // shows the bubble with its non-streamed content.
    val state = model.rememberStreamingState()
    // New content expands in over ENTER_DURATION while old content shrinks out over EXIT_DURATION.
    // Passing null to using sets no SizeTransform, so AnimatedContent does not animate its own
    // bounds between states.
    AnimatedContent(
        targetState = state?.visibility,
        transitionSpec = {
            (
                Animations.expandTransition(StreamingState.ENTER_DURATION, StreamingState.EXIT_DURATION) togetherWith Animations.shrinkTransition(StreamingState.EXIT_DURATION)
                ).using(null)
        },
    ) { targetState ->
        when (targetState) {
            // HIDDEN composes nothing, so the entry takes no space in the feed.
            StreamingState.VisibilityState.HIDDEN -> Unit

            // INVALID replaces the whole bubble, including avatar and footer, with a padded system
            // notice.
            StreamingState.VisibilityState.INVALID -> {
                SystemMessageTextEntry(
                    text = stringResource(R.string.smi_streaming_invalid),
                    contentPadding = PaddingValues(vertical = Padding.dp8, horizontal = Padding.dp16),
                )
            }

            else -> {
                // This branch covers null and every visibility other than HIDDEN and INVALID. The
                // state is passed on so the footer can show wasRevised and the text can use the
                // streamed portion.
                ComposedMessageContainer(
                    model = model,
                    state = state,
                    navigateToAttachmentViewer = navigateToAttachmentViewer,
                    navigateToForm = navigateToForm,
                    onRetry = onRetry,
                    configuration = configuration,
                    content = {
                        RenderPayloadType(
                            model = model,
                            state = state,
                            onSelection = onSelection,
                            onCancel = onCancel,
                        )
                    },
                )
            }
        }
    }
}

/**
 * Chooses the entry composable first by payload type, then by message format. Routing result
 * payloads render nothing, and unmatched payloads or formats fall back to UnknownEntry.
 */
@Composable
private fun RenderPayloadType(
    model: InternalChatFeedEntry.ComposedEntryModel,
    state: StreamingState?,
    onSelection: (OptionItem) -> Unit,
    onCancel: (ChatFeedEntry.ConversationEntryModel) -> Unit,
) {
    // A streaming token payload renders only when a streaming state exists, and it is always drawn
    // as inbound (isLocal false).
    when (val entryPayload = model.payload) {
        is EntryPayload.StreamingTokenPayload -> {
            state?.let {
                // The visible text is the streamed portion, while the content description reads
                // state.text rather than the partial text.
                TextEntry(
                    isLocal = false,
                    entryId = model.entryId,
                    text = state.streamedText,
                    citationContent = null,
                    contentDescription = state.text,
                )
            }
        }
        is EntryPayload.MessagePayload -> {
            // The format is taken from the model's messageContent rather than from entryPayload,
            // so the smart cast below applies to that value.
            val content = model.messageContent
            when (content) {
                is StaticContentFormat.RichLinkFormat -> {
                    RichLinkEntry(
                        isLocal = model.isOutboundEntry,
                        entryId = model.entryId,
                        title = content.linkItem.titleItem.title,
                        uri = content.linkItem.uri,
                    )
                }
                is StaticContentFormat.TextFormat -> {
                    // The streamed text wins when a streaming state exists; otherwise the format's
                    // own text is shown. The description follows the same fallback.
                    TextEntry(
                        isLocal = model.isOutboundEntry,
                        entryId = model.entryId,
                        text = state?.streamedText ?: content.text,
                        citationContent = content.citationContent,
                        contentDescription = state?.text ?: content.text,
                    )
                }
                is ChoicesFormat.CarouselFormat -> {
                    // Passing the payload's reply lets the carousel reflect an option that was
                    // already chosen.
                    CarouselEntry(
                        carousel = content,
                        reply = entryPayload.reply,
                        onSelection = onSelection,
                    )
                }
                is ChoicesFormat.DisplayableOptionsFormat -> {
                    // The list picker gets the payload's reply as well. ComposedMessageContainer
                    // attaches no click handler to this format, so the bubble itself has no tap or
                    // long-press action.
                    ListPickerEntry(
                        entryId = model.entryId,
                        title = content.text,
                        optionItems = content.optionItems,
                        reply = entryPayload.reply,
                        onSelection = onSelection,
                    )
                }
                is ChoicesFormat.QuickRepliesFormat -> {
                    // Only the prompt text is drawn here, always as inbound. The option chips come
                    // from RenderPayloadTypeSubContent, which places them below the bubble row.
                    TextEntry(
                        isLocal = false,
                        entryId = model.entryId,
                        text = content.text,
                        citationContent = null,
                    )
                }
                is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> {
                    // Only the first selected option's title is shown. An empty selection or a
                    // null title renders nothing.
                    content.selectedOptions.firstOrNull()?.title?.let {
                        TextEntry(
                            isLocal = model.isOutboundEntry,
                            entryId = model.entryId,
                            text = it,
                            citationContent = null,
                        )
                    }
                }
                is FormFormat.InputsFormat -> {
                    // The form is disabled when the entry is outbound or already has a reply. This
                    // is the same condition under which entryClickAction refuses to call
                    // navigateToForm. For example, an inbound form with no reply is enabled.
                    FormMessageEntry(
                        entryId = model.entryId,
                        title = content.message.title,
                        isEnabled = !(model.isOutboundEntry || entryPayload.reply != null),
                    )
                }
                is FormResponseFormat.InputsFormResponseFormat -> {
                    // Input-style form responses render through FormResponseEntry with the whole
                    // model.
                    FormResponseEntry(
                        entryId = model.entryId,
                        entry = model,
                    )
                }
                is FormResponseFormat.ResultFormResponseFormat -> {
                    // Result-style form responses use the same composable as input-style ones.
                    FormResponseEntry(
                        entryId = model.entryId,
                        entry = model,
                    )
                }
                is StaticContentFormat.AttachmentsFormat -> {
                    // All attachments are passed along with the optional caption text. A tap opens
                    // only the first one, through entryClickAction.
                    AttachmentEntry(
                        isLocal = model.isOutboundEntry,
                        entryId = model.entryId,
                        assets = content.attachments,
                        text = content.text,
                    )
                }
                is StaticContentFormat.ExperienceTypeFormat -> {
                    // Experience-type content is drawn as plain text from its message field.
                    TextEntry(
                        isLocal = model.isOutboundEntry,
                        entryId = model.entryId,
                        text = content.message,
                    )
                }
                else -> UnknownEntry(isLocal = model.isOutboundEntry)
            }
        }
        is EntryPayload.RoutingResultPayload, is EntryPayload.RoutingWorkResultPayload -> Unit
        else -> UnknownEntry(isLocal = model.isOutboundEntry)
    }
}

/**
 * Builds the content shown under the bubble row. Only a message payload with quick-replies format
 * produces anything (the option chips); every other payload leaves this empty.
 */
@Composable
private fun RenderPayloadTypeSubContent(
    model: InternalChatFeedEntry.ComposedEntryModel,
    onSelection: (OptionItem) -> Unit,
) {
    when (val entryPayload = model.payload) {
        is EntryPayload.MessagePayload -> {
            when (val content = model.messageContent) {
                is ChoicesFormat.QuickRepliesFormat -> {
                    QuickRepliesEntry(
                        optionItems = content.optionItems,
                        reply = entryPayload.reply,
                        onSelection = onSelection,
                    )
                }
                else -> Unit
            }
        }
        else -> Unit
    }
}

/**
 * Stacks content and subContent. Bottom padding of dp8 is added only on the last entry of a group,
 * so entries in a group sit together and groups are spaced apart.
 */
@Composable
private fun GroupingEntryContainer(
    model: InternalChatFeedEntry.ComposedEntryModel,
    content: @Composable () -> Unit,
    subContent: @Composable () -> Unit,
) = Column(
    modifier = Modifier.padding(bottom = if (model.isLastInGroup) Padding.dp8 else SMIDimens.zero),
) {
    content()
    subContent()
}

/**
 * Adds accessibility, focus, click, long-press and copy-menu behaviour around the layout-only
 * ComposedMessageContainer overload. showFooter defaults to isLastInGroup, so avatars and footers
 * appear only on a group's last entry.
 */
@Composable
private fun ComposedMessageContainer(
    modifier: Modifier = Modifier,
    model: InternalChatFeedEntry.ComposedEntryModel,
    state: StreamingState?,
    navigateToAttachmentViewer: (String?) -> Unit,
    navigateToForm: (String) -> Unit,
    onRetry: (() -> Unit)?,
    configuration: AttachmentConfiguration,
    showFooter: Boolean = model.isLastInGroup,
    isOutboundEntry: Boolean = model.isOutboundEntry,
    content: @Composable () -> Unit,
) {

    // This is chosen by model.isOutboundEntry, not by the isOutboundEntry parameter. Outbound
    // labels include the message text (an empty string when there is none), and inbound labels
    // include the sender's display name.
    val messageAccessibilityLabel =
        when (model.isOutboundEntry) {
            true -> stringResource(
                R.string.smi_local_message_identifier_accessibility,
                model.getText()?.primaryText ?: "",
            )
            false -> stringResource(
                R.string.smi_message_received_event_accessibility,
                model.displayName,
            )
        }
    val uriHandler = LocalUriHandler.current
    // The interaction source is remembered and paired with a null indication, so taps draw no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Long press sets this to true and the menu's dismiss sets it back to false.
    // MessageBubbleContextualMenu reads it as its expanded state.
    val isExpanded = remember { mutableStateOf(false) }
    // The safe cast gives null unless the model is also a ConversationEntry. A null value means
    // the copy menu composes nothing, so a long press shows no menu.
    val copyText: String? = (model as? ConversationEntry)?.getText()?.primaryText

    val entryFocusState = LocalEntryFocusState.current
    // Per-entry focus flag read from the composition-local focus state. It drives the
    // LaunchedEffect at the end of this function.
    val focusState = entryFocusState.rememberFocusedState(model.entryId)
    val focusRequester = remember { FocusRequester() }

    // DisplayableOptionsFormat bubbles get no clickable modifier. Every other format gets tap and
    // long-press handling.
    val tappableModifier = when (model.messageContent) {
        is ChoicesFormat.DisplayableOptionsFormat -> Modifier
        else -> Modifier
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onLongClick = {
                    isExpanded.value = true
                },
                onClick = {
                    if (onRetry != null) {
                        // A pending retry takes priority: while onRetry is set, a tap never
                        // navigates or opens links.
                        onRetry()
                    } else {
                        entryClickAction(
                            model = model,
                            navigateToAttachmentViewer = navigateToAttachmentViewer,
                            navigateToForm = navigateToForm,
                            uriHandler = uriHandler,
                        )
                    }
                },
            )
    }

    // focusRequester comes before focusable so that requestFocus reaches this node. The label is
    // set through semantics, and the tap modifier is applied last.
    ComposedMessageContainer(
        modifier = modifier
            .focusRequester(focusRequester)
            .focusable()
            .semantics { contentDescription = messageAccessibilityLabel }
            .then(tappableModifier),
        isOutboundEntry = isOutboundEntry,
        avatar = {
            ParticipantAvatar(
                name = model.displayName,
                role = model.sender.roleType,
                isEnabled = isOutboundEntry.not() && showFooter,
            )
        },
        footer = {
            FooterContainer(
                model = model,
                showFooter = showFooter,
                wasRevised = state?.wasRevised ?: false,
                configuration = configuration,
            )
        },
        content = content,
    )

    // The menu is composed after the bubble in the caller's layout, anchored in its own full-width
    // row.
    MessageBubbleContextualMenu(
        isOutboundEntry = isOutboundEntry,
        isExpanded = isExpanded.value,
        copyText = copyText,
        onDismiss = { isExpanded.value = false },
    )

    // The effect is keyed on the focus flag. When the flag turns true, it waits 2000 ms, then
    // requests focus and marks the shared state as focused. If the flag changes before the delay
    // ends, the effect is cancelled and no focus request is made.
    LaunchedEffect(focusState.value) {
        if (focusState.value) {
            delay(2000L)
            focusRequester.requestFocus()
            entryFocusState.focused = true
        }
    }
}

/**
 * Composes nothing when copyText is null. Otherwise it anchors a single-item copy menu at the end
 * of a full-width row for outbound entries and at the start for inbound ones.
 */
@Composable
private fun MessageBubbleContextualMenu(
    isOutboundEntry: Boolean,
    isExpanded: Boolean,
    copyText: String?,
    onDismiss: () -> Unit,
) {
    copyText?.let {
        val alignment: Arrangement.Horizontal = when (isOutboundEntry) {
            true -> Arrangement.End
            false -> Arrangement.Start
        }

        // A coroutine scope is needed because setting a clip entry is a suspend call.
        val coroutineScope = rememberCoroutineScope()
        val clipboard: Clipboard = LocalClipboard.current
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = alignment) {
            Box {
                DropdownMenu(
                    expanded = isExpanded,
                    onDismissRequest = onDismiss,
                    modifier = Modifier.padding(SMIDimens.zero),
                ) {
                    DropdownMenuItem(
                        text = { CopyMenuItemLabel() },
                        onClick = {
                            coroutineScope.launch {
                                // The menu closes only after the clipboard write returns, inside
                                // the same coroutine.
                                copyTextToClipboard(
                                    text = copyText,
                                    clipboard = clipboard,
                                    onDismiss = onDismiss,
                                )
                            }
                        },
                    )
                }
            }
        }
    }
}

/**
 * Adds dp4 top padding only when the footer is shown. Outbound entries get status, error and
 * attachment-type details; inbound entries get the sender name and whether the text was revised.
 */
@Composable
private fun FooterContainer(
    model: InternalChatFeedEntry.ComposedEntryModel,
    showFooter: Boolean,
    wasRevised: Boolean,
    configuration: AttachmentConfiguration,
) {
    Box(modifier = if (showFooter) Modifier.padding(top = Padding.dp4) else Modifier) {
        when (model.isOutboundEntry) {
            true -> {
                OutboundFooter(
                    status = model.status,
                    timestamp = model.timestamp,
                    error = model.error,
                    attachmentConfiguration = configuration,
                    fileType = model.attachmentType,
                    showFooter = showFooter,
                )
            }
            false -> {
                InboundFooter(
                    name = model.displayName,
                    timestamp = model.timestamp,
                    showFooter = showFooter,
                    wasRevised = wasRevised,
                )
            }
        }
    }
}

/**
 * Layout-only bubble: a row with the avatar (or, for outbound entries, a 32dp spacer) followed by
 * the content, spaced dp8 apart and bottom-aligned, with the footer below the row.
 */
@Composable
internal fun ComposedMessageContainer(
    modifier: Modifier = Modifier,
    isOutboundEntry: Boolean,
    avatar: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Padding.dp8),
            verticalAlignment = Alignment.Bottom,
        ) {
            if (isOutboundEntry) {
                Spacer(modifier = Modifier.size(Icon.dp32))
            } else {
                avatar()
            }
            content()
        }
        footer()
    }
}

/**
 * Tap action for entries without a pending retry. Only message payloads in three formats do
 * anything: an inbound form with no reply opens the form, attachments open the viewer with the
 * first attachment's id (null when the list is empty), and a rich link opens its URI when both the
 * URI and the handler are non-null.
 */
private fun entryClickAction(
    model: InternalChatFeedEntry.ComposedEntryModel,
    navigateToAttachmentViewer: (String?) -> Unit,
    navigateToForm: (String) -> Unit,
    uriHandler: UriHandler?,
) {
    when (val payload = model.payload) {
        is EntryPayload.MessagePayload -> {
            when (val item = model.messageContent) {
                is FormFormat.InputsFormat -> {
                    if (!model.isOutboundEntry && payload.reply == null) {
                        navigateToForm(model.entryId)
                    }
                }
                is StaticContentFormat.AttachmentsFormat -> {
                    navigateToAttachmentViewer(item.attachments.firstOrNull()?.id)
                }
                is StaticContentFormat.RichLinkFormat -> {
                    item.linkItem.uri?.let {
                        uriHandler?.openUri(it.toString())
                    }
                }
                else -> Unit
            }
        }
        else -> Unit
    }
}

/** Copies [text] to the clipboard, then closes the menu through [onDismiss]. */
private suspend fun copyTextToClipboard(text: String, clipboard: Clipboard, onDismiss: () -> Unit) {
    // The text is used as both the clip label and the clip content.
    clipboard.setClipEntry(ClipEntry(ClipData.newPlainText(text, text)))
    onDismiss()
}

@Composable
private fun CopyMenuItemLabel() {
    Text(text = stringResource(R.string.smi_action_copy))
}

/** The given sample entries, each in its container, for the previews below. */
@Composable
private fun PreviewEntries(entries: List<ConversationEntry>) {
    androidx.compose.foundation.layout.Column {
        entries.forEach {
            // Each sample is wrapped as a ComposedEntryModel with a default attachment
            // configuration and no-op callbacks.
            ComposedEntryContainer(
                entry = InternalChatFeedEntry.ComposedEntryModel(it),
                attachmentConfiguration = AttachmentConfiguration(),
                navigateToAttachmentViewer = {},
                navigateToForm = {},
                onRetry = {},
                onSelection = {},
                onCancel = {},
            )
        }
    }
}

@Composable
private fun OutboundPreviewEntry() = PreviewEntries(listOf(PreviewTestData.messageEntry()))

/**
 * Three identical outbound samples, to show how consecutive entries group.
 */
@Composable
private fun OutboundGroupedPreviewEntries() = PreviewEntries(List(3) { PreviewTestData.messageEntry() })

/**
 * The automated-response sample serves as the inbound case.
 */
@Composable
private fun InboundPreviewEntry() = PreviewEntries(listOf(PreviewTestData.messageEntry(isAutomatedResponse = true)))

@Composable
private fun InboundGroupedPreviewEntries() = PreviewEntries(PreviewTestData.entryList)

/**
 * Each preview wraps its samples in SMITheme and is excluded from the coverage report by its
 * annotation.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ConversationEntryContainerOutboundPreview() {
    SMITheme {
        OutboundPreviewEntry()
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ConversationEntryContainerOutboundGroupedPreview() {
    SMITheme {
        OutboundGroupedPreviewEntries()
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ConversationEntryContainerInboundPreview() {
    SMITheme {
        InboundPreviewEntry()
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ConversationEntryContainerInboundGroupedPreview() {
    SMITheme {
        InboundGroupedPreviewEntries()
    }
}
