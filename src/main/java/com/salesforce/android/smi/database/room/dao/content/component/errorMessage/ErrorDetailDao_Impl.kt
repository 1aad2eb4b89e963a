/*
 * Stores DatabaseErrorDetail objects as error_details rows keyed by the numeric id, each holding
 * one error text linked to a parent through parentErrorMessageId. Insert, delete and update each
 * use a prebuilt adapter whose bind routine fills the statement's slots in column order.
 * performSuspending runs each call as a write inside a transaction.
 */
package com.salesforce.android.smi.database.room.dao.content.component.errorMessage

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.errorMessage.DatabaseErrorDetail

import kotlin.reflect.KClass

/**
 * Room DAO implementation for DatabaseErrorDetail rows in `error_details`, written by hand as Room's generator writes it.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class ErrorDetailDao_Impl(
  __db: RoomDatabase,
) : ErrorDetailDao() {
  /**
   * The database that every method of this class writes to.
   */
  private val __db: RoomDatabase = __db

  /**
   * OR IGNORE keeps the first stored row when a second object arrives with the same id.
   */
  private val __insertAdapterOfDatabaseErrorDetail: EntityInsertAdapter<DatabaseErrorDetail> = object : EntityInsertAdapter<DatabaseErrorDetail>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `error_details` (`parentErrorMessageId`,`errorMessage`,`id`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseErrorDetail) {
          statement.bindText(1, entity.parentErrorMessageId)
          statement.bindText(2, entity.errorMessage)
          // The id is bound exactly as given, with no zero or NULL substitution in the SQL.
          statement.bindLong(3, entity.id)
    }
  }

  private val __deleteAdapterOfDatabaseErrorDetail: EntityDeleteOrUpdateAdapter<DatabaseErrorDetail> = object : EntityDeleteOrUpdateAdapter<DatabaseErrorDetail>() {
    // Matches on id only; the text and parent link of the passed object are ignored.
    protected override fun createQuery(): String = "DELETE FROM `error_details` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseErrorDetail) {
          statement.bindLong(1, entity.id)
    }
  }

  private val __updateAdapterOfDatabaseErrorDetail: EntityDeleteOrUpdateAdapter<DatabaseErrorDetail> = object : EntityDeleteOrUpdateAdapter<DatabaseErrorDetail>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `error_details` SET `parentErrorMessageId` = ?,`errorMessage` = ?,`id` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseErrorDetail) {
          statement.bindText(1, entity.parentErrorMessageId)
          statement.bindText(2, entity.errorMessage)
          statement.bindLong(3, entity.id)
          // Slot 4 repeats the id for the WHERE clause, so slot 3 sets the key to its current
          // value. An object with id 7 updates row 7 and keeps id 7.
          statement.bindLong(4, entity.id)
    }
  }

  /**
   * Returns the rowid of the new row, or -1 when an existing id caused the row to be skipped.
   */
  public override suspend fun insert(obj: DatabaseErrorDetail): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseErrorDetail.insertAndReturnId(_connection, obj)
  }

  /**
   * Inserts all elements in one transaction and returns a value per element in input order, with
   * -1 for each skipped element.
   */
  public override suspend fun insert(obj: List<DatabaseErrorDetail>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseErrorDetail.insertAndReturnIdsList(_connection, obj)
  }

  /**
   * Returns 1 if a row with the id was deleted, otherwise 0.
   */
  public override suspend fun delete(obj: DatabaseErrorDetail): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfDatabaseErrorDetail.handle(_connection, obj)
  }

  /**
   * Returns the number of rows rewritten; 0 when no row has the id.
   */
  public override suspend fun update(obj: DatabaseErrorDetail): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDatabaseErrorDetail.handle(_connection, obj)
  }

  public companion object {
    /**
     * Every column here is plain text or a number, so no converter classes are required.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
