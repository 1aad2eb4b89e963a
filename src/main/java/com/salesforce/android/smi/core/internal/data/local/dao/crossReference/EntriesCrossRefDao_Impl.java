/*
 * Stores and loads rows that link a long unitId to a string subject, one row per pair. The
 * constructor builds three statement adapters on the shared RoomDatabase. insert, delete and
 * update each wrap a single adapter call in a manual transaction and hand it to CoroutinesRoom,
 * which runs it on Room's transaction executor. save runs the inherited upsert inside
 * withTransaction. The two reads bind their arguments on the calling thread, then open a cursor
 * inside the callable and map each row to a new cross-ref object.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.crossReference;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.database.room.model.crossReference.DatabaseEntriesParticipantCrossRef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the participant-change-to-participant link table, keyed on the pair unitId and
 * subject. Every write runs in its own transaction, and every call suspends through
 * CoroutinesRoom.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EntriesCrossRefDao_Impl extends EntriesCrossRefDao {
  // Shared database handle: the adapters are built on it, and every method begins and ends its
  // transactions on it.
  private final RoomDatabase db;

  // Compiled once and reused. Because of INSERT OR IGNORE, a row whose (unitId, subject) pair
  // already exists is skipped rather than failing, and insertAndReturnId then yields -1 instead of
  // a new row id.
  private final EntityInsertionAdapter<DatabaseEntriesParticipantCrossRef> __insertionAdapterOfDatabaseEntriesParticipantCrossRef;

  private final EntityDeletionOrUpdateAdapter<DatabaseEntriesParticipantCrossRef> __deletionAdapterOfDatabaseEntriesParticipantCrossRef;

  private final EntityDeletionOrUpdateAdapter<DatabaseEntriesParticipantCrossRef> __updateAdapterOfDatabaseEntriesParticipantCrossRef;

  public EntriesCrossRefDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDatabaseEntriesParticipantCrossRef = new EntityInsertionAdapter<DatabaseEntriesParticipantCrossRef>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseEntriesParticipantCrossRef` (`unitId`,`subject`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseEntriesParticipantCrossRef value) {
        stmt.bindLong(1, value.getUnitId());
        stmt.bindString(2, value.getSubject());
      }
    };
    // Removes only the row matching both columns, so handle reports 1 if that pair existed and 0
    // if it did not.
    this.__deletionAdapterOfDatabaseEntriesParticipantCrossRef = new EntityDeletionOrUpdateAdapter<DatabaseEntriesParticipantCrossRef>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseEntriesParticipantCrossRef` WHERE `unitId` = ? AND `subject` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseEntriesParticipantCrossRef value) {
        stmt.bindLong(1, value.getUnitId());
        stmt.bindString(2, value.getSubject());
      }
    };
    // SET and WHERE receive the same two values, so the statement writes the matching row back
    // unchanged. Its count is 1 if the pair exists and 0 otherwise; for example, updating (7, "a")
    // with no such row returns 0.
    this.__updateAdapterOfDatabaseEntriesParticipantCrossRef = new EntityDeletionOrUpdateAdapter<DatabaseEntriesParticipantCrossRef>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `DatabaseEntriesParticipantCrossRef` SET `unitId` = ?,`subject` = ? WHERE `unitId` = ? AND `subject` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseEntriesParticipantCrossRef value) {
        stmt.bindLong(1, value.getUnitId());
        stmt.bindString(2, value.getSubject());
        stmt.bindLong(3, value.getUnitId());
        stmt.bindString(4, value.getSubject());
      }
    };
  }

  @Override
  public Object insert(final DatabaseEntriesParticipantCrossRef entity, Continuation<? super Long> continuation) {
    // The true flag runs the callable on Room's transaction executor. The returned Object is
    // either the coroutine suspension marker or the Long result.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If insertAndReturnId throws, setTransactionSuccessful is skipped, and endTransaction in
        // the finally block rolls the insert back.
        db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfDatabaseEntriesParticipantCrossRef.insertAndReturnId(entity);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends DatabaseEntriesParticipantCrossRef> entities,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // All entities go through one prepared statement in one transaction. The ids come back
          // in input order, with -1 for each ignored duplicate, and an empty input gives an empty
          // list.
          List<Long> _result = __insertionAdapterOfDatabaseEntriesParticipantCrossRef.insertAndReturnIdsList(entities);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final DatabaseEntriesParticipantCrossRef entity, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Starts at 0 and adds the number of rows handle deleted.
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=__deletionAdapterOfDatabaseEntriesParticipantCrossRef.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DatabaseEntriesParticipantCrossRef entity, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=__updateAdapterOfDatabaseEntriesParticipantCrossRef.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object save(final DatabaseEntriesParticipantCrossRef obj, Continuation<? super Long> continuation) {
    // UpsertBaseDao.save is a @Transaction method: its insert and the update after it run in one
    // transaction.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> EntriesCrossRefDao_Impl.super.save(obj, __cont), continuation);
  }

  @Override
  public Object save(final List<? extends DatabaseEntriesParticipantCrossRef> obj,
      Continuation<? super List<Long>> continuation) {
    // The list form of the upsert; the whole list shares one transaction, so a failure on any
    // element undoes all of them.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> EntriesCrossRefDao_Impl.super.save(obj, __cont), continuation);
  }

  @Override
  public Object read(final int unitId, Continuation<? super DatabaseEntriesParticipantCrossRef> continuation) {
    // Filters on unitId alone while the key is the pair, so several rows can match.
    final String _sql = "SELECT * FROM DatabaseEntriesParticipantCrossRef WHERE unitId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound before execute, on the caller's thread; the int widens to the long the column holds.
    _statement.bindLong(_argIndex, unitId);
    // execute cancels this signal if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<DatabaseEntriesParticipantCrossRef>() {
      @Override
      public DatabaseEntriesParticipantCrossRef call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException when the column is missing from
          // the result, instead of returning -1.
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final DatabaseEntriesParticipantCrossRef _result;
          // Only the first row is mapped. There is no ORDER BY, so when several rows share the
          // unitId, SQLite decides which one comes first; an empty result gives null.
          if(_cursor.moveToFirst()) {
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            _result = new DatabaseEntriesParticipantCrossRef(_tmpUnitId,_tmpSubject);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The finally block closes the cursor and returns the pooled statement even when mapping
          // throws; _statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object read(Continuation<? super List<DatabaseEntriesParticipantCrossRef>> continuation) {
    final String _sql = "SELECT * FROM DatabaseEntriesParticipantCrossRef";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DatabaseEntriesParticipantCrossRef>>() {
      @Override
      public List<DatabaseEntriesParticipantCrossRef> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          // Sized from getCount; an empty table gives an empty list, not null.
          final List<DatabaseEntriesParticipantCrossRef> _result = new ArrayList<DatabaseEntriesParticipantCrossRef>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DatabaseEntriesParticipantCrossRef _item;
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            _item = new DatabaseEntriesParticipantCrossRef(_tmpUnitId,_tmpSubject);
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

  // Room asks for the type converters this DAO needs; both columns are a plain long and a string,
  // so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
