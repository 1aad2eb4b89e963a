@file:Suppress("ktlint", "LINT")

package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.core.internal.data.local.dao.crossReference.FormOptionItemSelectionCrossRefDao
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemSelectionCrossRef

import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress("unchecked_cast", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
internal class FormOptionItemSelectionCrossRefDao_Impl(
  __db: RoomDatabase,
) : FormOptionItemSelectionCrossRefDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseFormOptionItemSelectionCrossRef:
      EntityInsertAdapter<DatabaseFormOptionItemSelectionCrossRef>

  private val __deleteAdapterOfDatabaseFormOptionItemSelectionCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemSelectionCrossRef>

  private val __updateAdapterOfDatabaseFormOptionItemSelectionCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemSelectionCrossRef>
  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseFormOptionItemSelectionCrossRef =
        FormOptionItemSelectionCrossRefInsertAdapter()
    this.__deleteAdapterOfDatabaseFormOptionItemSelectionCrossRef =
        FormOptionItemSelectionCrossRefDeleteAdapter()
    this.__updateAdapterOfDatabaseFormOptionItemSelectionCrossRef =
        FormOptionItemSelectionCrossRefUpdateAdapter()
  }

  public override suspend fun insert(obj: DatabaseFormOptionItemSelectionCrossRef): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseFormOptionItemSelectionCrossRef.insertAndReturnId(_connection, obj)
  }

  public override suspend
      fun insert(obj: List<DatabaseFormOptionItemSelectionCrossRef>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseFormOptionItemSelectionCrossRef.insertAndReturnIdsList(_connection,
        obj)
  }

  public override suspend fun delete(obj: DatabaseFormOptionItemSelectionCrossRef): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result +=
        __deleteAdapterOfDatabaseFormOptionItemSelectionCrossRef.handle(_connection, obj)
    _result
  }

  public override suspend fun update(obj: DatabaseFormOptionItemSelectionCrossRef): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result +=
        __updateAdapterOfDatabaseFormOptionItemSelectionCrossRef.handle(_connection, obj)
    _result
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

private class FormOptionItemSelectionCrossRefInsertAdapter :
    EntityInsertAdapter<DatabaseFormOptionItemSelectionCrossRef>() {
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `DatabaseFormOptionItemSelectionCrossRef` (`id`,`optionId`) VALUES (?,?)"

  protected override fun bind(statement: SQLiteStatement,
      entity: DatabaseFormOptionItemSelectionCrossRef) {
    statement.bindLong(1, entity.parentFormInputValueId)
    statement.bindText(2, entity.optionId)
  }
}

private class FormOptionItemSelectionCrossRefDeleteAdapter :
    EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemSelectionCrossRef>() {
  protected override fun createQuery(): String =
      "DELETE FROM `DatabaseFormOptionItemSelectionCrossRef` WHERE `id` = ? AND `optionId` = ?"

  protected override fun bind(statement: SQLiteStatement,
      entity: DatabaseFormOptionItemSelectionCrossRef) {
    statement.bindLong(1, entity.parentFormInputValueId)
    statement.bindText(2, entity.optionId)
  }
}

private class FormOptionItemSelectionCrossRefUpdateAdapter :
    EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemSelectionCrossRef>() {
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `DatabaseFormOptionItemSelectionCrossRef` SET `id` = ?,`optionId` = ? WHERE `id` = ? AND `optionId` = ?"

  protected override fun bind(statement: SQLiteStatement,
      entity: DatabaseFormOptionItemSelectionCrossRef) {
    statement.bindLong(1, entity.parentFormInputValueId)
    statement.bindText(2, entity.optionId)
    statement.bindLong(3, entity.parentFormInputValueId)
    statement.bindText(4, entity.optionId)
  }
}
