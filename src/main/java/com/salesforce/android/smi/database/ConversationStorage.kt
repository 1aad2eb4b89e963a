package com.salesforce.android.smi.database

/**
 * Access to the conversation data of one deployment, as given by [Storage.conversationStorage].
 */
interface ConversationStorage {

    /**
     * Access to the Conversation DB layer to save and retrieve [Conversation] data.
     */
    val conversationStore: ConversationStore

    /**
     * Access to the ConversationEntry DB layer to save and retrieve [ConversationEntry] data.
     */
    val conversationEntryStore: ConversationEntryStore
}
