/*
 * Implements the UpsertBaseDao operations for DatabaseCarousel. Each adapter compiles its
 * statement once and binds parentEntryId from the entity. The insert, delete and update methods
 * each wrap their adapter call in beginTransaction, setTransactionSuccessful and endTransaction
 * inside a CoroutinesRoom.execute callable. The save overloads go through
 * RoomDatabaseKt.withTransaction to UpsertBaseDao.save. That method calls insert on this class
 * and, when the insert was skipped, update.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseCarousel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the carousel table, keyed on parentEntryId, its only column. It declares no reads.
 * Every write runs in its own transaction, and every call suspends through CoroutinesRoom.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CarouselDao_Impl extends CarouselDao {
  // Shared by every adapter and method; withTransaction in save must use the same database that
  // insert and update write to.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<DatabaseCarousel> __insertionAdapterOfDatabaseCarousel;

  private final EntityDeletionOrUpdateAdapter<DatabaseCarousel> __deletionAdapterOfDatabaseCarousel;

  private final EntityDeletionOrUpdateAdapter<DatabaseCarousel> __updateAdapterOfDatabaseCarousel;

  public CarouselDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDatabaseCarousel = new EntityInsertionAdapter<DatabaseCarousel>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE turns a repeated parentEntryId into a skipped insert that reports -1, and save
        // takes that -1 as the signal to update.
        return "INSERT OR IGNORE INTO `DatabaseCarousel` (`parentEntryId`) VALUES (?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseCarousel value) {
        stmt.bindString(1, value.getParentEntryId());
      }
    };
    this.__deletionAdapterOfDatabaseCarousel = new EntityDeletionOrUpdateAdapter<DatabaseCarousel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseCarousel` WHERE `parentEntryId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseCarousel value) {
        stmt.bindString(1, value.getParentEntryId());
      }
    };
    this.__updateAdapterOfDatabaseCarousel = new EntityDeletionOrUpdateAdapter<DatabaseCarousel>(__db) {
      @Override
      protected String createQuery() {
        // The key is also the only column, so this update writes back the very value it matches on
        // and changes no data. Its count, 1 for a stored row and 0 otherwise, is all that save
        // gets from it.
        return "UPDATE OR ABORT `DatabaseCarousel` SET `parentEntryId` = ? WHERE `parentEntryId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseCarousel value) {
        stmt.bindString(1, value.getParentEntryId());
        stmt.bindString(2, value.getParentEntryId());
      }
    };
  }

  @Override
  public Object insert(final DatabaseCarousel entity, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfDatabaseCarousel.insertAndReturnId(entity);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends DatabaseCarousel> entities,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // The batch shares this one transaction, and the ids come back in input order with -1
          // for each parentEntryId already stored.
          List<Long> _result = __insertionAdapterOfDatabaseCarousel.insertAndReturnIdsList(entities);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final DatabaseCarousel entity, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Starts at 0 and adds the adapter's count, so the result is the number of rows deleted: 1
        // or 0.
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=__deletionAdapterOfDatabaseCarousel.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DatabaseCarousel entity, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=__updateAdapterOfDatabaseCarousel.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Example: saving parentEntryId "e1" when it is not stored returns the new row id. Saving it
  // again gets -1 from insert and 1 from update, and returns 1.
  @Override
  public Object save(final DatabaseCarousel obj, Continuation<? super Long> continuation) {
    // UpsertBaseDao.save is a @Transaction method: its insert and the update after it run in one
    // transaction.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> CarouselDao_Impl.super.save(obj, __cont), continuation);
  }

  // One transaction covers the batch insert and every update after it. The returned list holds the
  // insert ids, with -1 for each entry that already existed.
  @Override
  public Object save(final List<? extends DatabaseCarousel> obj,
      Continuation<? super List<Long>> continuation) {
    return RoomDatabaseKt.withTransaction(db, (__cont) -> CarouselDao_Impl.super.save(obj, __cont), continuation);
  }

  // Empty, because the single column is a plain string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
