/*
 * Stores and loads DatabaseMessage rows keyed by entryId through Room. The constructor builds
 * insert, delete and update adapters that share one binding layout. Each write method runs its
 * adapter inside its own transaction through CoroutinesRoom.execute and completes the caller's
 * continuation with the result. read fetches at most one message by entryId on the calling thread.
 * Two enums are stored as their constant names by the private switch converters, and formatType
 * goes through FormatTypeConverter in both directions, so a name written by one side must be
 * accepted by the other.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.core.internal.data.local.converters.FormatTypeConverter;
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessage;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.ConversationEntryMessageType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class MessageDao_Impl extends MessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseMessage> __insertionAdapterOfDatabaseMessage;

  private final EntityDeletionOrUpdateAdapter<DatabaseMessage> __deletionAdapterOfDatabaseMessage;

  private final EntityDeletionOrUpdateAdapter<DatabaseMessage> __updateAdapterOfDatabaseMessage;

  public MessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseMessage = new EntityInsertionAdapter<DatabaseMessage>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE skips a message whose insert breaks a constraint instead of failing. Unlike
        // the entries table, no column is passed through nullif.
        return "INSERT OR IGNORE INTO `DatabaseMessage` (`entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`,`identifier`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DatabaseMessage value) {
        // Positions 1 to 7 follow the column list above, and the update adapter repeats the same
        // order.
        statement.bindString(1, value.getEntryId());
        final String _tmp;
        _tmp = __ConversationEntryMessageType_enumToString(value.getMessageType());
        statement.bindString(2, _tmp);
        final String _tmp_1;
        // Format type is turned into text by FormatTypeConverter, and read turns it back with
        // stringToType.
        _tmp_1 = FormatTypeConverter.typeToString(value.getFormatType());
        statement.bindString(3, _tmp_1);
        // text and inReplyToMessageId may be null and are then bound as SQL NULL rather than as a
        // string.
        if (value.getText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getText());
        }
        if (value.getInReplyToMessageId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getInReplyToMessageId());
        }
        final String _tmp_2;
        // A null messageReason stays NULL in the column; any other value is stored as its constant
        // name, for example Consent becomes "Consent".
        _tmp_2 = value.getMessageReason() == null ? null : __MessageReason_enumToString(value.getMessageReason());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        statement.bindString(7, value.getIdentifier());
      }
    };
    this.__deletionAdapterOfDatabaseMessage = new EntityDeletionOrUpdateAdapter<DatabaseMessage>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The row is chosen by entryId alone, so the other fields of the passed message are
        // ignored.
        return "DELETE FROM `DatabaseMessage` WHERE `entryId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DatabaseMessage value) {
        statement.bindString(1, value.getEntryId());
      }
    };
    this.__updateAdapterOfDatabaseMessage = new EntityDeletionOrUpdateAdapter<DatabaseMessage>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw, so the enclosing transaction rolls back.
        return "UPDATE OR ABORT `DatabaseMessage` SET `entryId` = ?,`messageType` = ?,`formatType` = ?,`text` = ?,`inReplyToMessageId` = ?,`messageReason` = ?,`identifier` = ? WHERE `entryId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DatabaseMessage value) {
        statement.bindString(1, value.getEntryId());
        final String _tmp;
        _tmp = __ConversationEntryMessageType_enumToString(value.getMessageType());
        statement.bindString(2, _tmp);
        final String _tmp_1;
        _tmp_1 = FormatTypeConverter.typeToString(value.getFormatType());
        statement.bindString(3, _tmp_1);
        if (value.getText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getText());
        }
        if (value.getInReplyToMessageId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getInReplyToMessageId());
        }
        final String _tmp_2;
        _tmp_2 = value.getMessageReason() == null ? null : __MessageReason_enumToString(value.getMessageReason());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        statement.bindString(7, value.getIdentifier());
        // The WHERE key is bound from the same entryId as the SET clause. Updating a message never
        // changes its entryId; it rewrites the row already stored under it.
        statement.bindString(8, value.getEntryId());
      }
    };
  }

  /**
   * Returns the new row id through the continuation; an insert skipped by OR IGNORE yields -1.
   */
  @Override
  public Object insert(final DatabaseMessage message, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The begin, mark-successful, end-in-finally order ensures that an exception from the
        // adapter rolls the write back instead of committing it.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDatabaseMessage.insertAndReturnId(message);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * The whole list is written in one transaction, so an exception discards every insert in it. The
   * ids come back in input order, with -1 for each skipped message.
   */
  @Override
  public Object insert(final List<? extends DatabaseMessage> messages,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfDatabaseMessage.insertAndReturnIdsList(messages);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns how many rows were removed, which is 0 when no message has that entryId.
   */
  @Override
  public Object delete(final DatabaseMessage message, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __deletionAdapterOfDatabaseMessage.handle(message);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns how many rows were rewritten, which is 0 when the entryId is not stored.
   */
  @Override
  public Object update(final DatabaseMessage message, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfDatabaseMessage.handle(message);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking lookup that returns null when no row has this entryId.
   */
  @Override
  public DatabaseMessage read(@NonNull final String id) {
    final String _sql = "SELECT * FROM DatabaseMessage WHERE entryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // Throws when called from inside a suspending Room transaction on this thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfFormatType = CursorUtil.getColumnIndexOrThrow(_cursor, "formatType");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfInReplyToMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "inReplyToMessageId");
      final int _cursorIndexOfMessageReason = CursorUtil.getColumnIndexOrThrow(_cursor, "messageReason");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final DatabaseMessage _result;
      // Only the first row is mapped; any further rows with the same entryId are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpEntryId;
        _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
        final ConversationEntryMessageType _tmpMessageType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMessageType);
        _tmpMessageType = __ConversationEntryMessageType_stringToEnum(_tmp);
        final MessageFormat.FormatType _tmpFormatType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFormatType);
        _tmpFormatType = FormatTypeConverter.stringToType(_tmp_1);
        final String _tmpText;
        // Nullable columns are checked with isNull first, so SQL NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpInReplyToMessageId;
        if (_cursor.isNull(_cursorIndexOfInReplyToMessageId)) {
          _tmpInReplyToMessageId = null;
        } else {
          _tmpInReplyToMessageId = _cursor.getString(_cursorIndexOfInReplyToMessageId);
        }
        final MessageReason _tmpMessageReason;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMessageReason)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMessageReason);
        }
        // A NULL reason stays null; stored text that is not one of the three reason names throws
        // IllegalArgumentException.
        _tmpMessageReason = _tmp_2 == null ? null : __MessageReason_stringToEnum(_tmp_2);
        final String _tmpIdentifier;
        _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        // The eighth constructor argument is always passed null, since no column of this table
        // fills it.
        _result = new DatabaseMessage(_tmpEntryId,_tmpMessageType,_tmpFormatType,_tmpText,_tmpInReplyToMessageId,_tmpMessageReason,_tmpIdentifier,null);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list; FormatTypeConverter is called directly through its static methods
   * rather than registered here.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Covers six message types by name, and any other constant throws in the default branch. Adding
   * a constant to the enum therefore also needs a case here and in the inverse method.
   */
  private String __ConversationEntryMessageType_enumToString(
      @NonNull final ConversationEntryMessageType _value) {
    switch (_value) {
      case StaticContentMessage: {
        return "StaticContentMessage";
      }
      case ChoicesMessage: {
        return "ChoicesMessage";
      }
      case ChoicesResponseMessage: {
        return "ChoicesResponseMessage";
      }
      case FormMessage: {
        return "FormMessage";
      }
      case FormResponseMessage: {
        return "FormResponseMessage";
      }
      case StreamingToken: {
        return "StreamingToken";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Maps the three reason constants to their names. The caller filters out null before this method
   * is reached.
   */
  private String __MessageReason_enumToString(@NonNull final MessageReason _value) {
    switch (_value) {
      case AutomatedResponse: {
        return "AutomatedResponse";
      }
      case Consent: {
        return "Consent";
      }
      case Unknown: {
        return "Unknown";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Inverse of the message-type mapping above. Matching is exact and case-sensitive, so a stored
   * name with different case throws IllegalArgumentException.
   */
  private ConversationEntryMessageType __ConversationEntryMessageType_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "StaticContentMessage": {
        return ConversationEntryMessageType.StaticContentMessage;
      }
      case "ChoicesMessage": {
        return ConversationEntryMessageType.ChoicesMessage;
      }
      case "ChoicesResponseMessage": {
        return ConversationEntryMessageType.ChoicesResponseMessage;
      }
      case "FormMessage": {
        return ConversationEntryMessageType.FormMessage;
      }
      case "FormResponseMessage": {
        return ConversationEntryMessageType.FormResponseMessage;
      }
      case "StreamingToken": {
        return ConversationEntryMessageType.StreamingToken;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Inverse of the reason mapping above, with the same exact and case-sensitive matching.
   */
  private MessageReason __MessageReason_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "AutomatedResponse": {
        return MessageReason.AutomatedResponse;
      }
      case "Consent": {
        return MessageReason.Consent;
      }
      case "Unknown": {
        return MessageReason.Unknown;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
