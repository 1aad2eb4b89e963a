/*
 * Keeps DatabaseFormResponse rows, storing the parentEntryId, the result type enum as its constant
 * name, and an optional form title. Three statement adapters built in the constructor are reused
 * by the suspend insert, delete and update methods. Each method runs one adapter inside its own
 * transaction via CoroutinesRoom.execute and delivers the id, id list or affected-row count
 * through $completion. The private enum helper is shared by the insert and update bind steps, so
 * both write the same text for a given type.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component.form;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FormResponseDao_Impl extends FormResponseDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<DatabaseFormResponse> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<DatabaseFormResponse> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<DatabaseFormResponse> updateAdapter;

  public FormResponseDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<DatabaseFormResponse>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseFormResponse` (`parentEntryId`,`resultType`,`formTitle`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseFormResponse value) {
        stmt.bindString(1, value.getParentEntryId());
        // Stores the enum by name; for example, FormErrorResult is written as the text
        // "FormErrorResult", so renaming a constant changes what gets stored.
        stmt.bindString(2, __FormResultType_enumToString(value.getResultType()));
        // formTitle is optional and becomes SQL NULL when missing.
        if (value.getFormTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFormTitle());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DatabaseFormResponse>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseFormResponse` WHERE `parentEntryId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseFormResponse value) {
        stmt.bindString(1, value.getParentEntryId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DatabaseFormResponse>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched by parentEntryId only. OR ABORT throws on a constraint conflict, so the
        // transaction in update rolls back.
        return "UPDATE OR ABORT `DatabaseFormResponse` SET `parentEntryId` = ?,`resultType` = ?,`formTitle` = ? WHERE `parentEntryId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseFormResponse value) {
        stmt.bindString(1, value.getParentEntryId());
        stmt.bindString(2, __FormResultType_enumToString(value.getResultType()));
        if (value.getFormTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFormTitle());
        }
        // Binds the WHERE key from the same getter as position 1, so the update never moves a row
        // to a different parentEntryId.
        stmt.bindString(4, value.getParentEntryId());
      }
    };
  }

  @Override
  public Object insert(final DatabaseFormResponse obj, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Gives -1 when INSERT OR IGNORE skipped the row as a conflict.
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
  public Object insert(final List<? extends DatabaseFormResponse> obj,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // Returns one id per element in list order, with -1 for each ignored one. All rows go in
          // inside a single transaction.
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
  public Object delete(final DatabaseFormResponse obj, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // Adds the count of deleted rows, which is 0 when no row matches parentEntryId.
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
  public Object update(final DatabaseFormResponse obj, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // Returns 0 when no row has this parentEntryId; nothing is inserted in that case.
          _total +=updateAdapter.handle(obj);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empty because the enum column is converted by the private helper below instead of a registered
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private String __FormResultType_enumToString(final FormResult.FormResultType _value) {
    // A null type makes this switch throw NullPointerException before any case is tried, failing
    // the bind and the whole insert or update.
    switch (_value) {
      case FormRecordsResult: return "FormRecordsResult";
      case FormErrorResult: return "FormErrorResult";
      case FormInputsResponse: return "FormInputsResponse";
      // Any FormResultType constant without a case above lands here. The exception aborts the
      // bind, so that insert or update does not complete and its transaction is rolled back.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }
}
