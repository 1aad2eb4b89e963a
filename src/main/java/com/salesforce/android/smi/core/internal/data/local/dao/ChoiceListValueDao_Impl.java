/*
 * Stores and fetches choice-list value rows in the `DatabaseChoiceListValue` table of a Room
 * database through suspend-style methods that take a Kotlin `Continuation` and hand their work to
 * `CoroutinesRoom.execute`. The constructor builds three entity adapters and one shared delete
 * statement, and every call reuses them. Each write runs in its own transaction, so a thrown
 * exception rolls it back. The entity delete and update find a row by `conversationId` plus
 * `choiceListValueId`, while the string-keyed delete and both reads filter on `choiceListId`.
 * Conversation ids are stored as blobs via `UUIDUtil`, and the default flag is stored as 0 or 1.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.UUIDUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabaseChoiceListValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChoiceListValueDao_Impl extends ChoiceListValueDao {
  // The database that every statement here runs against and whose transactions wrap each write.
  private final RoomDatabase db;

  // Holds the compiled INSERT OR IGNORE, so inserting a row whose key already exists skips it
  // silently instead of replacing it or throwing.
  private final EntityInsertionAdapter<DatabaseChoiceListValue> __insertionAdapterOfDatabaseChoiceListValue;

  // Deletes by the composite key `conversationId` plus `choiceListValueId`, not by `choiceListId`.
  private final EntityDeletionOrUpdateAdapter<DatabaseChoiceListValue> __deletionAdapterOfDatabaseChoiceListValue;

  private final EntityDeletionOrUpdateAdapter<DatabaseChoiceListValue> __updateAdapterOfDatabaseChoiceListValue;

  // Shared statement for deleting by `choiceListId` plus `choiceListValueId`; each call acquires
  // it and must release it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ChoiceListValueDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDatabaseChoiceListValue = new EntityInsertionAdapter<DatabaseChoiceListValue>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes bind indices 1 to 7 in `bind` below, so changing one means
        // changing the other.
        return "INSERT OR IGNORE INTO `DatabaseChoiceListValue` (`order`,`choiceListValueName`,`choiceListValueId`,`isDefaultValue`,`label`,`choiceListId`,`conversationId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseChoiceListValue value) {
        stmt.bindLong(1, value.getOrder());
        stmt.bindString(2, value.getChoiceListValueName());
        stmt.bindString(3, value.getChoiceListValueId());
        final int _tmp;
        // The boolean is written as 1 or 0; the reads turn any non-zero value back into true.
        _tmp = value.isDefaultValue() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindString(5, value.getLabel());
        stmt.bindString(6, value.getChoiceListId());
        final byte[] _tmp_1;
        // The UUID is written as a byte blob; keys in WHERE clauses go through the same
        // conversion, or they would never match stored rows.
        _tmp_1 = UUIDUtil.convertUUIDToByte(value.getConversationId());
        stmt.bindBlob(7, _tmp_1);
      }
    };
    this.__deletionAdapterOfDatabaseChoiceListValue = new EntityDeletionOrUpdateAdapter<DatabaseChoiceListValue>(__db) {
      @Override
      protected String createQuery() {
        // Because the key includes `conversationId`, a value with the same `choiceListValueId` in
        // another conversation is left alone.
        return "DELETE FROM `DatabaseChoiceListValue` WHERE `conversationId` = ? AND `choiceListValueId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseChoiceListValue value) {
        final byte[] _tmp;
        _tmp = UUIDUtil.convertUUIDToByte(value.getConversationId());
        stmt.bindBlob(1, _tmp);
        stmt.bindString(2, value.getChoiceListValueId());
      }
    };
    this.__updateAdapterOfDatabaseChoiceListValue = new EntityDeletionOrUpdateAdapter<DatabaseChoiceListValue>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw, and the surrounding transaction in `update`
        // then rolls back; the key columns also appear in SET but are rewritten with the same
        // values the WHERE clause matched.
        return "UPDATE OR ABORT `DatabaseChoiceListValue` SET `order` = ?,`choiceListValueName` = ?,`choiceListValueId` = ?,`isDefaultValue` = ?,`label` = ?,`choiceListId` = ?,`conversationId` = ? WHERE `conversationId` = ? AND `choiceListValueId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseChoiceListValue value) {
        stmt.bindLong(1, value.getOrder());
        stmt.bindString(2, value.getChoiceListValueName());
        stmt.bindString(3, value.getChoiceListValueId());
        final int _tmp;
        _tmp = value.isDefaultValue() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindString(5, value.getLabel());
        stmt.bindString(6, value.getChoiceListId());
        final byte[] _tmp_1;
        _tmp_1 = UUIDUtil.convertUUIDToByte(value.getConversationId());
        stmt.bindBlob(7, _tmp_1);
        final byte[] _tmp_2;
        _tmp_2 = UUIDUtil.convertUUIDToByte(value.getConversationId());
        // Indices 8 and 9 bind the WHERE key from the same entity as the SET values, so an update
        // can change the other columns but never move a row to a different key.
        stmt.bindBlob(8, _tmp_2);
        stmt.bindString(9, value.getChoiceListValueId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This filters on `choiceListId` rather than `conversationId`, so it removes matching rows
        // across every conversation.
        return "DELETE FROM DatabaseChoiceListValue WHERE choiceListId = ? AND choiceListValueId = ?";
      }
    };
  }

  @Override
  public Object insert(final DatabaseChoiceListValue message,
      Continuation<? super Long> $completion) {
    // The `true` flag asks Room to run the callable as transactional work.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Returns the new row id; with OR IGNORE a skipped duplicate gives -1 instead of an
          // exception.
          Long _result = __insertionAdapterOfDatabaseChoiceListValue.insertAndReturnId(message);
          // Marking success before `endTransaction` commits; if the insert throws, this is skipped
          // and `endTransaction` rolls back.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends DatabaseChoiceListValue> message,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // The ids come back in input order, one per element, and the whole batch shares one
          // transaction. Ignored duplicates give -1 without aborting, but any exception rolls back
          // every row in the batch.
          List<Long> _result = __insertionAdapterOfDatabaseChoiceListValue.insertAndReturnIdsList(message);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final DatabaseChoiceListValue message,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // `handle` returns how many rows matched the key, so 0 means nothing was deleted, not
          // that an error occurred.
          int _total = __deletionAdapterOfDatabaseChoiceListValue.handle(message);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final DatabaseChoiceListValue message,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // The count of rows changed; 0 means no row had this entity's key, and no row is
          // inserted in that case.
          int _total = __updateAdapterOfDatabaseChoiceListValue.handle(message);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String choiceListId, final String choiceListValueId,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired and bound before the transaction starts, and the outer finally
        // releases it even if the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, choiceListId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, choiceListValueId);
        try {
          db.beginTransaction();
          try {
            // The number of rows removed; 0 when no row matches both ids.
            final Integer _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object read(final String choiceListId, final String choiceListValueId,
      Continuation<? super DatabaseChoiceListValue> $completion) {
    final String _sql = "SELECT * FROM DatabaseChoiceListValue WHERE choiceListId = ? AND choiceListValueId = ?";
    // The 2 is the number of bind arguments the query expects.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, choiceListId);
    _argIndex = 2;
    _statement.bindString(_argIndex, choiceListValueId);
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The `false` flag means this read is not wrapped in a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<DatabaseChoiceListValue>() {
      @Override
      public DatabaseChoiceListValue call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once, so the order of columns in `SELECT *`
          // does not matter; a missing column throws.
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfChoiceListValueName = CursorUtil.getColumnIndexOrThrow(_cursor, "choiceListValueName");
          final int _cursorIndexOfChoiceListValueId = CursorUtil.getColumnIndexOrThrow(_cursor, "choiceListValueId");
          final int _cursorIndexOfIsDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultValue");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfChoiceListId = CursorUtil.getColumnIndexOrThrow(_cursor, "choiceListId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final DatabaseChoiceListValue _result;
          // Only the first row is read and any further rows are ignored; when nothing matches, the
          // result is null.
          if(_cursor.moveToFirst()) {
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpChoiceListValueName;
            _tmpChoiceListValueName = _cursor.getString(_cursorIndexOfChoiceListValueName);
            final String _tmpChoiceListValueId;
            _tmpChoiceListValueId = _cursor.getString(_cursorIndexOfChoiceListValueId);
            final boolean _tmpIsDefaultValue;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefaultValue);
            _tmpIsDefaultValue = _tmp != 0;
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpChoiceListId;
            _tmpChoiceListId = _cursor.getString(_cursorIndexOfChoiceListId);
            final UUID _tmpConversationId;
            final byte[] _tmp_1;
            _tmp_1 = _cursor.getBlob(_cursorIndexOfConversationId);
            // Reverses the blob conversion used on insert to rebuild the conversation id.
            _tmpConversationId = UUIDUtil.convertByteToUUID(_tmp_1);
            _result = new DatabaseChoiceListValue(_tmpOrder,_tmpChoiceListValueName,_tmpChoiceListValueId,_tmpIsDefaultValue,_tmpLabel,_tmpChoiceListId,_tmpConversationId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query is released back to Room in finally, so neither
          // leaks when mapping throws; the statement must not be touched after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object read(final String choiceListId,
      Continuation<? super List<DatabaseChoiceListValue>> $completion) {
    final String _sql = "SELECT * FROM DatabaseChoiceListValue WHERE choiceListId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, choiceListId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DatabaseChoiceListValue>>() {
      @Override
      public List<DatabaseChoiceListValue> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfChoiceListValueName = CursorUtil.getColumnIndexOrThrow(_cursor, "choiceListValueName");
          final int _cursorIndexOfChoiceListValueId = CursorUtil.getColumnIndexOrThrow(_cursor, "choiceListValueId");
          final int _cursorIndexOfIsDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultValue");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfChoiceListId = CursorUtil.getColumnIndexOrThrow(_cursor, "choiceListId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          // Sizes the list to the row count up front; with no matches the caller gets an empty
          // list, not null.
          final List<DatabaseChoiceListValue> _result = new ArrayList<DatabaseChoiceListValue>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DatabaseChoiceListValue _item;
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpChoiceListValueName;
            _tmpChoiceListValueName = _cursor.getString(_cursorIndexOfChoiceListValueName);
            final String _tmpChoiceListValueId;
            _tmpChoiceListValueId = _cursor.getString(_cursorIndexOfChoiceListValueId);
            final boolean _tmpIsDefaultValue;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefaultValue);
            // For example, a stored 1 becomes true and a stored 0 becomes false, as in the
            // single-row read.
            _tmpIsDefaultValue = _tmp != 0;
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpChoiceListId;
            _tmpChoiceListId = _cursor.getString(_cursorIndexOfChoiceListId);
            final UUID _tmpConversationId;
            final byte[] _tmp_1;
            _tmp_1 = _cursor.getBlob(_cursorIndexOfConversationId);
            _tmpConversationId = UUIDUtil.convertByteToUUID(_tmp_1);
            _item = new DatabaseChoiceListValue(_tmpOrder,_tmpChoiceListValueName,_tmpChoiceListValueId,_tmpIsDefaultValue,_tmpLabel,_tmpChoiceListId,_tmpConversationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // This DAO's columns use only built-in conversions, so it needs no type converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
