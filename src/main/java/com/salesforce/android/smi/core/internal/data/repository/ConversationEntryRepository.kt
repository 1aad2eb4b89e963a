package com.salesforce.android.smi.core.internal.data.repository

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry

/**
 * Conversation entries of one conversation, kept in the local database.
 */
internal interface ConversationEntryRepository {

    /**
     * Saves the entries fetched from the server; [isDirty] marks them as not yet confirmed by it.
     */
    suspend fun save(entries: List<ConversationEntry>, isDirty: Boolean)
}
