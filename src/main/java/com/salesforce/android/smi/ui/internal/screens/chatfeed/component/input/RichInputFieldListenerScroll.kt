/*
 * Suspends while jumping the scroll state, without animation, to its maximum offset.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import androidx.compose.foundation.ScrollState

internal suspend fun scrollToEndOnListener(scrollState: ScrollState) {
    scrollState.scrollTo(scrollState.maxValue)
}
