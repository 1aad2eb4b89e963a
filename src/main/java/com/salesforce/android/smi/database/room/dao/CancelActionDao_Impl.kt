/*
 * Writes DatabaseCancelAction rows through Room, matching on messageId for every delete and
 * update. Each method runs its adapter inside performSuspending, as a transaction that is not
 * read-only, and the adapter binds the entity's fields into its fixed SQL. No method here reads
 * rows back.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseCancelAction

import kotlin.reflect.KClass

/**
 * Room DAO implementation for DatabaseCancelAction rows in `DatabaseCancelAction`, written by hand as Room's generator writes it.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class CancelActionDao_Impl(
  __db: RoomDatabase,
) : CancelActionDao() {
  /**
   * Database whose connections every write borrows through performSuspending.
   */
  private val __db: RoomDatabase = __db

  /**
   * OR IGNORE skips an action that conflicts with a row already stored, keeping the stored row
   * instead of throwing.
   */
  private val __insertAdapterOfDatabaseCancelAction: EntityInsertAdapter<DatabaseCancelAction> = object : EntityInsertAdapter<DatabaseCancelAction>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `DatabaseCancelAction` (`messageId`,`inReplyToMessageId`,`sequenceId`,`timestamp`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseCancelAction) {
          statement.bindText(1, entity.messageId)
          statement.bindText(2, entity.inReplyToMessageId)
          // sequenceId is widened with toLong for bindLong, while timestamp is bound as it is.
          statement.bindLong(3, entity.sequenceId.toLong())
          statement.bindLong(4, entity.timestamp)
    }
  }

  private val __deleteAdapterOfDatabaseCancelAction: EntityDeleteOrUpdateAdapter<DatabaseCancelAction> = object : EntityDeleteOrUpdateAdapter<DatabaseCancelAction>() {
    protected override fun createQuery(): String = "DELETE FROM `DatabaseCancelAction` WHERE `messageId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseCancelAction) {
          statement.bindText(1, entity.messageId)
    }
  }

  /**
   * messageId is bound both as the new value and as the WHERE match. An update therefore rewrites
   * inReplyToMessageId, sequenceId and timestamp of the row with that id and cannot change the id
   * itself.
   */
  private val __updateAdapterOfDatabaseCancelAction: EntityDeleteOrUpdateAdapter<DatabaseCancelAction> = object : EntityDeleteOrUpdateAdapter<DatabaseCancelAction>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `DatabaseCancelAction` SET `messageId` = ?,`inReplyToMessageId` = ?,`sequenceId` = ?,`timestamp` = ? WHERE `messageId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseCancelAction) {
          statement.bindText(1, entity.messageId)
          statement.bindText(2, entity.inReplyToMessageId)
          statement.bindLong(3, entity.sequenceId.toLong())
          statement.bindLong(4, entity.timestamp)
          statement.bindText(5, entity.messageId)
    }
  }

  /**
   * Returns the row id Room reports for the insert, or -1 when OR IGNORE skipped the row.
   */
  public override suspend fun insert(obj: DatabaseCancelAction): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseCancelAction.insertAndReturnId(_connection, obj)
  }

  /**
   * Inserts all elements in one transaction and returns one id per element, in list order.
   */
  public override suspend fun insert(obj: List<DatabaseCancelAction>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseCancelAction.insertAndReturnIdsList(_connection, obj)
  }

  /**
   * Returns how many rows had obj's messageId, which is 0 when none did. No other field of obj is
   * compared.
   */
  public override suspend fun delete(obj: DatabaseCancelAction): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfDatabaseCancelAction.handle(_connection, obj)
  }

  /**
   * Returns the number of rows changed, which is 0 when no row has obj's messageId. UPDATE OR
   * ABORT throws on a constraint violation.
   */
  public override suspend fun update(obj: DatabaseCancelAction): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDatabaseCancelAction.handle(_connection, obj)
  }

  /**
   * No type converters are needed, because every field is bound directly as text or an integer.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
