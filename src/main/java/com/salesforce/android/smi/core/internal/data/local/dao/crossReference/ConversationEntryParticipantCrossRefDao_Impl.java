/*
 * Links conversation entries to participant subjects in a two-column table whose rows are the
 * whole key. Three adapters sharing one RoomDatabase carry insert, delete and update, and each
 * runs inside a transaction on Room's transaction executor. The two reads acquire a pooled
 * RoomSQLiteQuery and run it on the query executor. They map cursor rows back into
 * DatabaseConversationEntryParticipantCrossRef objects and then close the cursor and release the
 * statement in a finally block.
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

import com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationEntryParticipantCrossRef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the entry-to-participant link table, keyed on the pair entryId and subject. Every
 * write runs in its own transaction, and every call suspends through CoroutinesRoom.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationEntryParticipantCrossRefDao_Impl extends ConversationEntryParticipantCrossRefDao {
  // The one database handle used by every adapter, transaction and query below.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<DatabaseConversationEntryParticipantCrossRef> __insertionAdapterOfDatabaseConversationEntryParticipantCrossRef;

  private final EntityDeletionOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef> __deletionAdapterOfDatabaseConversationEntryParticipantCrossRef;

  private final EntityDeletionOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef> __updateAdapterOfDatabaseConversationEntryParticipantCrossRef;

  public ConversationEntryParticipantCrossRefDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDatabaseConversationEntryParticipantCrossRef = new EntityInsertionAdapter<DatabaseConversationEntryParticipantCrossRef>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE makes linking an existing pair a no-op that reports -1, so inserting the same
        // link again adds no row.
        return "INSERT OR IGNORE INTO `DatabaseConversationEntryParticipantCrossRef` (`entryId`,`subject`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseConversationEntryParticipantCrossRef value) {
        stmt.bindString(1, value.getEntryId());
        stmt.bindString(2, value.getSubject());
      }
    };
    this.__deletionAdapterOfDatabaseConversationEntryParticipantCrossRef = new EntityDeletionOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef>(__db) {
      @Override
      protected String createQuery() {
        // Removes only the exact pair given; other subjects linked to the same entryId stay.
        return "DELETE FROM `DatabaseConversationEntryParticipantCrossRef` WHERE `entryId` = ? AND `subject` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseConversationEntryParticipantCrossRef value) {
        stmt.bindString(1, value.getEntryId());
        stmt.bindString(2, value.getSubject());
      }
    };
    this.__updateAdapterOfDatabaseConversationEntryParticipantCrossRef = new EntityDeletionOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef>(__db) {
      @Override
      protected String createQuery() {
        // SET and WHERE bind the same two values, so a matching row is rewritten to its own
        // contents. For example, update of (e1, s1) returns 1 if that pair is stored and 0 if not,
        // and changes no data either way.
        return "UPDATE OR ABORT `DatabaseConversationEntryParticipantCrossRef` SET `entryId` = ?,`subject` = ? WHERE `entryId` = ? AND `subject` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseConversationEntryParticipantCrossRef value) {
        stmt.bindString(1, value.getEntryId());
        stmt.bindString(2, value.getSubject());
        // Parameters 3 and 4 are the WHERE copies of the same two getters used for parameters 1
        // and 2.
        stmt.bindString(3, value.getEntryId());
        stmt.bindString(4, value.getSubject());
      }
    };
  }

  @Override
  public Object insert(final DatabaseConversationEntryParticipantCrossRef entity, Continuation<? super Long> continuation) {
    // The true flag sends the callable to Room's transaction executor.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Yields the new row id, or -1 when the pair was already linked.
          Long _result = __insertionAdapterOfDatabaseConversationEntryParticipantCrossRef.insertAndReturnId(entity);
          // Success is marked only after the adapter returns. Otherwise endTransaction rolls back.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends DatabaseConversationEntryParticipantCrossRef> entities,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // Yields one id per element in list order. For example, two copies of the same pair in
          // an empty table give a row id and then -1.
          List<Long> _result = __insertionAdapterOfDatabaseConversationEntryParticipantCrossRef.insertAndReturnIdsList(entities);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final DatabaseConversationEntryParticipantCrossRef entity, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // Returns 1 when the exact pair existed and 0 when it did not.
          _total +=__deletionAdapterOfDatabaseConversationEntryParticipantCrossRef.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DatabaseConversationEntryParticipantCrossRef entity, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // Returns 1 or 0 by whether the pair exists, since the row's values are set to what they
          // already hold.
          _total +=__updateAdapterOfDatabaseConversationEntryParticipantCrossRef.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object save(final DatabaseConversationEntryParticipantCrossRef obj, Continuation<? super Long> continuation) {
    // UpsertBaseDao.save is a @Transaction method: its insert and the update after it run in one
    // transaction.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> ConversationEntryParticipantCrossRefDao_Impl.super.save(obj, __cont), continuation);
  }

  @Override
  public Object save(final List<? extends DatabaseConversationEntryParticipantCrossRef> obj,
      Continuation<? super List<Long>> continuation) {
    // The whole list runs in one outer transaction, so an exception part-way through undoes the
    // links already saved in this call.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> ConversationEntryParticipantCrossRefDao_Impl.super.save(obj, __cont), continuation);
  }

  @Override
  public Object read(final String entryId, Continuation<? super DatabaseConversationEntryParticipantCrossRef> continuation) {
    // entryId is only half of the key, so several rows can match. Only the first row the cursor
    // yields is mapped, and the SQL sets no ordering to choose it.
    final String _sql = "SELECT * FROM DatabaseConversationEntryParticipantCrossRef WHERE entryId = ?";
    // Acquires a pooled statement with one bind slot. It is released in the finally block once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, entryId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the query outside a transaction on Room's query executor.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<DatabaseConversationEntryParticipantCrossRef>() {
      @Override
      public DatabaseConversationEntryParticipantCrossRef call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are looked up by name once, before any row is read. A missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final DatabaseConversationEntryParticipantCrossRef _result;
          // When no row matches, null is handed to the continuation.
          if(_cursor.moveToFirst()) {
            final String _tmpEntryId;
            _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            _result = new DatabaseConversationEntryParticipantCrossRef(_tmpEntryId,_tmpSubject);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released back to the pool. Both happen on
          // success and on failure.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object read(Continuation<? super List<DatabaseConversationEntryParticipantCrossRef>> continuation) {
    final String _sql = "SELECT * FROM DatabaseConversationEntryParticipantCrossRef";
    // No bind slots are needed because the query has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DatabaseConversationEntryParticipantCrossRef>>() {
      @Override
      public List<DatabaseConversationEntryParticipantCrossRef> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          // Presized to the row count. An empty table gives an empty list, not null.
          final List<DatabaseConversationEntryParticipantCrossRef> _result = new ArrayList<DatabaseConversationEntryParticipantCrossRef>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once.
          while(_cursor.moveToNext()) {
            final DatabaseConversationEntryParticipantCrossRef _item;
            final String _tmpEntryId;
            _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            _item = new DatabaseConversationEntryParticipantCrossRef(_tmpEntryId,_tmpSubject);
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

  // Empty because this DAO needs no provided converter instances.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
