/*
 * Persists placeholder entries for conversation entries of unrecognized kind, each keyed by id and
 * linked to a parent entry id. The table has only these two columns, both bound as text. Insert,
 * delete and update are suspend operations, each running through CoroutinesRoom.execute inside its
 * own transaction. No method here reads rows back.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UnknownEntryDao_Impl extends UnknownEntryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseUnknownEntry> __insertionAdapterOfDatabaseUnknownEntry;

  private final EntityDeletionOrUpdateAdapter<DatabaseUnknownEntry> __deletionAdapterOfDatabaseUnknownEntry;

  private final EntityDeletionOrUpdateAdapter<DatabaseUnknownEntry> __updateAdapterOfDatabaseUnknownEntry;

  public UnknownEntryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseUnknownEntry = new EntityInsertionAdapter<DatabaseUnknownEntry>(__db) {
      @Override
      protected String createQuery() {
        // A row whose id already exists is skipped, and the insert then reports -1 instead of
        // replacing the stored parent link.
        return "INSERT OR IGNORE INTO `DatabaseUnknownEntry` (`id`,`parentEntryId`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseUnknownEntry value) {
        statement.bindString(1, value.getId());
        statement.bindString(2, value.getParentEntryId());
      }
    };
    this.__deletionAdapterOfDatabaseUnknownEntry = new EntityDeletionOrUpdateAdapter<DatabaseUnknownEntry>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched by id alone; the parent id of the passed entry is ignored.
        return "DELETE FROM `DatabaseUnknownEntry` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseUnknownEntry value) {
        statement.bindString(1, value.getId());
      }
    };
    this.__updateAdapterOfDatabaseUnknownEntry = new EntityDeletionOrUpdateAdapter<DatabaseUnknownEntry>(__db) {
      @Override
      protected String createQuery() {
        // The WHERE id is bound from the same object as the new id, so in effect only
        // parentEntryId changes; an unknown id updates nothing and yields 0.
        return "UPDATE OR ABORT `DatabaseUnknownEntry` SET `id` = ?,`parentEntryId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseUnknownEntry value) {
        statement.bindString(1, value.getId());
        statement.bindString(2, value.getParentEntryId());
        statement.bindString(3, value.getId());
      }
    };
  }

  @Override
  public Object insert(final DatabaseUnknownEntry entry, Continuation<? super Long> continuation) {
    // Runs as a transaction off the calling coroutine, and the suspend result is the new row id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new row id, or -1 when OR IGNORE skipped a duplicate id.
          Long _result = __insertionAdapterOfDatabaseUnknownEntry.insertAndReturnId(entry);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends DatabaseUnknownEntry> entries,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back in input order with -1 for each skipped duplicate, and a failure part
          // way rolls back every row of the batch.
          List<Long> _result = __insertionAdapterOfDatabaseUnknownEntry.insertAndReturnIdsList(entries);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final DatabaseUnknownEntry entry, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Starts at 0 so an entry with no matching row reports 0 rows deleted; a match reports 1.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfDatabaseUnknownEntry.handle(entry);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DatabaseUnknownEntry entry, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The count stays 0 when no row has this id, letting callers tell a miss from a successful
        // update.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfDatabaseUnknownEntry.handle(entry);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Both columns are plain strings, so the list of required type converters is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
