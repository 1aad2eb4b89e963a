/*
 * Wraps a conversation entry as one of three internal feed-entry kinds, each still a public
 * conversation-entry model so feed code can handle them alike.
 */
package com.salesforce.android.smi.ui.internal

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.ui.ChatFeedEntry

internal sealed class InternalChatFeedEntry(entry: ConversationEntry) :
    ChatFeedEntry.ConversationEntryModel(entry) {

    class ComposedEntryModel(entry: ConversationEntry) : InternalChatFeedEntry(entry)
    class AutomatedEntryModel(entry: ConversationEntry) : InternalChatFeedEntry(entry)
    class IgnoredEntryModel(entry: ConversationEntry) : InternalChatFeedEntry(entry)
}
