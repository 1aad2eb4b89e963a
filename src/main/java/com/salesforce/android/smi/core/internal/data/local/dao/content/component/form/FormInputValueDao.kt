/*
 * Declares a Room DAO for DatabaseInputValue rows with an empty body, so all of its operations
 * come from UpsertBaseDao.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component.form

import androidx.room.Dao
import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValue

@Dao
abstract class FormInputValueDao : UpsertBaseDao<DatabaseInputValue>()
