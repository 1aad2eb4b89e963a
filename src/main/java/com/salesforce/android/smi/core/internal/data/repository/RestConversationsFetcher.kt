/*
 * Adapts the REST service's conversation query into a suspend function. It takes an optional
 * conversation id, an entries offset and an optional last-update time.
 */
package com.salesforce.android.smi.core.internal.data.repository

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.internal.api.rest.RestService
import java.util.UUID

private class RestConversationsFetcher(private val receiver: RestService) :
    suspend (UUID?, Int, Long?) -> Result<List<Conversation>> {
    override suspend fun invoke(conversationId: UUID?, entriesOffset: Int, lastUpdateDate: Long?): Result<List<Conversation>> {
        // The arguments pass straight through in order, nulls included, and the service's Result
        // is returned unchanged.
        return receiver.getConversations(conversationId, entriesOffset, lastUpdateDate)
    }
}
