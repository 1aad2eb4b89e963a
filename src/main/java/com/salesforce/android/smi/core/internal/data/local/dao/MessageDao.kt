/*
 * Reads one DatabaseMessage by entryId; writes are inherited from UpsertBaseDao.
 */
package com.salesforce.android.smi.core.internal.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessage

@Dao
internal abstract class MessageDao : UpsertBaseDao<DatabaseMessage>() {

    /**
     * This is a blocking read that returns null when no message has this entryId.
     */
    @Transaction
    @Query("SELECT * FROM DatabaseMessage WHERE entryId = :entryId")
    abstract fun read(entryId: String): DatabaseMessage?
}
