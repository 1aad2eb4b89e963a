/*
 * Stores streaming tokens per referenced message and removes them by message and token type.
 */
package com.salesforce.android.smi.core.internal.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.streamingToken.DatabaseStreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType

@Dao
internal abstract class StreamingTokenDao : UpsertBaseDao<DatabaseStreamingToken>() {

    /**
     * Returns the message's tokens of every type, or an empty list when there are none. This is a
     * blocking call.
     */
    @Query("SELECT * FROM DatabaseStreamingToken WHERE referenceMessageId = :identifier")
    abstract fun read(identifier: String): List<DatabaseStreamingToken>

    /**
     * Deletes only tokens of tokenType, which defaults to MessageStreamingToken. Tokens of other
     * types for the same message are kept.
     */
    @Query("DELETE FROM DatabaseStreamingToken WHERE referenceMessageId = :identifier AND type = :tokenType")
    abstract fun invalidateTokens(
        identifier: String,
        tokenType: StreamingTokenType = StreamingTokenType.MessageStreamingToken,
    )
}
