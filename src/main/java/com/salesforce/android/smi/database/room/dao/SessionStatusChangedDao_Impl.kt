/*
 * Converts DatabaseSessionStatusChanged objects into parameterised SQLite statements for the
 * DatabaseSessionStatusChanged table, with rows keyed by the text id column. Three statement
 * adapters are built once per instance. Each pairs a fixed SQL string with a bind routine that
 * fills the ? slots in column order. The four suspend methods pass one adapter and a connection to
 * performSuspending. Its flags (read-only false, in-transaction true) make every call a write that
 * runs inside its own transaction.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.convertUUIDToByte
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseSessionStatusChanged

import kotlin.reflect.KClass

/**
 * Room DAO implementation for DatabaseSessionStatusChanged rows in `DatabaseSessionStatusChanged`, written by hand as Room's generator writes it.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class SessionStatusChangedDao_Impl(
  __db: RoomDatabase,
) : SessionStatusChangedDao() {
  /**
   * The database that every method below runs against; the constructor parameter of the same name
   * only supplies it.
   */
  private val __db: RoomDatabase = __db

  /**
   * Uses OR IGNORE, so a row whose id is already stored is skipped rather than replaced; changing
   * a stored row needs update, not insert.
   */
  private val __insertAdapterOfDatabaseSessionStatusChanged: EntityInsertAdapter<DatabaseSessionStatusChanged> = object : EntityInsertAdapter<DatabaseSessionStatusChanged>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `DatabaseSessionStatusChanged` (`id`,`sessionId`,`channelAddressIdentifier`,`conversationId`,`sessionStatus`,`sessionStartTime`,`sessionStatusPrev`,`sessionEndTime`,`sessionEndedByRole`,`parentEntryId`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    // Slot numbers follow the column list in createQuery, from 1 for id to 10 for parentEntryId.
    // If one order is changed without the other, values land in the wrong columns without any
    // error.
    protected override fun bind(statement: SQLiteStatement, entity: DatabaseSessionStatusChanged) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.sessionId)
          statement.bindText(3, entity.channelAddressIdentifier)
          // The UUID is stored as a 16-byte blob through Room's converter, so any query filtering
          // on conversationId must compare blobs, not text.
          statement.bindBlob(4, convertUUIDToByte(entity.conversationId))
          // The enum is stored by its constant name, so renaming a constant changes the text
          // written for new rows.
          statement.bindText(5, entity.sessionStatus.name)
          statement.bindLong(6, entity.sessionStartTime)
          // Only sessionStatusPrev, sessionEndTime and sessionEndedByRole may be absent; each gets
          // SQL NULL when null, and every other field is bound as a non-null value.
          val _tmp7 = entity.sessionStatusPrev
          if (_tmp7 == null) statement.bindNull(7) else statement.bindText(7, _tmp7.name)
          val _tmp8 = entity.sessionEndTime
          if (_tmp8 == null) statement.bindNull(8) else statement.bindLong(8, _tmp8)
          val _tmp9 = entity.sessionEndedByRole
          if (_tmp9 == null) statement.bindNull(9) else statement.bindText(9, _tmp9)
          statement.bindText(10, entity.parentEntryId)
    }
  }

  /**
   * Matches on id alone, so the other fields of the passed object play no part; an outdated copy
   * still removes the row.
   */
  private val __deleteAdapterOfDatabaseSessionStatusChanged: EntityDeleteOrUpdateAdapter<DatabaseSessionStatusChanged> = object : EntityDeleteOrUpdateAdapter<DatabaseSessionStatusChanged>() {
    protected override fun createQuery(): String = "DELETE FROM `DatabaseSessionStatusChanged` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseSessionStatusChanged) {
          statement.bindText(1, entity.id)
    }
  }

  /**
   * OR ABORT makes a constraint violation end the statement with an exception instead of changing
   * the row.
   */
  private val __updateAdapterOfDatabaseSessionStatusChanged: EntityDeleteOrUpdateAdapter<DatabaseSessionStatusChanged> = object : EntityDeleteOrUpdateAdapter<DatabaseSessionStatusChanged>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `DatabaseSessionStatusChanged` SET `id` = ?,`sessionId` = ?,`channelAddressIdentifier` = ?,`conversationId` = ?,`sessionStatus` = ?,`sessionStartTime` = ?,`sessionStatusPrev` = ?,`sessionEndTime` = ?,`sessionEndedByRole` = ?,`parentEntryId` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseSessionStatusChanged) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.sessionId)
          statement.bindText(3, entity.channelAddressIdentifier)
          statement.bindBlob(4, convertUUIDToByte(entity.conversationId))
          statement.bindText(5, entity.sessionStatus.name)
          statement.bindLong(6, entity.sessionStartTime)
          val _tmp7 = entity.sessionStatusPrev
          if (_tmp7 == null) statement.bindNull(7) else statement.bindText(7, _tmp7.name)
          val _tmp8 = entity.sessionEndTime
          if (_tmp8 == null) statement.bindNull(8) else statement.bindLong(8, _tmp8)
          val _tmp9 = entity.sessionEndedByRole
          if (_tmp9 == null) statement.bindNull(9) else statement.bindText(9, _tmp9)
          statement.bindText(10, entity.parentEntryId)
          // Slot 11 feeds the WHERE clause with the same id bound to slot 1, so the row keeps its
          // key. For example, an entity with id e1 rewrites row e1 and sets its id to e1 again.
          // Giving a row a new id therefore takes a delete followed by an insert.
          statement.bindText(11, entity.id)
    }
  }

  /**
   * Returns the SQLite rowid of the new row, not the text id, or -1 when OR IGNORE skipped the row
   * because its id already exists.
   */
  public override suspend fun insert(obj: DatabaseSessionStatusChanged): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseSessionStatusChanged.insertAndReturnId(_connection, obj)
  }

  /**
   * Every element goes through one transaction, and the result keeps input order with -1 for each
   * skipped row. For example, a new row followed by a duplicate gives [rowid, -1]. If a statement
   * throws, the transaction is rolled back and no element of the list is kept.
   */
  public override suspend fun insert(obj: List<DatabaseSessionStatusChanged>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseSessionStatusChanged.insertAndReturnIdsList(_connection, obj)
  }

  /**
   * Returns the number of rows removed: 1 when the id matched, 0 when it did not.
   */
  public override suspend fun delete(obj: DatabaseSessionStatusChanged): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfDatabaseSessionStatusChanged.handle(_connection, obj)
  }

  /**
   * Returns the count of changed rows, 0 when no row has the id; a missing row is never created
   * here.
   */
  public override suspend fun update(obj: DatabaseSessionStatusChanged): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDatabaseSessionStatusChanged.handle(_connection, obj)
  }

  public companion object {
    /**
     * Empty because the UUID, enum and nullable conversions are all done inline in the bind
     * routines, not through TypeConverter classes.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
