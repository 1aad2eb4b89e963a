package com.salesforce.android.smi.ui

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.ui.internal.common.domain.extensions.senderWithDisplayName
import java.util.UUID

interface ChatFeedEntry {
    val contentType: String
    val keyId: String
    val timestamp: Long

    /**
     * Custom DateBreak header [ChatFeedEntry] used to display the date for a
     * corresponding set of [ConversationEntry] objects.
     */
    class DateBreakModel(override val timestamp: Long) : ChatFeedEntry {
        override val contentType: String = "DateBreakHeader"
        /**
         * A fresh random UUID is drawn per instance, so two headers for the same timestamp never
         * share a key, and rebuilding the feed gives every header a new key.
         */
        override val keyId: String = "$contentType-${UUID.randomUUID()}"
    }

    /**
     * Custom [ChatFeedEntry] marking the pre-chat receipt in the feed.
     */
    class PreChatReceiptModel(override val timestamp: Long) : ChatFeedEntry {
        override val contentType: String = "PreChatReceipt"
        override val keyId: String = "$contentType-${UUID.randomUUID()}"
    }

    /**
     * Custom [ChatFeedEntry] with reference to parent and child [ConversationEntry] objects.
     * The parent [ConversationEntry] can be used for date and time display and identification.
     *
     * @property entries The list of [ConversationEntry] objects that are
     * grouped together as a [TypingIndicatorModel].
     */
    open class TypingIndicatorModel(
        parent: ConversationEntry,
        val entries: List<ConversationEntry>,
    ) : ConversationEntry by parent, ChatFeedEntry {

        /**
         * An empty list means no one is shown as typing. The parent entry still supplies identity
         * and timestamp.
         */
        val isActive: Boolean = entries.isNotEmpty()
        val participants: List<Participant> = entries.map { it.senderWithDisplayName }

        override val contentType: String = parent.entryType.name
        /**
         * The key changes when the indicator goes from active to inactive, so the list treats the
         * two states as different items rather than an update of one.
         */
        override val keyId: String = "${parent.identifier}-$isActive"
        override val timestamp: Long = parent.timestamp
    }

    /**
     * Custom [TypingIndicatorModel] with reference to parent and child [ConversationEntry] objects.
     * The parent [ConversationEntry] can be used for date and time display and identification.
     *
     * @property entries The list of [QueuePosition] objects that are
     * grouped together as a [ProgressIndicatorModel].
     */
    class ProgressIndicatorModel(
        parent: ConversationEntry,
        entries: List<ConversationEntry> = when (parent.entryType) {
            /**
             * A queue-position parent becomes its own single entry, so the model is active. Any
             * other type gives an empty list and an inactive model.
             */
            ConversationEntryType.QueuePosition -> listOf(parent)
            else -> emptyList()
        },
    ) : TypingIndicatorModel(parent, entries) {

        /**
         * True if the parent entry is a typing indicator.
         */
        fun isTypingIndicatorEntry(): Boolean {
            return entryType == ConversationEntryType.TypingIndicator
                    || entryType == ConversationEntryType.TypingStartedIndicator
                    || entryType == ConversationEntryType.TypingStoppedIndicator
        }
    }

    /**
     * Wrapper class for basic [ConversationEntry] elements containing type-specific content and data.
     * Additionally the [ConversationEntryModel] wrapper contains the following properties:
     * @property contentType The data type
     * @property keyId The unique identifier of the entry
     * @property isOutboundEntry True if this entry was sent by the current user
     * @property isUnread True if this entry is a message the user has not seen
     * @property isLastInGroup True if no entries after this one were sent by the same participant
     */
    open class ConversationEntryModel(conversationEntry: ConversationEntry) : ConversationEntry by conversationEntry, ChatFeedEntry {
        override val contentType: String = conversationEntry.entryType.name
        /**
         * Unlike the header models, this key is stable across rebuilds because it comes from the
         * entry's own identifier.
         */
        override val keyId = conversationEntry.identifier

        val isOutboundEntry: Boolean = conversationEntry.sender.isLocal
        /**
         * Only inbound, not-yet-read entries of type Message count as unread. Typing, progress and
         * other entry types never do.
         */
        val isUnread: Boolean = !isOutboundEntry &&
                conversationEntry.status != ConversationEntryStatus.Read &&
                conversationEntry.entryType == ConversationEntryType.Message

        /**
         * This starts true and is a var, so it can be set after construction once the following
         * entries are known.
         */
        var isLastInGroup = true
    }

}
