/*
 * Reads every DatabaseActiveParticipant row at once. @Transaction runs that read, together with
 * any relation loads Room adds for the type, in one transaction.
 */
package com.salesforce.android.smi.core.internal.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.salesforce.android.smi.database.room.model.views.DatabaseActiveParticipant

@Dao
internal abstract class ActiveParticipantDao {

    @Transaction
    @Query("SELECT * FROM DatabaseActiveParticipant")
    abstract fun read(): List<DatabaseActiveParticipant>
}
