/*
 * A Room DAO for DatabaseChoiceListCrossRef rows that takes all of its operations from
 * UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.model.crossReference

import androidx.room.Dao
import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseChoiceListCrossRef

@Dao
abstract class ChoiceListCrossRefDao : UpsertBaseDao<DatabaseChoiceListCrossRef>()
