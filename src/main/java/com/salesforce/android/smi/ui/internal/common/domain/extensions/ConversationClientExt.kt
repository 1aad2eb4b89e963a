/*
 * Turns the client's paged conversation entries into chat feed paging data with separators, and
 * gives the client a throttled wrapper. Only successful paging results pass through, and each one
 * is combined with the latest conversation result. Every emission maps the entries to chat feed
 * entries and then applies two separator passes. The first pass adds the pre-chat submission card,
 * and the second adds grouping and date break headers.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedSeparators
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * Returns a Flow of conversation entries composed into a [PagingData] with separators.
 */
internal fun ConversationClient.conversationEntriesPagingData(conversationFlow: Flow<Result<Conversation>>) =
    conversationEntriesPaged()
        .filterIsInstance<Result.Success<PagingData<ConversationEntry>>>()
        .map { it.data }
        .combine(conversationFlow) { pagingData, conversationResult ->
            pagingData
                .map { it.getAsChatFeedEntry() }
                .insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE) { after, before: ChatFeedEntry? ->

                    conversationResult.data?.let {
                        // Paging passes the item preceding the gap as the first lambda argument,
                        // here named after. While the conversation result has no data, this pass
                        // adds no separator.
                        conversationSeparators.insertPreChatSubmissionCard(
                            before, after, it
                        )
                    }
                }.insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE) { after, before ->
                    conversationSeparators.groupConversationEntries(
                        before as? InternalChatFeedEntry.ComposedEntryModel,
                        after as? InternalChatFeedEntry.ComposedEntryModel
                    )
                    // groupConversationEntries is called first, with non-composed entries passed
                    // as null. The lambda yields only insertDateBreakHeader's value as the
                    // separator.
                    conversationSeparators.insertDateBreakHeader(before, after)
                }
        }

/**
 * Each read returns the current time, so the value is never stored.
 */
val ConversationClient.openedTimestamp: Long get() = Date().time

/**
 * Each access builds a new ChatFeedSeparators stamped with that moment's time.
 */
private val ConversationClient.conversationSeparators: ChatFeedSeparators get() = ChatFeedSeparators(openedTimestamp = openedTimestamp)

/**
 * Creates an idempotent throttled [ConversationClient] for `this`.
 */
internal val ConversationClient.throttled: ThrottledConversationClient
    get() = ThrottledConversationClient.getIdempotentInstance(
        this
    )
