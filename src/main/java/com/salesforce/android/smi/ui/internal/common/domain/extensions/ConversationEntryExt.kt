/*
 * Turns a ConversationEntry into what the chat feed shows. It produces plain text, localized text
 * wrapped in SMIStringResource, the feed model that decides how or whether the entry is displayed,
 * and typed views of its message, sender and attachment. getText sends each payload kind to a
 * private helper. The message helper reuses getRawText for formats that carry their own text, and
 * the routing helper adds an optional wait-time line from estimatedWaitTimeText. Functions marked
 * @Composable call stringResource, so they only run during composition, while getRawText and
 * getAsChatFeedEntry can be called anywhere.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.AttachmentType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.conversationEntry.message as networkMessage
import com.salesforce.android.smi.network.data.domain.conversationEntry.streamingToken as networkStreamingToken
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils

val ConversationEntry.displayName: String
    get() {
        // isBlank treats both empty and whitespace-only names as missing. For example, a blank
        // senderDisplayName with an Agent sender yields the enum name "Agent".
        return if (senderDisplayName.isBlank()) sender.roleType.name else senderDisplayName
    }

/**
 * Only message payloads give text, and each format supplies one field. An attachments message with
 * no text uses the first attachment's name, a carousel uses its first item's title, and a cancel
 * action yields the id of the message it replies to. The when has no else but its value is used,
 * so the compiler requires every format to be listed; a new format must get a branch here. A blank
 * result, such as "  ", becomes null.
 */
fun ConversationEntry.getRawText(): String? {
    return when (val content = (payload as? EntryPayload.MessagePayload)?.abstractMessage?.content) {
        is StaticContentFormat.AttachmentsFormat -> content.text ?: content.attachments.firstOrNull()?.name
        is StaticContentFormat.TextFormat -> content.text
        is StaticContentFormat.ExperienceTypeFormat -> content.message
        is StaticContentFormat.ErrorMessageFormat -> content.title
        is StaticContentFormat.CancelActionFormat -> content.inReplyToMessageId
        is ChoicesFormat.CarouselFormat -> content.items.firstOrNull()?.titleItem?.title
        is ChoicesFormat.DisplayableOptionsFormat -> content.text
        is ChoicesFormat.QuickRepliesFormat -> content.text
        is ChoicesFormat.ExperienceTypeFormat -> content.message
        is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> content.selectedOptions.firstOrNull()?.title
        is FormFormat.InputsFormat -> content.message.title
        is StaticContentFormat.WebViewFormat -> content.title.title
        is StaticContentFormat.RichLinkFormat -> content.linkItem.titleItem.title
        is FormResponseFormat.InputsFormResponseFormat,
        is FormResponseFormat.ResultFormResponseFormat,
        is ChoicesResponseFormat.ExperienceTypeFormat,
        is FormFormat.ExperienceTypeFormat,
        is FormResponseFormat.ExperienceTypeResponseFormat,
        null -> null
    }?.takeUnless { it.isBlank() }
}

/**
 * Gives text only when the feed model is itself a ConversationEntry; any other model gives null.
 */
@Composable
internal fun ChatFeedEntry.ConversationEntryModel.getText(): SMIStringResource? = (this as? ConversationEntry)?.getText()

@Composable
internal fun ConversationEntry.getText(): SMIStringResource? {
    // Payload kinds with no visible text return null, and unknown payloads get a fixed localized
    // notice. Because the when is used as the result, a new payload kind must be listed here
    // before this compiles.
    return when (payload) {
        is EntryPayload.MessagePayload -> getMessageText()
        is EntryPayload.UnknownEntryPayload -> SMIStringResource(stringResource(R.string.smi_unknown_entry_message))
        is EntryPayload.ParticipantChangedPayload -> getParticipantChangedText()
        is EntryPayload.TypingIndicatorPayload,
        is EntryPayload.TypingStartedIndicatorPayload,
        is EntryPayload.TypingStoppedIndicatorPayload,
        is EntryPayload.RoutingWorkResultPayload,
        is EntryPayload.AcknowledgeDeliveryPayload,
        is EntryPayload.AcknowledgeReadPayload,
        is EntryPayload.ProgressIndicatorPayload,
        is EntryPayload.MessageUpdatedPayload,
        is EntryPayload.CloseConversationPayload,
        is EntryPayload.StreamingTokenPayload -> null
        is EntryPayload.RoutingResultPayload -> getRoutingResultText()
        is EntryPayload.QueuePositionPayload,
        is EntryPayload.SessionStatusChangedPayload,
        is EntryPayload.SessionContextPayload -> null
    }
}

@Composable
private fun ConversationEntry.getMessageText(): SMIStringResource? {
    // Formats that carry their own text defer to getRawText, which reads the payload again and
    // applies the same blank-to-null rule. Form responses instead map to a localized status line.
    // The final let wraps only non-null strings, so a format with nothing to show still yields
    // null, not an empty resource.
    return when (val content = (payload as? EntryPayload.MessagePayload)?.abstractMessage?.content) {
        is StaticContentFormat.AttachmentsFormat,
        is StaticContentFormat.TextFormat,
        is StaticContentFormat.ExperienceTypeFormat,
        is StaticContentFormat.ErrorMessageFormat,
        is ChoicesFormat.DisplayableOptionsFormat,
        is ChoicesFormat.QuickRepliesFormat,
        is ChoicesFormat.ExperienceTypeFormat,
        is ChoicesResponseFormat.ChoicesResponseSelectionsFormat,
        is ChoicesResponseFormat.ExperienceTypeFormat,
        is FormFormat.InputsFormat,
        is StaticContentFormat.WebViewFormat,
        is StaticContentFormat.RichLinkFormat,
        is StaticContentFormat.CancelActionFormat,
        is ChoicesFormat.CarouselFormat -> getRawText()
        is FormResponseFormat.InputsFormResponseFormat -> when (status) {
            // This checks the delivery status of the entry itself; every other status, including
            // ones still pending, reads as submitting.
            ConversationEntryStatus.Error -> stringResource(R.string.smi_form_message_result_error)
            else -> stringResource(R.string.smi_form_message_result_submitting)
        }
        is FormResponseFormat.ResultFormResponseFormat -> when (val result = content.result) {
            is FormResult.FormErrorResult -> stringResource(R.string.smi_form_message_result_error)
            is FormResult.FormRecordsResult -> stringResource(R.string.smi_form_message_result_success)
        }
        is FormResponseFormat.ExperienceTypeResponseFormat,
        is FormFormat.ExperienceTypeFormat,
        null -> null
    }?.let { SMIStringResource(it) }
}

@Composable
private fun ConversationEntry.getParticipantChangedText(): SMIStringResource? {
    // Only the first changed participant is described, and an empty list gives null. Add means
    // joined and every other operation means left, with that participant's display name placed
    // into the string.
    return ((payload as? EntryPayload.ParticipantChangedPayload)?.entries?.firstOrNull())?.let { changedEntry ->
        when (changedEntry.operation) {
            ParticipantChangedOperation.Add -> stringResource(R.string.smi_participant_changed_joined, changedEntry.displayName)
            else -> stringResource(R.string.smi_participant_changed_left, changedEntry.displayName)
        }
    }?.let {
        SMIStringResource(it)
    }
}

@Composable
private fun ConversationEntry.getRoutingResultText(): SMIStringResource? {
    // Callers outside getText may pass any entry, so other payloads return null here.
    val failurePayload = (payload as? EntryPayload.RoutingResultPayload) ?: return null

    // Conference routing never adds a line to the feed, whatever its failure type.
    return if (failurePayload.routingType == RoutingType.Conference) {
        null
    } else {
        // The three failure types show the server's reason when it is non-empty and otherwise a
        // generic failure text. None and Unknown count as successful routing, and any other
        // failure type gives null.
        when (failurePayload.failureType) {
            in listOf(
                RoutingFailureType.SubmissionError,
                RoutingFailureType.RoutingError,
                RoutingFailureType.Cancelled
            ) ->
                failurePayload.failureReason?.takeIf { it.isNotEmpty() }
                    ?.let { SMIStringResource(it) }
                    ?: SMIStringResource(stringResource(R.string.smi_routing_failure_event_text))

            in listOf(
                RoutingFailureType.None,
                RoutingFailureType.Unknown
            ) -> {
                // The wait text is computed once, before choosing the routing type, because both
                // the transfer and initial branches use it as secondary text.
                val ewtString = estimatedWaitTimeText(
                    failurePayload.isEwtAvailable,
                    failurePayload.estimatedWaitTime?.estimatedWaitTimeInSeconds
                )
                when (failurePayload.routingType) {
                    // The primary line embeds the entry's own timestamp formatted as a time. The
                    // secondary line may be null when no wait time is known.
                    RoutingType.Transfer ->
                        SMIStringResource(
                            primaryText = stringResource(
                                R.string.smi_transfer_requested_event_text,
                                DateUtils.timestampToTimeFormat(timestamp)
                            ),
                            secondaryText = ewtString
                        )
                    // An initial routing shows nothing unless a wait time string exists, so a
                    // missing estimate yields null rather than a bare agent line.
                    RoutingType.Initial ->
                        ewtString?.let {
                            SMIStringResource(
                                primaryText = stringResource(R.string.smi_routing_initial_agent),
                                secondaryText = it
                            )
                        }
                    else -> null
                }
            }

            else -> null
        }
    }
}

@Composable
private fun estimatedWaitTimeText(
    isEstimatedWaitTimeAvailable: Boolean,
    estimatedWaitTimeInSeconds: Int?
): String? {
    // Both the availability flag and a non-null seconds value are needed; either missing gives
    // null.
    if (!isEstimatedWaitTimeAvailable) return null
    return estimatedWaitTimeInSeconds?.let {
        // Waits up to and including DateUtils.SECONDS_PER_MINUTE seconds get the short message.
        // Longer waits are converted by DateUtils.secondsToMinutes and passed to the string as
        // text.
        if (estimatedWaitTimeInSeconds <= DateUtils.SECONDS_PER_MINUTE) {
            stringResource(R.string.smi_routing_wait_resolved_short)
        } else {
            stringResource(
                R.string.smi_routing_wait_resolved_minutes,
                DateUtils.secondsToMinutes(estimatedWaitTimeInSeconds).toString()
            )
        }
    }
}

/**
 * Decides how an entry appears in the feed: composed as a message bubble, automated as a system
 * line, or ignored. It is not composable, so it can run outside composition. Streaming token
 * payloads are composed, so partial replies appear like messages even though getText returns null
 * for them.
 */
internal fun ConversationEntry.getAsChatFeedEntry(): ChatFeedEntry = when (payload) {
    is EntryPayload.MessagePayload,
    is EntryPayload.UnknownEntryPayload -> {
        // For message and unknown payloads the sender's role decides, not the content.
        when (sender.roleType) {
            ParticipantRoleType.Chatbot,
            ParticipantRoleType.EndUser,
            ParticipantRoleType.Agent -> InternalChatFeedEntry.ComposedEntryModel(
                entry = this
            )
            // System senders use the automated model, the same one used for participant and
            // routing events below.
            ParticipantRoleType.System -> InternalChatFeedEntry.AutomatedEntryModel(
                entry = this
            )
            // These roles' messages are kept as models but not displayed.
            ParticipantRoleType.Supervisor,
            ParticipantRoleType.Router -> InternalChatFeedEntry.IgnoredEntryModel(
                entry = this
            )
            // Any other role is shown as a composed entry
            else -> InternalChatFeedEntry.ComposedEntryModel(
                entry = this
            )
        }
    }
    // Things we want to display in the chat feed
    is EntryPayload.ParticipantChangedPayload,
    is EntryPayload.RoutingResultPayload,
    is EntryPayload.SessionStatusChangedPayload -> InternalChatFeedEntry.AutomatedEntryModel(
        entry = this
    )
    // Things we don't want to display in the chat feed
    is EntryPayload.AcknowledgeDeliveryPayload,
    is EntryPayload.AcknowledgeReadPayload,
    is EntryPayload.RoutingWorkResultPayload,
    is EntryPayload.TypingIndicatorPayload,
    is EntryPayload.TypingStartedIndicatorPayload,
    is EntryPayload.TypingStoppedIndicatorPayload,
    is EntryPayload.ProgressIndicatorPayload,
    is EntryPayload.MessageUpdatedPayload,
    is EntryPayload.CloseConversationPayload,
    is EntryPayload.QueuePositionPayload,
    is EntryPayload.SessionContextPayload -> InternalChatFeedEntry.IgnoredEntryModel(
        entry = this
    )
    is EntryPayload.StreamingTokenPayload -> InternalChatFeedEntry.ComposedEntryModel(
        entry = this
    )
}

/**
 * The network-layer extensions are imported under aliases; without them, these properties would
 * call themselves recursively.
 */
val ConversationEntry.message: Message? get() = networkMessage
val ConversationEntry.messageContent: MessageFormat? get() = networkMessage?.content

/**
 * The reified type makes the cast checked at run time, so content of another format gives null
 * instead of throwing.
 */
internal inline fun <reified T : MessageFormat> Message.messageContent(): T? = content as? T

/**
 * Reads the message property above, so entries without a message and messages of another type both
 * give null.
 */
internal inline fun <reified T : Message> ConversationEntry.message(): T? = message as? T

/**
 * A new CoreParticipant is built on each read, copying the sender's fields but taking the entry's
 * raw senderDisplayName, not the role-name fallback used by displayName.
 */
val ConversationEntry.senderWithDisplayName: Participant
    get() = CoreParticipant(
        subject = sender.subject,
        isLocal = sender.isLocal,
        app = sender.app,
        roleType = sender.roleType,
        context = sender.context,
        displayName = senderDisplayName,
        clientMenu = sender.clientMenu
    )

/**
 * Only the first attachment's type is reported, from its kind of file or the major part of its
 * mime type; entries that are not attachment messages give null.
 */
val ConversationEntry.attachmentType: AttachmentType? get() =
    (messageContent as? StaticContentFormat.AttachmentsFormat)
        ?.attachments?.firstOrNull()?.let { asset ->
            if (asset is FileAsset.PdfAsset) AttachmentType.Pdf
            else AttachmentType.enumValueOfOrDefault(asset.mimeType.substringBefore('/'))
        }

internal inline fun <reified T : MessageFormat> ConversationEntry.messageContent(): T? {
    // Unlike the messageContent property, this also looks inside streaming token payloads. It
    // returns the token when it is a MessageStreamingToken whose content matches T, and null for
    // every other payload kind.
    return when (payload) {
        is EntryPayload.MessagePayload -> networkMessage?.content as? T
        is EntryPayload.StreamingTokenPayload -> networkStreamingToken?.let {
            (it as? StreamingToken.MessageStreamingToken)?.token as? T
        }
        else -> null
    }
}
