/*
 * Turns a throwable raised in a flow of conversation lists into a Result.Error emitted to the same
 * collector, so collectors receive an error value instead of the throwable.
 */
package com.salesforce.android.smi.core.internal.data.repository

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import kotlinx.coroutines.flow.FlowCollector

private class ConversationsFlowErrorHandler :
    suspend (FlowCollector<Result<List<Conversation>>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Result<List<Conversation>>>,
        e: Throwable
    ) {
        // The wrapping Exception keeps the original message and cause.
        collector.emit(Result.Error(Exception(e.message, e)))
    }
}
