/*
 * Reads rich links either one at a time by imageId, yielding null when absent, or all links under
 * one parentEntryId, an empty list when there are none; writes come from UpsertBaseDao.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component

import androidx.room.Dao
import androidx.room.Query
import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseRichLink

@Dao
abstract class RichLinkDao : UpsertBaseDao<DatabaseRichLink>() {

    @Query("SELECT * FROM DatabaseRichLink WHERE imageId = :imageId")
    abstract suspend fun read(imageId: String): DatabaseRichLink?

    @Query("SELECT * FROM DatabaseRichLink WHERE parentEntryId = :parentEntryId")
    abstract suspend fun readAll(parentEntryId: String): List<DatabaseRichLink>
}
