/*
 * Adds to the base DAO it extends a suspend query that returns every row of the DatabaseDeployment
 * table.
 */
package com.salesforce.android.smi.core.internal.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.salesforce.android.smi.database.room.model.DatabaseDeployment

@Dao
abstract class DeploymentDao : UpsertBaseDao<DatabaseDeployment>() {

    @Query("SELECT * FROM DatabaseDeployment")
    abstract suspend fun readAll(): List<DatabaseDeployment>
}
