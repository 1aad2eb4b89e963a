/*
 * Persists a domain conversation in Room. It first ensures the deployment row exists, then saves
 * the conversation merged with any stored copy, and finally saves its participants and their links
 * to the conversation. The stored row has to be read before the save, because the merge depends on
 * it.
 */
package com.salesforce.android.smi.database.storage

import com.salesforce.android.smi.core.internal.data.mapper.mapToDatabaseConversation
import com.salesforce.android.smi.core.internal.data.mapper.mapToDatabaseParticipantList
import com.salesforce.android.smi.database.room.model.DatabaseConversation
import com.salesforce.android.smi.database.room.model.DatabaseDeployment
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationParticipantCrossRef
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation

import java.util.UUID

/**
 * Saves a [Conversation] within the internal database.
 */
internal suspend fun InternalConversationStore.saveConversation(
    result: Conversation
): UUID {
    // The cast throws ClassCastException for any Conversation that is not a CoreConversation;
    // every field read below comes from that type.
    result as CoreConversation
    val existingConversation: DatabaseConversation? = coreDatabase.conversationDao()
        .read(result.identifier)?.conversation

    coreDatabase.deploymentDao().insert(
        DatabaseDeployment(
            result.developerName,
            organizationId
        )
    )

    var conversationToInsert = mapToDatabaseConversation(result)
    if (existingConversation != null) {
        // If merge returns null, the freshly mapped row is saved unchanged.
        conversationToInsert = conversationToInsert.merge(existingConversation)
            ?: conversationToInsert
    }

    coreDatabase.conversationDao().save(conversationToInsert)

    mapToDatabaseParticipantList(result.participants).let {
        coreDatabase.participantDao().save(it)
        // One cross-reference row is built for each participant just saved, pairing the
        // conversation identifier with that participant's subject.
        coreDatabase.conversationParticipantCrossRefDao().save(
            it.map { databaseParticipant ->
                DatabaseConversationParticipantCrossRef(
                    result.identifier,
                    databaseParticipant.subject
                )
            }
        )
    }

    return result.identifier
}
