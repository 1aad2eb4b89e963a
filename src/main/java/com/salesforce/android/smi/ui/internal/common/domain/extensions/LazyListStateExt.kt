/*
 * Scroll helpers for a chat feed whose bottom is item 0. They jump to a paged entry by id or back
 * to the bottom, and report whether the user has scrolled far enough away from it.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.salesforce.android.smi.ui.ChatFeedEntry

internal suspend fun LazyListState.scrollToEntryId(
    entryId: String?,
    pagingItems: LazyPagingItems<ChatFeedEntry>,
) {
    // A null id, or an id that findIndexByEntryId cannot resolve, leaves index null and sends the
    // list to the bottom instead.
    val index = entryId?.let { pagingItems.findIndexByEntryId(entryId = it) }

    // Scrolls to entry for paging, otherwise scrolls to bottom
    if (index != null) {
        scrollToItem(index)
    } else {
        scrollToBottom()
    }
}

internal suspend fun LazyListState.scrollToBottom(
    pagingItems: LazyPagingItems<ChatFeedEntry>,
    predicate: () -> Boolean,
) {
    // NotLoading means the source refresh is neither loading nor in error, so the scroll waits for
    // a settled list.
    val isRefreshDone = pagingItems.loadState.source.refresh is LoadState.NotLoading

    if (predicate.invoke() && isRefreshDone) {
        scrollToBottom()
    }
}

internal suspend fun LazyListState.scrollToBottom() {
    // When nothing lies before item 0, the scroll is skipped because the list is already at the
    // bottom.
    if (canScrollBackward) {
        scrollToItem(0)
    }
}

private const val SCROLLED_BACK_THRESHOLD = 5

/**
 * For example, index 5 counts as scrolled back, while index 4 does not.
 */
internal fun LazyListState.isScrolledBack() = firstFullyVisibleItemIndex >= SCROLLED_BACK_THRESHOLD

private const val VISIBLE_ITEM_THRESHOLD = 2

/**
 * Index of the first fully visible item, clamped to the item count when partly scrolled; indices below
 * [VISIBLE_ITEM_THRESHOLD] are reported as 0.
 */
internal val LazyListState.firstFullyVisibleItemIndex: Int
    get() {
        // A nonzero offset means the first visible item is partly clipped. For example, index 3 at
        // offset 20 gives 4, and the clamp keeps the result within the last index, or at 0 for an
        // empty list.
        val index = if (firstVisibleItemScrollOffset == 0) {
            firstVisibleItemIndex
        } else {
            (firstVisibleItemIndex + 1).coerceIn(0, (layoutInfo.totalItemsCount - 1).coerceAtLeast(0))
        }

        return if (index < VISIBLE_ITEM_THRESHOLD) {
            0
        } else {
            index
        }
    }
