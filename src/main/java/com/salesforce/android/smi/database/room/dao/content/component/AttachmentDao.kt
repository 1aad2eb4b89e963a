/*
 * Declares two Room read queries for DatabaseAttachment on top of what UpsertBaseDao provides;
 * Room supplies the SQL execution.
 */
package com.salesforce.android.smi.database.room.dao.content.component

import androidx.room.Dao
import androidx.room.Query
import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseAttachment

@Dao
abstract class AttachmentDao : UpsertBaseDao<DatabaseAttachment>() {

    /**
     * Looks up the one attachment whose id equals fileId.
     */
    @Query("SELECT * FROM DatabaseAttachment WHERE id = :fileId")
    abstract suspend fun read(fileId: String): DatabaseAttachment

    /**
     * Returns every attachment belonging to one entry; an entry without attachments yields an
     * empty list.
     */
    @Query("SELECT * FROM DatabaseAttachment WHERE parentEntryId = :parentEntryId")
    abstract suspend fun readAll(parentEntryId: String): List<DatabaseAttachment>
}
