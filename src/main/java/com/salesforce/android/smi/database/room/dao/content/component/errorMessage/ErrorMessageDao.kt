/*
 * Ties DatabaseErrorMessage to UpsertBaseDao as a Room DAO; ErrorMessageDao_Impl holds its SQL.
 */
package com.salesforce.android.smi.database.room.dao.content.component.errorMessage

import androidx.room.Dao
import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.errorMessage.DatabaseErrorMessage

@Dao
abstract class ErrorMessageDao : UpsertBaseDao<DatabaseErrorMessage>()
