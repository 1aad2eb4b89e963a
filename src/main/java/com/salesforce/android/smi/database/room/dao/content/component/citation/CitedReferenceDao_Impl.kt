/*
 * Maps DatabaseCitedReference objects to cited_reference rows, which have no id column of their
 * own: parent_id is the key that delete and update match on. The reference type is written as the
 * enum constant name, url as text, and record_id and label as optional text. Each suspend method
 * runs its prebuilt insert, delete or update statement through performSuspending as a write inside
 * a transaction.
 */
package com.salesforce.android.smi.database.room.dao.content.component.citation

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedReference

import kotlin.reflect.KClass

/**
 * Room DAO implementation for DatabaseCitedReference rows in `cited_reference`, written by hand as Room's generator writes it.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class CitedReferenceDao_Impl(
  __db: RoomDatabase,
) : CitedReferenceDao() {
  /**
   * The database that every operation below uses.
   */
  private val __db: RoomDatabase = __db

  /**
   * Because parent_id is the key, a parent holds at most one reference. Inserting another for the
   * same parent_id leaves the stored row untouched and reports -1.
   */
  private val __insertAdapterOfDatabaseCitedReference: EntityInsertAdapter<DatabaseCitedReference> = object : EntityInsertAdapter<DatabaseCitedReference>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `cited_reference` (`parent_id`,`cited_reference_type`,`url`,`record_id`,`label`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedReference) {
          statement.bindLong(1, entity.parentId)
          // The enum is stored by constant name, so renaming a constant changes the text stored
          // for new rows.
          statement.bindText(2, entity.citedReferenceType.name)
          statement.bindText(3, entity.url)
          // record_id and label are optional and get SQL NULL when absent; url and the type are
          // always bound as text.
          val _tmp4 = entity.recordId
          if (_tmp4 == null) statement.bindNull(4) else statement.bindText(4, _tmp4)
          val _tmp5 = entity.label
          if (_tmp5 == null) statement.bindNull(5) else statement.bindText(5, _tmp5)
    }
  }

  private val __deleteAdapterOfDatabaseCitedReference: EntityDeleteOrUpdateAdapter<DatabaseCitedReference> = object : EntityDeleteOrUpdateAdapter<DatabaseCitedReference>() {
    // Deletes whatever row carries the object's parent_id; url, label and the other fields of the
    // passed object are ignored.
    protected override fun createQuery(): String = "DELETE FROM `cited_reference` WHERE `parent_id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedReference) {
          statement.bindLong(1, entity.parentId)
    }
  }

  private val __updateAdapterOfDatabaseCitedReference: EntityDeleteOrUpdateAdapter<DatabaseCitedReference> = object : EntityDeleteOrUpdateAdapter<DatabaseCitedReference>() {
    // OR ABORT makes a constraint failure throw instead of partly applying the change.
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `cited_reference` SET `parent_id` = ?,`cited_reference_type` = ?,`url` = ?,`record_id` = ?,`label` = ? WHERE `parent_id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedReference) {
          statement.bindLong(1, entity.parentId)
          statement.bindText(2, entity.citedReferenceType.name)
          statement.bindText(3, entity.url)
          val _tmp4 = entity.recordId
          if (_tmp4 == null) statement.bindNull(4) else statement.bindText(4, _tmp4)
          val _tmp5 = entity.label
          if (_tmp5 == null) statement.bindNull(5) else statement.bindText(5, _tmp5)
          // Slot 6 repeats parent_id for the WHERE clause, so the key is set back to its own
          // value. An object with parent_id 3 rewrites only row 3.
          statement.bindLong(6, entity.parentId)
    }
  }

  /**
   * Returns the rowid of the inserted row, or -1 when a row with this parent_id already existed.
   */
  public override suspend fun insert(obj: DatabaseCitedReference): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseCitedReference.insertAndReturnId(_connection, obj)
  }

  /**
   * One transaction covers the whole list. Results follow input order, with -1 for each element
   * whose parent_id was already present, including one inserted earlier in the same list.
   */
  public override suspend fun insert(obj: List<DatabaseCitedReference>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseCitedReference.insertAndReturnIdsList(_connection, obj)
  }

  /**
   * Returns 1 when a row with this parent_id was removed, 0 when none matched.
   */
  public override suspend fun delete(obj: DatabaseCitedReference): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfDatabaseCitedReference.handle(_connection, obj)
  }

  /**
   * Returns the number of updated rows; 0 when no row has the parent_id.
   */
  public override suspend fun update(obj: DatabaseCitedReference): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDatabaseCitedReference.handle(_connection, obj)
  }

  public companion object {
    /**
     * Empty because the enum-to-name conversion is done inline in bind, not through a converter
     * class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
