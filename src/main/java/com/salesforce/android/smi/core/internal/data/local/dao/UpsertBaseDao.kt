package com.salesforce.android.smi.core.internal.data.local.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

/**
 * Base of the DAOs whose rows are written with [save]: an insert that ignores an existing key,
 * followed by an update of that row when the insert was ignored.
 */
abstract class UpsertBaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(obj: List<T>): List<Long>

    @Update
    abstract suspend fun update(obj: T): Int

    @Delete
    abstract suspend fun delete(obj: T): Int

    /**
     * Inserts [obj], or updates its row when one with the same key exists: the new row's id, or the
     * number of rows updated; -1 only when nothing was written, which the callers take as a failure.
     */
    @Transaction
    open suspend fun save(obj: T): Long {
        val id = insert(obj)
        return if (id == -1L) update(obj).toLong().takeIf { it > 0 } ?: -1L else id
    }

    /** [save] for each of [obj]: new rows are inserted, existing ones updated; the row ids, -1 where updated. */
    @Transaction
    open suspend fun save(obj: List<T>): List<Long> {
        val ids = insert(obj)
        ids.forEachIndexed { index, id ->
            if (id == -1L) update(obj[index])
        }
        return ids
    }
}
