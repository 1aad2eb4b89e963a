/*
 * Stores and reads rows of the DatabaseItemWithInteractionsCrossRef table, which pairs a numeric
 * itemId with a string parentId, using Room with coroutines. The constructor builds three
 * statement adapters on the given RoomDatabase. Each insert, delete and update runs one adapter
 * inside its own transaction. Each read binds its arguments, runs the query through CoroutinesRoom
 * and maps cursor rows back into entities. Writes match rows on both columns, but the single-row
 * read looks up by itemId alone. Every data method returns Object and delivers its real result
 * through the Continuation.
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

import com.salesforce.android.smi.database.room.model.crossReference.DatabaseItemWithInteractionsCrossRef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class InteractionOptionItemCrossRefDao_Impl extends InteractionOptionItemCrossRefDao {
  /**
   * Shared by all three adapters and every Callable below, so transactions and queries all go
   * through this one database.
   */
  private final RoomDatabase db;

  /**
   * Because the insert uses OR IGNORE, a pair that breaks a uniqueness constraint is skipped
   * instead of throwing, and SQLite reports -1 as the row id for it.
   */
  private final EntityInsertionAdapter<DatabaseItemWithInteractionsCrossRef> __insertionAdapterOfDatabaseItemWithInteractionsCrossRef;

  /**
   * Matches on both itemId and parentId, so a delete removes only the exact pair held by the
   * entity.
   */
  private final EntityDeletionOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef> __deletionAdapterOfDatabaseItemWithInteractionsCrossRef;

  /**
   * Takes the SET values and the WHERE values from the same entity, so the row is found by its
   * current itemId and parentId.
   */
  private final EntityDeletionOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef> __updateAdapterOfDatabaseItemWithInteractionsCrossRef;

  public InteractionOptionItemCrossRefDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDatabaseItemWithInteractionsCrossRef = new EntityInsertionAdapter<DatabaseItemWithInteractionsCrossRef>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseItemWithInteractionsCrossRef` (`itemId`,`parentId`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseItemWithInteractionsCrossRef value) {
        // Bind indexes follow the column order in createQuery: 1 is itemId and 2 is parentId.
        stmt.bindLong(1, value.getItemId());
        stmt.bindString(2, value.getParentId());
      }
    };
    this.__deletionAdapterOfDatabaseItemWithInteractionsCrossRef = new EntityDeletionOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseItemWithInteractionsCrossRef` WHERE `itemId` = ? AND `parentId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseItemWithInteractionsCrossRef value) {
        stmt.bindLong(1, value.getItemId());
        stmt.bindString(2, value.getParentId());
      }
    };
    this.__updateAdapterOfDatabaseItemWithInteractionsCrossRef = new EntityDeletionOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `DatabaseItemWithInteractionsCrossRef` SET `itemId` = ?,`parentId` = ? WHERE `itemId` = ? AND `parentId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseItemWithInteractionsCrossRef value) {
        stmt.bindLong(1, value.getItemId());
        stmt.bindString(2, value.getParentId());
        // Positions 3 and 4 fill the WHERE clause, after the two SET values.
        stmt.bindLong(3, value.getItemId());
        stmt.bindString(4, value.getParentId());
      }
    };
  }

  @Override
  public Object insert(final DatabaseItemWithInteractionsCrossRef entity,
      Continuation<? super Long> continuation) {
    // The true flag tells CoroutinesRoom that the work runs in a transaction. The Callable runs
    // off the caller's thread, and its return value resumes the continuation.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfDatabaseItemWithInteractionsCrossRef.insertAndReturnId(entity);
          // The transaction must be marked successful before endTransaction runs so that it
          // commits. If the adapter throws, the finally block ends the transaction without this
          // mark and the insert is rolled back.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends DatabaseItemWithInteractionsCrossRef> entities,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list shares one transaction, so either every row commits or none does. The
          // ids come back in input order, with -1 for each ignored pair.
          List<Long> _result = __insertionAdapterOfDatabaseItemWithInteractionsCrossRef.insertAndReturnIdsList(entities);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final DatabaseItemWithInteractionsCrossRef entity,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // handle returns the number of rows affected. It is 0 when no row matches both columns
          // and 1 when the pair exists.
          _total +=__deletionAdapterOfDatabaseItemWithInteractionsCrossRef.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DatabaseItemWithInteractionsCrossRef entity,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // OR ABORT makes a constraint conflict throw. The exception skips
          // setTransactionSuccessful, so the transaction rolls back and the error reaches the
          // caller.
          _total +=__updateAdapterOfDatabaseItemWithInteractionsCrossRef.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object read(final long itemId, Continuation<? super DatabaseItemWithInteractionsCrossRef> continuation) {
    // Only itemId is matched. If several parentIds share one itemId, the method returns just the
    // first row the cursor yields.
    final String _sql = "SELECT * FROM DatabaseItemWithInteractionsCrossRef WHERE itemId = ?";
    // The statement comes from a pool with one argument slot. That is why the finally block below
    // releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    // Passed to the execute call so that cancelling the coroutine can cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<DatabaseItemWithInteractionsCrossRef>() {
      @Override
      public DatabaseItemWithInteractionsCrossRef call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The lookup throws if SELECT * does not return the column, so a schema mismatch fails
          // loudly instead of reading the wrong column.
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final DatabaseItemWithInteractionsCrossRef _result;
          // With no matching row the result is null rather than an exception.
          if(_cursor.moveToFirst()) {
            final long _tmpItemId;
            _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _result = new DatabaseItemWithInteractionsCrossRef(_tmpItemId,_tmpParentId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs even when mapping throws, so the cursor never leaks and the pooled statement is
          // always returned.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object read(Continuation<? super List<DatabaseItemWithInteractionsCrossRef>> continuation) {
    final String _sql = "SELECT * FROM DatabaseItemWithInteractionsCrossRef";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DatabaseItemWithInteractionsCrossRef>>() {
      @Override
      public List<DatabaseItemWithInteractionsCrossRef> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          // The list is sized to the row count. An empty table gives an empty list, never null.
          final List<DatabaseItemWithInteractionsCrossRef> _result = new ArrayList<DatabaseItemWithInteractionsCrossRef>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DatabaseItemWithInteractionsCrossRef _item;
            final long _tmpItemId;
            _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item = new DatabaseItemWithInteractionsCrossRef(_tmpItemId,_tmpParentId);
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
   * The columns are a long and a String, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
