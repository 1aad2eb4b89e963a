/*
 * Stores form error records in the `DatabaseFormError` table through Room, matching rows only by
 * `parentEntryId`. The constructor prepares insert, delete and update adapters once on the shared
 * database. Each suspend operation runs one adapter call inside its own transaction through
 * CoroutinesRoom. The error type enum is written as its constant name by a private helper, because
 * no type converter is registered.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component.form;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.response.DatabaseFormError;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError.ErrorType;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FormErrorDao_Impl extends FormErrorDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseFormError> __insertionAdapterOfDatabaseFormError;

  private final EntityDeletionOrUpdateAdapter<DatabaseFormError> __deletionAdapterOfDatabaseFormError;

  private final EntityDeletionOrUpdateAdapter<DatabaseFormError> __updateAdapterOfDatabaseFormError;

  public FormErrorDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseFormError = new EntityInsertionAdapter<DatabaseFormError>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE skips a conflicting row rather than overwriting it, and the reported row ID is
        // then -1.
        return "INSERT OR IGNORE INTO `DatabaseFormError` (`parentEntryId`,`errorType`,`errorMessage`,`errorCode`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DatabaseFormError entity) {
        statement.bindString(1, entity.getParentEntryId());
        // The error type is always stored by name, for example RecordError becomes "RecordError";
        // errorCode is the only column here that may be NULL.
        statement.bindString(2, __ErrorType_enumToString(entity.getErrorType()));
        statement.bindString(3, entity.getErrorMessage());
        if (entity.getErrorCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getErrorCode());
        }
      }
    };
    this.__deletionAdapterOfDatabaseFormError = new EntityDeletionOrUpdateAdapter<DatabaseFormError>(__db) {
      @Override
      protected String createQuery() {
        // Matching uses parentEntryId alone, so every row sharing that value is deleted, and the
        // returned count covers all of them.
        return "DELETE FROM `DatabaseFormError` WHERE `parentEntryId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DatabaseFormError entity) {
        statement.bindString(1, entity.getParentEntryId());
      }
    };
    this.__updateAdapterOfDatabaseFormError = new EntityDeletionOrUpdateAdapter<DatabaseFormError>(__db) {
      @Override
      protected String createQuery() {
        // The WHERE clause also uses only parentEntryId, so every row with that value is
        // overwritten with this one entity's type, message and code.
        return "UPDATE OR ABORT `DatabaseFormError` SET `parentEntryId` = ?,`errorType` = ?,`errorMessage` = ?,`errorCode` = ? WHERE `parentEntryId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DatabaseFormError entity) {
        statement.bindString(1, entity.getParentEntryId());
        statement.bindString(2, __ErrorType_enumToString(entity.getErrorType()));
        statement.bindString(3, entity.getErrorMessage());
        if (entity.getErrorCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getErrorCode());
        }
        // Parameter 5 repeats the entity's parentEntryId, so the SET never changes which parent a
        // row belongs to.
        statement.bindString(5, entity.getParentEntryId());
      }
    };
  }

  @Override
  public Object insert(final DatabaseFormError obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Marking success before the finally block is what commits the write; an exception skips
        // it and the insert is rolled back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDatabaseFormError.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends DatabaseFormError> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction covers the whole list, and the returned IDs line up with the input
          // entities, with -1 for each ignored row.
          final List<Long> _result = __insertionAdapterOfDatabaseFormError.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final DatabaseFormError obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, 0 when no row carries this parentEntryId.
          final int _total = __deletionAdapterOfDatabaseFormError.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final DatabaseFormError obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The count can exceed 1 when several rows share the parentEntryId, and it is 0 when
          // none do.
          final int _total = __updateAdapterOfDatabaseFormError.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  private String __ErrorType_enumToString(final ErrorType _value) {
    // Writes each constant by its own name; the default branch throws for any constant not listed,
    // and a null value makes the switch throw NullPointerException.
    switch (_value) {
      case FieldError:
      return "FieldError";
      case RecordError:
      return "RecordError";
      case Unknown:
      return "Unknown";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // No converter classes are required because enums are handled by the private helper.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
