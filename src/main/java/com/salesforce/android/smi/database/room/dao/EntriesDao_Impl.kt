/*
 * Stores and loads participant-change rows in the DatabaseEntries table through Room. The
 * constructor builds the insert, delete and update statement adapters once. Each suspending write
 * method runs one adapter inside a write transaction on the given database. read goes the other
 * way: it runs a blocking read-only query and rebuilds each row into a DatabaseEntries. The
 * operation enum travels as its constant name, written by one private mapper and parsed back by
 * its mirror, so the two must stay in step.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.core.internal.data.local.dao.EntriesDao
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntries
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation

import kotlin.reflect.KClass

internal class EntriesDao_Impl(
  __db: RoomDatabase,
) : EntriesDao() {
  private val __db: RoomDatabase

  /**
   * Shared by both insert overloads; because of OR IGNORE, an insert that hits a constraint
   * conflict is skipped instead of raising an error.
   */
  private val __insertAdapterOfDatabaseEntries: EntityInsertAdapter<DatabaseEntries>

  /**
   * Matches on unitId alone, so every row sharing that unitId is removed, whatever its other
   * fields hold.
   */
  private val __deleteAdapterOfDatabaseEntries: EntityDeleteOrUpdateAdapter<DatabaseEntries>

  /**
   * Keys on unitId and writes it back unchanged, since positions 4 and 5 both bind entity.unitId;
   * with OR ABORT a constraint violation fails the statement and throws.
   */
  private val __updateAdapterOfDatabaseEntries: EntityDeleteOrUpdateAdapter<DatabaseEntries>
  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseEntries = object : EntityInsertAdapter<DatabaseEntries>() {
      // A unitId of 0 is stored as NULL so SQLite generates the key
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseEntries` (`entryId`,`operation`,`displayName`,`unitId`) VALUES (?,?,?,nullif(?, 0))"

      // Binds by position in the column order of the query above, so the order of these calls must
      // match it; all four values are non-null here.
      protected override fun bind(statement: SQLiteStatement, entity: DatabaseEntries) {
        statement.bindText(1, entity.entryId)
        statement.bindText(2, __ParticipantChangedOperation_enumToString(entity.operation))
        statement.bindText(3, entity.displayName)
        statement.bindLong(4, entity.unitId)
      }
    }
    this.__deleteAdapterOfDatabaseEntries = object : EntityDeleteOrUpdateAdapter<DatabaseEntries>()
        {
      protected override fun createQuery(): String =
          "DELETE FROM `DatabaseEntries` WHERE `unitId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseEntries) {
        statement.bindLong(1, entity.unitId)
      }
    }
    this.__updateAdapterOfDatabaseEntries = object : EntityDeleteOrUpdateAdapter<DatabaseEntries>()
        {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseEntries` SET `entryId` = ?,`operation` = ?,`displayName` = ?,`unitId` = ? WHERE `unitId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseEntries) {
        statement.bindText(1, entity.entryId)
        statement.bindText(2, __ParticipantChangedOperation_enumToString(entity.operation))
        statement.bindText(3, entity.displayName)
        statement.bindLong(4, entity.unitId)
        statement.bindLong(5, entity.unitId)
      }
    }
  }

  /**
   * Runs with read-only false and transaction true, and returns the row id that the insert adapter
   * reports.
   */
  public override suspend fun insert(obj: DatabaseEntries): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseEntries.insertAndReturnId(_connection, obj)
  }

  /**
   * The whole list goes through one adapter call in a single transaction, giving back one id per
   * element.
   */
  public override suspend fun insert(obj: List<DatabaseEntries>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseEntries.insertAndReturnIdsList(_connection, obj)
  }

  /**
   * Returns the count reported by the delete adapter, for example 2 when two rows share the given
   * unitId, and 0 when none match.
   */
  public override suspend fun delete(obj: DatabaseEntries): Int = performSuspending(__db, false, true) { _connection ->
    var _result = 0
    _result += __deleteAdapterOfDatabaseEntries.handle(_connection, obj)
    _result
  }

  public override suspend fun update(obj: DatabaseEntries): Int = performSuspending(__db, false, true) { _connection ->
    var _result = 0
    _result += __updateAdapterOfDatabaseEntries.handle(_connection, obj)
    _result
  }

  /**
   * Blocks the calling thread on a read-only connection outside any transaction; returns every row
   * whose entryId matches, or an empty list when none do.
   */
  public override fun read(entryId: String): List<DatabaseEntries> {
    val _sql: String = "SELECT * FROM DatabaseEntries WHERE entryId = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, entryId)
        // Column positions are resolved by name once, before the loop; a missing column throws
        // rather than reading the wrong slot.
        val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entryId")
        val _columnIndexOfOperation: Int = getColumnIndexOrThrow(_stmt, "operation")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
        val _columnIndexOfUnitId: Int = getColumnIndexOrThrow(_stmt, "unitId")
        val _result: MutableList<DatabaseEntries> = mutableListOf()
        while (_stmt.step()) {
          val _item: DatabaseEntries
          val _tmpEntryId: String
          _tmpEntryId = _stmt.getText(_columnIndexOfEntryId)
          val _tmpOperation: ParticipantChangedOperation
          // Stored text other than Add, Remove or Unknown throws IllegalArgumentException, which
          // ends the whole read, not just that row.
          _tmpOperation = __ParticipantChangedOperation_stringToEnum(_stmt.getText(_columnIndexOfOperation))
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpUnitId: Long
          _tmpUnitId = _stmt.getLong(_columnIndexOfUnitId)
          _item = DatabaseEntries(_tmpEntryId,_tmpOperation,_tmpDisplayName,_tmpUnitId)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a conversion throws.
        _stmt.close()
      }
    }
  }

  /**
   * Writes each constant as its exact name, so Remove becomes "Remove"; changing a name here
   * without the parser below would leave stored rows unreadable.
   */
  private fun __ParticipantChangedOperation_enumToString(_value: ParticipantChangedOperation): String = when (_value) {
    ParticipantChangedOperation.Add -> "Add"
    ParticipantChangedOperation.Remove -> "Remove"
    ParticipantChangedOperation.Unknown -> "Unknown"
  }

  private fun __ParticipantChangedOperation_stringToEnum(_value: String): ParticipantChangedOperation = when (_value) {
    "Add" -> ParticipantChangedOperation.Add
    "Remove" -> ParticipantChangedOperation.Remove
    "Unknown" -> ParticipantChangedOperation.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Reports an empty list of required converter classes.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
