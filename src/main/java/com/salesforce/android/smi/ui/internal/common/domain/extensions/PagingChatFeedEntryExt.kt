/*
 * Helpers for a paged chat feed: one inserts separators with the neighbour order swapped for a
 * reversed layout, one collects the paging flow into LazyPagingItems and hands each
 * ChatFeedPagingState snapshot to a callback, and the rest look up indexes and peek entries in the
 * current item snapshot. The lookups read only the loaded snapshot, so they cannot see entries
 * that have not been paged in yet.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.insertSeparators
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.ChatFeedEntry.ConversationEntryModel
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry.ComposedEntryModel
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState
import kotlinx.coroutines.flow.Flow

// The block receives the neighbouring entries swapped (after, before), for a feed laid out in reverse.
internal fun PagingData<ChatFeedEntry>.insertSeparatorsReversed(block: (ChatFeedEntry?, ChatFeedEntry?) -> ChatFeedEntry?) =
    this.insertSeparators(terminalSeparatorType = TerminalSeparatorType.SOURCE_COMPLETE) { before, after ->
        block.invoke(after, before)
    }

@Composable
internal fun Flow<PagingData<ChatFeedEntry>>.collectAsLazyPagingItems(
    updateBlock: (ChatFeedPagingState) -> Unit,
): LazyPagingItems<ChatFeedEntry> {
    // The callback runs on every recomposition of the caller. Each call gets a state built from
    // the current refresh and prepend load states and the current item snapshot.
    return collectAsLazyPagingItems().apply { updateBlock.invoke(asState) }
}

internal val LazyPagingItems<ChatFeedEntry>.asState: ChatFeedPagingState
    get() = ChatFeedPagingState(
        refreshState = loadState.refresh,
        prependState = loadState.prepend,
        itemSnapshotList = itemSnapshotList
    )

/**
 * An index past the end of the snapshot returns null instead of throwing. peek reads the item
 * without triggering a page load.
 */
internal fun LazyPagingItems<ChatFeedEntry>.peekOrNull(index: Int) = takeIf { index < itemSnapshotList.size }?.peek(index)

/**
 * indexOfFirst yields -1 when nothing matches, and that is turned into null.
 */
internal fun LazyPagingItems<ChatFeedEntry>.findIndex(predicate: (ChatFeedEntry?) -> Boolean): Int? =
    itemSnapshotList.indexOfFirst(predicate).takeIf { it >= 0 }

internal fun LazyPagingItems<ChatFeedEntry>.findIndexByEntryId(entryId: String): Int? =
    findIndex { it is ConversationEntryModel && it.entryId == entryId }

/**
 * Returns null when the slot is empty, is not a ComposedEntryModel, or is not unread.
 */
internal fun LazyPagingItems<ChatFeedEntry>.peekUnreadOrNull(index: Int): ComposedEntryModel? =
    peekOrNull(index)?.let { it as? ComposedEntryModel }.takeIf { it?.isUnread == true }
