/*
 * Writes, reads and deletes authorization token rows. Each write goes through a prebuilt adapter
 * that binds entity fields into a fixed SQL statement. Every method except getRequiredConverters
 * hands a Callable to CoroutinesRoom.execute, so each call suspends while Room runs the work. Each
 * Callable wraps its statement in a transaction that commits only after setTransactionSuccessful.
 * The adapters and the shared delete statement are built once in the constructor and reused across
 * calls.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken;
import com.salesforce.android.smi.database.room.model.partialEntities.AuthorizationLastEventIdUpdate;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for DatabaseAuthorizationToken rows, keyed by isAuthenticated and stored as 0 or 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthorizationTokenDao_Impl extends AuthorizationTokenDao {
  // The database shared by every adapter and query below; transactions are begun on it directly.
  private final RoomDatabase __db;

  // INSERT OR IGNORE: a token whose key already exists leaves the stored row untouched, and the
  // insert returns -1 instead of a rowid.
  private final EntityInsertionAdapter<DatabaseAuthorizationToken> __insertionAdapterOfDatabaseAuthorizationToken;

  // Deletes by isAuthenticated alone, so the passed token's other fields do not affect which row
  // is removed.
  private final EntityDeletionOrUpdateAdapter<DatabaseAuthorizationToken> __deletionAdapterOfDatabaseAuthorizationToken;

  // Rewrites all four columns of the row whose isAuthenticated matches the token's. OR ABORT makes
  // a constraint failure throw and undo the statement.
  private final EntityDeletionOrUpdateAdapter<DatabaseAuthorizationToken> __updateAdapterOfDatabaseAuthorizationToken;

  // Partial update: jwt and refreshToken keep their stored values, and only lastEventId takes a
  // new value.
  private final EntityDeletionOrUpdateAdapter<AuthorizationLastEventIdUpdate> __updateAdapterOfAuthorizationLastEventIdUpdateAsDatabaseAuthorizationToken;

  // Prepared once and pooled, so every acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserVerificationToken;

  public AuthorizationTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseAuthorizationToken = new EntityInsertionAdapter<DatabaseAuthorizationToken>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseAuthorizationToken` (`jwt`,`refreshToken`,`lastEventId`,`isAuthenticated`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseAuthorizationToken value) {
        // Parameters are 1-based and follow the column order of the INSERT list.
        statement.bindString(1, value.getJwt());
        statement.bindString(2, value.getRefreshToken());
        statement.bindString(3, value.getLastEventId());
        // SQLite has no boolean type, so the flag is bound as an integer; read() turns it back
        // with a nonzero test.
        final int _tmp = value.isAuthenticated() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfDatabaseAuthorizationToken = new EntityDeletionOrUpdateAdapter<DatabaseAuthorizationToken>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseAuthorizationToken` WHERE `isAuthenticated` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseAuthorizationToken value) {
        final int _tmp_1 = value.isAuthenticated() ? 1 : 0;
        statement.bindLong(1, _tmp_1);
      }
    };
    this.__updateAdapterOfDatabaseAuthorizationToken = new EntityDeletionOrUpdateAdapter<DatabaseAuthorizationToken>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `DatabaseAuthorizationToken` SET `jwt` = ?,`refreshToken` = ?,`lastEventId` = ?,`isAuthenticated` = ? WHERE `isAuthenticated` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseAuthorizationToken value) {
        statement.bindString(1, value.getJwt());
        statement.bindString(2, value.getRefreshToken());
        statement.bindString(3, value.getLastEventId());
        // The flag is bound twice: once as the new value in SET and once in WHERE to pick the row.
        // The key therefore never changes.
        final int _tmp_2 = value.isAuthenticated() ? 1 : 0;
        statement.bindLong(4, _tmp_2);
        final int _tmp_3 = value.isAuthenticated() ? 1 : 0;
        statement.bindLong(5, _tmp_3);
      }
    };
    this.__updateAdapterOfAuthorizationLastEventIdUpdateAsDatabaseAuthorizationToken = new EntityDeletionOrUpdateAdapter<AuthorizationLastEventIdUpdate>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `DatabaseAuthorizationToken` SET `isAuthenticated` = ?,`lastEventId` = ? WHERE `isAuthenticated` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, AuthorizationLastEventIdUpdate value) {
        // Position 1 sets isAuthenticated to the same value matched at position 3. For example, an
        // update with false changes only lastEventId of the unauthenticated row.
        final int _tmp_4 = value.isAuthenticated() ? 1 : 0;
        statement.bindLong(1, _tmp_4);
        statement.bindString(2, value.getLastEventId());
        final int _tmp_5 = value.isAuthenticated() ? 1 : 0;
        statement.bindLong(3, _tmp_5);
      }
    };
    this.__preparedStmtOfDeleteUserVerificationToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A fixed statement with no parameters: it removes the authenticated token and leaves an
        // unauthenticated one in place.
        final String _query = "DELETE FROM DatabaseAuthorizationToken WHERE isAuthenticated = 1";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DatabaseAuthorizationToken obj, final Continuation<? super Long> $completion) {
    // The true flag tells Room the work runs in a transaction, so it is dispatched on Room's
    // transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new rowid, or -1 when OR IGNORE skipped an existing key.
          final Long _result = __insertionAdapterOfDatabaseAuthorizationToken.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends DatabaseAuthorizationToken> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All inserts share one transaction, so an error midway rolls back the rows already
          // written. Ids come back in list order, with -1 for each one ignored.
          final List<Long> _result = __insertionAdapterOfDatabaseAuthorizationToken.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final DatabaseAuthorizationToken obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, which is 0 when no stored row has this
          // token's flag.
          final int _total = __updateAdapterOfDatabaseAuthorizationToken.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final DatabaseAuthorizationToken obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the number of rows deleted, 0 when nothing matched.
          final int _total = __deletionAdapterOfDatabaseAuthorizationToken.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object read(final boolean isAuthenticated, final Continuation<? super DatabaseAuthorizationToken> $completion) {
    final String _sql = "SELECT * FROM DatabaseAuthorizationToken WHERE isAuthenticated = ?";
    // The one placeholder is bound before the work is queued, so the statement is ready when the
    // Callable runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp_6 = isAuthenticated ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_6);
    // Lets cancelling the calling coroutine cancel a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DatabaseAuthorizationToken>() {
      @Override
      public DatabaseAuthorizationToken call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfJwt = CursorUtil.getColumnIndexOrThrow(_cursor, "jwt");
            final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
            final int _cursorIndexOfLastEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEventId");
            final int _cursorIndexOfIsAuthenticated = CursorUtil.getColumnIndexOrThrow(_cursor, "isAuthenticated");
            final DatabaseAuthorizationToken _result;
            // Only the first row is read. With no match this throws instead of returning null, so
            // callers must expect an exception when no token of that kind exists.
            if (_cursor.moveToFirst()) {
              final String _tmpJwt;
              _tmpJwt = _cursor.getString(_cursorIndexOfJwt);
              final String _tmpRefreshToken;
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
              final String _tmpLastEventId;
              _tmpLastEventId = _cursor.getString(_cursorIndexOfLastEventId);
              final boolean _tmpIsAuthenticated;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsAuthenticated);
              // Any nonzero value reads as true: 1 gives true and 0 gives false.
              _tmpIsAuthenticated = _tmp_7 != 0;
              _result = new DatabaseAuthorizationToken(_tmpJwt,_tmpRefreshToken,_tmpLastEventId,_tmpIsAuthenticated);
            } else {
              throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken>.");
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The statement is released only after its single use inside the Callable.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateLastEventId(final AuthorizationLastEventIdUpdate update, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns how many rows changed, 0 if no token with that flag exists.
          final int _total = __updateAdapterOfAuthorizationLastEventIdUpdateAsDatabaseAuthorizationToken.handle(update);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteUserVerificationToken(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released after it ends, so it
        // returns to the pool even if the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserVerificationToken.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is dropped; the method yields Unit however many rows went.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteUserVerificationToken.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns an empty list: every column here maps to a plain string or integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
