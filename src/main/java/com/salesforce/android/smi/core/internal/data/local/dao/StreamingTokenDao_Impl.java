/*
 * Stores and loads streaming tokens in a Room table keyed by target message identifier plus
 * sequence number. Insert, delete and update are suspend operations: each runs through
 * CoroutinesRoom.execute inside its own transaction. invalidateTokens and read are blocking calls
 * and refuse to run inside a suspending transaction. The token type is stored as text through the
 * two private enum mappers at the end. The optional validation result is flattened into the
 * nullable valid and reason columns, and read rebuilds it from them.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.streamingToken.DatabaseStreamingToken;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenValidationResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StreamingTokenDao_Impl extends StreamingTokenDao {
  // Database shared by every adapter and statement below; each operation opens and closes its own
  // transaction on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseStreamingToken> __insertionAdapterOfDatabaseStreamingToken;

  private final EntityDeletionOrUpdateAdapter<DatabaseStreamingToken> __deletionAdapterOfDatabaseStreamingToken;

  private final EntityDeletionOrUpdateAdapter<DatabaseStreamingToken> __updateAdapterOfDatabaseStreamingToken;

  // One reusable statement: invalidateTokens must acquire it before binding and release it
  // afterwards, even on failure, so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfInvalidateTokens;

  public StreamingTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseStreamingToken = new EntityInsertionAdapter<DatabaseStreamingToken>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE skips a row whose key already exists instead of failing, and the insert then
        // reports -1 as the row id rather than overwriting the stored token.
        return "INSERT OR IGNORE INTO `DatabaseStreamingToken` (`tokenType`,`sequenceNumber`,`timestamp`,`targetMessageIdentifier`,`text`,`valid`,`reason`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          DatabaseStreamingToken value) {
        // A null token type fails here, since switching on a null enum throws
        // NullPointerException; a type with no mapping throws IllegalArgumentException.
        statement.bindString(1, __StreamingTokenType_enumToString(value.getTokenType()));
        statement.bindLong(2, value.getSequenceNumber());
        statement.bindLong(3, value.getTimestamp());
        statement.bindString(4, value.getTargetMessageIdentifier());
        if (value.getText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getText());
        }

        // A null validation result writes NULL to both valid and reason, which read later turns
        // back into a null result.
        StreamingTokenValidationResult _tmpStreamingTokenValidationResult = value.getStreamingTokenValidationResult();
        if (_tmpStreamingTokenValidationResult != null) {
          // The boolean is stored as an integer, 1 for true and 0 for false; read treats any
          // nonzero value as true.
          final int _tmp = _tmpStreamingTokenValidationResult.getValid() ? 1 : 0;
          statement.bindLong(6, _tmp);
          if (_tmpStreamingTokenValidationResult.getReason() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpStreamingTokenValidationResult.getReason());
          }
        } else {
          statement.bindNull(6);
          statement.bindNull(7);
        }
      }
    };
    this.__deletionAdapterOfDatabaseStreamingToken = new EntityDeletionOrUpdateAdapter<DatabaseStreamingToken>(__db) {
      @Override
      protected String createQuery() {
        // Only the key columns are matched, so the other fields of the passed token do not affect
        // which row is removed.
        return "DELETE FROM `DatabaseStreamingToken` WHERE `targetMessageIdentifier` = ? AND `sequenceNumber` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          DatabaseStreamingToken value) {
        statement.bindString(1, value.getTargetMessageIdentifier());
        statement.bindLong(2, value.getSequenceNumber());
      }
    };
    this.__updateAdapterOfDatabaseStreamingToken = new EntityDeletionOrUpdateAdapter<DatabaseStreamingToken>(__db) {
      @Override
      protected String createQuery() {
        // Every column is rewritten, but the WHERE key is bound from the same object as the new
        // key values, so an update can never move a token to another key; a token with no matching
        // row changes nothing.
        return "UPDATE OR ABORT `DatabaseStreamingToken` SET `tokenType` = ?,`sequenceNumber` = ?,`timestamp` = ?,`targetMessageIdentifier` = ?,`text` = ?,`valid` = ?,`reason` = ? WHERE `targetMessageIdentifier` = ? AND `sequenceNumber` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          DatabaseStreamingToken value) {
        statement.bindString(1, __StreamingTokenType_enumToString(value.getTokenType()));
        statement.bindLong(2, value.getSequenceNumber());
        statement.bindLong(3, value.getTimestamp());
        statement.bindString(4, value.getTargetMessageIdentifier());
        if (value.getText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getText());
        }

        StreamingTokenValidationResult _tmpStreamingTokenValidationResult = value.getStreamingTokenValidationResult();
        if (_tmpStreamingTokenValidationResult != null) {
          final int _tmp = _tmpStreamingTokenValidationResult.getValid() ? 1 : 0;
          statement.bindLong(6, _tmp);
          if (_tmpStreamingTokenValidationResult.getReason() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpStreamingTokenValidationResult.getReason());
          }
        } else {
          statement.bindNull(6);
          statement.bindNull(7);
        }

        // Positions 8 and 9 repeat the key values bound at positions 4 and 2 to select the row
        // being replaced.
        statement.bindString(8, value.getTargetMessageIdentifier());
        statement.bindLong(9, value.getSequenceNumber());
      }
    };
    this.__preparedStmtOfInvalidateTokens = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every token of one type for one message, for example all MessageStreamingToken
        // rows of a given message, rather than marking them.
        final String _query = "DELETE FROM DatabaseStreamingToken WHERE targetMessageIdentifier = ? AND tokenType = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DatabaseStreamingToken token, Continuation<? super Long> continuation) {
    // The true flag makes Room run the callable as a transaction off the calling coroutine; the
    // explicit begin and end below mark the commit point.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The new row id, or -1 when OR IGNORE skipped a duplicate key.
          Long _result = __insertionAdapterOfDatabaseStreamingToken.insertAndReturnId(token);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends DatabaseStreamingToken> tokens,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One id per input token, in input order, with -1 for each skipped duplicate; an
          // exception before setTransactionSuccessful rolls back the whole batch.
          List<Long> _result = __insertionAdapterOfDatabaseStreamingToken.insertAndReturnIdsList(tokens);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final DatabaseStreamingToken token, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // handle returns the number of rows deleted, so the result is 0 when no row has this key
        // and 1 when one does.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfDatabaseStreamingToken.handle(token);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DatabaseStreamingToken token, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // The result is 1 when the key matched a row and 0 otherwise; UPDATE OR ABORT rolls back
          // the statement on a constraint conflict.
          _total +=__updateAdapterOfDatabaseStreamingToken.handle(token);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void invalidateTokens(String identifier, StreamingTokenType tokenType) {
    // This blocking call fails fast if used inside a suspending transaction, where it could block
    // the coroutine's thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInvalidateTokens.acquire();
    // Arguments are bound before the transaction begins, and the outer finally returns the
    // statement to its pool whether or not the delete succeeds.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, identifier);
    _argIndex = 2;
    _stmt.bindString(_argIndex, __StreamingTokenType_enumToString(tokenType));
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfInvalidateTokens.release(_stmt);
    }
  }

  @Override
  public List<DatabaseStreamingToken> read(String identifier) {
    final String _sql = "SELECT * FROM DatabaseStreamingToken WHERE targetMessageIdentifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, identifier);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed, so the full result is walked
    // directly from the database cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenType");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNumber");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTargetMessageIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "targetMessageIdentifier");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfStreamingTokenValidationResultValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfStreamingTokenValidationResultReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      // Presized to the row count; an identifier with no tokens yields an empty list, not null.
      final List<DatabaseStreamingToken> _result = new ArrayList<DatabaseStreamingToken>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DatabaseStreamingToken _item;
        final StreamingTokenType _tmpTokenType;
        // A stored type string without a mapping throws and aborts the whole read, though the
        // finally block still closes the cursor.
        _tmpTokenType = __StreamingTokenType_stringToEnum(_cursor.getString(_cursorIndexOfTokenType));
        final int _tmpSequenceNumber;
        // Read back as an int even though the insert binds it as a long.
        _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpTargetMessageIdentifier;
        _tmpTargetMessageIdentifier = _cursor.getString(_cursorIndexOfTargetMessageIdentifier);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final StreamingTokenValidationResult _tmpStreamingTokenValidationResult;
        // The result is null only when both columns are NULL; valid NULL with reason "late" gives
        // a result of false with reason "late", because getInt returns 0 for NULL.
        if (_cursor.isNull(_cursorIndexOfStreamingTokenValidationResultValid) && _cursor.isNull(_cursorIndexOfStreamingTokenValidationResultReason)) {
          _tmpStreamingTokenValidationResult = null;
        } else {
          final boolean _tmpValid;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfStreamingTokenValidationResultValid);
          _tmpValid = _tmp != 0;
          final String _tmpReason;
          if (_cursor.isNull(_cursorIndexOfStreamingTokenValidationResultReason)) {
            _tmpReason = null;
          } else {
            _tmpReason = _cursor.getString(_cursorIndexOfStreamingTokenValidationResultReason);
          }
          _tmpStreamingTokenValidationResult = new StreamingTokenValidationResult(_tmpValid,_tmpReason);
        }
        _item = new DatabaseStreamingToken(_tmpTokenType,_tmpSequenceNumber,_tmpTimestamp,_tmpTargetMessageIdentifier,_tmpText,_tmpStreamingTokenValidationResult);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query returns both resources; the statement object is
      // pooled and must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Enum columns go through the private mappers below, so no external type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Paired with the string-to-enum mapper below; a new enum constant needs a case in both, or
  // writing or reading it throws.
  private String __StreamingTokenType_enumToString(StreamingTokenType _value) {
    switch (_value) {
      case StreamingTokenValidation: return "StreamingTokenValidation";
      case MessageStreamingToken: return "MessageStreamingToken";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private StreamingTokenType __StreamingTokenType_stringToEnum(String _value) {
    switch (_value) {
      case "StreamingTokenValidation": return StreamingTokenType.StreamingTokenValidation;
      case "MessageStreamingToken": return StreamingTokenType.MessageStreamingToken;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
