/*
 * Declares a Room DAO for DatabaseFormError rows with an empty body, so all of its operations come
 * from UpsertBaseDao.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component.form

import androidx.room.Dao
import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.response.DatabaseFormError

@Dao
abstract class FormErrorDao : UpsertBaseDao<DatabaseFormError>()
