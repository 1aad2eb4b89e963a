/*
 * Persists DatabaseExperienceTypeChoices objects to experience_type_choices, where a row is
 * identified by the pair of id and parentEntryId. The same id may therefore appear under different
 * entries. Seven columns are bound in a fixed order, and three of them (message, targetProperty
 * and sourceType) are optional. Delete and update both match on the two-column key. Every method
 * runs its adapter through performSuspending as a write inside a transaction.
 */
package com.salesforce.android.smi.database.room.dao.content.component.experienceType

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.experienceType.DatabaseExperienceTypeChoices

import kotlin.reflect.KClass

/**
 * Room DAO implementation for DatabaseExperienceTypeChoices rows in `experience_type_choices`, written by hand as Room's generator writes it.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class ExperienceTypeChoicesDao_Impl(
  __db: RoomDatabase,
) : ExperienceTypeChoicesDao() {
  /**
   * The database that each of the four operations runs on.
   */
  private val __db: RoomDatabase = __db

  /**
   * OR IGNORE applies per key pair. Inserting (c1, e1) and then (c1, e2) stores both rows, while a
   * second (c1, e1) is skipped and leaves the first unchanged.
   */
  private val __insertAdapterOfDatabaseExperienceTypeChoices: EntityInsertAdapter<DatabaseExperienceTypeChoices> = object : EntityInsertAdapter<DatabaseExperienceTypeChoices>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `experience_type_choices` (`id`,`parentEntryId`,`message`,`targetType`,`targetProperty`,`sourceType`,`optionType`) VALUES (?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseExperienceTypeChoices) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.parentEntryId)
          // message, targetProperty and sourceType get SQL NULL when absent; id, parentEntryId,
          // targetType and optionType are always bound as text.
          val _tmp3 = entity.message
          if (_tmp3 == null) statement.bindNull(3) else statement.bindText(3, _tmp3)
          statement.bindText(4, entity.targetType)
          val _tmp5 = entity.targetProperty
          if (_tmp5 == null) statement.bindNull(5) else statement.bindText(5, _tmp5)
          val _tmp6 = entity.sourceType
          if (_tmp6 == null) statement.bindNull(6) else statement.bindText(6, _tmp6)
          statement.bindText(7, entity.optionType)
    }
  }

  private val __deleteAdapterOfDatabaseExperienceTypeChoices: EntityDeleteOrUpdateAdapter<DatabaseExperienceTypeChoices> = object : EntityDeleteOrUpdateAdapter<DatabaseExperienceTypeChoices>() {
    // Both key columns must match, so deleting (c1, e1) leaves (c1, e2) in place. Non-key fields
    // of the passed object are not used.
    protected override fun createQuery(): String = "DELETE FROM `experience_type_choices` WHERE `id` = ? AND `parentEntryId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseExperienceTypeChoices) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.parentEntryId)
    }
  }

  private val __updateAdapterOfDatabaseExperienceTypeChoices: EntityDeleteOrUpdateAdapter<DatabaseExperienceTypeChoices> = object : EntityDeleteOrUpdateAdapter<DatabaseExperienceTypeChoices>() {
    // OR ABORT throws on a constraint violation rather than applying the update.
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `experience_type_choices` SET `id` = ?,`parentEntryId` = ?,`message` = ?,`targetType` = ?,`targetProperty` = ?,`sourceType` = ?,`optionType` = ? WHERE `id` = ? AND `parentEntryId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseExperienceTypeChoices) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.parentEntryId)
          val _tmp3 = entity.message
          if (_tmp3 == null) statement.bindNull(3) else statement.bindText(3, _tmp3)
          statement.bindText(4, entity.targetType)
          val _tmp5 = entity.targetProperty
          if (_tmp5 == null) statement.bindNull(5) else statement.bindText(5, _tmp5)
          val _tmp6 = entity.sourceType
          if (_tmp6 == null) statement.bindNull(6) else statement.bindText(6, _tmp6)
          statement.bindText(7, entity.optionType)
          // Slots 8 and 9 repeat the key pair for the WHERE clause, so slots 1 and 2 set the key
          // to its current values. Only the five other columns can actually change.
          statement.bindText(8, entity.id)
          statement.bindText(9, entity.parentEntryId)
    }
  }

  /**
   * Returns the inserted rowid, or -1 when the id and parentEntryId pair was already stored.
   */
  public override suspend fun insert(obj: DatabaseExperienceTypeChoices): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseExperienceTypeChoices.insertAndReturnId(_connection, obj)
  }

  /**
   * Inserts the list in one transaction; results keep input order, with -1 for each element whose
   * key pair already existed.
   */
  public override suspend fun insert(obj: List<DatabaseExperienceTypeChoices>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseExperienceTypeChoices.insertAndReturnIdsList(_connection, obj)
  }

  /**
   * Returns 1 when the row with this key pair was removed, 0 when none matched.
   */
  public override suspend fun delete(obj: DatabaseExperienceTypeChoices): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfDatabaseExperienceTypeChoices.handle(_connection, obj)
  }

  /**
   * Returns the number of rows updated; 0 when the key pair is not stored, and no row is added.
   */
  public override suspend fun update(obj: DatabaseExperienceTypeChoices): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDatabaseExperienceTypeChoices.handle(_connection, obj)
  }

  public companion object {
    /**
     * All seven columns are text or NULL bound directly, so no converter classes are listed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
