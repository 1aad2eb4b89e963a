/*
 * Gives the options screen read access to the chat feed's conversation and loaded entries, plus
 * the two actions it may take on them.
 */
package com.salesforce.android.smi.ui.internal.screens.options

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState
import kotlinx.coroutines.flow.StateFlow

/** What the options screen shares with the chat feed. */
internal interface ConversationOptionsRouteShared {
    val conversation: StateFlow<Result<Conversation>>
    val pagedItems: StateFlow<ChatFeedPagingState>

    fun sendReply(optionItem: OptionItem)

    /**
     * Suspends until the session is ended and reports the outcome as a Result.
     */
    suspend fun endSession(): Result<Unit>
}
