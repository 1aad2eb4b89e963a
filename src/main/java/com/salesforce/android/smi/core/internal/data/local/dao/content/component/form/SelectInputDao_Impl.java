/*
 * Keeps select-input rows of a form in the DatabaseSelectInput table through Room suspend
 * operations. The constructor builds three statement adapters once, and each call binds them from
 * an entity: an INSERT OR IGNORE, plus a DELETE and an UPDATE OR ABORT that both find the row by
 * the pair id and parentSectionId. Each public operation hands a Callable to
 * CoroutinesRoom.execute, which runs it inside its own transaction and resumes the continuation
 * with a row id, a list of ids or an affected-row count. The insert and update adapters encode
 * columns the same way: booleans as 1 or 0, and the input type as text from inputTypeToString.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component.form;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseSelectInput;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.InputType;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SelectInputDao_Impl extends SelectInputDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseSelectInput> __insertionAdapterOfDatabaseSelectInput;

  private final EntityDeletionOrUpdateAdapter<DatabaseSelectInput> __deletionAdapterOfDatabaseSelectInput;

  private final EntityDeletionOrUpdateAdapter<DatabaseSelectInput> __updateAdapterOfDatabaseSelectInput;

  public SelectInputDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseSelectInput = new EntityInsertionAdapter<DatabaseSelectInput>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE skips, without error, a row that would break a constraint such as an existing
        // key, and insertAndReturnId then yields -1 for it instead of a row id.
        return "INSERT OR IGNORE INTO `DatabaseSelectInput` (`parentSectionId`,`id`,`label`,`hintText`,`required`,`multipleSelection`,`selectedOptionIndex`,`inputType`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseSelectInput value) {
        stmt.bindLong(1, value.getParentSectionId());
        stmt.bindString(2, value.getId());
        stmt.bindString(3, value.getLabel());
        if (value.getHintText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHintText());
        }
        // required is a nullable Boolean and is stored in three states: true is 1, false is 0 and
        // null is SQL NULL.
        final Integer _tmp;
        if (value.getRequired() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final int _tmp_1;
        // multipleSelection has no null branch, unlike required, and is always bound as 0 or 1.
        _tmp_1 = value.getMultipleSelection() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // A null selectedOptionIndex is stored as NULL, so "none chosen" stays distinct from index
        // 0.
        if (value.getSelectedOptionIndex() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSelectedOptionIndex());
        }
        // The enum is stored by its constant name, so DatePickerInput becomes "DatePickerInput"; a
        // constant the converter does not list makes the insert throw before the statement runs.
        stmt.bindString(8, SelectInputDao_Impl.this.inputTypeToString(value.getInputType()));
      }
    };
    this.__deletionAdapterOfDatabaseSelectInput = new EntityDeletionOrUpdateAdapter<DatabaseSelectInput>(__db) {
      @Override
      protected String createQuery() {
        // Both key parts must match, so the same id under another parentSectionId is left alone;
        // handle returns how many rows were removed, 0 when none match.
        return "DELETE FROM `DatabaseSelectInput` WHERE `id` = ? AND `parentSectionId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseSelectInput value) {
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.getParentSectionId());
      }
    };
    this.__updateAdapterOfDatabaseSelectInput = new EntityDeletionOrUpdateAdapter<DatabaseSelectInput>(__db) {
      @Override
      protected String createQuery() {
        // SET rewrites id and parentSectionId to the entity's own values, and WHERE finds the row
        // by those same values, so this statement never moves a row to a new key; OR ABORT stops
        // the statement on a constraint failure and the error reaches the caller.
        return "UPDATE OR ABORT `DatabaseSelectInput` SET `parentSectionId` = ?,`id` = ?,`label` = ?,`hintText` = ?,`required` = ?,`multipleSelection` = ?,`selectedOptionIndex` = ?,`inputType` = ? WHERE `id` = ? AND `parentSectionId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseSelectInput value) {
        stmt.bindLong(1, value.getParentSectionId());
        stmt.bindString(2, value.getId());
        stmt.bindString(3, value.getLabel());
        if (value.getHintText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHintText());
        }
        final Integer _tmp;
        if (value.getRequired() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.getMultipleSelection() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getSelectedOptionIndex() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSelectedOptionIndex());
        }
        stmt.bindString(8, SelectInputDao_Impl.this.inputTypeToString(value.getInputType()));
        // Positions 9 and 10 feed the WHERE clause and must repeat the key values bound at
        // positions 2 and 1.
        stmt.bindString(9, value.getId());
        stmt.bindLong(10, value.getParentSectionId());
      }
    };
  }

  @Override
  public Object insert(final DatabaseSelectInput input, Continuation<? super Long> $completion) {
    // The returned Object is the suspend result, either the value itself or a suspension marker,
    // and the Long comes back through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Changes are committed only if setTransactionSuccessful runs before endTransaction; if
        // the adapter throws, that call is skipped and endTransaction in the finally block rolls
        // back.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDatabaseSelectInput.insertAndReturnId(input);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends DatabaseSelectInput> inputs,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Every row goes in one transaction, and the list holds one id per input in the same
          // order, with -1 for each ignored row.
          List<Long> _result = __insertionAdapterOfDatabaseSelectInput.insertAndReturnIdsList(inputs);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final DatabaseSelectInput entry, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total =  __deletionAdapterOfDatabaseSelectInput.handle(entry);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final DatabaseSelectInput entry, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The count is 0 when no row has this id and parentSectionId.
          int _total =  __updateAdapterOfDatabaseSelectInput.handle(entry);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empty because the one custom conversion, input type to text, is done by the private method
  // below rather than by a converter class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each listed InputType to text equal to its name; any other constant throws
  // IllegalArgumentException, and a null value throws NullPointerException at the switch.
  private String inputTypeToString(InputType _value) {
    switch(_value) {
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
}
