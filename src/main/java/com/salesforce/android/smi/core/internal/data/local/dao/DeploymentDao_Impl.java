/*
 * Stores deployments in a RoomDatabase. The constructor builds three statement adapters. Each
 * write method runs one adapter inside its own transaction on Room's coroutine executor and
 * returns the new row id, the list of ids, or the count of affected rows. Delete and update match
 * rows by developerName. Insertion skips rows that a constraint rejects rather than failing.
 * readAll runs a plain SELECT outside a transaction and builds one DatabaseDeployment per cursor
 * row. The class declares no type converters.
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

import com.salesforce.android.smi.database.room.model.DatabaseDeployment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for deployments, keyed by developerName.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeploymentDao_Impl extends DeploymentDao {
  // The one database that every adapter and query below runs against; it supplies the transactions
  // the write methods open.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseDeployment> __insertionAdapterOfDatabaseDeployment;

  private final EntityDeletionOrUpdateAdapter<DatabaseDeployment> __deletionAdapterOfDatabaseDeployment;

  private final EntityDeletionOrUpdateAdapter<DatabaseDeployment> __updateAdapterOfDatabaseDeployment;

  public DeploymentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds values in the order of the INSERT column list, so position 1 is developerName and
    // position 2 is organizationId.
    this.__insertionAdapterOfDatabaseDeployment = new EntityInsertionAdapter<DatabaseDeployment>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE turns a constraint violation into a skipped row instead of an error, so a
        // rejected insert shows only as an id of -1.
        return "INSERT OR IGNORE INTO `DatabaseDeployment` (`developerName`,`organizationId`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseDeployment value) {
        statement.bindString(1, value.getDeveloperName());
        statement.bindString(2, value.getOrganizationId());
      }
    };
    this.__deletionAdapterOfDatabaseDeployment = new EntityDeletionOrUpdateAdapter<DatabaseDeployment>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseDeployment` WHERE `developerName` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseDeployment value) {
        statement.bindString(1, value.getDeveloperName());
      }
    };
    this.__updateAdapterOfDatabaseDeployment = new EntityDeletionOrUpdateAdapter<DatabaseDeployment>(__db) {
      @Override
      protected String createQuery() {
        // developerName is bound both in SET and in WHERE, so an update can't rename a row; it
        // rewrites organizationId of the row already stored under that name. OR ABORT throws on a
        // constraint clash, and the surrounding transaction then rolls back.
        return "UPDATE OR ABORT `DatabaseDeployment` SET `developerName` = ?,`organizationId` = ? WHERE `developerName` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseDeployment value) {
        statement.bindString(1, value.getDeveloperName());
        statement.bindString(2, value.getOrganizationId());
        statement.bindString(3, value.getDeveloperName());
      }
    };
  }

  @Override
  public Object insert(final DatabaseDeployment obj, final Continuation<? super Long> $completion) {
    // The true flag makes Room run the callable on its transaction executor, where the explicit
    // transaction below is opened.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDatabaseDeployment.insertAndReturnId(obj);
          // Success is marked only after the insert returns, so an exception skips this line and
          // endTransaction in the finally block rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends DatabaseDeployment> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction covers the whole list, so an exception from any element undoes every
          // insert; ids come back in list order, with -1 for rows the IGNORE clause skipped.
          final List<Long> _result = __insertionAdapterOfDatabaseDeployment.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final DatabaseDeployment obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows matched the developerName, so 0 means no stored
          // deployment had that name.
          final int _total = __updateAdapterOfDatabaseDeployment.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final DatabaseDeployment obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The count is 0 when no row with that developerName was found.
          final int _total = __deletionAdapterOfDatabaseDeployment.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object readAll(final Continuation<? super List<DatabaseDeployment>> $completion) {
    final String _sql = "SELECT * FROM DatabaseDeployment";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets a cancelled coroutine stop the running query instead of waiting for it to
    // finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DatabaseDeployment>>() {
      @Override
      public List<DatabaseDeployment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, and a missing column
          // throws instead of reading the wrong field.
          final int _cursorIndexOfDeveloperName = CursorUtil.getColumnIndexOrThrow(_cursor, "developerName");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final List<DatabaseDeployment> _result = new ArrayList<DatabaseDeployment>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DatabaseDeployment _item;
            final String _tmpDeveloperName;
            _tmpDeveloperName = _cursor.getString(_cursorIndexOfDeveloperName);
            final String _tmpOrganizationId;
            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
            _item = new DatabaseDeployment(_tmpDeveloperName,_tmpOrganizationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing returns the query object to Room's shared pool, and the finally block does
          // it even when mapping a row throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
