/*
 * Stores routing-work records (id, workType, parentEntryId) in the DatabaseRoutingWorkResult table
 * and reads them back by id. Insert, delete and update are suspend calls that
 * CoroutinesRoom.execute runs, each in its own transaction. Read is a blocking single-row lookup.
 * Three statement adapters built in the constructor hold the SQL and the binding code, and
 * workType is stored as the name of its constant through a pair of switch converters that must
 * stay the inverse of each other.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoutingWorkResultDao_Impl extends RoutingWorkResultDao {
  // The shared database handle; every adapter and every transaction in this class uses it.
  private final RoomDatabase db;

  // INSERT OR IGNORE: if an insert conflicts with an existing row it is skipped, and its id comes
  // back as -1.
  private final EntityInsertionAdapter<DatabaseRoutingWorkResult> __insertionAdapterOfDatabaseRoutingWorkResult;

  private final EntityDeletionOrUpdateAdapter<DatabaseRoutingWorkResult> __deletionAdapterOfDatabaseRoutingWorkResult;

  // UPDATE OR ABORT: a constraint violation throws instead of changing rows.
  private final EntityDeletionOrUpdateAdapter<DatabaseRoutingWorkResult> __updateAdapterOfDatabaseRoutingWorkResult;

  public RoutingWorkResultDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDatabaseRoutingWorkResult = new EntityInsertionAdapter<DatabaseRoutingWorkResult>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseRoutingWorkResult` (`id`,`workType`,`parentEntryId`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseRoutingWorkResult value) {
        // All three values use bindString with no null check, so id, workType and parentEntryId
        // must all be set before a write.
        stmt.bindString(1, value.getId());
        // For example, RoutingWorkType.Declined is stored as "Declined".
        stmt.bindString(2, __RoutingWorkType_enumToString(value.getWorkType()));
        stmt.bindString(3, value.getParentEntryId());
      }
    };
    this.__deletionAdapterOfDatabaseRoutingWorkResult = new EntityDeletionOrUpdateAdapter<DatabaseRoutingWorkResult>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseRoutingWorkResult` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseRoutingWorkResult value) {
        stmt.bindString(1, value.getId());
      }
    };
    this.__updateAdapterOfDatabaseRoutingWorkResult = new EntityDeletionOrUpdateAdapter<DatabaseRoutingWorkResult>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `DatabaseRoutingWorkResult` SET `id` = ?,`workType` = ?,`parentEntryId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseRoutingWorkResult value) {
        // The three SET values come first; parameter 4 repeats the id for the WHERE clause, so an
        // entity whose id has no row changes nothing.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, __RoutingWorkType_enumToString(value.getWorkType()));
        stmt.bindString(3, value.getParentEntryId());
        stmt.bindString(4, value.getId());
      }
    };
  }

  // Runs in a transaction off the caller's coroutine and returns the new row id, or -1 if the row
  // was skipped.
  @Override
  public Object insert(final DatabaseRoutingWorkResult routingWorkResult,
      Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfDatabaseRoutingWorkResult.insertAndReturnId(routingWorkResult);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  // One transaction for the whole list: a failure on any element rolls back all of them. The
  // result has one id per element, in input order.
  @Override
  public Object insert(final List<? extends DatabaseRoutingWorkResult> routingWorkResults,
      Continuation<? super List<Long>> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfDatabaseRoutingWorkResult.insertAndReturnIdsList(routingWorkResults);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  // Returns 1 when a row with the entity's id was removed and 0 when there was none.
  @Override
  public Object delete(final DatabaseRoutingWorkResult routingWorkResult,
      Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=__deletionAdapterOfDatabaseRoutingWorkResult.handle(routingWorkResult);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  // Returns the number of rows changed. A missing id gives 0 and does not insert a row.
  @Override
  public Object update(final DatabaseRoutingWorkResult routingWorkResult,
      Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=__updateAdapterOfDatabaseRoutingWorkResult.handle(routingWorkResult);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  // Blocking lookup that returns null when no row has the id. The assertion stops it from running
  // inside a suspending transaction.
  @Override
  public DatabaseRoutingWorkResult read(final String id) {
    final String _sql = "SELECT * FROM DatabaseRoutingWorkResult WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Columns are looked up by name, so this throws if the table lacks one of them.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "workType");
      final int _cursorIndexOfParentEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentEntryId");
      final DatabaseRoutingWorkResult _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final RoutingWorkType _tmpWorkType;
        // An unrecognised workType string makes this throw instead of returning a record.
        _tmpWorkType = __RoutingWorkType_stringToEnum(_cursor.getString(_cursorIndexOfWorkType));
        final String _tmpParentEntryId;
        _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
        _result = new DatabaseRoutingWorkResult(_tmpId,_tmpWorkType,_tmpParentEntryId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Frees the cursor and returns the query to Room's pool whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Constants without a case here throw IllegalArgumentException; each case must match one in the
  // reverse converter.
  private String __RoutingWorkType_enumToString(RoutingWorkType _value) {
    switch (_value) {
      case Assigned: return "Assigned";
      case Accepted: return "Accepted";
      case Closed: return "Closed";
      case Declined: return "Declined";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // The cases are in a different order from the forward converter, but each name maps back to the
  // same constant it came from. Matching is case-sensitive.
  private RoutingWorkType __RoutingWorkType_stringToEnum(String _value) {
    switch (_value) {
      case "Assigned": return RoutingWorkType.Assigned;
      case "Accepted": return RoutingWorkType.Accepted;
      case "Declined": return RoutingWorkType.Declined;
      case "Closed": return RoutingWorkType.Closed;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Returns an empty list, since workType is converted by the switches above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
