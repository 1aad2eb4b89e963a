/*
 * Saves a conversation through the repository's conversation store, as a suspend function called
 * with a coroutine scope. It first merges the pre-chat fields, from the remote configuration when
 * one is given or otherwise from the visible and hidden lists. It then stores those fields with
 * the id and participants.
 */
package com.salesforce.android.smi.core.internal.data.repository

import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

private class ConversationSaver(
    private val remoteConfiguration: RemoteConfiguration?,
    private val repository: ConversationRepository,
    private val preChatFields: List<PreChatField>,
    private val hiddenPreChatFields: List<PreChatField>,
    private val conversationId: UUID,
    private val participants: List<CoreParticipant>
) : suspend (CoroutineScope) -> Conversation? {
    override suspend fun invoke(coroutineScope: CoroutineScope): Conversation? {
        // The elvis fallback runs whenever the left side is null. That happens when there is no
        // remote configuration, or when the configuration-based merge itself returns null.
        val combinedPreChatFields = remoteConfiguration?.run {
            repository.getCombinedPreChatFields(remoteConfiguration)
        } ?: kotlin.run {
            repository.getCombinedPreChatFields(preChatFields, hiddenPreChatFields)
        }
        // Terms and conditions come only from the remote configuration, so they are null when none
        // was supplied.
        return repository.conversationStore.save(
            id = conversationId,
            participants = participants,
            preChatFields = combinedPreChatFields,
            termsAndConditions = remoteConfiguration?.termsAndConditions
        )
    }
}
