/*
 * Stores routing-result records in the DatabaseRoutingResult table and reads them back by id.
 * Insert, delete and update are suspend calls: CoroutinesRoom.execute runs each one in its own
 * database transaction. Read is a blocking lookup that returns one row. The constructor builds
 * three statement adapters once; each holds its SQL text and the code that binds an entity's
 * fields to that SQL. Both enum fields are stored as the names of their constants through private
 * switch converters, and the optional wait-time object is split into two nullable columns and
 * rebuilt on read. Writes and reads must use the same encodings, because read throws on any enum
 * string it does not recognise.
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

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoutingResultDao_Impl extends RoutingResultDao {
  // The one database handle used by all three adapters and all four operations; every transaction
  // begins and ends on it.
  private final RoomDatabase db;

  // Uses INSERT OR IGNORE, so if an insert conflicts with an existing row it is skipped instead of
  // replacing that row, and the returned row id is -1.
  private final EntityInsertionAdapter<DatabaseRoutingResult> __insertionAdapterOfDatabaseRoutingResult;

  // Deletes by id alone, so only the entity's id needs to be filled in.
  private final EntityDeletionOrUpdateAdapter<DatabaseRoutingResult> __deletionAdapterOfDatabaseRoutingResult;

  // Uses UPDATE OR ABORT, so a constraint violation stops the statement and throws instead of
  // quietly changing rows.
  private final EntityDeletionOrUpdateAdapter<DatabaseRoutingResult> __updateAdapterOfDatabaseRoutingResult;

  public RoutingResultDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDatabaseRoutingResult = new EntityInsertionAdapter<DatabaseRoutingResult>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseRoutingResult` (`id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseRoutingResult value) {
        // The first six parameters are bound with bindString and no null check, so these getters
        // must return non-null values when the entity is written.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getRecordId());
        // Each enum is written as the name of its constant; for example,
        // RoutingFailureType.Cancelled becomes "Cancelled" and RoutingType.Transfer becomes
        // "Transfer".
        stmt.bindString(3, __RoutingFailureType_enumToString(value.getFailureType()));
        stmt.bindString(4, __RoutingType_enumToString(value.getRoutingType()));
        stmt.bindString(5, value.getFailureReason());
        stmt.bindString(6, value.getParentEntryId());
        final EstimatedWaitTime _tmpEstimatedWaitTime = value.getEstimatedWaitTime();
        // When the entity has no wait-time object, both of its columns are set to NULL; read maps
        // that pair back to a null EstimatedWaitTime.
        if (_tmpEstimatedWaitTime != null) {
          // The flag is stored as an integer, 1 for true and 0 for false.
          final int _tmp = _tmpEstimatedWaitTime.isEWTRequested() ? 1 : 0;
          stmt.bindLong(7, _tmp);
          // The seconds value can be null on its own, so a requested estimate with no seconds is
          // stored as (1, NULL).
          if (_tmpEstimatedWaitTime.getEstimatedWaitTimeInSeconds() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmpEstimatedWaitTime.getEstimatedWaitTimeInSeconds());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
      }
    };
    this.__deletionAdapterOfDatabaseRoutingResult = new EntityDeletionOrUpdateAdapter<DatabaseRoutingResult>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseRoutingResult` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseRoutingResult value) {
        stmt.bindString(1, value.getId());
      }
    };
    // Binds the same eight columns in the same order as the insert adapter, then binds the id
    // again as parameter 9 for the WHERE clause. The bind indices must stay in line with the
    // column list in the SQL text.
    this.__updateAdapterOfDatabaseRoutingResult = new EntityDeletionOrUpdateAdapter<DatabaseRoutingResult>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `DatabaseRoutingResult` SET `id` = ?,`recordId` = ?,`failureType` = ?,`routingType` = ?,`failureReason` = ?,`parentEntryId` = ?,`isEWTRequested` = ?,`estimatedWaitTimeInSeconds` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseRoutingResult value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getRecordId());
        stmt.bindString(3, __RoutingFailureType_enumToString(value.getFailureType()));
        stmt.bindString(4, __RoutingType_enumToString(value.getRoutingType()));
        stmt.bindString(5, value.getFailureReason());
        stmt.bindString(6, value.getParentEntryId());
        final EstimatedWaitTime _tmpEstimatedWaitTime = value.getEstimatedWaitTime();
        if (_tmpEstimatedWaitTime != null) {
          final int _tmp = _tmpEstimatedWaitTime.isEWTRequested() ? 1 : 0;
          stmt.bindLong(7, _tmp);
          if (_tmpEstimatedWaitTime.getEstimatedWaitTimeInSeconds() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmpEstimatedWaitTime.getEstimatedWaitTimeInSeconds());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        // Parameter 9 takes the same id as parameter 1, so the id column is rewritten with its own
        // value, and an entity whose id has no row updates nothing.
        stmt.bindString(9, value.getId());
      }
    };
  }

  // The true argument runs the work inside a transaction off the caller's coroutine. The result is
  // the new row id, or -1 when INSERT OR IGNORE skipped the row.
  @Override
  public Object insert(final DatabaseRoutingResult routingResult,
      Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfDatabaseRoutingResult.insertAndReturnId(routingResult);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  // The whole list goes in one transaction, so a bind error partway through rolls back the earlier
  // rows as well. The returned list has one id per element, in input order, with -1 for each
  // skipped row.
  @Override
  public Object insert(final List<? extends DatabaseRoutingResult> routingResults,
      Continuation<? super List<Long>> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfDatabaseRoutingResult.insertAndReturnIdsList(routingResults);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  // Returns the number of rows removed: 0 when no row has the entity's id.
  @Override
  public Object delete(final DatabaseRoutingResult routingResult, Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // handle runs the bound DELETE and returns how many rows it affected; that count is
          // added to the running total.
          _total +=__deletionAdapterOfDatabaseRoutingResult.handle(routingResult);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  // Returns the number of rows changed. When the id is not in the table, nothing is inserted and
  // the result is 0.
  @Override
  public Object update(final DatabaseRoutingResult routingResult, Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=__updateAdapterOfDatabaseRoutingResult.handle(routingResult);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  // Blocking, not suspend: it must be called off the main thread and outside a suspending
  // transaction, which the assertion below enforces. It returns null when no row matches.
  @Override
  public DatabaseRoutingResult read(final String id) {
    final String _sql = "SELECT * FROM DatabaseRoutingResult WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name, so the column order that SELECT * returns does not
      // matter. A missing column makes this throw.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfFailureType = CursorUtil.getColumnIndexOrThrow(_cursor, "failureType");
      final int _cursorIndexOfRoutingType = CursorUtil.getColumnIndexOrThrow(_cursor, "routingType");
      final int _cursorIndexOfFailureReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failureReason");
      final int _cursorIndexOfParentEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentEntryId");
      final int _cursorIndexOfIsEWTRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "isEWTRequested");
      final int _cursorIndexOfEstimatedWaitTimeInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedWaitTimeInSeconds");
      final DatabaseRoutingResult _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpRecordId;
        _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        final RoutingFailureType _tmpFailureType;
        // A stored string that does not match a constant name exactly makes the converter throw
        // IllegalArgumentException, so read fails instead of returning a partial record.
        _tmpFailureType = __RoutingFailureType_stringToEnum(_cursor.getString(_cursorIndexOfFailureType));
        final RoutingType _tmpRoutingType;
        _tmpRoutingType = __RoutingType_stringToEnum(_cursor.getString(_cursorIndexOfRoutingType));
        final String _tmpFailureReason;
        _tmpFailureReason = _cursor.getString(_cursorIndexOfFailureReason);
        final String _tmpParentEntryId;
        _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
        final EstimatedWaitTime _tmpEstimatedWaitTime;
        // The wait-time object is null only when both columns are NULL. If either column holds a
        // value, the object is rebuilt with null for the other one; for example, (1, NULL) becomes
        // EstimatedWaitTime(true, null).
        if (((_cursor.isNull(_cursorIndexOfIsEWTRequested)) && (_cursor.isNull(_cursorIndexOfEstimatedWaitTimeInSeconds)))) {
          _tmpEstimatedWaitTime = null;
        } else {
          final Boolean _tmpIsEWTRequested;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsEWTRequested)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsEWTRequested);
          }
          if (_tmp == null) {
            _tmpIsEWTRequested = null;
          } else {
            // Any non-zero integer is read as true, not only 1.
            _tmpIsEWTRequested = _tmp != 0;
          }
          final Integer _tmpEstimatedWaitTimeInSeconds;
          if (_cursor.isNull(_cursorIndexOfEstimatedWaitTimeInSeconds)) {
            _tmpEstimatedWaitTimeInSeconds = null;
          } else {
            _tmpEstimatedWaitTimeInSeconds = _cursor.getInt(_cursorIndexOfEstimatedWaitTimeInSeconds);
          }
          _tmpEstimatedWaitTime = new EstimatedWaitTime(_tmpIsEWTRequested,_tmpEstimatedWaitTimeInSeconds);
        }
        // The constructor takes the wait time before parentEntryId, which is not the order of the
        // table columns.
        _result = new DatabaseRoutingResult(_tmpId,_tmpRecordId,_tmpFailureType,_tmpRoutingType,_tmpFailureReason,_tmpEstimatedWaitTime,_tmpParentEntryId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is always closed and the query object goes
      // back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  // A constant without a case here reaches the default branch and throws, so a new constant needs
  // a case here and a matching case in the string-to-enum converter.
  private String __RoutingFailureType_enumToString(RoutingFailureType _value) {
    switch (_value) {
      case None: return "None";
      case Unknown: return "Unknown";
      case SubmissionError: return "SubmissionError";
      case RoutingError: return "RoutingError";
      case Cancelled: return "Cancelled";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private String __RoutingType_enumToString(RoutingType _value) {
    switch (_value) {
      case Initial: return "Initial";
      case Transfer: return "Transfer";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses the enum-to-string mapping; the match is case-sensitive, so "cancelled" throws.
  private RoutingFailureType __RoutingFailureType_stringToEnum(String _value) {
    switch (_value) {
      case "None": return RoutingFailureType.None;
      case "Unknown": return RoutingFailureType.Unknown;
      case "SubmissionError": return RoutingFailureType.SubmissionError;
      case "RoutingError": return RoutingFailureType.RoutingError;
      case "Cancelled": return RoutingFailureType.Cancelled;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  private RoutingType __RoutingType_stringToEnum(String _value) {
    switch (_value) {
      case "Initial": return RoutingType.Initial;
      case "Transfer": return RoutingType.Transfer;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Returns an empty list: the entity needs no separate type converters because the enum columns
  // use the switches above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
