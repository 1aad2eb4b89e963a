/*
 * Reads every row of the DatabaseActiveParticipant view and turns each row into a
 * DatabaseActiveParticipant object. read() looks up each column's index once by name. It then
 * walks the cursor, converting the blob conversation id to a UUID and the operation text to a
 * ParticipantChangedOperation. The cursor and the pooled statement are released before the
 * transaction ends.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.UUIDUtil;

import com.salesforce.android.smi.database.room.model.views.DatabaseActiveParticipant;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Room DAO over the DatabaseActiveParticipant view; it only reads, on the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActiveParticipantDao_Impl extends ActiveParticipantDao {
  private final RoomDatabase __db;

  public ActiveParticipantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<DatabaseActiveParticipant> read() {
    final String _sql = "SELECT * FROM DatabaseActiveParticipant";
    // The query has no placeholders, so it takes zero bind arguments. The statement comes from a
    // shared pool and is handed back in the inner finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guards against running this blocking read while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    // Running the read in a transaction means every row reflects one state of the tables behind
    // the view.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // A column missing from the view throws here, before any row is read, instead of reading
        // the wrong column.
        final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
        final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
        final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
        final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
        final int _cursorIndexOfTranscriptedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "transcriptedTimestamp");
        // The list is pre-sized to the row count. An empty view gives an empty list, never null.
        final List<DatabaseActiveParticipant> _result = new ArrayList<DatabaseActiveParticipant>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DatabaseActiveParticipant _item;
          final UUID _tmpConversationId;
          final byte[] _tmp;
          _tmp = _cursor.getBlob(_cursorIndexOfConversationId);
          // The conversation id is stored as a blob and converted back to a UUID here.
          _tmpConversationId = UUIDUtil.convertByteToUUID(_tmp);
          final String _tmpSubject;
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
          final ParticipantChangedOperation _tmpOperation;
          _tmpOperation = __ParticipantChangedOperation_stringToEnum(_cursor.getString(_cursorIndexOfOperation));
          final String _tmpEntryId;
          _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
          final Long _tmpTranscriptedTimestamp;
          // The timestamp comes from MAX() and can be NULL, so it maps to a null Long instead of
          // 0.
          if (_cursor.isNull(_cursorIndexOfTranscriptedTimestamp)) {
            _tmpTranscriptedTimestamp = null;
          } else {
            _tmpTranscriptedTimestamp = _cursor.getLong(_cursorIndexOfTranscriptedTimestamp);
          }
          _item = new DatabaseActiveParticipant(_tmpConversationId,_tmpSubject,_tmpOperation,_tmpEntryId,_tmpTranscriptedTimestamp);
          _result.add(_item);
        }
        // Success is marked only after every row is mapped. If a conversion throws, endTransaction
        // rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Matches the exact, case-sensitive stored name. For example, "Add" gives Add, any other text
  // throws IllegalArgumentException, and null throws NullPointerException from the string switch.
  private ParticipantChangedOperation __ParticipantChangedOperation_stringToEnum(final String _value) {
    switch (_value) {
      case "Add": return ParticipantChangedOperation.Add;
      case "Remove": return ParticipantChangedOperation.Remove;
      case "Unknown": return ParticipantChangedOperation.Unknown;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
