package com.salesforce.android.smi.core.internal.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseRoutingResult

/**
 * Non-null return, so reading an entry that has no routing result fails.
 */
@Dao
internal abstract class RoutingResultDao : UpsertBaseDao<DatabaseRoutingResult>() {

    @Transaction
    @Query("SELECT * FROM DatabaseRoutingResult WHERE entryId = :id")
    abstract fun read(id: String): DatabaseRoutingResult
}
