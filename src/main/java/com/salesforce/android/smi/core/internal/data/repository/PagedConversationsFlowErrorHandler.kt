/*
 * Converts a throwable from a flow of paged conversations into a Result.Error emitted to the same
 * collector. The wrapping Exception keeps the original message and cause.
 */
package com.salesforce.android.smi.core.internal.data.repository

import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import kotlinx.coroutines.flow.FlowCollector

private class PagedConversationsFlowErrorHandler :
    suspend (FlowCollector<Result<PagingData<Conversation>>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Result<PagingData<Conversation>>>,
        error: Throwable
    ) {
        // Collectors get an error value in place of the raw throwable.
        collector.emit(Result.Error(Exception(error.message, error)))
    }
}
