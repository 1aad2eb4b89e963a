/*
 * Holds a message entry's stored fields: type, format, optional text, reply target and reason.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

/**
 * Only the message and format types are var and can be reassigned; as a plain class, not a data
 * class, it compares by reference.
 */
class DatabaseMessage(
    val entryId: String,
    var messageType: Message.ConversationEntryMessageType,
    var formatType: MessageFormat.FormatType,
    val text: String?,
    val inReplyToMessageId: String?,
    val messageReason: MessageReason?,
    val identifier: String,
    val wasRevised: Boolean?
)
