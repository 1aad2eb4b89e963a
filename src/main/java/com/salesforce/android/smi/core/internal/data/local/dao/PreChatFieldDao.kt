/*
 * Adds a bulk delete of every pre-chat field stored for one conversation, resolving to how many
 * rows went; the other writes come from UpsertBaseDao.
 */
package com.salesforce.android.smi.core.internal.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.salesforce.android.smi.database.room.model.prechat.DatabasePreChatField
import java.util.UUID

@Dao
abstract class PreChatFieldDao : UpsertBaseDao<DatabasePreChatField>() {

    @Query("DELETE FROM DatabasePreChatField WHERE conversationId = :conversationId")
    abstract suspend fun delete(conversationId: UUID): Int
}
