/*
 * Persists DatabaseFormInputs rows (parentEntryId, formTitle, message) through three statement
 * adapters built once in the constructor and shared by every call. Each suspend method hands a
 * Callable to CoroutinesRoom.execute, which runs it and resumes $completion with its result.
 * Inside, the Callable opens a transaction, runs one adapter, marks success and ends the
 * transaction in finally, so a thrown exception rolls the change back. Delete and update match
 * rows by parentEntryId alone, so it must be set on the object passed in.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component.form;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputs;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FormInputsDao_Impl extends FormInputsDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<DatabaseFormInputs> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<DatabaseFormInputs> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<DatabaseFormInputs> updateAdapter;

  public FormInputsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<DatabaseFormInputs>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE skips a row whose key conflicts with an existing one instead of failing. For
        // example, inserting parentEntryId "e1" twice keeps the first row.
        return "INSERT OR IGNORE INTO `DatabaseFormInputs` (`parentEntryId`,`formTitle`,`message`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseFormInputs value) {
        stmt.bindString(1, value.getParentEntryId());
        stmt.bindString(2, value.getFormTitle());
        stmt.bindString(3, value.getMessage());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DatabaseFormInputs>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseFormInputs` WHERE `parentEntryId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseFormInputs value) {
        stmt.bindString(1, value.getParentEntryId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DatabaseFormInputs>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict throw, which skips setTransactionSuccessful in
        // update and lets endTransaction roll the change back.
        return "UPDATE OR ABORT `DatabaseFormInputs` SET `parentEntryId` = ?,`formTitle` = ?,`message` = ? WHERE `parentEntryId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseFormInputs value) {
        stmt.bindString(1, value.getParentEntryId());
        stmt.bindString(2, value.getFormTitle());
        stmt.bindString(3, value.getMessage());
        // The fourth placeholder is the WHERE key, read from the same getter as position 1, so an
        // update rewrites formTitle and message but keeps the row's parentEntryId.
        stmt.bindString(4, value.getParentEntryId());
      }
    };
  }

  @Override
  public Object insert(final DatabaseFormInputs obj, Continuation<? super Long> $completion) {
    // The true flag tells execute that this work runs in a transaction; the Callable still begins
    // and ends its own transaction around the adapter call.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Returns the new row id, or -1 when OR IGNORE skipped the row because of a conflict.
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
  public Object insert(final List<? extends DatabaseFormInputs> obj,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // Ids come back in list order, with -1 for each skipped element; all inserts share this
          // transaction, so an exception midway undoes the earlier rows too.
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
  public Object delete(final DatabaseFormInputs obj, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // handle returns the number of rows deleted, which is 0 when no row has this
          // parentEntryId.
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
  public Object update(final DatabaseFormInputs obj, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=updateAdapter.handle(obj);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empty because every column is bound as a plain string and needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
