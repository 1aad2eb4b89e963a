package com.salesforce.android.smi.core.internal.data.local.dao.crossReference

import androidx.room.Dao
import androidx.room.Query
import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseOptionItemCrossRef

@Dao
abstract class OptionItemCrossRefDao : UpsertBaseDao<DatabaseOptionItemCrossRef>() {
    /**
     * The entryId argument is matched against the entryId column. Returns null when no row
     * matches.
     */
    @Query("SELECT * FROM DatabaseOptionItemCrossRef WHERE entryId = :entryId")
    abstract suspend fun read(entryId: String): DatabaseOptionItemCrossRef?

    @Query("SELECT * FROM DatabaseOptionItemCrossRef")
    abstract suspend fun read(): List<DatabaseOptionItemCrossRef>
}
