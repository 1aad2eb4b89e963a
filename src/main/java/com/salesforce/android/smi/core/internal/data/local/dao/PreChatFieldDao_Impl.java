/*
 * Stores DatabasePreChatField rows through Room, each identified by the pair of name and
 * conversationId. The constructor builds insert, delete and update adapters, plus a reusable
 * statement that deletes every field of one conversation. Each suspend method passes a callable to
 * CoroutinesRoom.execute and runs its statement in a transaction that commits only after
 * setTransactionSuccessful. The conversationId is written as a byte array from UUIDUtil, and
 * errorType as text from PreChatErrorTypeConverter. Every statement converts them the same way, so
 * key matches compare like with like.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.UUIDUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.core.internal.data.local.converters.PreChatErrorTypeConverter;
import com.salesforce.android.smi.database.room.model.prechat.DatabasePreChatField;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for pre-chat fields, keyed by name and conversationId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PreChatFieldDao_Impl extends PreChatFieldDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabasePreChatField> __insertionAdapterOfDatabasePreChatField;

  private final EntityDeletionOrUpdateAdapter<DatabasePreChatField> __deletionAdapterOfDatabasePreChatField;

  private final EntityDeletionOrUpdateAdapter<DatabasePreChatField> __updateAdapterOfDatabasePreChatField;

  // Compiled once for delete(conversationId). Each acquire must be paired with a release so the
  // next call can reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PreChatFieldDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabasePreChatField = new EntityInsertionAdapter<DatabasePreChatField>(__db) {
      @Override
      protected String createQuery() {
        // `order` is quoted because ORDER is an SQL keyword. OR IGNORE skips a field whose name
        // and conversationId are already stored, and that insert then reports -1.
        return "INSERT OR IGNORE INTO `DatabasePreChatField` (`name`,`order`,`type`,`required`,`maxLength`,`userInput`,`errorType`,`isHidden`,`conversationId`,`choiceListId`,`display`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabasePreChatField value) {
        // Placeholders 1 to 11 follow the column list; choiceListId is the only value checked for
        // null.
        statement.bindString(1, value.getName());
        statement.bindLong(2, value.getOrder());
        statement.bindString(3, value.getType());
        // SQLite has no boolean type, so required and isHidden are stored as 1 or 0.
        final int _tmp = value.getRequired() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, value.getMaxLength());
        statement.bindString(6, value.getUserInput());
        // The error type is stored as the text that PreChatErrorTypeConverter returns.
        final String _tmp_1 = PreChatErrorTypeConverter.statusToString(value.getErrorType());
        statement.bindString(7, _tmp_1);
        final int _tmp_2 = value.isHidden() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        // The UUID is stored as a blob, so every query that matches on conversationId must convert
        // it the same way.
        final byte[] _tmp_3 = UUIDUtil.convertUUIDToByte(value.getConversationId());
        statement.bindBlob(9, _tmp_3);
        if (value.getChoiceListId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getChoiceListId());
        }
        statement.bindString(11, value.getDisplay());
      }
    };
    this.__deletionAdapterOfDatabasePreChatField = new EntityDeletionOrUpdateAdapter<DatabasePreChatField>(__db) {
      @Override
      protected String createQuery() {
        // Both key parts are needed because the same field name may be stored once for each
        // conversation.
        return "DELETE FROM `DatabasePreChatField` WHERE `name` = ? AND `conversationId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabasePreChatField value) {
        statement.bindString(1, value.getName());
        final byte[] _tmp_4 = UUIDUtil.convertUUIDToByte(value.getConversationId());
        statement.bindBlob(2, _tmp_4);
      }
    };
    this.__updateAdapterOfDatabasePreChatField = new EntityDeletionOrUpdateAdapter<DatabasePreChatField>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 12 and 13 repeat name and conversationId for the WHERE clause, so the key
        // keeps its value and a field not yet stored updates 0 rows.
        return "UPDATE OR ABORT `DatabasePreChatField` SET `name` = ?,`order` = ?,`type` = ?,`required` = ?,`maxLength` = ?,`userInput` = ?,`errorType` = ?,`isHidden` = ?,`conversationId` = ?,`choiceListId` = ?,`display` = ? WHERE `name` = ? AND `conversationId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabasePreChatField value) {
        statement.bindString(1, value.getName());
        statement.bindLong(2, value.getOrder());
        statement.bindString(3, value.getType());
        final int _tmp_5 = value.getRequired() ? 1 : 0;
        statement.bindLong(4, _tmp_5);
        statement.bindLong(5, value.getMaxLength());
        statement.bindString(6, value.getUserInput());
        final String _tmp_6 = PreChatErrorTypeConverter.statusToString(value.getErrorType());
        statement.bindString(7, _tmp_6);
        final int _tmp_7 = value.isHidden() ? 1 : 0;
        statement.bindLong(8, _tmp_7);
        final byte[] _tmp_8 = UUIDUtil.convertUUIDToByte(value.getConversationId());
        statement.bindBlob(9, _tmp_8);
        if (value.getChoiceListId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getChoiceListId());
        }
        statement.bindString(11, value.getDisplay());
        statement.bindString(12, value.getName());
        final byte[] _tmp_9 = UUIDUtil.convertUUIDToByte(value.getConversationId());
        statement.bindBlob(13, _tmp_9);
      }
    };
    // SharedSQLiteStatement keeps this compiled and hands the same statement to later calls
    // whenever it is free.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DatabasePreChatField WHERE conversationId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DatabasePreChatField obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Resolves to the new row id, or to -1 when the field was already stored for this
          // conversation.
          final Long _result = __insertionAdapterOfDatabasePreChatField.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // One transaction covers the whole batch, and the ids come back in input order with -1 for each
  // entry that was skipped.
  @Override
  public Object insert(final List<? extends DatabasePreChatField> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfDatabasePreChatField.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resolves to 1 when a row with this name and conversationId exists, otherwise 0.
  @Override
  public Object update(final DatabasePreChatField obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfDatabasePreChatField.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resolves to the number of rows removed for this name and conversationId pair.
  @Override
  public Object delete(final DatabasePreChatField obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __deletionAdapterOfDatabasePreChatField.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes every field of the conversation in one statement and resolves to the number of rows
  // removed. Example: a conversation with three stored fields gives 3, and one with none gives 0.
  @Override
  public Object delete(final UUID conversationId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is bound before the transaction opens. It is released in the outer
        // finally, after endTransaction, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        final byte[] _tmp_10 = UUIDUtil.convertUUIDToByte(conversationId);
        _stmt.bindBlob(_argIndex, _tmp_10);
        try {
          __db.beginTransaction();
          try {
            // Resolves to the number of rows the DELETE removed.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  // No converter classes are listed; the UUID and error type conversions above are plain static
  // calls.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
