/*
 * Stores each entry one at a time in list order; an empty list stores nothing.
 */
package com.salesforce.android.smi.database.storage

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry

internal suspend fun InternalConversationEntryStore.saveEntries(entries: List<ConversationEntry>) {
    entries.forEach { save(it, false) }
}
