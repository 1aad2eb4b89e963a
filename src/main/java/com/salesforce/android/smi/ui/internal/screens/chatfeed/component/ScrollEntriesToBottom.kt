/*
 * Scrolls a lazy list's entries to the bottom by delegating to the shared scrollToBottom
 * extension.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.foundation.lazy.LazyListState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.scrollToBottom

private suspend fun scrollEntriesToBottom(entriesState: LazyListState) {
    entriesState.scrollToBottom()
}
