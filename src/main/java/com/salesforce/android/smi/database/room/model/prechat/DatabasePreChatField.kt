package com.salesforce.android.smi.database.room.model.prechat

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import java.util.UUID

/**
 * A pre-chat field of a conversation, keyed by its name and conversationId; choiceListId is set
 * only for choice list fields.
 */
data class DatabasePreChatField(
    val name: String,
    val order: Int,
    val type: String,
    val required: Boolean,
    val maxLength: Int,
    val userInput: String,
    val errorType: PreChatErrorType,
    val isHidden: Boolean = false,
    val conversationId: UUID,
    val choiceListId: String? = null,
    val display: String
)
