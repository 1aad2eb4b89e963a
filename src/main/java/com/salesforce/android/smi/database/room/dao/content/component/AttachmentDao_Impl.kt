/*
 * Persists and loads attachment records in the `DatabaseAttachment` SQLite table through Room. The
 * init block builds three statement adapters once, and the insert, delete and update methods reuse
 * them. The optional upload result has no table of its own: it is spread over four nullable
 * columns when written and rebuilt from them when read. Two private helpers turn the result-type
 * enum into text and back. Each public method runs its work through `performSuspending`: writes
 * pass `false, true` and reads pass `true, false`.
 */
package com.salesforce.android.smi.database.room.dao.content.component

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseAttachment
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.messageUpdated.DatabaseAttachmentUploadResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated.AttachmentUploadResultType

import kotlin.reflect.KClass

/**
 * Implements the abstract `AttachmentDao`, and every method takes its connection from the database
 * passed to the constructor. The SQL text and the bind positions must stay in step with the
 * entity's columns.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "NAME_SHADOWING", "UNCHECKED_CAST", "ABSTRACT_PROPERTY_IN_NON_ABSTRACT_CLASS", "ACTUAL_WITHOUT_EXPECT", "CONTEXT_RECEIVERS_DEPRECATED", "IMPLICIT_CAST_TO_ANY", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "NO_ACTUAL_FOR_EXPECT", "NO_ACTUAL_FOR_EXPECT_WARNING", "OVERRIDE_BY_INLINE", "REDUNDANT_PROJECTION", "REPEATED_ANNOTATION", "RETURN_TYPE_MISMATCH_ON_INHERITANCE", "NESTED_CLASS_IN_EXTERNAL_INTERFACE", "WRONG_MODIFIER_CONTAINING_DECLARATION", "UNUSED")
public class AttachmentDao_Impl(
  __db: RoomDatabase,
) : AttachmentDao() {
  /**
   * Source of every connection used by the methods below. It is set once in init.
   */
  private val __db: RoomDatabase

  /**
   * Shared by both `insert` overloads, so the single and list forms bind identically.
   */
  private val __insertAdapterOfDatabaseAttachment: EntityInsertAdapter<DatabaseAttachment>

  /**
   * Binds only the two key columns. The other fields of the passed entity play no part in the
   * delete.
   */
  private val __deleteAdapterOfDatabaseAttachment: EntityDeleteOrUpdateAdapter<DatabaseAttachment>

  /**
   * Used by `update`. It rewrites every column of the row it matches.
   */
  private val __updateAdapterOfDatabaseAttachment: EntityDeleteOrUpdateAdapter<DatabaseAttachment>
  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseAttachment = object : EntityInsertAdapter<DatabaseAttachment>() {
      // With `OR IGNORE`, a row whose key conflicts with an existing one is skipped instead of
      // replaced, and no exception reaches the caller.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseAttachment` (`id`,`name`,`mimeType`,`url`,`parentEntryId`,`resultType`,`referenceId`,`errorMessage`,`errorType`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Positions 1–9 follow the column list in the query above. Positions 6–9 hold the flattened
      // upload result.
      protected override fun bind(statement: SQLiteStatement, entity: DatabaseAttachment) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.mimeType)
        // `url` is optional, so it is bound as SQL NULL when absent rather than as text.
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUrl)
        }
        statement.bindText(5, entity.parentEntryId)
        val _tmpAttachmentUploadResult: DatabaseAttachmentUploadResult? = entity.attachmentUploadResult
        // A present result always writes its type as text at position 6. For example, a Pending
        // result with no reference, message or error type stores "PendingAttachmentUploadResult"
        // followed by three NULLs.
        if (_tmpAttachmentUploadResult != null) {
          statement.bindText(6, this@AttachmentDao_Impl.attachmentUploadResultTypeToString(_tmpAttachmentUploadResult.resultType))
          val _tmpReferenceId: String? = _tmpAttachmentUploadResult.referenceId
          if (_tmpReferenceId == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmpReferenceId)
          }
          val _tmpErrorMessage: String? = _tmpAttachmentUploadResult.errorMessage
          if (_tmpErrorMessage == null) {
            statement.bindNull(8)
          } else {
            statement.bindText(8, _tmpErrorMessage)
          }
          val _tmpErrorType: String? = _tmpAttachmentUploadResult.errorType
          if (_tmpErrorType == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpErrorType)
          }
        } else {
          // With no upload result, all four columns are NULL. That is the exact pattern the
          // readers decode back to a null result.
          statement.bindNull(6)
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
        }
      }
    }
    this.__deleteAdapterOfDatabaseAttachment = object : EntityDeleteOrUpdateAdapter<DatabaseAttachment>() {
      // Both `id` and `parentEntryId` must match, so one id under a different parent entry is not
      // touched.
      protected override fun createQuery(): String = "DELETE FROM `DatabaseAttachment` WHERE `id` = ? AND `parentEntryId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseAttachment) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.parentEntryId)
      }
    }
    this.__updateAdapterOfDatabaseAttachment = object : EntityDeleteOrUpdateAdapter<DatabaseAttachment>() {
      // `OR ABORT` makes a constraint violation fail the statement. Parameters 10 and 11 select
      // the row by its current key.
      protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseAttachment` SET `id` = ?,`name` = ?,`mimeType` = ?,`url` = ?,`parentEntryId` = ?,`resultType` = ?,`referenceId` = ?,`errorMessage` = ?,`errorType` = ? WHERE `id` = ? AND `parentEntryId` = ?"

      // Positions 1–9 mirror the insert binding, and 10–11 supply the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: DatabaseAttachment) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.mimeType)
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUrl)
        }
        statement.bindText(5, entity.parentEntryId)
        val _tmpAttachmentUploadResult: DatabaseAttachmentUploadResult? = entity.attachmentUploadResult
        if (_tmpAttachmentUploadResult != null) {
          statement.bindText(6, this@AttachmentDao_Impl.attachmentUploadResultTypeToString(_tmpAttachmentUploadResult.resultType))
          val _tmpReferenceId: String? = _tmpAttachmentUploadResult.referenceId
          if (_tmpReferenceId == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmpReferenceId)
          }
          val _tmpErrorMessage: String? = _tmpAttachmentUploadResult.errorMessage
          if (_tmpErrorMessage == null) {
            statement.bindNull(8)
          } else {
            statement.bindText(8, _tmpErrorMessage)
          }
          val _tmpErrorType: String? = _tmpAttachmentUploadResult.errorType
          if (_tmpErrorType == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpErrorType)
          }
        } else {
          statement.bindNull(6)
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
        }
        // The WHERE values come from the same entity as positions 1 and 5, so an update rewrites
        // the key with itself and cannot move a row to another id or parent.
        statement.bindText(10, entity.id)
        statement.bindText(11, entity.parentEntryId)
      }
    }
  }

  /**
   * Returns the id produced by `insertAndReturnId` for the single row.
   */
  public override suspend fun insert(obj: DatabaseAttachment): Long {
    return performSuspending(__db, false, true) { _connection ->
      val _result: Long = __insertAdapterOfDatabaseAttachment.insertAndReturnId(_connection, obj)
      _result
    }
  }

  /**
   * Inserts every element through the same adapter and returns one id per element, in list order.
   */
  public override suspend fun insert(obj: List<DatabaseAttachment>): List<Long> {
    return performSuspending(__db, false, true) { _connection ->
      val _result: List<Long> = __insertAdapterOfDatabaseAttachment.insertAndReturnIdsList(_connection, obj)
      _result
    }
  }

  /**
   * Returns the number of rows removed, which is 0 when no row has that id and parent pair.
   */
  public override suspend fun delete(obj: DatabaseAttachment): Int {
    return performSuspending(__db, false, true) { _connection ->
      var _result: Int = 0
      // `handle` returns the changed-row count for the one entity, added to the starting 0.
      _result += __deleteAdapterOfDatabaseAttachment.handle(_connection, obj)
      _result
    }
  }

  /**
   * Returns the number of rows changed, which is 0 when no row matches the entity's id and parent
   * pair.
   */
  public override suspend fun update(obj: DatabaseAttachment): Int {
    return performSuspending(__db, false, true) { _connection ->
      var _result: Int = 0
      _result += __updateAdapterOfDatabaseAttachment.handle(_connection, obj)
      _result
    }
  }

  /**
   * Matches on `id` alone and ignores the parent entry. When several rows share the id, only the
   * first row stepped is returned.
   */
  public override suspend fun read(fileId: String): DatabaseAttachment {
    val _sql: String = "SELECT * FROM DatabaseAttachment WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, fileId)
        // Column positions are looked up by name once before stepping and throw if a column is
        // missing, so the mapping does not depend on `SELECT *` column order.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfParentEntryId: Int = getColumnIndexOrThrow(_stmt, "parentEntryId")
        val _columnIndexOfResultType: Int = getColumnIndexOrThrow(_stmt, "resultType")
        val _columnIndexOfReferenceId: Int = getColumnIndexOrThrow(_stmt, "referenceId")
        val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
        val _columnIndexOfErrorType: Int = getColumnIndexOrThrow(_stmt, "errorType")
        val _result: DatabaseAttachment
        // A single `step` reads at most one row. If no row exists, `error` below throws
        // `IllegalStateException` instead of returning null.
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(_columnIndexOfParentEntryId)
          val _tmpAttachmentUploadResult: DatabaseAttachmentUploadResult?
          if (_stmt.isNull(_columnIndexOfResultType) && _stmt.isNull(_columnIndexOfReferenceId) && _stmt.isNull(_columnIndexOfErrorMessage) && _stmt.isNull(_columnIndexOfErrorType)) {
            _tmpAttachmentUploadResult = null
          } else {
            val _tmpResultType: AttachmentUploadResultType
            // The stored text must be one of the three names written by
            // `attachmentUploadResultTypeToString`. Any other text makes the converter throw
            // `IllegalArgumentException`.
            _tmpResultType = this@AttachmentDao_Impl.stringToAttachmentUploadResultType(_stmt.getText(_columnIndexOfResultType))
            val _tmpReferenceId: String?
            if (_stmt.isNull(_columnIndexOfReferenceId)) {
              _tmpReferenceId = null
            } else {
              _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId)
            }
            val _tmpErrorMessage: String?
            if (_stmt.isNull(_columnIndexOfErrorMessage)) {
              _tmpErrorMessage = null
            } else {
              _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
            }
            val _tmpErrorType: String?
            if (_stmt.isNull(_columnIndexOfErrorType)) {
              _tmpErrorType = null
            } else {
              _tmpErrorType = _stmt.getText(_columnIndexOfErrorType)
            }
            _tmpAttachmentUploadResult = DatabaseAttachmentUploadResult(_tmpResultType, _tmpReferenceId, _tmpErrorMessage, _tmpErrorType)
          }
          // Argument order matches the `DatabaseAttachment` constructor: id, name, mimeType, url,
          // parentEntryId, then the upload result.
          _result = DatabaseAttachment(_tmpId, _tmpName, _tmpMimeType, _tmpUrl, _tmpParentEntryId, _tmpAttachmentUploadResult)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseAttachment'.")
        }
        _result
      } finally {
        // The statement is closed in `finally`, so it is released even when mapping or the
        // empty-result check throws.
        _stmt.close()
      }
    }
  }

  /**
   * Loads every attachment whose `parentEntryId` matches. Unlike `read`, no rows gives an empty
   * list rather than an exception.
   */
  public override suspend fun readAll(parentEntryId: String): List<DatabaseAttachment> {
    val _sql: String = "SELECT * FROM DatabaseAttachment WHERE parentEntryId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parentEntryId)
        // Indexes are resolved once outside the loop and reused for every row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfParentEntryId: Int = getColumnIndexOrThrow(_stmt, "parentEntryId")
        val _columnIndexOfResultType: Int = getColumnIndexOrThrow(_stmt, "resultType")
        val _columnIndexOfReferenceId: Int = getColumnIndexOrThrow(_stmt, "referenceId")
        val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
        val _columnIndexOfErrorType: Int = getColumnIndexOrThrow(_stmt, "errorType")
        val _result: MutableList<DatabaseAttachment> = ArrayList<DatabaseAttachment>()
        // Each `step` advances one row until the result is exhausted. Rows arrive in whatever
        // order SQLite returns them, since the query has no ORDER BY.
        while (_stmt.step()) {
          val _item: DatabaseAttachment
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(_columnIndexOfParentEntryId)
          val _tmpAttachmentUploadResult: DatabaseAttachmentUploadResult?
          if (_stmt.isNull(_columnIndexOfResultType) && _stmt.isNull(_columnIndexOfReferenceId) && _stmt.isNull(_columnIndexOfErrorMessage) && _stmt.isNull(_columnIndexOfErrorType)) {
            _tmpAttachmentUploadResult = null
          } else {
            val _tmpResultType: AttachmentUploadResultType
            // An unrecognised stored type aborts the whole list read with
            // `IllegalArgumentException`, and no partial list is returned.
            _tmpResultType = this@AttachmentDao_Impl.stringToAttachmentUploadResultType(_stmt.getText(_columnIndexOfResultType))
            val _tmpReferenceId: String?
            if (_stmt.isNull(_columnIndexOfReferenceId)) {
              _tmpReferenceId = null
            } else {
              _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId)
            }
            val _tmpErrorMessage: String?
            if (_stmt.isNull(_columnIndexOfErrorMessage)) {
              _tmpErrorMessage = null
            } else {
              _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
            }
            val _tmpErrorType: String?
            if (_stmt.isNull(_columnIndexOfErrorType)) {
              _tmpErrorType = null
            } else {
              _tmpErrorType = _stmt.getText(_columnIndexOfErrorType)
            }
            _tmpAttachmentUploadResult = DatabaseAttachmentUploadResult(_tmpResultType, _tmpReferenceId, _tmpErrorMessage, _tmpErrorType)
          }
          _item = DatabaseAttachment(_tmpId, _tmpName, _tmpMimeType, _tmpUrl, _tmpParentEntryId, _tmpAttachmentUploadResult)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The `when` has no `else`, so it covers every constant, and adding a constant to the enum
   * forces a new branch here. The stored text is the constant's own name.
   */
  private fun attachmentUploadResultTypeToString(_value: AttachmentUploadResultType): String {
    val _tmp: String
    _tmp = when (_value) {
      AttachmentUploadResultType.CompletedAttachmentUploadResult -> "CompletedAttachmentUploadResult"
      AttachmentUploadResultType.PendingAttachmentUploadResult -> "PendingAttachmentUploadResult"
      AttachmentUploadResultType.ErrorAttachmentUploadResult -> "ErrorAttachmentUploadResult"
    }
    return _tmp
  }

  /**
   * Reverses the mapping above, so the two sets of strings must stay identical. A renamed constant
   * would leave older stored rows unreadable.
   */
  private fun stringToAttachmentUploadResultType(_value: String): AttachmentUploadResultType {
    val _tmp: AttachmentUploadResultType
    _tmp = when (_value) {
      "CompletedAttachmentUploadResult" -> AttachmentUploadResultType.CompletedAttachmentUploadResult
      "PendingAttachmentUploadResult" -> AttachmentUploadResultType.PendingAttachmentUploadResult
      "ErrorAttachmentUploadResult" -> AttachmentUploadResultType.ErrorAttachmentUploadResult
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
    return _tmp
  }

  public companion object {
    /**
     * The class has no external type converters to declare, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
