/*
 * Stores DatabaseExperienceType objects in experience_type, one row per parentEntryId, holding a
 * message and the values field serialised to JSON array text with org.json. The insert and update
 * bind routines share the same three-column layout, and update binds the key once more for its
 * WHERE clause. Each suspend method runs its adapter through performSuspending as a write inside a
 * transaction.
 */
package com.salesforce.android.smi.database.room.dao.content.component.experienceType

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import org.json.JSONArray
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.experienceType.DatabaseExperienceType

import kotlin.reflect.KClass

/**
 * Room DAO implementation for DatabaseExperienceType rows in `experience_type`, written by hand as Room's generator writes it.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class ExperienceTypeDao_Impl(
  __db: RoomDatabase,
) : ExperienceTypeDao() {
  /**
   * The database that every statement in this class is run against.
   */
  private val __db: RoomDatabase = __db


  /**
   * Because parentEntryId is the key, OR IGNORE keeps the first row for an entry and drops later
   * inserts for the same entry.
   */
  private val __insertAdapterOfDatabaseExperienceType: EntityInsertAdapter<DatabaseExperienceType> = object : EntityInsertAdapter<DatabaseExperienceType>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `experience_type` (`parentEntryId`,`message`,`values`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseExperienceType) {
          statement.bindText(1, entity.parentEntryId)
          statement.bindText(2, entity.message)
          // values goes through org.json's JSONArray and is stored as its text, so a list holding
          // a and b becomes ["a","b"]. Whatever reads the column must parse that text back, and
          // update encodes values the same way.
          statement.bindText(3, JSONArray(entity.values).toString())
    }
  }

  private val __deleteAdapterOfDatabaseExperienceType: EntityDeleteOrUpdateAdapter<DatabaseExperienceType> = object : EntityDeleteOrUpdateAdapter<DatabaseExperienceType>() {
    // Deletes the entry's row by parentEntryId alone; message and values of the passed object are
    // ignored.
    protected override fun createQuery(): String = "DELETE FROM `experience_type` WHERE `parentEntryId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseExperienceType) {
          statement.bindText(1, entity.parentEntryId)
    }
  }

  private val __updateAdapterOfDatabaseExperienceType: EntityDeleteOrUpdateAdapter<DatabaseExperienceType> = object : EntityDeleteOrUpdateAdapter<DatabaseExperienceType>() {
    // OR ABORT raises an exception on a constraint violation and leaves the row as it was.
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `experience_type` SET `parentEntryId` = ?,`message` = ?,`values` = ? WHERE `parentEntryId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseExperienceType) {
          statement.bindText(1, entity.parentEntryId)
          statement.bindText(2, entity.message)
          statement.bindText(3, JSONArray(entity.values).toString())
          // Slot 4 repeats parentEntryId for the WHERE clause, so only message and the JSON text
          // actually change.
          statement.bindText(4, entity.parentEntryId)
    }
  }

  /**
   * Returns the new rowid, or -1 when the entry already had a row.
   */
  public override suspend fun insert(obj: DatabaseExperienceType): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseExperienceType.insertAndReturnId(_connection, obj)
  }

  /**
   * Writes the list in one transaction; results keep input order, with -1 for each element whose
   * entry already had a row.
   */
  public override suspend fun insert(obj: List<DatabaseExperienceType>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseExperienceType.insertAndReturnIdsList(_connection, obj)
  }

  /**
   * Returns 1 when the entry's row was removed, otherwise 0.
   */
  public override suspend fun delete(obj: DatabaseExperienceType): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfDatabaseExperienceType.handle(_connection, obj)
  }

  /**
   * Returns the number of rows updated; 0 when no row exists for the entry.
   */
  public override suspend fun update(obj: DatabaseExperienceType): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDatabaseExperienceType.handle(_connection, obj)
  }

  public companion object {
    /**
     * Empty because the JSON encoding of values is done inline with JSONArray, not through a
     * TypeConverter class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
