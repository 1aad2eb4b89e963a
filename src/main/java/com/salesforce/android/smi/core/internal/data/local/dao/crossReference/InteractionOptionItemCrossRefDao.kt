/*
 * Room DAO for DatabaseItemWithInteractionsCrossRef rows that adds two suspend reads, one row by
 * its Long itemId or the whole table, beside UpsertBaseDao.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.crossReference

import androidx.room.Dao
import androidx.room.Query
import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseItemWithInteractionsCrossRef

@Dao
abstract class InteractionOptionItemCrossRefDao : UpsertBaseDao<DatabaseItemWithInteractionsCrossRef>() {
    /**
     * Returns null when no row has this itemId, and at most one row even if several share it.
     */
    @Query("SELECT * FROM DatabaseItemWithInteractionsCrossRef WHERE itemId = :itemId")
    abstract suspend fun read(itemId: Long): DatabaseItemWithInteractionsCrossRef?

    @Query("SELECT * FROM DatabaseItemWithInteractionsCrossRef")
    abstract suspend fun read(): List<DatabaseItemWithInteractionsCrossRef>
}
