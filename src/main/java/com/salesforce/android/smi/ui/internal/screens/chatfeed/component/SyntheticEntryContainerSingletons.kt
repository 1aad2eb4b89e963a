/*
 * Holds composable lambdas as single shared instances: one shows the pre-chat bubble entry, and
 * two wrap synthetic entries, a date break and a pre-chat receipt, in SyntheticEntryContainer.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.PreChatBubbleEntry
import java.util.Date

@Suppress("ktlint:standard:property-naming")
internal object SyntheticEntryContainerSingletons {
    @JvmStatic
    val lambda1868151500: @Composable () -> Unit = {
        PreChatBubbleEntry()
    }

    /**
     * The timestamp comes from Date() each time this lambda composes, and the navigation callback
     * does nothing.
     */
    @JvmStatic
    val lambda1329227285: @Composable () -> Unit = {
        val entry = ChatFeedEntry.DateBreakModel(timestamp = Date().time)
        SyntheticEntryContainer(entry = entry, navigateToPreChat = {})
    }

    @JvmStatic
    val lambda_2096084117: @Composable () -> Unit = {
        val entry = ChatFeedEntry.PreChatReceiptModel(timestamp = Date().time)
        SyntheticEntryContainer(entry = entry, navigateToPreChat = {})
    }
}
