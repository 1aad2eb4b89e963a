/*
 * Reads the DatabaseRoutingResult stored for one entry by entryId. Inserts and updates come from
 * UpsertBaseDao.
 */
package com.salesforce.android.smi.core.internal.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult

/**
 * Returns null when the entry has no routing result.
 */
@Dao
internal abstract class RoutingResultDao : UpsertBaseDao<DatabaseRoutingResult>() {

    /**
     * This method is not suspend, so it blocks the calling thread.
     */
    @Transaction
    @Query("SELECT * FROM DatabaseRoutingResult WHERE entryId = :id")
    abstract fun read(id: String): DatabaseRoutingResult?
}
