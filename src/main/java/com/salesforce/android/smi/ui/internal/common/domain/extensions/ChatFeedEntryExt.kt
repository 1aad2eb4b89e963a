/*
 * Derives presentation data from chat feed entries: it converts public entry models to internal
 * ones, and turns progress indicator models into localized accessibility text and visible status
 * text. The text getters read isActive, the payload type, entryType and the participants list, and
 * resolve strings through Compose stringResource. Because of that, every getter except
 * asInternalModel, toInactive and containsAgent must be read during composition.
 * progressIndicatorText tries queuePositionText first, and accessibilityText hands typing-started
 * payloads to typingIndicatorAccessibilityText.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.ProgressIndicatorPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.QueuePositionPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.TypingStartedIndicatorPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.TypingStoppedIndicatorPayload
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.ChatFeedEntry.ProgressIndicatorModel
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry.IgnoredEntryModel

/**
 * Anything that isn't already an InternalChatFeedEntry is mapped again from its entry.
 */
internal val ChatFeedEntry.ConversationEntryModel.asInternalModel: InternalChatFeedEntry
    /**
     * An entry that already is an InternalChatFeedEntry is returned unchanged. Any other entry is
     * rebuilt through getAsChatFeedEntry and then cast.
     */
    inline get() = when (this) {
        is InternalChatFeedEntry -> this
        // Entries without an internal counterpart fall back to IgnoredEntryModel.
        else -> this.let { entry ->
            entry.getAsChatFeedEntry() as? InternalChatFeedEntry ?: IgnoredEntryModel(entry)
        }
    }

@Suppress("TestOnlyProblems")
internal val ChatFeedEntry.ProgressIndicatorModel.toInactive: ChatFeedEntry.ProgressIndicatorModel
    inline get() = ProgressIndicatorModel(this, emptyList())

/**
 * This text is null for progress and queue payloads while they are inactive, and for any other
 * payload type.
 */
internal val ChatFeedEntry.ProgressIndicatorModel.accessibilityText: String?
    @Composable
    get() = when (val payload = payload) {
        is ProgressIndicatorPayload -> {
            if (isActive) {
                stringResource(
                    id = R.string.smi_progress_indicator_message_accessibility,
                    participants.defaultJoinToString(),
                    payload.progressIndicator.progressMessage.text
                )
            } else {
                null
            }
        }

        is QueuePositionPayload -> {
            // The queue position is passed through as received; unlike queuePositionText, it is
            // not raised to at least 1.
            if (isActive) {
                stringResource(
                    id = R.string.smi_progress_indicator_queue_position,
                    payload.position,
                )
            } else {
                null
            }
        }

        is TypingStartedIndicatorPayload -> {
            typingIndicatorAccessibilityText
        }

        is TypingStoppedIndicatorPayload -> {
            // A typing-stopped payload always gets the stop text, whatever the value of isActive.
            stringResource(
                R.string.smi_typing_indicator_stop_accessibility,
                participants.defaultJoinToString()
            )
        }

        else -> null
    }

/**
 * Picks the start or stop phrasing from isActive, naming the participants joined together, so it
 * never returns null.
 */
internal val ChatFeedEntry.ProgressIndicatorModel.typingIndicatorAccessibilityText: String
    @Composable
    @ReadOnlyComposable
    get() = if (isActive) {
        stringResource(
            R.string.smi_typing_indicator_start_accessibility,
            participants.defaultJoinToString()
        )
    } else {
        stringResource(
            R.string.smi_typing_indicator_stop_accessibility,
            participants.defaultJoinToString()
        )
    }

/**
 * This is null unless the payload is a QueuePositionPayload.
 */
internal val ChatFeedEntry.ProgressIndicatorModel.queuePositionText: String?
    @Composable
    @ReadOnlyComposable
    get() = (payload as? QueuePositionPayload)?.let {
        // Zero or negative positions are shown as 1, so 0 becomes 1 and -3 becomes 1.
        val position = it.position.coerceAtLeast(1)
        stringResource(
            R.string.smi_progress_indicator_queue_position,
            position
        )
    }

/**
 * A queue position takes priority. Otherwise the wording depends on how many participants there
 * are.
 */
internal val ChatFeedEntry.ProgressIndicatorModel.progressIndicatorText: String?
    @Composable
    @ReadOnlyComposable
    get() = queuePositionText ?: when {
        participants.size == 1 -> {
            // For a ProgressIndicator entry, the payload's own message wins, and the bot phrasing
            // is used only when that message is missing.
            participants.first().displayName.let { displayName ->
                if (entryType == ConversationEntryType.ProgressIndicator) {
                    (payload as? ProgressIndicatorPayload)?.progressIndicator?.progressMessage?.text ?: stringResource(
                        R.string.smi_progress_indicator_bot,
                        displayName
                    )
                } else if (participants.first().roleType == ParticipantRoleType.Chatbot) {
                    stringResource(
                        R.string.smi_progress_indicator_bot,
                        displayName
                    )
                } else {
                    stringResource(
                        R.string.smi_progress_indicator_single_participant,
                        displayName
                    )
                }
            }
        }

        // Exactly two participants are named in list order.
        participants.size == 2 -> stringResource(
            R.string.smi_progress_indicator_two_participants,
            participants[0].displayName,
            participants[1].displayName
        )

        else -> stringResource(
            R.string.smi_progress_indicator_multiple_participants,
        )
    }

internal val ChatFeedEntry.ProgressIndicatorModel.containsAgent: Boolean
    /**
     * This is false when the list is empty, and true as soon as any one participant has the Agent
     * role.
     */
    inline get() = participants.any { it.roleType == ParticipantRoleType.Agent }
