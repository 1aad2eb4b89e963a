/*
 * Declares a Room DAO for DatabaseInput.DatabaseSelectInput rows that adds nothing of its own, so
 * every operation comes from UpsertBaseDao.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component.form

import androidx.room.Dao
import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput

@Dao
abstract class SelectInputDao : UpsertBaseDao<DatabaseInput.DatabaseSelectInput>()
