/*
 * Wraps the shared mapper so storage code can turn a Room conversation row, loaded together with
 * its related records, into a domain Conversation.
 */
package com.salesforce.android.smi.database.storage

import com.salesforce.android.smi.core.internal.data.mapper.mapToConversation
import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import com.salesforce.android.smi.network.data.domain.conversation.Conversation

/**
 * Map a [DatabaseConversationWithRelated] to a [Conversation] object.
 */
internal fun mapRelatedToConversation(related: DatabaseConversationWithRelated): Conversation {
    return mapToConversation(related)
}
