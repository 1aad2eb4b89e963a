/*
 * Adds no queries of its own; every operation on DatabaseUnknownEntry is inherited from
 * UpsertBaseDao.
 */
package com.salesforce.android.smi.core.internal.data.local.dao

import androidx.room.Dao
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry

@Dao
internal abstract class UnknownEntryDao : UpsertBaseDao<DatabaseUnknownEntry>()
