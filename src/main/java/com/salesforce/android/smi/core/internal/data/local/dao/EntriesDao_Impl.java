/*
 * Stores and loads DatabaseEntries rows, each holding an entryId, an operation, a displayName and
 * a unitId, in a Room database. The constructor builds three statement adapters once, holding the
 * SQL and bindings for insert, delete and update. Each write method runs one adapter inside its
 * own transaction through CoroutinesRoom.execute and completes the caller's continuation with the
 * result. read runs a blocking SELECT by entryId and maps each cursor row back into an entity. The
 * operation enum is written and read as its constant name by the two private switch converters, so
 * both directions must list the same names.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntries;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class EntriesDao_Impl extends EntriesDao {
  /**
   * Shared database handle used by every adapter, transaction and query in this class.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseEntries> __insertionAdapterOfDatabaseEntries;

  private final EntityDeletionOrUpdateAdapter<DatabaseEntries> __deletionAdapterOfDatabaseEntries;

  private final EntityDeletionOrUpdateAdapter<DatabaseEntries> __updateAdapterOfDatabaseEntries;

  public EntriesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseEntries = new EntityInsertionAdapter<DatabaseEntries>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE skips a row that breaks a constraint instead of failing. nullif turns a unitId
        // of 0 into NULL and keeps any other value, so 0 is stored as NULL and 7 is stored as 7.
        return "INSERT OR IGNORE INTO `DatabaseEntries` (`entryId`,`operation`,`displayName`,`unitId`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DatabaseEntries value) {
        // Binding positions 1 to 4 must follow the column order in the INSERT text above.
        statement.bindString(1, value.getEntryId());
        final String _tmp;
        _tmp = __ParticipantChangedOperation_enumToString(value.getOperation());
        statement.bindString(2, _tmp);
        statement.bindString(3, value.getDisplayName());
        statement.bindLong(4, value.getUnitId());
      }
    };
    this.__deletionAdapterOfDatabaseEntries = new EntityDeletionOrUpdateAdapter<DatabaseEntries>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only unitId picks the row, so the other fields of the passed entity have no effect on
        // which row is deleted.
        return "DELETE FROM `DatabaseEntries` WHERE `unitId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DatabaseEntries value) {
        statement.bindLong(1, value.getUnitId());
      }
    };
    this.__updateAdapterOfDatabaseEntries = new EntityDeletionOrUpdateAdapter<DatabaseEntries>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw, so the calling transaction is never marked
        // successful and is rolled back.
        return "UPDATE OR ABORT `DatabaseEntries` SET `entryId` = ?,`operation` = ?,`displayName` = ?,`unitId` = ? WHERE `unitId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DatabaseEntries value) {
        statement.bindString(1, value.getEntryId());
        final String _tmp;
        _tmp = __ParticipantChangedOperation_enumToString(value.getOperation());
        statement.bindString(2, _tmp);
        statement.bindString(3, value.getDisplayName());
        statement.bindLong(4, value.getUnitId());
        // The fifth placeholder is the WHERE key and gets the same unitId as the SET clause. An
        // update therefore cannot move a row to a new unitId; it rewrites the row that already has
        // that unitId.
        statement.bindLong(5, value.getUnitId());
      }
    };
  }

  /**
   * Returns the new row id through the continuation; a row skipped by OR IGNORE yields -1 instead.
   */
  @Override
  public Object insert(final DatabaseEntries entry, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the work back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDatabaseEntries.insertAndReturnId(entry);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * All entries go in under one transaction, so a failure partway through leaves none of them
   * committed. The returned ids follow the input order, with -1 for each ignored row.
   */
  @Override
  public Object insert(final List<? extends DatabaseEntries> entries,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfDatabaseEntries.insertAndReturnIdsList(entries);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns the number of rows removed, which is 0 when no row has the entity's unitId.
   */
  @Override
  public Object delete(final DatabaseEntries entry, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __deletionAdapterOfDatabaseEntries.handle(entry);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns the number of rows changed, which is 0 when no stored row has the entity's unitId.
   */
  @Override
  public Object update(final DatabaseEntries entry, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfDatabaseEntries.handle(entry);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking read on the calling thread. One entryId can match several rows, so the result is a
   * list, and it is empty when nothing matches.
   */
  @Override
  @NonNull
  public List<DatabaseEntries> read(@NonNull final String entryId) {
    final String _sql = "SELECT * FROM DatabaseEntries WHERE entryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, entryId);
    // Throws if this thread is inside a suspending Room transaction, where a blocking query could
    // deadlock.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name and reused for every row. The lookup throws if
      // a column is missing from the result.
      final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
      final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final List<DatabaseEntries> _result = new ArrayList<DatabaseEntries>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DatabaseEntries _item;
        final String _tmpEntryId;
        _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
        final ParticipantChangedOperation _tmpOperation;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfOperation);
        // Text that is not exactly one of the three enum names throws, and that aborts the whole
        // read.
        _tmpOperation = __ParticipantChangedOperation_stringToEnum(_tmp);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        final long _tmpUnitId;
        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
        _item = new DatabaseEntries(_tmpEntryId,_tmpOperation,_tmpDisplayName,_tmpUnitId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally also happens when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list; the enum mapping is done inline by the private methods below.
    return Collections.emptyList();
  }

  /**
   * Maps each of the three operation constants to its name. The default branch throws for any
   * constant not listed.
   */
  private String __ParticipantChangedOperation_enumToString(
      @NonNull final ParticipantChangedOperation _value) {
    switch (_value) {
      case Add: {
        return "Add";
      }
      case Remove: {
        return "Remove";
      }
      case Unknown: {
        return "Unknown";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Inverse of the method above. Matching is exact and case-sensitive, so "Add" maps back but
   * "add" throws IllegalArgumentException.
   */
  private ParticipantChangedOperation __ParticipantChangedOperation_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "Add": {
        return ParticipantChangedOperation.Add;
      }
      case "Remove": {
        return ParticipantChangedOperation.Remove;
      }
      case "Unknown": {
        return ParticipantChangedOperation.Unknown;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
