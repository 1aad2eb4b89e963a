/*
 * Maps DatabaseCitedInlineMetadata objects to cited_inline_metadata rows keyed by the numeric id
 * column, each linked to a parent through parent_id. The optional claim object is flattened into
 * two offset columns, and the cited location offset goes into a third. Each suspend method pairs
 * one of three prebuilt statement adapters with a connection from performSuspending. The
 * connection is opened for writing, inside a transaction.
 */
package com.salesforce.android.smi.database.room.dao.content.component.citation

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedInlineMetadata

import kotlin.reflect.KClass

/**
 * Room DAO implementation for DatabaseCitedInlineMetadata rows in `cited_inline_metadata`, written by hand as Room's generator writes it.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class CitedInlineMetadataDao_Impl(
  __db: RoomDatabase,
) : CitedInlineMetadataDao() {
  /**
   * The database that all four operations run on; it is set once from the constructor argument.
   */
  private val __db: RoomDatabase = __db

  /**
   * OR IGNORE means that when an object's id is already stored, the stored row stays as it is and
   * this insert changes nothing.
   */
  private val __insertAdapterOfDatabaseCitedInlineMetadata: EntityInsertAdapter<DatabaseCitedInlineMetadata> = object : EntityInsertAdapter<DatabaseCitedInlineMetadata>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `cited_inline_metadata` (`parent_id`,`claim_start_offset`,`claim_end_offset`,`cited_location_offset`,`id`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedInlineMetadata) {
          statement.bindLong(1, entity.parentId)
          // claim is optional: when it is null, both claim offset columns get NULL through the
          // safe-call chain. Present offsets are widened with toLong because SQLite binds integers
          // as 64-bit values.
          val _tmp2 = entity.claim?.claimStartOffset
          if (_tmp2 == null) statement.bindNull(2) else statement.bindLong(2, _tmp2.toLong())
          val _tmp3 = entity.claim?.claimEndOffset
          if (_tmp3 == null) statement.bindNull(3) else statement.bindLong(3, _tmp3.toLong())
          statement.bindLong(4, entity.citedLocationOffset.toLong())
          // The id is written exactly as the object carries it; the SQL has no zero or NULL
          // substitution, so callers must supply distinct ids for distinct rows.
          statement.bindLong(5, entity.id)
    }
  }

  /**
   * Removes by id alone; the claim and offset fields of the passed object are not consulted.
   */
  private val __deleteAdapterOfDatabaseCitedInlineMetadata: EntityDeleteOrUpdateAdapter<DatabaseCitedInlineMetadata> = object : EntityDeleteOrUpdateAdapter<DatabaseCitedInlineMetadata>() {
    protected override fun createQuery(): String = "DELETE FROM `cited_inline_metadata` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedInlineMetadata) {
          statement.bindLong(1, entity.id)
    }
  }

  private val __updateAdapterOfDatabaseCitedInlineMetadata: EntityDeleteOrUpdateAdapter<DatabaseCitedInlineMetadata> = object : EntityDeleteOrUpdateAdapter<DatabaseCitedInlineMetadata>() {
    // OR ABORT turns a constraint violation into an exception that leaves the row unchanged.
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `cited_inline_metadata` SET `parent_id` = ?,`claim_start_offset` = ?,`claim_end_offset` = ?,`cited_location_offset` = ?,`id` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedInlineMetadata) {
          statement.bindLong(1, entity.parentId)
          val _tmp2 = entity.claim?.claimStartOffset
          if (_tmp2 == null) statement.bindNull(2) else statement.bindLong(2, _tmp2.toLong())
          val _tmp3 = entity.claim?.claimEndOffset
          if (_tmp3 == null) statement.bindNull(3) else statement.bindLong(3, _tmp3.toLong())
          statement.bindLong(4, entity.citedLocationOffset.toLong())
          statement.bindLong(5, entity.id)
          // Slot 6 binds the WHERE clause with the id already bound in slot 5, so the row's key is
          // rewritten to itself. An object with id 7 updates row 7 and leaves its id at 7.
          statement.bindLong(6, entity.id)
    }
  }

  /**
   * Returns the new rowid, or -1 when the row was skipped because its id was already stored.
   */
  public override suspend fun insert(obj: DatabaseCitedInlineMetadata): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseCitedInlineMetadata.insertAndReturnId(_connection, obj)
  }

  /**
   * Inserts the whole list in one transaction and returns one value per element in input order,
   * with -1 for each skipped element.
   */
  public override suspend fun insert(obj: List<DatabaseCitedInlineMetadata>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseCitedInlineMetadata.insertAndReturnIdsList(_connection, obj)
  }

  /**
   * Returns 1 when a row with the id existed and was removed, 0 otherwise.
   */
  public override suspend fun delete(obj: DatabaseCitedInlineMetadata): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfDatabaseCitedInlineMetadata.handle(_connection, obj)
  }

  /**
   * Returns the number of rows changed; 0 means no row had the id, and nothing is inserted in that
   * case.
   */
  public override suspend fun update(obj: DatabaseCitedInlineMetadata): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDatabaseCitedInlineMetadata.handle(_connection, obj)
  }

  public companion object {
    /**
     * No TypeConverter classes are needed because the bind routines bind only numbers and NULLs
     * directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
