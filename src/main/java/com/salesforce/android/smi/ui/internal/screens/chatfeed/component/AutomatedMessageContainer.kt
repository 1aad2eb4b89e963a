/*
 * Renders automated, non-chat feed entries in Compose. AutomatedEntryContainer announces the
 * entry's text for accessibility. It then passes RenderEntryType a container lambda that wraps
 * each rendered piece in a full-width, tappable Row. RenderEntryType picks the composable from the
 * payload type, and entryClickAction decides what a tap does; a URL is opened only for message
 * payloads with web view content. Preview functions build sample participant-changed entries from
 * PreviewTestData and render them inside SMITheme.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.MessagePayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.ParticipantChangedPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.RoutingResultPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.SessionStatusChangedPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.UnknownEntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry.AutomatedEntryModel
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageContent
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getText
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.ParticipantChangedEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SessionStatusEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SystemMessageRoutingResultEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SystemMessageTextEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SystemMessageWebViewEntry
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme

/**
 * Container for non-chat entries (ex: session start, session end, bot message).
 *
 * @param entry Entry to render.
 */
@Composable
internal fun AutomatedEntryContainer(entry: InternalChatFeedEntry.AutomatedEntryModel) {
    // The view is read here, in composition, because the announcement runs inside the effect body,
    // where composition locals such as LocalView cannot be read.
    val view = LocalView.current
    // The safe cast gives null when the model is not a ConversationEntry, and getText can also
    // give null; in either case nothing is announced.
    val accessibilityText = (entry as? ConversationEntry)?.getText()
    // The effect is keyed on the text, so the announcement repeats only when the text changes, not
    // on every recomposition.
    LaunchedEffect(accessibilityText) {
        accessibilityText?.let { view.announceForAccessibility(it.primaryText) }
    }

    // This lambda replaces RenderEntryType's default container. Every branch that calls container
    // gets the row, tap handling and padding below, while session status entries are drawn without
    // it.
    RenderEntryType(entry) { content ->
        val handler = LocalUriHandler.current
        // remember keeps one interaction source across recompositions. With indication set to
        // null, a tap shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        val modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {
                // Every wrapped entry accepts taps, but only web view messages with a URL do
                // anything. In that case the URI goes to the platform URI handler.
                entryClickAction(entry) { handler.openUri(it) }
            }
            .fillMaxWidth()
            .padding(vertical = SMIDimens.Padding.dp8)
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
            verticalAlignment = Alignment.Bottom,
        ) {
            content()
        }
    }
}

/**
 * Determine the click action to handle based on the payload type of the [AutomatedEntryModel].
 */
private fun entryClickAction(entry: AutomatedEntryModel, openUri: (uri: String) -> Unit) {
    // Only the MessagePayload branch can act; every other payload type, listed or not, is a no-op.
    when (entry.payload) {
        is UnknownEntryPayload -> Unit
        is SessionStatusChangedPayload -> Unit
        is ParticipantChangedPayload -> Unit
        is RoutingResultPayload -> Unit
        is MessagePayload -> {
            // Text format content falls to the else branch, so tapping a plain system text does
            // nothing; a web view with a null formattedUrlString also does nothing.
            entry.messageContent.let {
                when (it) {
                    is StaticContentFormat.WebViewFormat -> it.formattedUrlString?.let { uri -> openUri(uri) }
                    else -> Unit
                }
            }
        }
        else -> Unit
    }
}

/**
 * Chooses the composable for the payload type. The default container just invokes its content, so
 * callers that pass no container get the bare entry with no row or tap handling.
 */
@Composable
private fun RenderEntryType(
    model: AutomatedEntryModel,
    container: @Composable (@Composable () -> Unit) -> Unit = { content -> content() },
) {
    // Payload types without a branch here render nothing.
    when (val payload = model.payload) {
        is SessionStatusChangedPayload -> {
            // This branch does not call container, so the session status entry has no Row, padding
            // or tap handler.
            SessionStatusEntry(
                timestamp = model.timestamp,
                status = payload.sessionStatus,
            )
        }
        is MessagePayload -> {
            model.messageContent.let {
                when (it) {
                    is StaticContentFormat.TextFormat -> {
                        container {
                            SystemMessageTextEntry(
                                text = it.text,
                            )
                        }
                    }
                    is StaticContentFormat.WebViewFormat -> {
                        container {
                            // formattedUrlString is parsed into a Uri here; when it is null, a
                            // null uri is passed on rather than the entry being skipped.
                            SystemMessageWebViewEntry(
                                entryId = model.entryId,
                                title = it.title.title,
                                uri = it.formattedUrlString?.let(Uri::parse),
                            )
                        }
                    }
                    else -> Unit
                }
            }
        }
        is ParticipantChangedPayload -> {
            // Entries with blank display names are dropped. For example, names "agent name",
            // "agent2 name", "" and "foo name" leave three entries. If none remain, takeIf yields
            // null and nothing renders, not even an empty Column.
            payload.entries.filter {
                it.displayName.isNotBlank()
            }.takeIf {
                it.isNotEmpty()
            }?.let { validEntries ->
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Each surviving participant gets its own container, so each becomes a
                    // separate tappable row stacked in the Column, and all rows share the model's
                    // timestamp.
                    validEntries.forEach { participantChangedEntry ->
                        container {
                            ParticipantChangedEntry(
                                model.timestamp,
                                participantChangedEntry.displayName,
                                participantChangedEntry.participant.roleType,
                                participantChangedEntry.operation,
                            )
                        }
                    }
                }
            }
        }
        is UnknownEntryPayload -> {
            // Unknown payloads still get an empty container. Its Row keeps the vertical padding,
            // so it takes up space in the feed without showing anything.
            container {
                // Vacant Entry
            }
        }
        is RoutingResultPayload -> {
            (model as ConversationEntry).getText()?.let { text ->
                container {
                    // A routing result is shown only when getText returns non-null text. That text
                    // is passed as the string resource together with the payload's failure type.
                    SystemMessageRoutingResultEntry(
                        stringResource = text,
                        failureType = payload.failureType,
                    )
                }
            }
        }
        else -> Unit
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun AutomatedEntryContainerPreview() {
    SMITheme {
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun AutomatedEntryContainerParticipantChangedPreview() {
    // Builds a local entry whose payload adds a single agent taken from the preview participants.
    val entryModel = PreviewTestData.payloadEntry(
        isLocal = true,
        entryPayload = ParticipantChangedPayload(
            id = "id",
            entries = listOf(
                ParticipantChangedEntry(
                    operation = ParticipantChangedOperation.Add,
                    participant = PreviewTestData.participants.first { it.roleType == ParticipantRoleType.Agent },
                    displayName = "agent name",
                ),
            ),
        ),
    )
    SMITheme {
        // The raw entry is wrapped in AutomatedEntryModel so it can go through the same container
        // path as live entries.
        AutomatedEntryContainer(AutomatedEntryModel(entryModel))
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun AutomatedEntryContainerParticipantChangedMultiPreview() {
    // Four copies of the first preview participant get different roles and names. mapIndexed turns
    // index 1 ("agent2 name") into a Remove and the rest into Add operations. The Router entry
    // with an empty name is filtered out by RenderEntryType, so three rows render.
    val entryModel = PreviewTestData.payloadEntry(
        isLocal = true,
        entryPayload = ParticipantChangedPayload(
            id = "id",
            entries = listOf(
                PreviewTestData.participants.first().copy(
                    isLocal = false,
                    roleType = ParticipantRoleType.Agent,
                    displayName = "agent name",
                ),
                PreviewTestData.participants.first().copy(
                    isLocal = false,
                    roleType = ParticipantRoleType.Agent,
                    displayName = "agent2 name",
                ),
                PreviewTestData.participants.first().copy(
                    isLocal = false,
                    roleType = ParticipantRoleType.Router,
                    displayName = "",
                ),
                PreviewTestData.participants.first().copy(
                    isLocal = false,
                    roleType = ParticipantRoleType.Unknown,
                    displayName = "foo name",
                ),
            ).mapIndexed { index: Int, participant: CoreParticipant ->
                ParticipantChangedEntry(
                    operation = if (index == 1) ParticipantChangedOperation.Remove else ParticipantChangedOperation.Add,
                    participant = participant,
                    displayName = participant.displayName,
                )
            },
        ),
    )
    SMITheme {
        AutomatedEntryContainer(AutomatedEntryModel(entryModel))
    }
}
