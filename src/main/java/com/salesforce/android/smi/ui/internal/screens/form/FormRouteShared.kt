package com.salesforce.android.smi.ui.internal.screens.form

import com.salesforce.android.smi.ui.ChatFeedEntry

/** What the form screen shares with the chat feed. */
interface FormRouteShared {
    fun getEntryById(entryId: String): ChatFeedEntry.ConversationEntryModel?

    /** Sends the form of [entry]; false when the entry holds no form. */
    fun submitForm(entry: ChatFeedEntry): Boolean
}
