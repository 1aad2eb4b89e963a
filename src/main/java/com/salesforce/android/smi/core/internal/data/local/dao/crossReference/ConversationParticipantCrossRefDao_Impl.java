/*
 * Links conversations to participant subjects in a table keyed on a UUID identifier together with
 * a subject. Every adapter converts the UUID to bytes the same way, so stored keys and WHERE keys
 * compare byte for byte. Insert, delete and update run inside transactions on Room's transaction
 * executor. Both reads use a pooled RoomSQLiteQuery on the query executor, turn the blob back into
 * a UUID for each row, and close the cursor and release the statement in a finally block.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.crossReference;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.UUIDUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationParticipantCrossRef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the conversation-to-participant link table, keyed on the pair identifier (the
 * conversation UUID, stored as a byte blob) and subject. Every write runs in its own transaction,
 * and every call suspends through CoroutinesRoom.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationParticipantCrossRefDao_Impl extends ConversationParticipantCrossRefDao {
  // The single handle shared by all adapters, transactions and queries here.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<DatabaseConversationParticipantCrossRef> __insertionAdapterOfDatabaseConversationParticipantCrossRef;

  private final EntityDeletionOrUpdateAdapter<DatabaseConversationParticipantCrossRef> __deletionAdapterOfDatabaseConversationParticipantCrossRef;

  private final EntityDeletionOrUpdateAdapter<DatabaseConversationParticipantCrossRef> __updateAdapterOfDatabaseConversationParticipantCrossRef;

  public ConversationParticipantCrossRefDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDatabaseConversationParticipantCrossRef = new EntityInsertionAdapter<DatabaseConversationParticipantCrossRef>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE turns a repeat of an existing pair of identifier and subject into a no-op that
        // reports -1.
        return "INSERT OR IGNORE INTO `DatabaseConversationParticipantCrossRef` (`identifier`,`subject`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseConversationParticipantCrossRef value) {
        final byte[] _tmp;
        // UUIDUtil packs the UUID into a 16-byte blob. The delete and update adapters repeat the
        // same conversion, so their keys equal the stored bytes.
        _tmp = UUIDUtil.convertUUIDToByte(value.getIdentifier());
        stmt.bindBlob(1, _tmp);
        stmt.bindString(2, value.getSubject());
      }
    };
    this.__deletionAdapterOfDatabaseConversationParticipantCrossRef = new EntityDeletionOrUpdateAdapter<DatabaseConversationParticipantCrossRef>(__db) {
      @Override
      protected String createQuery() {
        // Both the identifier blob and the subject must match for the row to be removed.
        return "DELETE FROM `DatabaseConversationParticipantCrossRef` WHERE `identifier` = ? AND `subject` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseConversationParticipantCrossRef value) {
        final byte[] _tmp;
        _tmp = UUIDUtil.convertUUIDToByte(value.getIdentifier());
        stmt.bindBlob(1, _tmp);
        stmt.bindString(2, value.getSubject());
      }
    };
    this.__updateAdapterOfDatabaseConversationParticipantCrossRef = new EntityDeletionOrUpdateAdapter<DatabaseConversationParticipantCrossRef>(__db) {
      @Override
      protected String createQuery() {
        // SET and WHERE use the same pair, so a matching row keeps its values. The call reports 1
        // when the pair exists and 0 otherwise.
        return "UPDATE OR ABORT `DatabaseConversationParticipantCrossRef` SET `identifier` = ?,`subject` = ? WHERE `identifier` = ? AND `subject` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseConversationParticipantCrossRef value) {
        final byte[] _tmp;
        _tmp = UUIDUtil.convertUUIDToByte(value.getIdentifier());
        stmt.bindBlob(1, _tmp);
        stmt.bindString(2, value.getSubject());
        final byte[] _tmp_1;
        // The WHERE blob is recomputed from the same getter, giving the same bytes as parameter 1.
        _tmp_1 = UUIDUtil.convertUUIDToByte(value.getIdentifier());
        stmt.bindBlob(3, _tmp_1);
        stmt.bindString(4, value.getSubject());
      }
    };
  }

  @Override
  public Object insert(final DatabaseConversationParticipantCrossRef entity, Continuation<? super Long> continuation) {
    // The true flag runs the callable on Room's transaction executor.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Yields the row id, or -1 when the pair is already stored.
          Long _result = __insertionAdapterOfDatabaseConversationParticipantCrossRef.insertAndReturnId(entity);
          // Success is marked only after the adapter returns, so an exception makes endTransaction
          // roll back.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends DatabaseConversationParticipantCrossRef> entities,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // Yields one id per element in list order, with -1 for each repeated pair. An empty list
          // gives an empty list.
          List<Long> _result = __insertionAdapterOfDatabaseConversationParticipantCrossRef.insertAndReturnIdsList(entities);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final DatabaseConversationParticipantCrossRef entity, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // Returns 1 when the exact pair was stored and 0 otherwise.
          _total +=__deletionAdapterOfDatabaseConversationParticipantCrossRef.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DatabaseConversationParticipantCrossRef entity, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // Returns the count of matching rows, 1 or 0. No column value changes, because SET and
          // WHERE use the same pair.
          _total +=__updateAdapterOfDatabaseConversationParticipantCrossRef.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object save(final DatabaseConversationParticipantCrossRef obj, Continuation<? super Long> continuation) {
    // UpsertBaseDao.save is a @Transaction method: its insert and the update after it run in one
    // transaction.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> ConversationParticipantCrossRefDao_Impl.super.save(obj, __cont), continuation);
  }

  @Override
  public Object save(final List<? extends DatabaseConversationParticipantCrossRef> obj,
      Continuation<? super List<Long>> continuation) {
    // The whole list runs in one outer transaction, so a failure part-way undoes the rows already
    // saved in this call.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> ConversationParticipantCrossRefDao_Impl.super.save(obj, __cont), continuation);
  }

  @Override
  public Object read(final long conversationId, Continuation<? super DatabaseConversationParticipantCrossRef> continuation) {
    final String _sql = "SELECT * FROM `DatabaseConversationParticipantCrossRef` WHERE `identifier` = ?";
    // Acquires a pooled statement with one bind slot. It goes back to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conversationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the query outside a transaction on Room's query executor.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<DatabaseConversationParticipantCrossRef>() {
      @Override
      public DatabaseConversationParticipantCrossRef call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are resolved by name once. A missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final DatabaseConversationParticipantCrossRef _result;
          // Only the first row is mapped. No row gives null to the continuation.
          if(_cursor.moveToFirst()) {
            final UUID _tmpIdentifier;
            final byte[] _tmp;
            _tmp = _cursor.getBlob(_cursorIndexOfIdentifier);
            // The blob is turned back into a UUID by the inverse of the conversion used when
            // binding.
            _tmpIdentifier = UUIDUtil.convertByteToUUID(_tmp);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            _result = new DatabaseConversationParticipantCrossRef(_tmpIdentifier,_tmpSubject);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, on success and on failure
          // alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object read(Continuation<? super List<DatabaseConversationParticipantCrossRef>> continuation) {
    final String _sql = "SELECT * FROM `DatabaseConversationParticipantCrossRef`";
    // No bind slots are needed because the query has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DatabaseConversationParticipantCrossRef>>() {
      @Override
      public List<DatabaseConversationParticipantCrossRef> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          // Presized to the row count. An empty table yields an empty list, never null.
          final List<DatabaseConversationParticipantCrossRef> _result = new ArrayList<DatabaseConversationParticipantCrossRef>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DatabaseConversationParticipantCrossRef _item;
            final UUID _tmpIdentifier;
            final byte[] _tmp;
            // Each row's 16-byte identifier blob is read and converted to a UUID before the entity
            // is built.
            _tmp = _cursor.getBlob(_cursorIndexOfIdentifier);
            _tmpIdentifier = UUIDUtil.convertByteToUUID(_tmp);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            _item = new DatabaseConversationParticipantCrossRef(_tmpIdentifier,_tmpSubject);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released after the cursor closes, so the pooled query is handed back
          // only once it is no longer in use.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty because UUID conversion uses UUIDUtil's static methods and no provided converter
  // instances are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
