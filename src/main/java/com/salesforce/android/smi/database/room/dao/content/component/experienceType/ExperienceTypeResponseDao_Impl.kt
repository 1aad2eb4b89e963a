/*
 * Carries out ExperienceTypeResponseDao's insert, delete and update for the
 * experience_type_response table. Each public method runs its statement through performSuspending
 * on the shared database, as a write inside a transaction. The three adapter objects hold the SQL
 * and bind an entity's fields to it. The enum and the selected values are turned into text inline,
 * so no type converters are needed.
 */
package com.salesforce.android.smi.database.room.dao.content.component.experienceType

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import org.json.JSONArray
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.experienceType.DatabaseExperienceTypeResponse

import kotlin.reflect.KClass

/**
 * Room DAO implementation for DatabaseExperienceTypeResponse rows in `experience_type_response`, written by hand as Room's generator writes it.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class ExperienceTypeResponseDao_Impl(
  __db: RoomDatabase,
) : ExperienceTypeResponseDao() {
  /**
   * Passed to performSuspending on every call, so all four operations use this one database.
   */
  private val __db: RoomDatabase = __db


  /**
   * INSERT OR IGNORE means a row whose id is already stored is skipped and the existing row is
   * kept unchanged.
   */
  private val __insertAdapterOfDatabaseExperienceTypeResponse: EntityInsertAdapter<DatabaseExperienceTypeResponse> = object : EntityInsertAdapter<DatabaseExperienceTypeResponse>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `experience_type_response` (`id`,`parentEntryId`,`responseType`,`selectedValues`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseExperienceTypeResponse) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.parentEntryId)
          // Stores the enum constant's name, so renaming a constant changes the text written for
          // new rows.
          statement.bindText(3, entity.responseType.name)
          // Serialized as JSON array text, e.g. the values a and b are stored as ["a","b"].
          statement.bindText(4, JSONArray(entity.selectedValues).toString())
    }
  }

  /**
   * Deletes by id alone, so the other fields of the entity passed in are not checked.
   */
  private val __deleteAdapterOfDatabaseExperienceTypeResponse: EntityDeleteOrUpdateAdapter<DatabaseExperienceTypeResponse> = object : EntityDeleteOrUpdateAdapter<DatabaseExperienceTypeResponse>() {
    protected override fun createQuery(): String = "DELETE FROM `experience_type_response` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseExperienceTypeResponse) {
          statement.bindText(1, entity.id)
    }
  }

  /**
   * UPDATE OR ABORT stops the statement on a constraint violation instead of resolving it.
   */
  private val __updateAdapterOfDatabaseExperienceTypeResponse: EntityDeleteOrUpdateAdapter<DatabaseExperienceTypeResponse> = object : EntityDeleteOrUpdateAdapter<DatabaseExperienceTypeResponse>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `experience_type_response` SET `id` = ?,`parentEntryId` = ?,`responseType` = ?,`selectedValues` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseExperienceTypeResponse) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.parentEntryId)
          statement.bindText(3, entity.responseType.name)
          statement.bindText(4, JSONArray(entity.selectedValues).toString())
          // The entity's own id is bound again for the WHERE clause, so an update always matches
          // the row with the same id and cannot change a row's id.
          statement.bindText(5, entity.id)
    }
  }

  public override suspend fun insert(obj: DatabaseExperienceTypeResponse): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseExperienceTypeResponse.insertAndReturnId(_connection, obj)
  }

  /**
   * The whole list is inserted in one transaction, and the ids come back in list order.
   */
  public override suspend fun insert(obj: List<DatabaseExperienceTypeResponse>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseExperienceTypeResponse.insertAndReturnIdsList(_connection, obj)
  }

  /**
   * Returns the number of rows deleted, which is 0 when no row has this id.
   */
  public override suspend fun delete(obj: DatabaseExperienceTypeResponse): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfDatabaseExperienceTypeResponse.handle(_connection, obj)
  }

  /**
   * Returns the number of rows changed, which is 0 when no stored row has this id.
   */
  public override suspend fun update(obj: DatabaseExperienceTypeResponse): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDatabaseExperienceTypeResponse.handle(_connection, obj)
  }

  public companion object {
    /**
     * Empty because bind converts every field itself.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
