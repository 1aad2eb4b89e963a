package com.salesforce.android.smi.network.internal.api.rest

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import java.util.UUID

/**
 * The REST queries of the Messaging API that the paging mediators page through.
 */
internal interface RestService {

    /**
     * Queries up to [limit] conversations older than [timestamp], or the newest when it is null.
     */
    suspend fun getConversations(
        conversationId: UUID? = null,
        limit: Int,
        timestamp: Long?
    ): Result<List<Conversation>>

    /**
     * Queries up to [limit] entries of the conversation from [timestamp] in [queryDirection], or
     * the newest when it is null.
     */
    suspend fun getConversationEntries(
        conversationId: UUID,
        limit: Int,
        timestamp: Long?,
        queryDirection: QueryDirection
    ): Result<List<ConversationEntry>>
}
