/*
 * Ties DatabaseExperienceType to UpsertBaseDao as a Room DAO; ExperienceTypeDao_Impl implements
 * its statements.
 */
package com.salesforce.android.smi.database.room.dao.content.component.experienceType

import androidx.room.Dao
import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.experienceType.DatabaseExperienceType

@Dao
abstract class ExperienceTypeDao : UpsertBaseDao<DatabaseExperienceType>()
