/*
 * Waits out a progress indicator's lifetime, then emits the model's toInactive value on the
 * manager's timeoutFlow so that collectors can retire the indicator.
 */
package com.salesforce.android.smi.ui.internal.common.domain

import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.toInactive
import kotlinx.coroutines.delay

internal suspend fun ProgressIndicatorManager.awaitTimeout(progressIndicatorModel: ChatFeedEntry.ProgressIndicatorModel) {
    // Typing indicators expire after 5 seconds, other progress indicators after 2 minutes
    delay(
        if (progressIndicatorModel.isTypingIndicatorEntry()) {
            5000L
        } else {
            120000L
        },
    )
    // This runs only if the delay completes; cancelling the calling coroutine during the wait
    // skips the emit.
    this.timeoutFlow.emit(progressIndicatorModel.toInactive)
}
