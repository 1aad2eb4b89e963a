/*
 * Declares a Room DAO for DatabaseFormOptionItemCrossRef rows with an empty body, so all of its
 * operations come from UpsertBaseDao.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.crossReference

import androidx.room.Dao
import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemCrossRef

@Dao
abstract class FormOptionItemCrossRefDao : UpsertBaseDao<DatabaseFormOptionItemCrossRef>()
