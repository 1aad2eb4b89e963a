/*
 * Declares Room reads that return citations together with their related data, keyed either by
 * citation id or by parent entry.
 */
package com.salesforce.android.smi.database.room.dao.content.component.citation

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitation
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitationWithRelated

@Dao
abstract class CitationDao : UpsertBaseDao<DatabaseCitation>() {

    @Transaction
    @Query("SELECT * FROM DatabaseCitation WHERE id = :id")
    abstract suspend fun read(id: Long): DatabaseCitationWithRelated?

    @Transaction
    @Query("SELECT * FROM DatabaseCitation WHERE parentEntryId = :parentEntryId")
    abstract suspend fun readAll(parentEntryId: String): List<DatabaseCitationWithRelated>
}
