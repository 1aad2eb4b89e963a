/*
 * Declares a Room DAO for DatabaseRecordResult rows that adds nothing of its own, so every
 * operation comes from UpsertBaseDao.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component.form

import androidx.room.Dao
import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.response.DatabaseRecordResult

@Dao
abstract class FormRecordResultDao : UpsertBaseDao<DatabaseRecordResult>()
