/*
 * Writes rows that link a long parentSectionId to a string parentId, with no query methods. The
 * constructor builds insert, delete and update adapters on the shared RoomDatabase. Each write
 * method wraps one adapter call in a manual transaction and runs it through CoroutinesRoom on the
 * transaction executor. save runs the inherited upsert inside withTransaction.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.crossReference;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemCrossRef;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the form section-to-option link table, keyed on the pair parentSectionId and
 * parentId. It declares no reads. Every write runs in its own transaction, and every call suspends
 * through CoroutinesRoom.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FormOptionItemCrossRefDao_Impl extends FormOptionItemCrossRefDao {
  private final RoomDatabase db;

  // Because of INSERT OR IGNORE, a pair that already exists is skipped and its id comes back as -1
  // instead of throwing a constraint error.
  private final EntityInsertionAdapter<DatabaseFormOptionItemCrossRef> __insertionAdapterOfDatabaseFormOptionItemCrossRef;

  private final EntityDeletionOrUpdateAdapter<DatabaseFormOptionItemCrossRef> __deletionAdapterOfDatabaseFormOptionItemCrossRef;

  private final EntityDeletionOrUpdateAdapter<DatabaseFormOptionItemCrossRef> __updateAdapterOfDatabaseFormOptionItemCrossRef;

  public FormOptionItemCrossRefDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDatabaseFormOptionItemCrossRef = new EntityInsertionAdapter<DatabaseFormOptionItemCrossRef>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseFormOptionItemCrossRef` (`parentSectionId`,`parentId`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseFormOptionItemCrossRef value) {
        stmt.bindLong(1, value.getParentSectionId());
        stmt.bindString(2, value.getParentId());
      }
    };
    // Deletes only the row matching both parentSectionId and parentId; handle returns 1 or 0.
    this.__deletionAdapterOfDatabaseFormOptionItemCrossRef = new EntityDeletionOrUpdateAdapter<DatabaseFormOptionItemCrossRef>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseFormOptionItemCrossRef` WHERE `parentSectionId` = ? AND `parentId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseFormOptionItemCrossRef value) {
        stmt.bindLong(1, value.getParentSectionId());
        stmt.bindString(2, value.getParentId());
      }
    };
    // Both key values are bound to SET and to WHERE, so a matching row is rewritten with its own
    // values. The count is 1 if the pair exists, else 0.
    this.__updateAdapterOfDatabaseFormOptionItemCrossRef = new EntityDeletionOrUpdateAdapter<DatabaseFormOptionItemCrossRef>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `DatabaseFormOptionItemCrossRef` SET `parentSectionId` = ?,`parentId` = ? WHERE `parentSectionId` = ? AND `parentId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseFormOptionItemCrossRef value) {
        stmt.bindLong(1, value.getParentSectionId());
        stmt.bindString(2, value.getParentId());
        stmt.bindLong(3, value.getParentSectionId());
        stmt.bindString(4, value.getParentId());
      }
    };
  }

  @Override
  public Object insert(final DatabaseFormOptionItemCrossRef entity, Continuation<? super Long> continuation) {
    // Passing true puts the callable on Room's transaction executor. The Object returned is the
    // suspension marker or the row id.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // endTransaction in finally commits only after setTransactionSuccessful, so an exception
        // from the adapter rolls the row back.
        db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfDatabaseFormOptionItemCrossRef.insertAndReturnId(entity);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends DatabaseFormOptionItemCrossRef> entities,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // One transaction and one prepared statement cover the whole list. Ids come back in
          // input order, with -1 for skipped duplicates, and an empty list gives an empty result.
          List<Long> _result = __insertionAdapterOfDatabaseFormOptionItemCrossRef.insertAndReturnIdsList(entities);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final DatabaseFormOptionItemCrossRef entity, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Holds the count handle returns: 1 if the pair was deleted, 0 if it was absent.
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=__deletionAdapterOfDatabaseFormOptionItemCrossRef.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DatabaseFormOptionItemCrossRef entity, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // The count is 0 when no row carries this pair, so a caller can tell a missing link from
          // an existing one.
          _total +=__updateAdapterOfDatabaseFormOptionItemCrossRef.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object save(final DatabaseFormOptionItemCrossRef obj, Continuation<? super Long> continuation) {
    // UpsertBaseDao.save is a @Transaction method: its insert and the update after it run in one
    // transaction.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> FormOptionItemCrossRefDao_Impl.super.save(obj, __cont), continuation);
  }

  // The list upsert runs in one withTransaction block, so an exception on any element rolls back
  // the whole list.
  @Override
  public Object save(final List<? extends DatabaseFormOptionItemCrossRef> obj,
      Continuation<? super List<Long>> continuation) {
    return RoomDatabaseKt.withTransaction(db, (__cont) -> FormOptionItemCrossRefDao_Impl.super.save(obj, __cont), continuation);
  }

  // Both columns are primitive or String types, so Room needs no type converters here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
