/*
 * Converts cancel-action content between the network CancelActionFormat and the Room
 * DatabaseCancelAction row, copying the reply target, sequence id and timestamp in both
 * directions.
 */
package com.salesforce.android.smi.database.mapper.entryPayload.message.component

import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseCancelAction
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

/**
 * The format has no message id, so the caller must supply messageId to tie the row to its message.
 */
fun mapToDatabaseCancelAction(
    messageId: String,
    input: StaticContentFormat.CancelActionFormat
): DatabaseCancelAction {
    return DatabaseCancelAction(
        messageId = messageId,
        inReplyToMessageId = input.inReplyToMessageId,
        sequenceId = input.sequenceId,
        timestamp = input.timestamp,
    )
}

/**
 * messageId is dropped here, so a round trip keeps only the three shared fields.
 */
fun mapToCancelActionFormat(input: DatabaseCancelAction): StaticContentFormat.CancelActionFormat {
    return StaticContentFormat.CancelActionFormat(
        inReplyToMessageId = input.inReplyToMessageId,
        sequenceId = input.sequenceId,
        timestamp = input.timestamp,
    )
}
