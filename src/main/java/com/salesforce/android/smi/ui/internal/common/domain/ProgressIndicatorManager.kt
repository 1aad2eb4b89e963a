package com.salesforce.android.smi.ui.internal.common.domain

import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.ui.ChatFeedEntry
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

/**
 * Turns the progress, typing and queue position events of a conversation into the indicators the
 * chat feed shows. Each indicator turns inactive after its timeout (see [awaitTimeout]) unless a
 * newer one replaces it first.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class ProgressIndicatorManager(conversationClient: ConversationClient) {

    /** The inactive copies of indicators whose time ran out. */
    val timeoutFlow = MutableSharedFlow<ChatFeedEntry.ProgressIndicatorModel>(extraBufferCapacity = BUFFER)

    private val events = conversationClient.events

    /** The progress and typing indicators. */
    val progressIndicator: Flow<ChatFeedEntry.ProgressIndicatorModel> = merge(
        merge(
            events.filterIsInstance<CoreEvent.ConversationEvent.ProgressIndicator>().map { it.conversationEntry },
            @Suppress("DEPRECATION")
            events.filterIsInstance<CoreEvent.ConversationEvent.TypingIndicator>().map { it.conversationEntry },
        ).withTimeout(),
        timeoutFlow.filter { it.entryType != ConversationEntryType.QueuePosition },
    )

    /** The position of the conversation in the queue. */
    val queuePosition: Flow<ChatFeedEntry.ProgressIndicatorModel> = merge(
        events.filterIsInstance<CoreEvent.ConversationEvent.QueuePosition>().map { it.conversationEntry }.withTimeout(),
        timeoutFlow.filter { it.entryType == ConversationEntryType.QueuePosition },
    )

    private fun Flow<com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry>.withTimeout() =
        map { entry -> ChatFeedEntry.ProgressIndicatorModel(entry, listOf(entry)) }
            .transformLatest { model ->
                emit(model)
                if (model.isActive) awaitTimeout(model)
            }

    private companion object {
        const val BUFFER = 16
    }
}
