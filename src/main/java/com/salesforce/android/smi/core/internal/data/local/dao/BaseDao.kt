/*
 * Generic Room DAO whose insert, update and delete methods are shared by the DAOs that extend it.
 */
package com.salesforce.android.smi.core.internal.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
internal interface BaseDao<T> {

    /**
     * REPLACE removes a conflicting row and inserts the new one. The result is the new rowId, and
     * the list form returns one rowId per object.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: List<T>): List<Long>

    /**
     * update and delete return the number of rows matched by primary key, 0 when none match.
     */
    @Update
    suspend fun update(obj: T): Int

    @Delete
    suspend fun delete(obj: T): Int
}
