/*
 * Stores and loads DatabaseItemWithInteractions rows in a Room database by turning each operation
 * into SQL run through CoroutinesRoom.execute, which suspends the caller until the work is done.
 * Writes go through three adapters built once in the constructor. Each adapter pairs a fixed SQL
 * string with a bind method that copies the entity's fields into positional parameters, and every
 * write runs inside its own transaction. Reads take a pooled RoomSQLiteQuery, walk the cursor and
 * rebuild entities column by column, releasing the cursor and statement whatever happens. All
 * methods share the one RoomDatabase held in db.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component;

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

import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseItemWithInteractions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseItemWithInteractionsDao_Impl extends DatabaseItemWithInteractionsDao {
  // Shared by every adapter and query; transactions are begun, marked and ended on this instance.
  private final RoomDatabase db;

  // Used by both insert overloads, so they share one SQL string and one binding order.
  private final EntityInsertionAdapter<DatabaseItemWithInteractions> insertionAdapter;

  // Used by delete; only the entity's itemId is read from it.
  private final EntityDeletionOrUpdateAdapter<DatabaseItemWithInteractions> deletionAdapter;

  // Used by update; it rewrites every column of the row whose itemId matches.
  private final EntityDeletionOrUpdateAdapter<DatabaseItemWithInteractions> updateAdapter;

  public DatabaseItemWithInteractionsDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<DatabaseItemWithInteractions>(db) {
      @Override
      protected String createQuery() {
        // OR IGNORE skips a row that breaks a constraint instead of failing. nullif(?, 0) stores
        // an itemId of 0 as NULL, while any other id, such as 7, is written as 7; what a NULL
        // itemId turns into depends on the table's definition.
        return "INSERT OR IGNORE INTO `DatabaseItemWithInteractions` (`parentEntryId`,`title`,`subTitle`,`imageId`,`itemId`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseItemWithInteractions value) {
        stmt.bindString(1, value.getParentEntryId());
        stmt.bindString(2, value.getTitle());
        // subTitle is the only field checked for null here; the others are bound as they are.
        if (value.getSubTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubTitle());
        }
        stmt.bindString(4, value.getImageId());
        // A plain long is bound even for 0, because the nullif in the SQL does the conversion.
        stmt.bindLong(5, value.getItemId());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DatabaseItemWithInteractions>(db) {
      @Override
      protected String createQuery() {
        // Matches on itemId alone, so the other fields of the passed entity play no part in which
        // row is removed.
        return "DELETE FROM `DatabaseItemWithInteractions` WHERE `itemId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseItemWithInteractions value) {
        stmt.bindLong(1, value.getItemId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DatabaseItemWithInteractions>(db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and throw, so the caller never
        // marks its transaction successful and it rolls back.
        return "UPDATE OR ABORT `DatabaseItemWithInteractions` SET `parentEntryId` = ?,`title` = ?,`subTitle` = ?,`imageId` = ?,`itemId` = ? WHERE `itemId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseItemWithInteractions value) {
        stmt.bindString(1, value.getParentEntryId());
        stmt.bindString(2, value.getTitle());
        if (value.getSubTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubTitle());
        }
        stmt.bindString(4, value.getImageId());
        // itemId is bound twice: parameter 5 sets the column to its own value and parameter 6
        // selects the row in WHERE, so an update never changes the key.
        stmt.bindLong(5, value.getItemId());
        stmt.bindLong(6, value.getItemId());
      }
    };
  }

  @Override
  public Object insert(final DatabaseItemWithInteractions entry,
      Continuation<? super Long> $completion) {
    // The true flag tells Room this work is transactional; the explicit begin and end calls below
    // bracket the actual write.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Returns the new row id, or -1 when OR IGNORE dropped the row because of a conflict.
          Long _result = insertionAdapter.insertAndReturnId(entry);
          // Marking success before endTransaction is what commits. If the insert throws, this line
          // is skipped and the finally block rolls back.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends DatabaseItemWithInteractions> entries,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // Returns one id per entry, in the same order. A conflicting entry gets -1 while the
          // rest are still inserted, and the whole batch commits or rolls back together.
          List<Long> _result = insertionAdapter.insertAndReturnIdsList(entries);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final DatabaseItemWithInteractions entry,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns the number of rows removed, which is 0 when no row has that itemId.
          int _result = deletionAdapter.handle(entry);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final DatabaseItemWithInteractions entry,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // Returns the number of rows changed. 0 means no row had this itemId, and no row is
          // inserted in that case.
          int _result = updateAdapter.handle(entry);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object read(final long itemId,
      Continuation<? super DatabaseItemWithInteractions> $completion) {
    final String _sql = "SELECT * FROM DatabaseItemWithInteractions WHERE itemId = ?";
    // acquire takes a statement with one bind slot from Room's pool. It must be released, which
    // the finally block in call does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    // false marks this as a plain read with no transaction; the cancellation signal lets a
    // cancelled coroutine stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<DatabaseItemWithInteractions>() {
      @Override
      public DatabaseItemWithInteractions call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read, and a missing
          // column throws rather than reading the wrong field.
          final int _cursorIndexOfParentEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentEntryId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final DatabaseItemWithInteractions _result;
          // Only the first row is used; when nothing matches, the method yields null rather than
          // throwing.
          if(_cursor.moveToFirst()) {
            final String _tmpParentEntryId;
            _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubTitle;
            // Keeps a NULL subTitle as null in the entity, mirroring the null binding on writes.
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            final String _tmpImageId;
            _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            final long _tmpItemId;
            _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
            _result = new DatabaseItemWithInteractions(_tmpParentEntryId,_tmpTitle,_tmpSubTitle,_tmpImageId,_tmpItemId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the statement returned to the pool even when reading a row
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object read(final String parentEntryId,
      Continuation<? super List<DatabaseItemWithInteractions>> $completion) {
    final String _sql = "SELECT * FROM DatabaseItemWithInteractions WHERE parentEntryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Matches on parentEntryId, so one call can return several items that share a parent.
    _statement.bindString(_argIndex, parentEntryId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DatabaseItemWithInteractions>>() {
      @Override
      public List<DatabaseItemWithInteractions> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfParentEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentEntryId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          // The list is sized from the cursor's row count. With no match the loop never runs and
          // an empty list, not null, is returned.
          final List<DatabaseItemWithInteractions> _result = new ArrayList<DatabaseItemWithInteractions>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DatabaseItemWithInteractions _item;
            final String _tmpParentEntryId;
            _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubTitle;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            final String _tmpImageId;
            _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            final long _tmpItemId;
            _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
            _item = new DatabaseItemWithInteractions(_tmpParentEntryId,_tmpTitle,_tmpSubTitle,_tmpImageId,_tmpItemId);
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

  @Override
  public Object readAll(
      Continuation<? super List<DatabaseItemWithInteractions>> $completion) {
    final String _sql = "SELECT * FROM DatabaseItemWithInteractions";
    // Zero bind slots, since the query has no parameters. There is no ORDER BY, so rows come back
    // in whatever order SQLite yields.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DatabaseItemWithInteractions>>() {
      @Override
      public List<DatabaseItemWithInteractions> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfParentEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentEntryId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          // Every row of the table becomes one entity, so the list grows with the table.
          final List<DatabaseItemWithInteractions> _result = new ArrayList<DatabaseItemWithInteractions>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DatabaseItemWithInteractions _item;
            final String _tmpParentEntryId;
            _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubTitle;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            final String _tmpImageId;
            _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            final long _tmpItemId;
            _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
            _item = new DatabaseItemWithInteractions(_tmpParentEntryId,_tmpTitle,_tmpSubTitle,_tmpImageId,_tmpItemId);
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

  // Empty because every column maps to a String or a long, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
