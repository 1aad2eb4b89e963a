/*
 * Stores DatabaseRecordResult rows (parentEntryId, recordReferenceId, isCreated, resultMessage) in
 * the DatabaseRecordResult table. The constructor builds one insert, one delete and one update
 * adapter on the shared database. Each suspend method passes a Callable to CoroutinesRoom.execute,
 * and that Callable runs a single adapter inside a begin/commit/end transaction, so a thrown
 * exception leaves the table unchanged. Delete and update locate the row by parentEntryId alone.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component.form;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.response.DatabaseRecordResult;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FormRecordResultDao_Impl extends FormRecordResultDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<DatabaseRecordResult> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<DatabaseRecordResult> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<DatabaseRecordResult> updateAdapter;

  public FormRecordResultDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<DatabaseRecordResult>(__db) {
      @Override
      protected String createQuery() {
        // Conflicting rows are ignored rather than replaced, so insert cannot overwrite an
        // existing result; changing a stored row goes through update.
        return "INSERT OR IGNORE INTO `DatabaseRecordResult` (`parentEntryId`,`recordReferenceId`,`isCreated`,`resultMessage`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseRecordResult value) {
        stmt.bindString(1, value.getParentEntryId());
        stmt.bindString(2, value.getRecordReferenceId());
        final int _tmp;
        // SQLite has no boolean column type, so isCreated is stored as an integer: true becomes 1
        // and false becomes 0.
        _tmp = value.isCreated() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // resultMessage may be absent and is then written as SQL NULL; the other three columns are
        // bound as strings or an integer without a null check.
        if (value.getResultMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getResultMessage());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DatabaseRecordResult>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseRecordResult` WHERE `parentEntryId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseRecordResult value) {
        stmt.bindString(1, value.getParentEntryId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DatabaseRecordResult>(__db) {
      @Override
      protected String createQuery() {
        // Every column is rewritten. With OR ABORT, a constraint conflict throws and the
        // surrounding transaction is rolled back.
        return "UPDATE OR ABORT `DatabaseRecordResult` SET `parentEntryId` = ?,`recordReferenceId` = ?,`isCreated` = ?,`resultMessage` = ? WHERE `parentEntryId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseRecordResult value) {
        stmt.bindString(1, value.getParentEntryId());
        stmt.bindString(2, value.getRecordReferenceId());
        final int _tmp;
        _tmp = value.isCreated() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getResultMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getResultMessage());
        }
        // Position 5 is the WHERE key, taken from the same getter as position 1, so the row keeps
        // its parentEntryId while the other columns change.
        stmt.bindString(5, value.getParentEntryId());
      }
    };
  }

  @Override
  public Object insert(final DatabaseRecordResult obj, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // A result of -1 means the row was ignored because of a key conflict, not that it was
          // stored.
          final Long _result = insertionAdapter.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends DatabaseRecordResult> obj,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // Ids come back in list order, with -1 for each ignored element; all rows share one
          // transaction, so an exception discards the whole batch.
          final List<Long> _result = insertionAdapter.insertAndReturnIdsList(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final DatabaseRecordResult obj, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // Counts the affected rows; 0 means no row had this parentEntryId, and that case is
          // returned rather than raised.
          _total +=deletionAdapter.handle(obj);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final DatabaseRecordResult obj, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // Returns 0 when nothing matched parentEntryId; the object is not inserted in that case.
          _total +=updateAdapter.handle(obj);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // No converters are needed because the boolean column is mapped to 1 or 0 inline in bind.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
