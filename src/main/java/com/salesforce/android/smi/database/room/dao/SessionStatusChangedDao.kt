/*
 * Ties the DatabaseSessionStatusChanged entity to UpsertBaseDao as a Room DAO, with no queries of
 * its own.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao
import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseSessionStatusChanged

@Dao
abstract class SessionStatusChangedDao : UpsertBaseDao<DatabaseSessionStatusChanged>()
