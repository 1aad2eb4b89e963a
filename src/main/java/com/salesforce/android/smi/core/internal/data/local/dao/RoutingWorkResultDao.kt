/*
 * Reads the DatabaseRoutingWorkResult stored for one entry by entryId. Writes come from
 * UpsertBaseDao.
 */
package com.salesforce.android.smi.core.internal.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult

@Dao
internal abstract class RoutingWorkResultDao : UpsertBaseDao<DatabaseRoutingWorkResult>() {

    /**
     * This is a blocking read that returns null when no row has this entryId.
     */
    @Transaction
    @Query("SELECT * FROM DatabaseRoutingWorkResult WHERE entryId = :id")
    abstract fun read(id: String): DatabaseRoutingWorkResult?
}
