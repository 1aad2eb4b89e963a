/*
 * Stores the notification token in a RoomDatabase. Entity adapters insert, update and delete one
 * token matched by its id. Three shared statements with no WHERE clause set status, set
 * capabilitiesVersion, or delete, across every row of the table. read keeps only the first row of
 * an unordered SELECT, or null when the table is empty. The status enum is stored as its name
 * string through a private pair of converters, which throw on any value they don't know, and each
 * write runs in its own transaction on Room's coroutine executor.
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

import com.salesforce.android.smi.database.room.model.DatabaseNotificationToken;
import com.salesforce.android.smi.network.data.model.DeviceRegistrationStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the notification token; its reads and updates act on every row of the table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationTokenDao_Impl extends NotificationTokenDao {
  // Shared by every adapter and method; its transactions back all the writes below.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseNotificationToken> __insertionAdapterOfDatabaseNotificationToken;

  private final EntityDeletionOrUpdateAdapter<DatabaseNotificationToken> __deletionAdapterOfDatabaseNotificationToken;

  private final EntityDeletionOrUpdateAdapter<DatabaseNotificationToken> __updateAdapterOfDatabaseNotificationToken;

  // The three shared statements are compiled once and handed out by acquire, which is why each use
  // below releases its statement in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCapabilityVersion;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public NotificationTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseNotificationToken = new EntityInsertionAdapter<DatabaseNotificationToken>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE skips a row that a constraint rejects, such as one repeating a stored id, and
        // insertAndReturnId then yields -1 instead of throwing.
        return "INSERT OR IGNORE INTO `DatabaseNotificationToken` (`deviceId`,`deviceToken`,`appVersion`,`status`,`capabilitiesVersion`,`id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseNotificationToken value) {
        statement.bindString(1, value.getDeviceId());
        statement.bindString(2, value.getDeviceToken());
        // appVersion is the only column here that can be written as NULL; status is stored as its
        // converted name string.
        if (value.getAppVersion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAppVersion());
        }
        statement.bindString(4, __DeviceRegistrationStatus_enumToString(value.getStatus()));
        statement.bindString(5, value.getCapabilitiesVersion());
        // The id is bound as given rather than left for SQLite to assign, so the caller's value
        // decides which row the token occupies.
        statement.bindLong(6, value.getId());
      }
    };
    this.__deletionAdapterOfDatabaseNotificationToken = new EntityDeletionOrUpdateAdapter<DatabaseNotificationToken>(__db) {
      @Override
      protected String createQuery() {
        // Deletion matches only on id, and the other fields of the passed token are ignored.
        return "DELETE FROM `DatabaseNotificationToken` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseNotificationToken value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDatabaseNotificationToken = new EntityDeletionOrUpdateAdapter<DatabaseNotificationToken>(__db) {
      @Override
      protected String createQuery() {
        // The same id is bound at 6 for SET and at 7 for WHERE, so the row keeps its id and every
        // other column is overwritten. OR ABORT throws on a constraint clash, and the surrounding
        // transaction rolls back.
        return "UPDATE OR ABORT `DatabaseNotificationToken` SET `deviceId` = ?,`deviceToken` = ?,`appVersion` = ?,`status` = ?,`capabilitiesVersion` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseNotificationToken value) {
        statement.bindString(1, value.getDeviceId());
        statement.bindString(2, value.getDeviceToken());
        if (value.getAppVersion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAppVersion());
        }
        statement.bindString(4, __DeviceRegistrationStatus_enumToString(value.getStatus()));
        statement.bindString(5, value.getCapabilitiesVersion());
        statement.bindLong(6, value.getId());
        statement.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause the new status is written to every row, so the returned count is
        // the number of stored tokens.
        final String _query = "UPDATE DatabaseNotificationToken SET status = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCapabilityVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Also unfiltered, so every stored token gets the same capabilitiesVersion.
        final String _query = "UPDATE DatabaseNotificationToken SET capabilitiesVersion = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the table, unlike the entity delete, which removes a single id.
        final String _query = "DELETE FROM DatabaseNotificationToken";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DatabaseNotificationToken obj, final Continuation<? super Long> $completion) {
    // true runs the callable on Room's transaction executor, where the explicit transaction inside
    // is opened.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDatabaseNotificationToken.insertAndReturnId(obj);
          // Reached only when the insert returned, so an exception leaves the transaction unmarked
          // and endTransaction rolls it back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends DatabaseNotificationToken> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction covers the whole list, so a thrown error undoes every insert in it;
          // ids come back in list order, with -1 for ignored rows.
          final List<Long> _result = __insertionAdapterOfDatabaseNotificationToken.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final DatabaseNotificationToken obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns 0 when no stored token has this id, so an update never creates a row.
          final int _total = __updateAdapterOfDatabaseNotificationToken.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final DatabaseNotificationToken obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __deletionAdapterOfDatabaseNotificationToken.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object read(final Continuation<? super DatabaseNotificationToken> $completion) {
    // The query has no ORDER BY or LIMIT: every row is selected but only the first one the cursor
    // yields is kept, and with several rows the query does not fix which one that is.
    final String _sql = "SELECT * FROM DatabaseNotificationToken";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Not run as a transaction; the signal lets a cancelled coroutine stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DatabaseNotificationToken>() {
      @Override
      public DatabaseNotificationToken call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCapabilitiesVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilitiesVersion");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final DatabaseNotificationToken _result;
          // On an empty table moveToFirst returns false, and the coroutine resumes with null.
          if (_cursor.moveToFirst()) {
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpDeviceToken;
            _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
            final String _tmpAppVersion;
            // The nullable appVersion is checked with isNull first and kept as null; the other
            // columns are read directly.
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final DeviceRegistrationStatus _tmpStatus;
            // Any stored text other than exactly Unregistered or Registered, for example lowercase
            // registered, makes the converter throw and the whole read fail.
            _tmpStatus = __DeviceRegistrationStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
            final String _tmpCapabilitiesVersion;
            _tmpCapabilitiesVersion = _cursor.getString(_cursorIndexOfCapabilitiesVersion);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new DatabaseNotificationToken(_tmpDeviceId,_tmpDeviceToken,_tmpAppVersion,_tmpStatus,_tmpCapabilitiesVersion,_tmpId);
          } else {
            _result = null;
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
  public Object updateStatus(final DeviceRegistrationStatus status, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired and bound before the transaction starts, and the outer finally
        // releases it even if the update or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        // Bound as the status name string, the same form insert and update store, so read can
        // convert it back.
        _stmt.bindString(_argIndex, __DeviceRegistrationStatus_enumToString(status));
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete reports the number of rows changed, which is 0 on an empty
            // table.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCapabilityVersion(final String capabilitiesVersion, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCapabilityVersion.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, capabilitiesVersion);
        try {
          __db.beginTransaction();
          try {
            // With no filter, this count is the number of rows in the table.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateCapabilityVersion.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // There are no arguments to bind, but acquire must still be paired with the release in the
        // outer finally so the shared statement can be reused.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
          __db.beginTransaction();
          try {
            // Returns how many tokens were removed, or 0 if the table was already empty.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empty because the only custom mapping, for the status enum, is done by the private converters
  // below.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private String __DeviceRegistrationStatus_enumToString(final DeviceRegistrationStatus _value) {
    // Maps each constant to its exact name; a null value makes the switch throw
    // NullPointerException before any case runs.
    switch (_value) {
      case Unregistered: return "Unregistered";
      case Registered: return "Registered";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private DeviceRegistrationStatus __DeviceRegistrationStatus_stringToEnum(final String _value) {
    // Matching is exact and case-sensitive. A null string makes the switch throw
    // NullPointerException, and any other unknown text throws IllegalArgumentException naming the
    // value.
    switch (_value) {
      case "Unregistered": return DeviceRegistrationStatus.Unregistered;
      case "Registered": return DeviceRegistrationStatus.Registered;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
