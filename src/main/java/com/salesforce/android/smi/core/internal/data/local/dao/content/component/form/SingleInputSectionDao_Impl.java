/*
 * Stores single-input form sections in the DatabaseSingleInputSection table through Room suspend
 * operations. The constructor builds one insert, one delete and one update statement, each bound
 * from a section object at call time; delete and update find the row by its numeric id alone. Each
 * public operation passes a Callable to CoroutinesRoom.execute, which runs it inside a transaction
 * and resumes the caller with a row id, a list of ids or an affected-row count. Insert treats an
 * id of 0 as absent, and the section type is written as text through sectionTypeToString.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component.form;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSection;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection.SectionType;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SingleInputSectionDao_Impl extends SingleInputSectionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseSingleInputSection> __insertionAdapterOfDatabaseSingleInputSection;

  private final EntityDeletionOrUpdateAdapter<DatabaseSingleInputSection> __deletionAdapterOfDatabaseSingleInputSection;

  private final EntityDeletionOrUpdateAdapter<DatabaseSingleInputSection> __updateAdapterOfDatabaseSingleInputSection;

  public SingleInputSectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseSingleInputSection = new EntityInsertionAdapter<DatabaseSingleInputSection>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL and passes any other id through, so id 0 is
        // written as NULL and id 7 as 7; OR IGNORE skips a row that breaks a constraint, and its
        // returned id is then -1.
        return "INSERT OR IGNORE INTO `DatabaseSingleInputSection` (`parentEntryId`,`nextSectionInputId`,`submitForm`,`sectionType`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseSingleInputSection value) {
        stmt.bindString(1, value.getParentEntryId());
        if (value.getNextSectionInputId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNextSectionInputId());
        }
        // submitForm is a nullable Boolean with three stored states: 1 for true, 0 for false and
        // NULL for null.
        final Integer _tmp;
        if (value.getSubmitForm() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSubmitForm() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // Only SingleInputSection can be encoded; any other type throws IllegalArgumentException
        // before the statement runs.
        stmt.bindString(4, SingleInputSectionDao_Impl.this.sectionTypeToString(value.getSectionType()));
        // Bound last because id is the final column in the INSERT list, the one wrapped in nullif.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__deletionAdapterOfDatabaseSingleInputSection = new EntityDeletionOrUpdateAdapter<DatabaseSingleInputSection>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched by id only, so a section still holding id 0 deletes nothing unless some
        // row has id 0, and handle then returns 0.
        return "DELETE FROM `DatabaseSingleInputSection` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseSingleInputSection value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDatabaseSingleInputSection = new EntityDeletionOrUpdateAdapter<DatabaseSingleInputSection>(__db) {
      @Override
      protected String createQuery() {
        // id appears in both SET and WHERE with the same value, so the row keeps its id, and a
        // section whose id is still 0 updates no row.
        return "UPDATE OR ABORT `DatabaseSingleInputSection` SET `parentEntryId` = ?,`nextSectionInputId` = ?,`submitForm` = ?,`sectionType` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseSingleInputSection value) {
        stmt.bindString(1, value.getParentEntryId());
        if (value.getNextSectionInputId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNextSectionInputId());
        }
        final Integer _tmp;
        if (value.getSubmitForm() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSubmitForm() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        stmt.bindString(4, SingleInputSectionDao_Impl.this.sectionTypeToString(value.getSectionType()));
        stmt.bindLong(5, value.getId());
        // Position 6 is the WHERE id and must equal the value bound at position 5.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public Object insert(final DatabaseSingleInputSection section,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The section object is not given the returned row id; its id field keeps whatever was
          // passed in, such as 0.
          long _result = __insertionAdapterOfDatabaseSingleInputSection.insertAndReturnId(section);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends DatabaseSingleInputSection> sections,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All sections are inserted in one transaction, and the list gives one id per section in
          // order, with -1 for each ignored one.
          List<Long> _result = __insertionAdapterOfDatabaseSingleInputSection.insertAndReturnIdsList(sections);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final DatabaseSingleInputSection section,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the number of rows removed, 0 when no row has this id.
          int _total =  __deletionAdapterOfDatabaseSingleInputSection.handle(section);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final DatabaseSingleInputSection section,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the number of rows changed, 0 when no row has this id.
          int _total =  __updateAdapterOfDatabaseSingleInputSection.handle(section);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empty because the section type is converted by the private method below, not by a converter
  // class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Handles a single constant, writing SingleInputSection as "SingleInputSection"; every other
  // value throws IllegalArgumentException, and null throws NullPointerException at the switch.
  private String sectionTypeToString(SectionType _value) {
    switch(_value) {
      case SingleInputSection:
      return "SingleInputSection";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }
}
