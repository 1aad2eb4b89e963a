/*
 * Reads and writes FormFieldLocalEntity rows of formfield_table through a RoomDatabase. Three
 * statement adapters, built once in init, insert, update and delete by id, and inline SQL handles
 * the type-filtered query and the bulk deletes. The query runs through performSuspending as
 * read-only and outside a transaction, and each write runs inside one. Booleans are stored as 1 or
 * 0 and read back with any nonzero value meaning true. setAllFormFields runs the interface's own
 * default body inside a single transaction.
 */
package ro.calmero.android.data_sdk.user.formfield.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import ro.calmero.android.data_sdk.user.formfield.local.data.FormFieldLocalEntity

/**
 * Room implementation of FormFieldDao, built on Room's suspending connection helpers.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class FormFieldDao_Impl(
  __db: RoomDatabase,
) : FormFieldDao {
  private val __db: RoomDatabase

  private val __deleteAdapterOfFormFieldLocalEntity: EntityDeleteOrUpdateAdapter<FormFieldLocalEntity>

  private val __insertAdapterOfFormFieldLocalEntity: EntityInsertAdapter<FormFieldLocalEntity>

  private val __updateReplaceAdapterOfFormFieldLocalEntity: EntityDeleteOrUpdateAdapter<FormFieldLocalEntity>

  init {
    this.__db = __db
    this.__deleteAdapterOfFormFieldLocalEntity = object : EntityDeleteOrUpdateAdapter<FormFieldLocalEntity>() {
      // Matches on id alone, so the other fields of the passed entity have no effect on which row
      // is removed.
      protected override fun createQuery(): String = "DELETE FROM `formfield_table` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: FormFieldLocalEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__insertAdapterOfFormFieldLocalEntity = object : EntityInsertAdapter<FormFieldLocalEntity>() {
      // nullif turns an id of 0 into NULL so the table assigns the key, and any other id is kept,
      // with OR REPLACE overwriting a row that already holds it; for example, id 0 adds a new row
      // and id 7 inserts or replaces the row with id 7.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `formfield_table` (`id`,`fieldName`,`visible`,`mandatory`,`type`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FormFieldLocalEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.fieldName)
        // visible and mandatory are written as 1 for true and 0 for false, matching the != 0 test
        // used when reading them back.
        val _tmp_3: Int = if (entity.visible) 1 else 0
        statement.bindLong(3, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.mandatory) 1 else 0
        statement.bindLong(4, _tmp_4.toLong())
        statement.bindText(5, entity.type)
      }
    }
    this.__updateReplaceAdapterOfFormFieldLocalEntity = object : EntityDeleteOrUpdateAdapter<FormFieldLocalEntity>() {
      // The id is bound twice, once as the new value and once in WHERE, so the row is found by the
      // entity's own id; if no row has that id, nothing is written.
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `formfield_table` SET `id` = ?,`fieldName` = ?,`visible` = ?,`mandatory` = ?,`type` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: FormFieldLocalEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.fieldName)
        val _tmp_3: Int = if (entity.visible) 1 else 0
        statement.bindLong(3, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.mandatory) 1 else 0
        statement.bindLong(4, _tmp_4.toLong())
        statement.bindText(5, entity.type)
        statement.bindLong(6, entity.id.toLong())
      }
    }
  }

  public override suspend fun getAllFormFields(type: String): List<FormFieldLocalEntity> {
    val _sql: String = "SELECT * FROM formfield_table WHERE type = ?"
    // The flags mark this work as read-only and outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, type)
        // Column positions are resolved by name once before stepping, and getColumnIndexOrThrow
        // throws if a column is absent from the result.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFieldName: Int = getColumnIndexOrThrow(_stmt, "fieldName")
        val _columnIndexOfVisible: Int = getColumnIndexOrThrow(_stmt, "visible")
        val _columnIndexOfMandatory: Int = getColumnIndexOrThrow(_stmt, "mandatory")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<FormFieldLocalEntity> = mutableListOf()
        // Each step yields one row; when no rows match, the list stays empty rather than null.
        while (_stmt.step()) {
          val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpFieldName: String = _stmt.getText(_columnIndexOfFieldName)
          val _tmpVisible: Boolean = _stmt.getLong(_columnIndexOfVisible).toInt() != 0
          val _tmpMandatory: Boolean = _stmt.getLong(_columnIndexOfMandatory).toInt() != 0
          val _tmpType: String = _stmt.getText(_columnIndexOfType)
          _result.add(FormFieldLocalEntity(_tmpId,_tmpFieldName,_tmpVisible,_tmpMandatory,_tmpType))
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding or reading throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun insertFormField(formfield: FormFieldLocalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFormFieldLocalEntity.insert(_connection, formfield)
  }

  /**
   * Every element is written inside the one transaction, so a failure part-way rolls back the rows
   * already inserted.
   */
  public override suspend fun insertAllFormFields(formfields: List<FormFieldLocalEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFormFieldLocalEntity.insert(_connection, formfields)
  }

  public override suspend fun updateFormField(formfield: FormFieldLocalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateReplaceAdapterOfFormFieldLocalEntity.handle(_connection, formfield)
  }

  public override suspend fun deleteFormField(formfield: FormFieldLocalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfFormFieldLocalEntity.handle(_connection, formfield)
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM formfield_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the DELETE, which returns no rows to iterate.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllFormFields(type: String) {
    val _sql: String = "DELETE FROM formfield_table where type = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, type)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The body is the interface's default implementation, run in one transaction so that all of its
   * reads and writes commit or roll back together.
   */
  public override suspend fun setAllFormFields(formfields: List<FormFieldLocalEntity>, type: String): Unit = performInTransactionSuspending(__db) {
    super@FormFieldDao_Impl.setAllFormFields(formfields, type)
  }

  public companion object {
    /**
     * Empty because the entity's fields need no type converters; booleans are mapped inline by the
     * adapters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
