/*
 * Stores and reads rows of the DatabaseOptionItemCrossRef table, whose columns entryId and
 * optionId are both strings, using Room with coroutines. The entity's parent message id is written
 * to the entryId column, and on read entryId is passed back as the entity's first constructor
 * argument. The constructor builds insert, delete and update adapters. Each write runs one adapter
 * in its own transaction, and each read maps cursor rows into entities on a cancellable coroutine
 * call.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.crossReference;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.database.room.model.crossReference.DatabaseOptionItemCrossRef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class OptionItemCrossRefDao_Impl extends OptionItemCrossRefDao {
  /**
   * Every adapter and Callable uses this database for transactions and queries.
   */
  private final RoomDatabase db;

  /**
   * OR IGNORE skips a pair that breaks a uniqueness constraint instead of throwing, and SQLite
   * reports -1 as the row id for the skipped row.
   */
  private final EntityInsertionAdapter<DatabaseOptionItemCrossRef> __insertionAdapterOfDatabaseOptionItemCrossRef;

  /**
   * Keyed on entryId and optionId together, so only the exact pair is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<DatabaseOptionItemCrossRef> __deletionAdapterOfDatabaseOptionItemCrossRef;

  /**
   * Locates the row with WHERE values taken from the same entity that supplies the SET values.
   */
  private final EntityDeletionOrUpdateAdapter<DatabaseOptionItemCrossRef> __updateAdapterOfDatabaseOptionItemCrossRef;

  public OptionItemCrossRefDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDatabaseOptionItemCrossRef = new EntityInsertionAdapter<DatabaseOptionItemCrossRef>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseOptionItemCrossRef` (`entryId`,`optionId`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseOptionItemCrossRef value) {
        // The parent message id fills the entryId placeholder at index 1, and optionId fills index
        // 2, matching the column list in createQuery.
        stmt.bindString(1, value.getParentMessageId());
        stmt.bindString(2, value.getOptionId());
      }
    };
    this.__deletionAdapterOfDatabaseOptionItemCrossRef = new EntityDeletionOrUpdateAdapter<DatabaseOptionItemCrossRef>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseOptionItemCrossRef` WHERE `entryId` = ? AND `optionId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseOptionItemCrossRef value) {
        stmt.bindString(1, value.getParentMessageId());
        stmt.bindString(2, value.getOptionId());
      }
    };
    this.__updateAdapterOfDatabaseOptionItemCrossRef = new EntityDeletionOrUpdateAdapter<DatabaseOptionItemCrossRef>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `DatabaseOptionItemCrossRef` SET `entryId` = ?,`optionId` = ? WHERE `entryId` = ? AND `optionId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseOptionItemCrossRef value) {
        stmt.bindString(1, value.getParentMessageId());
        stmt.bindString(2, value.getOptionId());
        // Indexes 3 and 4 belong to the WHERE clause that follows the two SET values.
        stmt.bindString(3, value.getParentMessageId());
        stmt.bindString(4, value.getOptionId());
      }
    };
  }

  @Override
  public Object insert(final DatabaseOptionItemCrossRef entity, Continuation<? super Long> continuation) {
    // The true flag tells CoroutinesRoom that the work runs in a transaction. The Callable's
    // return value resumes the continuation.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfDatabaseOptionItemCrossRef.insertAndReturnId(entity);
          // Marking success before endTransaction is what commits the insert. An exception from
          // the adapter skips this mark, and the finally block rolls back.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends DatabaseOptionItemCrossRef> entities,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // A single transaction covers the whole list, so a failure on any element rolls back all
          // of them. The ids come back in input order.
          List<Long> _result = __insertionAdapterOfDatabaseOptionItemCrossRef.insertAndReturnIdsList(entities);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final DatabaseOptionItemCrossRef entity, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // The count is 0 when no row has this entryId and optionId pair, and 1 when one does.
          _total +=__deletionAdapterOfDatabaseOptionItemCrossRef.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DatabaseOptionItemCrossRef entity, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // With OR ABORT a constraint conflict throws. The transaction is then never marked
          // successful, so it rolls back.
          _total +=__updateAdapterOfDatabaseOptionItemCrossRef.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object read(final String entryId, Continuation<? super DatabaseOptionItemCrossRef> continuation) {
    // Only entryId is filtered. When one entry has several options, just the first row from the
    // cursor is returned.
    final String _sql = "SELECT * FROM DatabaseOptionItemCrossRef WHERE entryId = ?";
    // The statement is pooled with one argument slot and is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, entryId);
    // Lets cancelling the calling coroutine cancel the query as well.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<DatabaseOptionItemCrossRef>() {
      @Override
      public DatabaseOptionItemCrossRef call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Throws if the column is missing from the SELECT * result rather than reading a wrong
          // index.
          final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
          final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "optionId");
          final DatabaseOptionItemCrossRef _result;
          // No matching row gives a null result.
          if(_cursor.moveToFirst()) {
            final String _tmpEntryId;
            _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
            final String _tmpOptionId;
            _tmpOptionId = _cursor.getString(_cursorIndexOfOptionId);
            _result = new DatabaseOptionItemCrossRef(_tmpEntryId,_tmpOptionId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Always runs, so the cursor is closed and the pooled statement is returned even when
          // mapping fails.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object read(Continuation<? super List<DatabaseOptionItemCrossRef>> continuation) {
    final String _sql = "SELECT * FROM DatabaseOptionItemCrossRef";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DatabaseOptionItemCrossRef>>() {
      @Override
      public List<DatabaseOptionItemCrossRef> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
          final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "optionId");
          // The list is presized to the row count, and an empty table yields an empty list.
          final List<DatabaseOptionItemCrossRef> _result = new ArrayList<DatabaseOptionItemCrossRef>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DatabaseOptionItemCrossRef _item;
            final String _tmpEntryId;
            _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
            final String _tmpOptionId;
            _tmpOptionId = _cursor.getString(_cursorIndexOfOptionId);
            _item = new DatabaseOptionItemCrossRef(_tmpEntryId,_tmpOptionId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Both columns are Strings, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
