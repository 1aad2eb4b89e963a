/*
 * Jumps the scroll state to its current maxValue, so the end of the content shows.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import androidx.compose.foundation.ScrollState

internal suspend fun scrollToEnd(scrollState: ScrollState) {
    scrollState.scrollTo(scrollState.maxValue)
}
