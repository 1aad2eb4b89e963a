/*
 * Stores DatabaseErrorMessage objects in error_messages, one row per parent entry. parentEntryId
 * is both the link to the entry and the key that delete and update match. Title and error code are
 * bound as non-null text. Each suspend method runs one prebuilt adapter through performSuspending
 * as a write inside a transaction.
 */
package com.salesforce.android.smi.database.room.dao.content.component.errorMessage

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.errorMessage.DatabaseErrorMessage

import kotlin.reflect.KClass

/**
 * Room DAO implementation for DatabaseErrorMessage rows in `error_messages`, written by hand as Room's generator writes it.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class ErrorMessageDao_Impl(
  __db: RoomDatabase,
) : ErrorMessageDao() {
  /**
   * The database behind every statement this class runs.
   */
  private val __db: RoomDatabase = __db

  /**
   * With parentEntryId as the key and OR IGNORE, a second error message for the same entry is
   * dropped and the first one stays.
   */
  private val __insertAdapterOfDatabaseErrorMessage: EntityInsertAdapter<DatabaseErrorMessage> = object : EntityInsertAdapter<DatabaseErrorMessage>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `error_messages` (`parentEntryId`,`title`,`errorCode`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseErrorMessage) {
          statement.bindText(1, entity.parentEntryId)
          statement.bindText(2, entity.title)
          statement.bindText(3, entity.errorCode)
    }
  }

  private val __deleteAdapterOfDatabaseErrorMessage: EntityDeleteOrUpdateAdapter<DatabaseErrorMessage> = object : EntityDeleteOrUpdateAdapter<DatabaseErrorMessage>() {
    // Removes the entry's error message by parentEntryId; title and errorCode of the passed object
    // don't matter.
    protected override fun createQuery(): String = "DELETE FROM `error_messages` WHERE `parentEntryId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseErrorMessage) {
          statement.bindText(1, entity.parentEntryId)
    }
  }

  private val __updateAdapterOfDatabaseErrorMessage: EntityDeleteOrUpdateAdapter<DatabaseErrorMessage> = object : EntityDeleteOrUpdateAdapter<DatabaseErrorMessage>() {
    // OR ABORT raises an exception on a constraint violation instead of writing the change.
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `error_messages` SET `parentEntryId` = ?,`title` = ?,`errorCode` = ? WHERE `parentEntryId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseErrorMessage) {
          statement.bindText(1, entity.parentEntryId)
          statement.bindText(2, entity.title)
          statement.bindText(3, entity.errorCode)
          // Slot 4 repeats parentEntryId for the WHERE clause, so only title and errorCode
          // actually change. An object for entry e1 rewrites the row of e1 and leaves its key as
          // e1.
          statement.bindText(4, entity.parentEntryId)
    }
  }

  /**
   * Returns the inserted rowid, or -1 when the entry already had an error message.
   */
  public override suspend fun insert(obj: DatabaseErrorMessage): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseErrorMessage.insertAndReturnId(_connection, obj)
  }

  /**
   * Runs the whole list in one transaction; results match input order, with -1 for each element
   * whose entry already had a row.
   */
  public override suspend fun insert(obj: List<DatabaseErrorMessage>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseErrorMessage.insertAndReturnIdsList(_connection, obj)
  }

  /**
   * Returns 1 when the entry's row was removed, 0 when it had none.
   */
  public override suspend fun delete(obj: DatabaseErrorMessage): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfDatabaseErrorMessage.handle(_connection, obj)
  }

  /**
   * Returns the count of rows updated; 0 when the entry has no stored error message.
   */
  public override suspend fun update(obj: DatabaseErrorMessage): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDatabaseErrorMessage.handle(_connection, obj)
  }

  public companion object {
    /**
     * All three columns are plain text, so no converter classes are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
