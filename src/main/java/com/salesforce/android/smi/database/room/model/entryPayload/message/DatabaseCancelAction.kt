/*
 * Records a cancel action linked to the message it replies to.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message

data class DatabaseCancelAction(
    val messageId: String,
    val inReplyToMessageId: String,
    val sequenceId: Int,
    val timestamp: Long
)
