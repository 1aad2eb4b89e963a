/*
 * Implements CitedDetailsDao. It inserts, updates and deletes DatabaseCitedDetails rows keyed by
 * parentId, each inside a write transaction on the shared RoomDatabase. Three adapters created
 * once in init supply the SQL and bind entity fields. The enum type is stored as its text name
 * through __CitedDetailsType_enumToString, which writes the same names that the CitationDao_Impl
 * reader parses back.
 */
package com.salesforce.android.smi.database.room.dao.content.component.citation

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetails
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType

import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class CitedDetailsDao_Impl(
    __db: RoomDatabase,
) : CitedDetailsDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseCitedDetails: EntityInsertAdapter<DatabaseCitedDetails>

  private val __deleteAdapterOfDatabaseCitedDetails: EntityDeleteOrUpdateAdapter<DatabaseCitedDetails>

  private val __updateAdapterOfDatabaseCitedDetails: EntityDeleteOrUpdateAdapter<DatabaseCitedDetails>
  init {
    this.__db = __db
    // Uses INSERT OR IGNORE, unlike citations, so an existing parentId leaves the stored row
    // untouched and the insert reports -1 instead of throwing.
    this.__insertAdapterOfDatabaseCitedDetails = object : EntityInsertAdapter<DatabaseCitedDetails>()
        {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseCitedDetails` (`parentId`,`citedDetailsType`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedDetails) {
        statement.bindLong(1, entity.parentId)
        // The enum is written as text, so renaming a constant breaks the parsing of rows already
        // stored under the old name.
        statement.bindText(2, __CitedDetailsType_enumToString(entity.citedDetailsType))
      }
    }
    this.__deleteAdapterOfDatabaseCitedDetails = object : EntityDeleteOrUpdateAdapter<DatabaseCitedDetails>()
        {
      protected override fun createQuery(): String =
          "DELETE FROM `DatabaseCitedDetails` WHERE `parentId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedDetails) {
        statement.bindLong(1, entity.parentId)
      }
    }
    this.__updateAdapterOfDatabaseCitedDetails = object : EntityDeleteOrUpdateAdapter<DatabaseCitedDetails>()
        {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseCitedDetails` SET `parentId` = ?,`citedDetailsType` = ? WHERE `parentId` = ?"

      // parentId is bound as both the new value and the WHERE key, so an update changes only
      // citedDetailsType in place.
      protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedDetails) {
        statement.bindLong(1, entity.parentId)
        statement.bindText(2, __CitedDetailsType_enumToString(entity.citedDetailsType))
        statement.bindLong(3, entity.parentId)
      }
    }
  }

  public override suspend fun insert(obj: DatabaseCitedDetails): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseCitedDetails.insertAndReturnId(_connection, obj)
  }

  /**
   * Within the single transaction, each ignored duplicate appears as -1 at its position in the
   * returned list.
   */
  public override suspend fun insert(obj: List<DatabaseCitedDetails>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseCitedDetails.insertAndReturnIdsList(_connection, obj)
  }

  /**
   * Deletes by parentId only and returns 0 when no row has that parentId.
   */
  public override suspend fun delete(obj: DatabaseCitedDetails): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __deleteAdapterOfDatabaseCitedDetails.handle(_connection, obj)
    _result
  }

  public override suspend fun update(obj: DatabaseCitedDetails): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfDatabaseCitedDetails.handle(_connection, obj)
    _result
  }

  /**
   * The when must cover every CitedDetailsType constant, so adding a constant fails to compile
   * here until it is given a stored name.
   */
  private fun __CitedDetailsType_enumToString(_value: CitedDetailsType): String = when (_value) {
    CitedDetailsType.InlineMetadata -> "InlineMetadata"
  }

  /**
   * Returns an empty list because the only enum column is converted by the private mapper above.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
