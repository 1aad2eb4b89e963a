package com.salesforce.android.smi.core.internal.data.repository

import com.salesforce.android.smi.database.ConversationStore
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration

/**
 * Conversations of one deployment, kept in its [conversationStore].
 */
internal interface ConversationRepository {

    val conversationStore: ConversationStore

    /**
     * Saves the conversations fetched from the server.
     */
    suspend fun save(conversations: List<Conversation>)

    /**
     * The pre-chat fields and hidden pre-chat fields of [remoteConfiguration] as one list.
     */
    fun getCombinedPreChatFields(remoteConfiguration: RemoteConfiguration): List<PreChatField>

    /**
     * [preChatFields] and [hiddenPreChatFields] as one list.
     */
    fun getCombinedPreChatFields(
        preChatFields: List<PreChatField>,
        hiddenPreChatFields: List<PreChatField>
    ): List<PreChatField>
}
