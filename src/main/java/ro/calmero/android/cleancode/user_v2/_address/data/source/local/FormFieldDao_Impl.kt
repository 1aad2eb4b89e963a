/*
 * Room DAO for form_field_table, where fieldName picks the row for update and delete and visible
 * and mandatory are stored as integers 1 and 0. The three entity adapters built in init hold each
 * write statement and its parameter order. Each suspending method runs through performSuspending:
 * every write is not read-only and runs in a transaction, while getAll is read-only and has no
 * transaction. Insert replaces a conflicting row rather than failing, and update aborts on a
 * constraint conflict.
 */
package ro.calmero.android.cleancode.user_v2._address.data.source.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import ro.calmero.android.cleancode.user_v2._address.data.model.AddressField

/**
 * Room implementation of FormFieldDao, built on Room's suspending connection helpers.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class FormFieldDao_Impl(
  __db: RoomDatabase,
) : FormFieldDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAddressField: EntityInsertAdapter<AddressField>

  private val __deleteAdapterOfAddressField: EntityDeleteOrUpdateAdapter<AddressField>

  private val __updateAdapterOfAddressField: EntityDeleteOrUpdateAdapter<AddressField>

  init {
    this.__db = __db
    this.__insertAdapterOfAddressField = object : EntityInsertAdapter<AddressField>() {
      // OR REPLACE: a row that conflicts with the new one on a unique key is replaced instead of
      // the insert failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `form_field_table` (`fieldName`,`visible`,`mandatory`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AddressField) {
        statement.bindText(1, entity.fieldName)
        // Booleans are stored as 1 or 0; getAll reads any nonzero value back as true.
        val _tmp: Int = if (entity.visible) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmp_1: Int = if (entity.mandatory) 1 else 0
        statement.bindLong(3, _tmp_1.toLong())
      }
    }
    this.__deleteAdapterOfAddressField = object : EntityDeleteOrUpdateAdapter<AddressField>() {
      protected override fun createQuery(): String =
          "DELETE FROM `form_field_table` WHERE `fieldName` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AddressField) {
        statement.bindText(1, entity.fieldName)
      }
    }
    this.__updateAdapterOfAddressField = object : EntityDeleteOrUpdateAdapter<AddressField>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `form_field_table` SET `fieldName` = ?,`visible` = ?,`mandatory` = ? WHERE `fieldName` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AddressField) {
        statement.bindText(1, entity.fieldName)
        val _tmp: Int = if (entity.visible) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmp_1: Int = if (entity.mandatory) 1 else 0
        statement.bindLong(3, _tmp_1.toLong())
        // The WHERE key is the same fieldName bound as the new value, so an update cannot rename a
        // field: an unknown name changes no row.
        statement.bindText(4, entity.fieldName)
      }
    }
  }

  public override suspend fun insert(formField: AddressField): Long = performSuspending(__db,
      false, true) { _connection ->
    val _result: Long = __insertAdapterOfAddressField.insertAndReturnId(_connection, formField)
    _result
  }

  /**
   * Inserts the whole list in one transaction and returns one rowid per field, in list order.
   */
  public override suspend fun insert(formFields: List<AddressField>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfAddressField.insertAndReturnIdsList(_connection,
        formFields)
    _result
  }

  public override suspend fun update(formField: AddressField): Int = performSuspending(__db, false,
      true) { _connection ->
    var _result: Int = 0
    // handle returns the number of rows changed, so 0 means no row had this fieldName.
    _result += __updateAdapterOfAddressField.handle(_connection, formField)
    _result
  }

  /**
   * The count of deleted rows is discarded; deleting a name that is not stored does nothing.
   */
  public override suspend fun delete(formField: AddressField): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfAddressField.handle(_connection, formField)
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM form_field_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the DELETE; the finally block closes the statement even if it throws.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAll(): List<AddressField> {
    val _sql: String = "SELECT * FROM form_field_table"
    // Read-only and outside a transaction, unlike the writes above.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once before the row loop; a missing column
        // throws.
        val _columnIndexOfFieldName: Int = getColumnIndexOrThrow(_stmt, "fieldName")
        val _columnIndexOfVisible: Int = getColumnIndexOrThrow(_stmt, "visible")
        val _columnIndexOfMandatory: Int = getColumnIndexOrThrow(_stmt, "mandatory")
        val _result: MutableList<AddressField> = mutableListOf()
        while (_stmt.step()) {
          val _tmpFieldName: String = _stmt.getText(_columnIndexOfFieldName)
          // Any nonzero value counts as true, e.g. 1 or 2 both give visible = true.
          val _tmpVisible: Boolean = _stmt.getLong(_columnIndexOfVisible).toInt() != 0
          val _tmpMandatory: Boolean = _stmt.getLong(_columnIndexOfMandatory).toInt() != 0
          _result.add(AddressField(_tmpFieldName,_tmpVisible,_tmpMandatory))
        }
        // An empty table yields an empty list.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed: every column is text or an integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
