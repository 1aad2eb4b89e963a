/*
 * Stores text input fields of forms in the DatabaseTextInput table. The constructor builds three
 * statement adapters that share one RoomDatabase. The insert and update adapters bind twelve
 * columns in the same order. Nullable fields become SQL NULL, the Boolean becomes 1 or 0, and
 * three enum types pass through private name-mapping helpers. The suspend methods run each adapter
 * inside a transaction, and the save overloads wrap the inherited save in withTransaction.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component.form;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseTextInput;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.InputType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextInputType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextKeyboardType;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for DatabaseTextInput rows; each write runs on Room's coroutine executor inside its own
 * transaction, and rows are keyed by the pair of id and parentSectionId. Enums are stored by
 * constant name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TextInputDao_Impl extends TextInputDao {
  // The single database handle behind all adapters and transactions in this class.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseTextInput> __insertionAdapterOfDatabaseTextInput;

  private final EntityDeletionOrUpdateAdapter<DatabaseTextInput> __deletionAdapterOfDatabaseTextInput;

  private final EntityDeletionOrUpdateAdapter<DatabaseTextInput> __updateAdapterOfDatabaseTextInput;

  public TextInputDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseTextInput = new EntityInsertionAdapter<DatabaseTextInput>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE keeps a stored row when the pair of parentSectionId and id is already present,
        // and the insert then reports -1.
        return "INSERT OR IGNORE INTO `DatabaseTextInput` (`parentSectionId`,`id`,`label`,`hintText`,`required`,`textInputType`,`placeholder`,`prefixText`,`maximumCharacterCount`,`textContentType`,`keyboardType`,`inputType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DatabaseTextInput entity) {
        // parentSectionId, id and label are bound with no null branch, so they must hold values.
        statement.bindLong(1, entity.getParentSectionId());
        statement.bindString(2, entity.getId());
        statement.bindString(3, entity.getLabel());
        if (entity.getHintText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHintText());
        }
        // The nullable Boolean is stored as true to 1, false to 0 and null to NULL, which keeps
        // all three states distinct.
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
        if (entity.getTextInputType() == null) {
          statement.bindNull(6);
        } else {
          // The enum is stored under its constant name, so SingleLine is written as the text
          // SingleLine. A null value becomes NULL before the helper is reached.
          statement.bindString(6, __TextInputType_enumToString(entity.getTextInputType()));
        }
        if (entity.getPlaceholder() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPlaceholder());
        }
        if (entity.getPrefixText() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPrefixText());
        }
        if (entity.getMaximumCharacterCount() == null) {
          statement.bindNull(9);
        } else {
          // The count is widened to a long. A null count stays NULL rather than becoming 0.
          statement.bindLong(9, entity.getMaximumCharacterCount());
        }
        if (entity.getTextContentType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTextContentType());
        }
        if (entity.getKeyboardType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, __TextKeyboardType_enumToString(entity.getKeyboardType()));
        }
        // inputType is the one enum with no null branch, so it must be non-null. Its name fills
        // the last column.
        statement.bindString(12, __InputType_enumToString(entity.getInputType()));
      }
    };
    this.__deletionAdapterOfDatabaseTextInput = new EntityDeletionOrUpdateAdapter<DatabaseTextInput>(__db) {
      @Override
      protected String createQuery() {
        // Both key parts must match, so the same id under another parentSectionId is untouched.
        return "DELETE FROM `DatabaseTextInput` WHERE `id` = ? AND `parentSectionId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DatabaseTextInput entity) {
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getParentSectionId());
      }
    };
    this.__updateAdapterOfDatabaseTextInput = new EntityDeletionOrUpdateAdapter<DatabaseTextInput>(__db) {
      @Override
      protected String createQuery() {
        // The WHERE pair comes from the same entity as the SET values, so the key columns are
        // rewritten to themselves. An update therefore changes only non-key fields and cannot move
        // a row to another section.
        return "UPDATE OR ABORT `DatabaseTextInput` SET `parentSectionId` = ?,`id` = ?,`label` = ?,`hintText` = ?,`required` = ?,`textInputType` = ?,`placeholder` = ?,`prefixText` = ?,`maximumCharacterCount` = ?,`textContentType` = ?,`keyboardType` = ?,`inputType` = ? WHERE `id` = ? AND `parentSectionId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DatabaseTextInput entity) {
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
        if (entity.getTextInputType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, __TextInputType_enumToString(entity.getTextInputType()));
        }
        if (entity.getPlaceholder() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPlaceholder());
        }
        if (entity.getPrefixText() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPrefixText());
        }
        if (entity.getMaximumCharacterCount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getMaximumCharacterCount());
        }
        if (entity.getTextContentType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTextContentType());
        }
        if (entity.getKeyboardType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, __TextKeyboardType_enumToString(entity.getKeyboardType()));
        }
        statement.bindString(12, __InputType_enumToString(entity.getInputType()));
        // Parameters 13 and 14 repeat the key in the WHERE order, which has id first and then
        // parentSectionId. This is the reverse of the order in SET.
        statement.bindString(13, entity.getId());
        statement.bindLong(14, entity.getParentSectionId());
      }
    };
  }

  @Override
  public Object insert(final DatabaseTextInput obj, final Continuation<? super Long> $completion) {
    // The true flag runs the callable on Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Yields the row id, or -1 when OR IGNORE skipped a duplicate key pair.
          final Long _result = __insertionAdapterOfDatabaseTextInput.insertAndReturnId(obj);
          // Marking success only after the adapter returns means an exception rolls the insert
          // back in endTransaction.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends DatabaseTextInput> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Yields one id per element in list order, with -1 for each skipped duplicate. An empty
          // list yields an empty list.
          final List<Long> _result = __insertionAdapterOfDatabaseTextInput.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final DatabaseTextInput obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns 1 when the pair of id and parentSectionId matched a row and 0 otherwise.
          final int _total = __deletionAdapterOfDatabaseTextInput.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final DatabaseTextInput obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns rows changed, or 0 if the key is absent. Under OR ABORT, a constraint
          // violation throws before success is marked, so endTransaction rolls the update back.
          final int _total = __updateAdapterOfDatabaseTextInput.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object save(final DatabaseTextInput obj, final Continuation<? super Long> $completion) {
    // UpsertBaseDao.save is a @Transaction method: its insert and the update after it run in one
    // transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TextInputDao_Impl.super.save(obj, __cont), $completion);
  }

  @Override
  public Object save(final List<? extends DatabaseTextInput> obj,
      final Continuation<? super List<Long>> $completion) {
    // The whole list goes through one outer transaction, so a failure rolls back every row already
    // saved in this call.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TextInputDao_Impl.super.save(obj, __cont), $completion);
  }

  // Maps each listed constant to its own name. A value not listed falls to default and throws
  // IllegalArgumentException. A null argument throws NullPointerException from the switch before
  // any case is tried.
  private String __InputType_enumToString(final InputType _value) {
    switch (_value) {
      case TextInput:
      return "TextInput";
      case Multiline:
      return "Multiline";
      case DatePickerInput:
      return "DatePickerInput";
      case SelectInput:
      return "SelectInput";
      case OptionPickerInput:
      return "OptionPickerInput";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps TextInputType by name. It has its own Multiline case, separate from the one in InputType.
  // Unlisted values throw IllegalArgumentException.
  private String __TextInputType_enumToString(final TextInputType _value) {
    switch (_value) {
      case SingleLine:
      return "SingleLine";
      case Multiline:
      return "Multiline";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Covers the eleven listed TextKeyboardType constants by name. Any other value throws
  // IllegalArgumentException, so adding a constant to the enum without a case here makes every
  // write of that value fail.
  private String __TextKeyboardType_enumToString(final TextKeyboardType _value) {
    switch (_value) {
      case Default:
      return "Default";
      case AsciiCapable:
      return "AsciiCapable";
      case NumbersAndPunctuation:
      return "NumbersAndPunctuation";
      case URL:
      return "URL";
      case NumberPad:
      return "NumberPad";
      case PhonePad:
      return "PhonePad";
      case NamePhonePad:
      return "NamePhonePad";
      case EmailAddress:
      return "EmailAddress";
      case DecimalPad:
      return "DecimalPad";
      case Twitter:
      return "Twitter";
      case WebSearch:
      return "WebSearch";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Empty because no provided converter instances need to be supplied for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
