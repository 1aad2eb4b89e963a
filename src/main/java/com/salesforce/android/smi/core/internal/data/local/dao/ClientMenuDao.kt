/*
 * Writes participant menus and reads one menu, with its related rows, by entryId.
 */
package com.salesforce.android.smi.core.internal.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseParticipantMenu
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseParticipantMenuWithRelated

@Dao
internal abstract class ClientMenuDao : BaseDao<DatabaseParticipantMenu> {

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun save(obj: DatabaseParticipantMenu): Long

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun save(obj: List<DatabaseParticipantMenu>): List<Long>

    /**
     * This method is not suspend, so it blocks the calling thread. It returns null when no menu
     * has this entryId.
     */
    @Transaction
    @Query("SELECT * FROM DatabaseParticipantMenu WHERE entryId = :entryId")
    abstract fun read(entryId: String): DatabaseParticipantMenuWithRelated?
}
