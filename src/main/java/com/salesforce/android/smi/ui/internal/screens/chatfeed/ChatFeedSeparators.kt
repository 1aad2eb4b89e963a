package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import java.util.Calendar

/**
 * Works out the separators of the chat feed: the pre-chat receipt, the date headers and the
 * grouping of consecutive entries, for a feed opened at [openedTimestamp]. [before] is always the older and [after] the newer of two
 * neighbouring entries; null stands for the end of the feed.
 */
internal class ChatFeedSeparators(val openedTimestamp: Long) {

    /** The pre-chat receipt, when the pre-chat values of [conversation] were sent between the two entries. */
    fun insertPreChatSubmissionCard(
        before: ChatFeedEntry?,
        after: ChatFeedEntry?,
        conversation: Conversation,
    ): ChatFeedEntry? {
        val submitted = conversation.preChatSubmissionTimestamp ?: return null
        val submittedAfterOlder = before == null || before.timestamp < submitted
        val submittedByNewer = after == null || submitted <= after.timestamp
        return if (submittedAfterOlder && submittedByNewer && (before != null || after != null)) {
            ChatFeedEntry.PreChatReceiptModel(submitted)
        } else {
            null
        }
    }

    /**
     * Marks [before] as not the last of its group when [after] comes from the same sender, in the
     * same direction, within [GROUP_INTERVAL] of it.
     */
    fun groupConversationEntries(
        before: InternalChatFeedEntry.ComposedEntryModel?,
        after: InternalChatFeedEntry.ComposedEntryModel?,
    ) {
        if (before == null || after == null) return
        val sameSender = before.sender.subject == after.sender.subject &&
            before.isOutboundEntry == after.isOutboundEntry
        val close = after.timestamp - before.timestamp <= GROUP_INTERVAL
        before.isLastInGroup = !(sameSender && close)
    }

    /** A date header before [after] when it is the first entry of its day. */
    fun insertDateBreakHeader(before: ChatFeedEntry?, after: ChatFeedEntry?): ChatFeedEntry? {
        if (after == null) return null
        if (before != null && isSameDay(before.timestamp, after.timestamp)) return null
        return ChatFeedEntry.DateBreakModel(after.timestamp)
    }

    private fun isSameDay(first: Long, second: Long): Boolean {
        val firstCalendar = Calendar.getInstance().apply { timeInMillis = first }
        val secondCalendar = Calendar.getInstance().apply { timeInMillis = second }
        return firstCalendar.get(Calendar.YEAR) == secondCalendar.get(Calendar.YEAR) && firstCalendar.get(Calendar.DAY_OF_YEAR) == secondCalendar.get(Calendar.DAY_OF_YEAR)
    }

    private companion object {
        /** Entries at most this far apart (in milliseconds) are grouped. */
        const val GROUP_INTERVAL = 60_000L
    }
}
