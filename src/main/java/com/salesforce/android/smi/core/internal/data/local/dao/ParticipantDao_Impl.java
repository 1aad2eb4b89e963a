/*
 * Maps DatabaseParticipant objects to and from SQLite rows through Room. The constructor builds
 * three statement adapters over one RoomDatabase: an insert that skips an already stored subject,
 * a delete by subject and an update by subject. Each suspend method hands a callable to
 * CoroutinesRoom.execute, which suspends the caller until the callable finishes. Each write and
 * the single-row read runs inside a transaction that commits only after setTransactionSuccessful,
 * so an exception rolls that step back.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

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

import com.salesforce.android.smi.database.room.model.DatabaseParticipant;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for participants, keyed by subject.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ParticipantDao_Impl extends ParticipantDao {
  // Database the adapters and the read query run against; every method begins and ends its
  // transaction on it.
  private final RoomDatabase __db;

  // Serves both the single and the batch insert; the compiled statement is reused and rebound for
  // each participant.
  private final EntityInsertionAdapter<DatabaseParticipant> __insertionAdapterOfDatabaseParticipant;

  private final EntityDeletionOrUpdateAdapter<DatabaseParticipant> __deletionAdapterOfDatabaseParticipant;

  private final EntityDeletionOrUpdateAdapter<DatabaseParticipant> __updateAdapterOfDatabaseParticipant;

  public ParticipantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseParticipant = new EntityInsertionAdapter<DatabaseParticipant>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE turns a second insert of a stored subject into a no-op instead of an error,
        // and the insert then reports -1 as its row id.
        return "INSERT OR IGNORE INTO `DatabaseParticipant` (`subject`,`isLocal`,`app`,`role`,`context`,`displayName`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseParticipant value) {
        // Placeholders follow the column list: subject 1, isLocal 2, app 3, role 4, context 5,
        // displayName 6. Subject and displayName are bound without a null check, while app, role
        // and context may be null.
        statement.bindString(1, value.getSubject());
        // SQLite has no boolean type, so isLocal is stored as 1 or 0; read turns any nonzero value
        // back into true.
        final int _tmp = value.isLocal() ? 1 : 0;
        statement.bindLong(2, _tmp);
        if (value.getApp() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getApp());
        }
        if (value.getRole() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getRole());
        }
        if (value.getContext() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getContext());
        }
        statement.bindString(6, value.getDisplayName());
      }
    };
    this.__deletionAdapterOfDatabaseParticipant = new EntityDeletionOrUpdateAdapter<DatabaseParticipant>(__db) {
      @Override
      protected String createQuery() {
        // Only the subject selects the row, so a participant is deleted even when its other fields
        // differ from the stored ones.
        return "DELETE FROM `DatabaseParticipant` WHERE `subject` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseParticipant value) {
        statement.bindString(1, value.getSubject());
      }
    };
    this.__updateAdapterOfDatabaseParticipant = new EntityDeletionOrUpdateAdapter<DatabaseParticipant>(__db) {
      @Override
      protected String createQuery() {
        // Every column is rewritten, subject included. Binding 7 repeats the subject for the WHERE
        // clause, so the key keeps its value and an unstored participant updates nothing. OR ABORT
        // makes a constraint failure throw, and the transaction then rolls back.
        return "UPDATE OR ABORT `DatabaseParticipant` SET `subject` = ?,`isLocal` = ?,`app` = ?,`role` = ?,`context` = ?,`displayName` = ? WHERE `subject` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseParticipant value) {
        statement.bindString(1, value.getSubject());
        final int _tmp_1 = value.isLocal() ? 1 : 0;
        statement.bindLong(2, _tmp_1);
        if (value.getApp() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getApp());
        }
        if (value.getRole() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getRole());
        }
        if (value.getContext() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getContext());
        }
        statement.bindString(6, value.getDisplayName());
        statement.bindString(7, value.getSubject());
      }
    };
  }

  // Resolves to the new row id, or to -1 when the subject was already stored and nothing was
  // written.
  @Override
  public Object insert(final DatabaseParticipant obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDatabaseParticipant.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The whole batch shares one transaction, so an exception on any participant rolls back all of
  // them. The ids come back one per input, in order, with -1 for each skipped entry. Example:
  // inserting [a, b] while a is stored gives [-1, b's new id].
  @Override
  public Object insert(final List<? extends DatabaseParticipant> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfDatabaseParticipant.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resolves to the number of rows changed: 1 when the subject is stored, 0 otherwise.
  @Override
  public Object update(final DatabaseParticipant obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfDatabaseParticipant.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resolves to the number of rows removed, 0 when no row has this subject.
  @Override
  public Object delete(final DatabaseParticipant obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __deletionAdapterOfDatabaseParticipant.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resolves to the participant stored under this subject, or null when there is none.
  @Override
  public Object read(final String subject, final Continuation<? super DatabaseParticipant> $completion) {
    final String _sql = "SELECT * FROM DatabaseParticipant WHERE subject = ?";
    // The query is bound here, before the callable runs. It is released in the inner finally once
    // the cursor is closed, whether or not the read succeeded.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, subject);
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DatabaseParticipant>() {
      @Override
      public DatabaseParticipant call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Columns are found by name, so a missing column throws instead of reading the wrong
            // field.
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
            final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfContext = CursorUtil.getColumnIndexOrThrow(_cursor, "context");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final DatabaseParticipant _result;
            // Only the first row is read; subject is the key that delete and update match on, so
            // at most one row qualifies.
            if (_cursor.moveToFirst()) {
              final String _tmpSubject;
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
              final boolean _tmpIsLocal;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsLocal);
              _tmpIsLocal = _tmp_2 != 0;
              final String _tmpApp;
              // App, role and context may hold NULL and are checked before reading; subject and
              // displayName are read without that check.
              if (_cursor.isNull(_cursorIndexOfApp)) {
                _tmpApp = null;
              } else {
                _tmpApp = _cursor.getString(_cursorIndexOfApp);
              }
              final String _tmpRole;
              if (_cursor.isNull(_cursorIndexOfRole)) {
                _tmpRole = null;
              } else {
                _tmpRole = _cursor.getString(_cursorIndexOfRole);
              }
              final String _tmpContext;
              if (_cursor.isNull(_cursorIndexOfContext)) {
                _tmpContext = null;
              } else {
                _tmpContext = _cursor.getString(_cursorIndexOfContext);
              }
              final String _tmpDisplayName;
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
              _result = new DatabaseParticipant(_tmpSubject,_tmpIsLocal,_tmpApp,_tmpRole,_tmpContext,_tmpDisplayName);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empty, because every column maps directly to a string or an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
