/*
 * Persists date-picker form inputs in the `DatabaseDatePickerInput` table through Room, keyed by
 * the pair of `id` and `parentSectionId`. The constructor builds one insert adapter, one delete
 * adapter and one update adapter on the shared database. Each of these adapters compiles its SQL
 * once and binds entity fields by position. Every public operation hands a Callable to
 * CoroutinesRoom and suspends the caller. The Callable wraps its single adapter call in a
 * begin/mark-successful/end transaction, so a thrown error leaves the table unchanged.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component.form;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseDatePickerInput;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.InputType;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DatePickerInputDao_Impl extends DatePickerInputDao {
  // Shared by all three adapters and every operation; each operation also opens and closes its
  // transaction on this instance.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseDatePickerInput> __insertionAdapterOfDatabaseDatePickerInput;

  private final EntityDeletionOrUpdateAdapter<DatabaseDatePickerInput> __deletionAdapterOfDatabaseDatePickerInput;

  private final EntityDeletionOrUpdateAdapter<DatabaseDatePickerInput> __updateAdapterOfDatabaseDatePickerInput;

  public DatePickerInputDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseDatePickerInput = new EntityInsertionAdapter<DatabaseDatePickerInput>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE skips a row that clashes with an existing key or other constraint instead of
        // replacing it; insertAndReturnId then reports -1 rather than a row ID.
        return "INSERT OR IGNORE INTO `DatabaseDatePickerInput` (`parentSectionId`,`id`,`label`,`hintText`,`required`,`dateFormat`,`startDate`,`minimumDate`,`maximumDate`,`inputType`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DatabaseDatePickerInput entity) {
        // Bind indexes 1 to 10 follow the column order in the SQL above; reordering either side
        // silently stores values in the wrong columns.
        statement.bindLong(1, entity.getParentSectionId());
        statement.bindString(2, entity.getId());
        statement.bindString(3, entity.getLabel());
        if (entity.getHintText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHintText());
        }
        // The nullable Boolean is stored as an integer so all three states survive: true gives 1,
        // false gives 0, null gives NULL.
        final Integer _tmp;
        if (entity.getRequired() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (entity.getDateFormat() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDateFormat());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getStartDate());
        }
        if (entity.getMinimumDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMinimumDate());
        }
        if (entity.getMaximumDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMaximumDate());
        }
        // The input type is never bound as NULL and is stored by enum name, so the DatePickerInput
        // constant is written as "DatePickerInput".
        statement.bindString(10, __InputType_enumToString(entity.getInputType()));
      }
    };
    this.__deletionAdapterOfDatabaseDatePickerInput = new EntityDeletionOrUpdateAdapter<DatabaseDatePickerInput>(__db) {
      @Override
      protected String createQuery() {
        // The key is the pair of id and parentSectionId, so an input with the same id under
        // another section is left untouched.
        return "DELETE FROM `DatabaseDatePickerInput` WHERE `id` = ? AND `parentSectionId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DatabaseDatePickerInput entity) {
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getParentSectionId());
      }
    };
    this.__updateAdapterOfDatabaseDatePickerInput = new EntityDeletionOrUpdateAdapter<DatabaseDatePickerInput>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw. The surrounding transaction is then never
        // marked successful, so it rolls back.
        return "UPDATE OR ABORT `DatabaseDatePickerInput` SET `parentSectionId` = ?,`id` = ?,`label` = ?,`hintText` = ?,`required` = ?,`dateFormat` = ?,`startDate` = ?,`minimumDate` = ?,`maximumDate` = ?,`inputType` = ? WHERE `id` = ? AND `parentSectionId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DatabaseDatePickerInput entity) {
        statement.bindLong(1, entity.getParentSectionId());
        statement.bindString(2, entity.getId());
        statement.bindString(3, entity.getLabel());
        if (entity.getHintText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHintText());
        }
        final Integer _tmp;
        if (entity.getRequired() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (entity.getDateFormat() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDateFormat());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getStartDate());
        }
        if (entity.getMinimumDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMinimumDate());
        }
        if (entity.getMaximumDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMaximumDate());
        }
        statement.bindString(10, __InputType_enumToString(entity.getInputType()));
        // Parameters 11 and 12 reuse the entity's own key for the WHERE clause, so an update can't
        // move a row to a new key, and an entity with no stored row updates nothing and returns 0.
        statement.bindString(11, entity.getId());
        statement.bindLong(12, entity.getParentSectionId());
      }
    };
  }

  @Override
  public Object insert(final DatabaseDatePickerInput obj, final Continuation<? super Long> $completion) {
    // The true flag asks Room for a transaction context; the Callable's result resumes
    // $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // endTransaction in finally commits only if setTransactionSuccessful ran first; an
        // exception from the adapter skips that call and rolls the insert back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDatabaseDatePickerInput.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends DatabaseDatePickerInput> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows go in under one transaction, and the list holds one result per input entity,
          // with -1 for each row that was ignored.
          final List<Long> _result = __insertionAdapterOfDatabaseDatePickerInput.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final DatabaseDatePickerInput obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows the DELETE removed, 0 when no row has this key.
          final int _total = __deletionAdapterOfDatabaseDatePickerInput.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final DatabaseDatePickerInput obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfDatabaseDatePickerInput.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  private String __InputType_enumToString(final InputType _value) {
    // Maps each constant to its own name. Any constant not listed reaches the default and throws,
    // and a null value makes the switch itself throw NullPointerException.
    switch (_value) {
      case SelectInput:
      return "SelectInput";
      case OptionPickerInput:
      return "OptionPickerInput";
      case DatePickerInput:
      return "DatePickerInput";
      case TextInput:
      return "TextInput";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Returns an empty list because enums are converted by the private helper, so no type converter
  // classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
