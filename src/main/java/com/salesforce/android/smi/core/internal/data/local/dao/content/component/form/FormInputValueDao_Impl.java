/*
 * Persists form input values in the `DatabaseInputValue` table through Room, identified only by
 * the numeric `id` column. The constructor prepares insert, delete and update adapters once on the
 * shared database. Each suspend operation runs one adapter call inside a begin/mark-successful/end
 * transaction through CoroutinesRoom. Two private helpers write the input value kind and the
 * optional value kind by enum name. Inserting with an id of 0 lets the database choose the key, so
 * callers keep the returned row ID for any later update or delete.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component.form;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValue;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue.InputValueType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value.ValueType;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FormInputValueDao_Impl extends FormInputValueDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseInputValue> __insertionAdapterOfDatabaseInputValue;

  private final EntityDeletionOrUpdateAdapter<DatabaseInputValue> __deletionAdapterOfDatabaseInputValue;

  private final EntityDeletionOrUpdateAdapter<DatabaseInputValue> __updateAdapterOfDatabaseInputValue;

  public FormInputValueDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseInputValue = new EntityInsertionAdapter<DatabaseInputValue>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a bound id of 0 into NULL, so the database supplies the key instead of
        // storing 0; a nonzero id is stored as given, and a clash is skipped by OR IGNORE.
        return "INSERT OR IGNORE INTO `DatabaseInputValue` (`parentEntryId`,`inputValueType`,`inputValueId`,`inputValueLabel`,`valueType`,`value`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DatabaseInputValue entity) {
        statement.bindString(1, entity.getParentEntryId());
        // inputValueType is always written by name, while valueType is converted only when present
        // and otherwise stored as NULL.
        statement.bindString(2, __InputValueType_enumToString(entity.getInputValueType()));
        statement.bindString(3, entity.getInputValueId());
        if (entity.getInputValueLabel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getInputValueLabel());
        }
        if (entity.getValueType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, __ValueType_enumToString(entity.getValueType()));
        }
        if (entity.getValue() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getValue());
        }
        // The id is bound raw; the nullif in the SQL, not this line, decides whether 0 becomes a
        // generated key.
        statement.bindLong(7, entity.getId());
      }
    };
    this.__deletionAdapterOfDatabaseInputValue = new EntityDeletionOrUpdateAdapter<DatabaseInputValue>(__db) {
      @Override
      protected String createQuery() {
        // Only id identifies a row, so parentEntryId and the other fields play no part in which
        // row is removed.
        return "DELETE FROM `DatabaseInputValue` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DatabaseInputValue entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfDatabaseInputValue = new EntityDeletionOrUpdateAdapter<DatabaseInputValue>(__db) {
      @Override
      protected String createQuery() {
        // The id column appears in both SET and WHERE, and both are bound from the same value, so
        // an update never changes a row's id.
        return "UPDATE OR ABORT `DatabaseInputValue` SET `parentEntryId` = ?,`inputValueType` = ?,`inputValueId` = ?,`inputValueLabel` = ?,`valueType` = ?,`value` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DatabaseInputValue entity) {
        statement.bindString(1, entity.getParentEntryId());
        statement.bindString(2, __InputValueType_enumToString(entity.getInputValueType()));
        statement.bindString(3, entity.getInputValueId());
        if (entity.getInputValueLabel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getInputValueLabel());
        }
        if (entity.getValueType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, __ValueType_enumToString(entity.getValueType()));
        }
        if (entity.getValue() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getValue());
        }
        statement.bindLong(7, entity.getId());
        // Because the WHERE clause uses the entity's own id, an entity still holding 0 matches
        // only a row whose id is 0, and the returned count is 0 if none exists.
        statement.bindLong(8, entity.getId());
      }
    };
  }

  @Override
  public Object insert(final DatabaseInputValue obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned row ID is the key the database assigned when id was 0, or -1 if the row
          // was ignored; nothing here writes that key back into obj.
          final Long _result = __insertionAdapterOfDatabaseInputValue.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends DatabaseInputValue> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction covers all entities, and the returned list gives one row ID per
          // entity, with -1 for each ignored row.
          final List<Long> _result = __insertionAdapterOfDatabaseInputValue.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final DatabaseInputValue obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, 0 when no row has this id.
          final int _total = __deletionAdapterOfDatabaseInputValue.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final DatabaseInputValue obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfDatabaseInputValue.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  private String __InputValueType_enumToString(final InputValueType _value) {
    // Writes each constant by its name; an unlisted constant reaches the default and throws, and a
    // null value throws NullPointerException from the switch.
    switch (_value) {
      case SingleInputValue:
      return "SingleInputValue";
      case SelectedOptionsInputValue:
      return "SelectedOptionsInputValue";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private String __ValueType_enumToString(final ValueType _value) {
    // Only called for non-null value types; for example DateTimeValue is stored as
    // "DateTimeValue", and any unlisted constant throws.
    switch (_value) {
      case TextValue:
      return "TextValue";
      case IntegerValue:
      return "IntegerValue";
      case DoubleValue:
      return "DoubleValue";
      case UrlValue:
      return "UrlValue";
      case DateValue:
      return "DateValue";
      case DateTimeValue:
      return "DateTimeValue";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // No converter classes are needed because both enums are converted by the private helpers above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
