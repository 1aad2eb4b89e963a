package com.salesforce.android.smi.core.internal.data.repository

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.remote.internal.api.rest.RestService
import java.util.UUID
import kotlin.jvm.internal.FunctionReferenceImpl

private class RestConversationsFetcher(receiver: RestService) :
    suspend (conversationId: UUID?, entriesOffset: Int, lastUpdateDate: Long?) -> Result<List<Conversation>>,
    FunctionReferenceImpl(
            4,
            receiver,
            RestService::class.java,
            "getConversations",
            "getConversations(Ljava/util/UUID;ILjava/lang/Long;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
            0
        ) {
    override suspend fun invoke(conversationId: UUID?, entriesOffset: Int, lastUpdateDate: Long?): Result<List<Conversation>> {
        // Forwards all three arguments unchanged to the bound RestService; a null conversationId
        // or lastUpdateDate is passed on as null.
        return (receiver as RestService).getConversations(conversationId, entriesOffset, lastUpdateDate)
    }
}
