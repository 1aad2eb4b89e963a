/*
 * Writes rows that link a string choiceListId and a conversation UUID to a name, with no query
 * methods. The constructor builds three adapters on the shared RoomDatabase; each turns the UUID
 * into a byte blob with UUIDUtil before binding it. Each write method wraps one adapter call in a
 * manual transaction and runs it through CoroutinesRoom on the transaction executor. save runs the
 * inherited upsert inside withTransaction.
 */
package com.salesforce.android.smi.core.internal.data.local.dto.crossReference;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.UUIDUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.database.room.model.crossReference.ChoiceListCrossRefDao;
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseChoiceListCrossRef;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the pre-chat field-to-choice list link table, keyed on the pair choiceListId and
 * conversationId (the conversation UUID, stored as a byte blob). It declares no reads. Every write
 * runs in its own transaction, and every call suspends through CoroutinesRoom.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChoiceListCrossRefDao_Impl extends ChoiceListCrossRefDao {
  private final RoomDatabase db;

  // name is written but is not part of the key. Under INSERT OR IGNORE, an existing (choiceListId,
  // conversationId) pair keeps its old name and returns -1; for example, inserting ("Size", "c1",
  // U) over ("Color", "c1", U) leaves "Color".
  private final EntityInsertionAdapter<DatabaseChoiceListCrossRef> __insertionAdapterOfDatabaseChoiceListCrossRef;

  private final EntityDeletionOrUpdateAdapter<DatabaseChoiceListCrossRef> __deletionAdapterOfDatabaseChoiceListCrossRef;

  private final EntityDeletionOrUpdateAdapter<DatabaseChoiceListCrossRef> __updateAdapterOfDatabaseChoiceListCrossRef;

  public ChoiceListCrossRefDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDatabaseChoiceListCrossRef = new EntityInsertionAdapter<DatabaseChoiceListCrossRef>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseChoiceListCrossRef` (`name`,`choiceListId`,`conversationId`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseChoiceListCrossRef value) {
        stmt.bindString(1, value.getName());
        stmt.bindString(2, value.getChoiceListId());
        final byte[] _tmp;
        // UUIDUtil writes the UUID's two 64-bit halves into a 16-byte array. The same UUID always
        // gives the same bytes, which lets WHERE clauses match the blob column.
        _tmp = UUIDUtil.convertUUIDToByte(value.getConversationId());
        stmt.bindBlob(3, _tmp);
      }
    };
    // Matches on the key columns only, so the entity's name is ignored; ("x", "c1", U) deletes a
    // row stored as ("y", "c1", U).
    this.__deletionAdapterOfDatabaseChoiceListCrossRef = new EntityDeletionOrUpdateAdapter<DatabaseChoiceListCrossRef>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseChoiceListCrossRef` WHERE `choiceListId` = ? AND `conversationId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseChoiceListCrossRef value) {
        stmt.bindString(1, value.getChoiceListId());
        final byte[] _tmp;
        _tmp = UUIDUtil.convertUUIDToByte(value.getConversationId());
        stmt.bindBlob(2, _tmp);
      }
    };
    // The key values go into both SET and WHERE, so name is the only column this can change. For
    // example, ("Colour", "c1", U) over ("Color", "c1", U) renames the row and returns 1.
    this.__updateAdapterOfDatabaseChoiceListCrossRef = new EntityDeletionOrUpdateAdapter<DatabaseChoiceListCrossRef>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `DatabaseChoiceListCrossRef` SET `name` = ?,`choiceListId` = ?,`conversationId` = ? WHERE `choiceListId` = ? AND `conversationId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseChoiceListCrossRef value) {
        stmt.bindString(1, value.getName());
        stmt.bindString(2, value.getChoiceListId());
        final byte[] _tmp;
        _tmp = UUIDUtil.convertUUIDToByte(value.getConversationId());
        stmt.bindBlob(3, _tmp);
        stmt.bindString(4, value.getChoiceListId());
        // Converted again for the WHERE argument; it produces the same bytes as _tmp.
        final byte[] _tmp_1;
        _tmp_1 = UUIDUtil.convertUUIDToByte(value.getConversationId());
        stmt.bindBlob(5, _tmp_1);
      }
    };
  }

  @Override
  public Object insert(final DatabaseChoiceListCrossRef entity, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // With the true flag this runs on the transaction executor. If the insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls it back.
        db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfDatabaseChoiceListCrossRef.insertAndReturnId(entity);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends DatabaseChoiceListCrossRef> entities,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // One statement and one transaction cover the list. Ids come back in input order, with
          // -1 for each pair already present.
          List<Long> _result = __insertionAdapterOfDatabaseChoiceListCrossRef.insertAndReturnIdsList(entities);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final DatabaseChoiceListCrossRef entity, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Starts at 0 and adds the rows handle deleted, either 0 or 1.
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=__deletionAdapterOfDatabaseChoiceListCrossRef.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DatabaseChoiceListCrossRef entity, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // Adds 1 if a row with this key pair was rewritten, or 0 if none exists.
          _total +=__updateAdapterOfDatabaseChoiceListCrossRef.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object save(final DatabaseChoiceListCrossRef obj, Continuation<? super Long> continuation) {
    // UpsertBaseDao.save is a @Transaction method: its insert and the update after it run in one
    // transaction.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> ChoiceListCrossRefDao_Impl.super.save(obj, __cont), continuation);
  }

  // The list upsert runs in one withTransaction block, so every element commits or none does.
  @Override
  public Object save(final List<? extends DatabaseChoiceListCrossRef> obj,
      Continuation<? super List<Long>> continuation) {
    return RoomDatabaseKt.withTransaction(db, (__cont) -> ChoiceListCrossRefDao_Impl.super.save(obj, __cont), continuation);
  }

  // The UUID is converted inline through UUIDUtil, so Room needs no registered type converters for
  // this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
