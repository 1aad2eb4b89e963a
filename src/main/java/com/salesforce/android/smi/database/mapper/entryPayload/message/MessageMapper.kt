/*
 * Flattens a conversation message payload into the DatabaseMessage row that records what kind of
 * message it is. Both public mapToDatabaseMessage overloads delegate to createDatabaseMessage. A
 * new message payload supplies its own id, reason and revised flag, while an updated payload
 * supplies only the updated message and that message's id. createDatabaseMessage then picks the
 * entry message type, the format type and a text value from the runtime class of the message
 * content, so each content subtype corresponds to exactly one pair of type values.
 */
package com.salesforce.android.smi.database.mapper.entryPayload.message

import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessage
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

/**
 * The row's message id comes from the payload's own id field rather than from the message inside
 * it, and the payload's reason and wasRevised flag are copied through unchanged.
 */
internal fun mapToDatabaseMessage(entryId: String, input: EntryPayload.MessagePayload) = createDatabaseMessage(
    entryId,
    input.abstractMessage,
    input.id,
    input.messageReason,
    input.wasRevised
)

/**
 * No reason or revised flag is passed here, so messageReason and wasRevised take their null
 * defaults, and a row written from an update always stores null in both. The message id is read
 * from the updated message itself.
 */
internal fun mapToDatabaseMessage(entryId: String, input: EntryPayload.MessageUpdatedPayload) = createDatabaseMessage(
    entryId,
    input.updatedMessage,
    input.updatedMessage.id
)

/**
 * Every branch below passes DatabaseMessage's arguments by position, in the order entry id, entry
 * message type, format type, text, reply target, reason, message id, revised flag. Any change to
 * that constructor's parameter order must be mirrored in each branch.
 */
private fun createDatabaseMessage(
    entryId: String,
    message: Message,
    messageId: String,
    messageReason: MessageReason? = null,
    wasRevised: Boolean? = null
): DatabaseMessage {
    // Read once and shared by every branch except CancelActionFormat, which takes its reply target
    // from the content instead of from the message.
    val inReplyToMessageId = message.inReplyToMessageId

    // The when is used as an expression with no else branch, so it must cover every content
    // subtype, and a new format subtype needs its own branch here before the code compiles. The
    // text column comes from content.text for DisplayableOptions, QuickReplies, Attachments and
    // Text, and from content.message for the choices experience type. It is an empty string for
    // RichLink, WebView and the static experience type, and null for every other format.
    // DisplayableOptionsFormat is stored under the Buttons format type, so an options message
    // becomes ChoicesMessage with Buttons and keeps its text.
    return when (val content = message.content) {
        is ChoicesFormat.DisplayableOptionsFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.ChoicesMessage,
            ChoicesFormat.ChoicesFormatType.Buttons,
            content.text,
            inReplyToMessageId,
            messageReason,
            messageId,
            wasRevised
        )

        is ChoicesFormat.QuickRepliesFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.ChoicesMessage,
            ChoicesFormat.ChoicesFormatType.QuickReplies,
            content.text,
            inReplyToMessageId,
            messageReason,
            messageId,
            wasRevised
        )

        is ChoicesFormat.CarouselFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.ChoicesMessage,
            ChoicesFormat.ChoicesFormatType.Carousel,
            null,
            inReplyToMessageId,
            messageReason,
            messageId,
            wasRevised
        )

        is ChoicesFormat.ExperienceTypeFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.ChoicesMessage,
            ChoicesFormat.ChoicesFormatType.ExperienceType,
            content.message,
            inReplyToMessageId,
            messageReason,
            messageId,
            wasRevised
        )

        is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.ChoicesResponseMessage,
            ChoicesResponseFormat.ChoicesResponseFormatType.Selections,
            null,
            inReplyToMessageId,
            messageReason,
            messageId,
            wasRevised
        )

        is ChoicesResponseFormat.ExperienceTypeFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.ChoicesResponseMessage,
            ChoicesResponseFormat.ChoicesResponseFormatType.ExperienceType,
            null,
            inReplyToMessageId,
            messageReason,
            messageId,
            wasRevised
        )

        is StaticContentFormat.AttachmentsFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.StaticContentMessage,
            StaticContentFormat.StaticContentFormatType.Attachments,
            content.text,
            inReplyToMessageId,
            messageReason,
            messageId,
            wasRevised
        )

        is StaticContentFormat.RichLinkFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.StaticContentMessage,
            StaticContentFormat.StaticContentFormatType.RichLink,
            "",
            inReplyToMessageId,
            messageReason,
            messageId,
            wasRevised
        )

        is StaticContentFormat.TextFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.StaticContentMessage,
            StaticContentFormat.StaticContentFormatType.Text,
            content.text,
            inReplyToMessageId,
            messageReason,
            messageId,
            wasRevised
        )

        is StaticContentFormat.WebViewFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.StaticContentMessage,
            StaticContentFormat.StaticContentFormatType.WebView,
            "",
            inReplyToMessageId,
            messageReason,
            messageId,
            wasRevised
        )

        is StaticContentFormat.ExperienceTypeFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.StaticContentMessage,
            StaticContentFormat.StaticContentFormatType.ExperienceType,
            "",
            inReplyToMessageId,
            messageReason,
            messageId,
            wasRevised
        )

        is StaticContentFormat.ErrorMessageFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.StaticContentMessage,
            StaticContentFormat.StaticContentFormatType.ErrorMessage,
            null,
            inReplyToMessageId,
            messageReason,
            messageId,
            wasRevised
        )

        is StaticContentFormat.CancelActionFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.StaticContentMessage,
            StaticContentFormat.StaticContentFormatType.CancelAction,
            null,
            content.inReplyToMessageId,
            messageReason,
            messageId,
            wasRevised
        )

        is FormFormat.InputsFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.FormMessage,
            FormFormat.FormFormatType.Inputs,
            null,
            inReplyToMessageId,
            messageReason,
            messageId,
            wasRevised
        )
        is FormResponseFormat.InputsFormResponseFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.FormResponseMessage,
            FormResponseFormat.FormResponseFormatType.Inputs,
            null,
            inReplyToMessageId,
            messageReason,
            messageId,
            wasRevised
        )
        is FormResponseFormat.ResultFormResponseFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.FormResponseMessage,
            FormResponseFormat.FormResponseFormatType.Result,
            null,
            inReplyToMessageId,
            messageReason,
            messageId,
            wasRevised
        )
        is FormFormat.ExperienceTypeFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.FormMessage,
            FormFormat.FormFormatType.ExperienceType,
            null,
            inReplyToMessageId,
            messageReason,
            messageId,
            wasRevised
        )

        is FormResponseFormat.ExperienceTypeResponseFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.FormResponseMessage,
            FormResponseFormat.FormResponseFormatType.ExperienceType,
            null,
            inReplyToMessageId,
            messageReason,
            messageId,
            wasRevised
        )
    }
}
