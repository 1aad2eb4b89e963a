/*
 * Stores conversation entry rows in SQLite and reads them back as entry objects with every
 * attached payload assembled. Writes go through the three statement adapters and two shared update
 * statements built in the constructor, and each write runs inside its own transaction on the
 * shared database handle. Every read that returns related objects walks its cursor twice. The
 * first pass collects parent keys into maps, the fetch helpers then fill those maps with one
 * IN-query per relation (recursing for nested relations), and the second pass builds result
 * objects by looking up each row's keys. Enum columns are stored as constant names and decoded by
 * the string-to-enum helpers at the end, which reject unknown names.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.room.util.UUIDUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.core.internal.data.local.converters.ConversationEntryStatusConverter;
import com.salesforce.android.smi.core.internal.data.local.converters.FormatTypeConverter;
import com.salesforce.android.smi.core.internal.data.local.converters.MapConverter;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseParticipantMenu;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseParticipantMenuWithRelated;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseAttachment;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseCarousel;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseCarouselWithRelated;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseItemWithInteractions;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseItemWithInteractionsWithRelated;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseOptionItem;
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry;
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated;
import com.salesforce.android.smi.database.room.model.DatabaseNetworkError;
import com.salesforce.android.smi.database.room.model.DatabaseParticipant;
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemSelectionCrossRef;
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntries;
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntriesWithRelated;
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult;
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult;
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessage;
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessageWithRelated;
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink;
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView;
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputs;
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputsWithRelated;
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseDatePickerInput;
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseSelectInput;
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated;
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseTextInput;
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValue;
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValueWithRelated;
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSection;
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSectionWithRelated;
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormError;
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse;
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponseWithRelated;
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseRecordResult;
import com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken;
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.ConversationEntryMessageType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.InputType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextInputType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextKeyboardType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection.SectionType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue.InputValueType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError.ErrorType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult.FormResultType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value.ValueType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenValidationResult;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat.FormFormatType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat.FormatType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for conversation entries. Writes replace an entry with the same entryId, and the reads
 * that return DatabaseConversationEntryWithRelated load the sender, the payload rows and the related
 * entries of each entry through the relationship fetchers below, inside one transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationEntryDao_Impl extends ConversationEntryDao {
  // Shared database handle. Transactions begun by the read methods also cover the relation queries
  // issued by the fetch helpers, because those helpers use this same handle.
  private final RoomDatabase __db;

  // Writes a full row with INSERT OR REPLACE. Both suspend insert overloads and both blocking save
  // overloads use it, so all four share the same conflict behaviour and bind order.
  private final EntityInsertionAdapter<DatabaseConversationEntry> __insertionAdapterOfDatabaseConversationEntry;

  // Deletes by the entryId column alone; no other field of the passed entry affects which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<DatabaseConversationEntry> __deletionAdapterOfDatabaseConversationEntry;

  // Rewrites every column of the row whose entryId equals the passed entry's entryId. entryId
  // itself is bound to the same value, so the key does not change.
  private final EntityDeletionOrUpdateAdapter<DatabaseConversationEntry> __updateAdapterOfDatabaseConversationEntry;

  // Compiled lazily and reused by updateStatus. acquire hands out the cached statement, or a fresh
  // one if it is in use, so every acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  // Reused statement for updateError, with the same acquire and release pairing as the status
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateError;

  // Builds all write statements up front; their SQL is only compiled when an adapter or shared
  // statement is first acquired.
  public ConversationEntryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseConversationEntry = new EntityInsertionAdapter<DatabaseConversationEntry>(__db) {
      @Override
      protected String createQuery() {
        // Eleven placeholders in column order. bind() below must fill indexes 1 to 11 in exactly
        // this order, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `DatabaseConversationEntry` (`senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Flattens one entry into the insert's parameters; the nested network error occupies the
      // last two slots.
      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseConversationEntry value) {
        statement.bindString(1, value.getSenderDisplayName());
        // The conversation UUID is stored as a byte blob. readList, readListAsFlow and
        // readPagedList bind their conversationId the same way, which is what lets their WHERE
        // clause match.
        final byte[] _tmp = UUIDUtil.convertUUIDToByte(value.getConversationId());
        statement.bindBlob(2, _tmp);
        statement.bindString(3, value.getIdentifier());
        // The entry type is stored as the enum constant's name, which
        // __ConversationEntryType_stringToEnum reverses on read. Renaming a constant makes rows
        // already on disk unreadable.
        statement.bindString(4, __ConversationEntryType_enumToString(value.getEntryType()));
        // The transcripted timestamp is optional. A null value is written as SQL NULL and read
        // back as null rather than zero.
        if (value.getTranscriptedTimestamp() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getTranscriptedTimestamp());
        }
        statement.bindLong(6, value.getTimestamp());
        // Status is persisted as the integer produced by ConversationEntryStatusConverter. Reads
        // use intToStatus, so the two mappings must stay inverse.
        final int _tmp_1 = ConversationEntryStatusConverter.statusToInt(value.getStatus());
        statement.bindLong(7, _tmp_1);
        statement.bindString(8, value.getEntryId());
        // SQLite has no boolean type, so the flag is stored as 1 or 0 and read back as true for
        // any non-zero value.
        final int _tmp_2 = value.isDirty() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        // A null error writes NULL to both error columns; otherwise each field is written
        // independently. For example, an error with code 500 and no message stores (NULL, 500) and
        // reads back as an error with a null message and code 500. An error with both fields null
        // also stores (NULL, NULL) and reads back as no error at all.
        final DatabaseNetworkError _tmpError = value.getError();
        if (_tmpError != null) {
          if (_tmpError.getErrorMessage() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpError.getErrorMessage());
          }
          if (_tmpError.getErrorCode() == null) {
            statement.bindNull(11);
          } else {
            statement.bindLong(11, _tmpError.getErrorCode());
          }
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
        }
      }
    };
    this.__deletionAdapterOfDatabaseConversationEntry = new EntityDeletionOrUpdateAdapter<DatabaseConversationEntry>(__db) {
      @Override
      protected String createQuery() {
        // Only the key is bound. An entry whose entryId matches no row deletes nothing, and
        // handle() then returns 0.
        return "DELETE FROM `DatabaseConversationEntry` WHERE `entryId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseConversationEntry value) {
        statement.bindString(1, value.getEntryId());
      }
    };
    this.__updateAdapterOfDatabaseConversationEntry = new EntityDeletionOrUpdateAdapter<DatabaseConversationEntry>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT undoes just this statement if it would break a constraint, instead of
        // replacing conflicting rows the way the insert does. Parameter 12 is the WHERE key, bound
        // after the eleven column values.
        return "UPDATE OR ABORT `DatabaseConversationEntry` SET `senderDisplayName` = ?,`conversationId` = ?,`identifier` = ?,`entryType` = ?,`transcriptedTimestamp` = ?,`timestamp` = ?,`status` = ?,`entryId` = ?,`isDirty` = ?,`errorMessage` = ?,`errorCode` = ? WHERE `entryId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseConversationEntry value) {
        // Same bindings as the insert adapter for slots 1 to 11; keep the two in step when columns
        // change.
        statement.bindString(1, value.getSenderDisplayName());
        final byte[] _tmp_3 = UUIDUtil.convertUUIDToByte(value.getConversationId());
        statement.bindBlob(2, _tmp_3);
        statement.bindString(3, value.getIdentifier());
        statement.bindString(4, __ConversationEntryType_enumToString(value.getEntryType()));
        if (value.getTranscriptedTimestamp() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getTranscriptedTimestamp());
        }
        statement.bindLong(6, value.getTimestamp());
        final int _tmp_4 = ConversationEntryStatusConverter.statusToInt(value.getStatus());
        statement.bindLong(7, _tmp_4);
        statement.bindString(8, value.getEntryId());
        final int _tmp_5 = value.isDirty() ? 1 : 0;
        statement.bindLong(9, _tmp_5);
        final DatabaseNetworkError _tmpError = value.getError();
        if (_tmpError != null) {
          if (_tmpError.getErrorMessage() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpError.getErrorMessage());
          }
          if (_tmpError.getErrorCode() == null) {
            statement.bindNull(11);
          } else {
            statement.bindLong(11, _tmpError.getErrorCode());
          }
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
        }
        // The WHERE key. Slot 8 sets entryId to this same value, so the key column is left
        // unchanged.
        statement.bindString(12, value.getEntryId());
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the identifier column, not entryId. updateStatus binds its entryId argument
        // here, so that value is compared with identifier, and every row sharing it is updated.
        final String _query = "UPDATE DatabaseConversationEntry SET status = ? WHERE identifier = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateError = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets both error columns on every row with the given identifier. The bind order is
        // errorCode, then errorMessage, then the identifier.
        final String _query = "UPDATE DatabaseConversationEntry SET errorCode = ?, errorMessage = ? WHERE identifier = ?";
        return _query;
      }
    };
  }

  // Suspend insert of one entry. CoroutinesRoom.execute suspends the caller until the write
  // finishes, and the result is the SQLite row id of the written row.
  @Override
  public Object insert(final DatabaseConversationEntry obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction makes the write all-or-nothing. If binding or execution throws,
        // setTransactionSuccessful is skipped and endTransaction in finally rolls the write back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDatabaseConversationEntry.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts a batch inside one transaction, so on any failure no entry of the batch is kept. The
  // returned row ids follow the input order.
  @Override
  public Object insert(final List<? extends DatabaseConversationEntry> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfDatabaseConversationEntry.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns how many rows the update touched: 1 when a row with the entry's entryId exists, 0 when
  // none does. Nothing is inserted in the zero case.
  @Override
  public Object update(final DatabaseConversationEntry obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle() binds the entry and runs the statement, returning the number of changed rows.
          final int _total = __updateAdapterOfDatabaseConversationEntry.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns 1 when a row with the entry's entryId was removed and 0 otherwise.
  @Override
  public Object delete(final DatabaseConversationEntry obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __deletionAdapterOfDatabaseConversationEntry.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking counterpart of the list insert for callers outside a coroutine. It holds the calling
  // thread until the transaction ends and returns row ids in input order.
  @Override
  public List<Long> save(final List<DatabaseConversationEntry> entries) {
    // Throws if the current thread is inside a suspending transaction, where opening a blocking
    // transaction here could deadlock against the coroutine holding the connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfDatabaseConversationEntry.insertAndReturnIdsList(entries);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Single-entry blocking save with the same transaction and replace rules as the list version,
  // returning the written row id.
  @Override
  public long save(final DatabaseConversationEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDatabaseConversationEntry.insertAndReturnId(entry);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up a bare entry row by its identifier column, without sender or payload relations. It
  // resolves to null when no row matches.
  @Override
  public Object readConversationEntryWithId(final String id, final Continuation<? super DatabaseConversationEntry> $completion) {
    // Several rows may share an identifier, and ORDER BY timestamp together with moveToFirst
    // returns the earliest of them. For example, rows at timestamps 300 and 100 with the same
    // identifier yield the one at 100.
    final String _sql = "SELECT * FROM DatabaseConversationEntry WHERE identifier = ? ORDER BY timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // Lets coroutine cancellation interrupt the running SQLite query instead of waiting for it to
    // finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DatabaseConversationEntry>() {
      @Override
      public DatabaseConversationEntry call() throws Exception {
        __db.beginTransaction();
        try {
          // The false flag fits a cursor that is read in one pass, unlike the relation reads that
          // walk their rows twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Columns are located by name once, before any row is read. getColumnIndexOrThrow
            // fails fast if the table lacks a column the constructor needs.
            final int _cursorIndexOfSenderDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderDisplayName");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfEntryType = CursorUtil.getColumnIndexOrThrow(_cursor, "entryType");
            final int _cursorIndexOfTranscriptedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "transcriptedTimestamp");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
            final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirty");
            final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
            final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            final DatabaseConversationEntry _result;
            // Only the first row becomes an object; any further matches are ignored.
            if (_cursor.moveToFirst()) {
              final String _tmpSenderDisplayName;
              _tmpSenderDisplayName = _cursor.getString(_cursorIndexOfSenderDisplayName);
              final UUID _tmpConversationId;
              final byte[] _tmp_6;
              _tmp_6 = _cursor.getBlob(_cursorIndexOfConversationId);
              // Reverses the blob encoding used by the insert adapter.
              _tmpConversationId = UUIDUtil.convertByteToUUID(_tmp_6);
              final String _tmpIdentifier;
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
              final ConversationEntryType _tmpEntryType;
              // Throws IllegalArgumentException for a stored name that is not a current constant,
              // so one bad row fails the whole read.
              _tmpEntryType = __ConversationEntryType_stringToEnum(_cursor.getString(_cursorIndexOfEntryType));
              final Long _tmpTranscriptedTimestamp;
              if (_cursor.isNull(_cursorIndexOfTranscriptedTimestamp)) {
                _tmpTranscriptedTimestamp = null;
              } else {
                _tmpTranscriptedTimestamp = _cursor.getLong(_cursorIndexOfTranscriptedTimestamp);
              }
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final ConversationEntryStatus _tmpStatus;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfStatus);
              _tmpStatus = ConversationEntryStatusConverter.intToStatus(_tmp_7);
              final String _tmpEntryId;
              _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
              final boolean _tmpIsDirty;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsDirty);
              _tmpIsDirty = _tmp_8 != 0;
              final DatabaseNetworkError _tmpError;
              // No error object is built when both error columns are NULL. If either column holds
              // a value, the other may still be null inside the rebuilt error.
              if (_cursor.isNull(_cursorIndexOfErrorMessage) && _cursor.isNull(_cursorIndexOfErrorCode)) {
                _tmpError = null;
              } else {
                final String _tmpErrorMessage;
                if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
                  _tmpErrorMessage = null;
                } else {
                  _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
                }
                final Integer _tmpErrorCode;
                if (_cursor.isNull(_cursorIndexOfErrorCode)) {
                  _tmpErrorCode = null;
                } else {
                  _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
                }
                _tmpError = new DatabaseNetworkError(_tmpErrorMessage,_tmpErrorCode);
              }
              // Constructor order differs from column order: the error comes before entryId and
              // isDirty.
              _result = new DatabaseConversationEntry(_tmpSenderDisplayName,_tmpConversationId,_tmpIdentifier,_tmpEntryType,_tmpTranscriptedTimestamp,_tmpTimestamp,_tmpStatus,_tmpError,_tmpEntryId,_tmpIsDirty);
            } else {
              _result = null;
            }
            // Marking this read-only transaction successful lets endTransaction commit instead of
            // rolling back; no data changes either way.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the query object returned to its pool even when mapping
            // throws; the statement must not be used after release.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates the status of every row whose identifier equals the first argument. It returns the
  // count of changed rows, which is 0 when none match.
  @Override
  public Object updateStatus(final String entryId, final ConversationEntryStatus status, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Takes the cached compiled statement, or a new one if another caller holds it. The outer
        // finally hands it back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        // Status goes through the same integer converter as the full-row writes, so reads decode
        // it with intToStatus.
        final int _tmp_9 = ConversationEntryStatusConverter.statusToInt(status);
        _stmt.bindLong(_argIndex, _tmp_9);
        _argIndex = 2;
        _stmt.bindString(_argIndex, entryId);
        // Arguments are bound before the transaction starts. The outer finally still releases the
        // statement if beginning the transaction throws.
        try {
          __db.beginTransaction();
          try {
            // Returns the number of rows the UPDATE changed.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes an error code and message onto every row with the given identifier, and returns how
  // many rows changed.
  @Override
  public Object updateError(final String entryId, final String errorMessage, final Integer errorCode, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateError.acquire();
        int _argIndex = 1;
        // A null code is stored as SQL NULL. If the message column is NULL as well, the readers
        // treat that row as having no error.
        if (errorCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, errorCode);
        }
        _argIndex = 2;
        _stmt.bindString(_argIndex, errorMessage);
        _argIndex = 3;
        _stmt.bindString(_argIndex, entryId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateError.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns every stored entry across all conversations, each with its sender and payload
  // relations loaded.
  @Override
  public Object readAllConversationEntries(final Continuation<? super List<DatabaseConversationEntryWithRelated>> $completion) {
    // There is no ORDER BY, so result order is whatever SQLite yields, and callers must not rely
    // on it.
    final String _sql = "SELECT * FROM DatabaseConversationEntry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DatabaseConversationEntryWithRelated>>() {
      @Override
      public List<DatabaseConversationEntryWithRelated> call() throws Exception {
        // One transaction spans the parent query and every relation query. A concurrent write
        // therefore cannot land between them and leave an entry paired with stale or missing
        // related rows.
        __db.beginTransaction();
        try {
          // Passed true because this cursor is walked twice: once to gather keys and once to build
          // results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSenderDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderDisplayName");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfEntryType = CursorUtil.getColumnIndexOrThrow(_cursor, "entryType");
            final int _cursorIndexOfTranscriptedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "transcriptedTimestamp");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
            final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirty");
            final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
            final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            // One map per relation. Single-valued relations start as null slots and list relations
            // as empty lists, each keyed by the parent column that relation joins on.
            final ArrayMap<String, DatabaseParticipant> _collectionSender = new ArrayMap<String, DatabaseParticipant>();
            final ArrayMap<String, DatabaseMessageWithRelated> _collectionAbstractMessage = new ArrayMap<String, DatabaseMessageWithRelated>();
            final ArrayMap<String, ArrayList<DatabaseStreamingToken>> _collectionRelatedStreamingTokens = new ArrayMap<String, ArrayList<DatabaseStreamingToken>>();
            final ArrayMap<String, DatabaseMessageWithRelated> _collectionReply = new ArrayMap<String, DatabaseMessageWithRelated>();
            final ArrayMap<String, DatabaseRoutingResult> _collectionRoutingResult = new ArrayMap<String, DatabaseRoutingResult>();
            final ArrayMap<String, DatabaseRoutingWorkResult> _collectionRoutingWorkResult = new ArrayMap<String, DatabaseRoutingWorkResult>();
            final ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>> _collectionEntries = new ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>>();
            // First pass: record each row's keys without building entries, so each relation is
            // fetched with one IN-query instead of one query per row.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfEntryId);
              // Sender, message, routing result, routing work result and participant-change lists
              // are keyed by entryId. Streaming tokens and replies are keyed by identifier.
              _collectionSender.put(_tmpKey, null);
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfEntryId);
              _collectionAbstractMessage.put(_tmpKey_1, null);
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfIdentifier);
              // Seeding an empty list gives an entry with no tokens an empty list rather than
              // null. Rows that share an identifier also share one list.
              if (!_collectionRelatedStreamingTokens.containsKey(_tmpKey_2)) {
                _collectionRelatedStreamingTokens.put(_tmpKey_2, new ArrayList<DatabaseStreamingToken>());
              }
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfIdentifier);
              // Reply lookups use identifier, because the reply fetcher selects messages whose
              // inReplyToMessageId equals this value.
              _collectionReply.put(_tmpKey_3, null);
              final String _tmpKey_4;
              _tmpKey_4 = _cursor.getString(_cursorIndexOfEntryId);
              _collectionRoutingResult.put(_tmpKey_4, null);
              final String _tmpKey_5;
              _tmpKey_5 = _cursor.getString(_cursorIndexOfEntryId);
              _collectionRoutingWorkResult.put(_tmpKey_5, null);
              final String _tmpKey_6;
              _tmpKey_6 = _cursor.getString(_cursorIndexOfEntryId);
              if (!_collectionEntries.containsKey(_tmpKey_6)) {
                _collectionEntries.put(_tmpKey_6, new ArrayList<DatabaseEntriesWithRelated>());
              }
            }
            // Rewinds to before the first row so that the second loop's moveToNext starts at row
            // 0.
            _cursor.moveToPosition(-1);
            // These fetches must run before the second pass, which only reads the maps they fill.
            // Their order among themselves does not matter, because each fills its own map.
            __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_collectionSender);
            __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_collectionAbstractMessage);
            __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(_collectionRelatedStreamingTokens);
            __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_collectionReply);
            __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_collectionRoutingResult);
            __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_collectionRoutingWorkResult);
            __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_collectionEntries);
            // Sized to the row count so the list does not grow while it is filled.
            final List<DatabaseConversationEntryWithRelated> _result = new ArrayList<DatabaseConversationEntryWithRelated>(_cursor.getCount());
            // Second pass: rebuild each entry from its columns and attach the objects the fetchers
            // stored under its keys.
            while (_cursor.moveToNext()) {
              final DatabaseConversationEntryWithRelated _item;
              final DatabaseConversationEntry _tmpConversationEntry;
              final String _tmpSenderDisplayName;
              _tmpSenderDisplayName = _cursor.getString(_cursorIndexOfSenderDisplayName);
              final UUID _tmpConversationId;
              final byte[] _tmp_10;
              _tmp_10 = _cursor.getBlob(_cursorIndexOfConversationId);
              _tmpConversationId = UUIDUtil.convertByteToUUID(_tmp_10);
              final String _tmpIdentifier;
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
              final ConversationEntryType _tmpEntryType;
              _tmpEntryType = __ConversationEntryType_stringToEnum(_cursor.getString(_cursorIndexOfEntryType));
              final Long _tmpTranscriptedTimestamp;
              if (_cursor.isNull(_cursorIndexOfTranscriptedTimestamp)) {
                _tmpTranscriptedTimestamp = null;
              } else {
                _tmpTranscriptedTimestamp = _cursor.getLong(_cursorIndexOfTranscriptedTimestamp);
              }
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final ConversationEntryStatus _tmpStatus;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfStatus);
              _tmpStatus = ConversationEntryStatusConverter.intToStatus(_tmp_11);
              final String _tmpEntryId;
              _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
              final boolean _tmpIsDirty;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfIsDirty);
              _tmpIsDirty = _tmp_12 != 0;
              final DatabaseNetworkError _tmpError;
              if (_cursor.isNull(_cursorIndexOfErrorMessage) && _cursor.isNull(_cursorIndexOfErrorCode)) {
                _tmpError = null;
              } else {
                final String _tmpErrorMessage;
                if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
                  _tmpErrorMessage = null;
                } else {
                  _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
                }
                final Integer _tmpErrorCode;
                if (_cursor.isNull(_cursorIndexOfErrorCode)) {
                  _tmpErrorCode = null;
                } else {
                  _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
                }
                _tmpError = new DatabaseNetworkError(_tmpErrorMessage,_tmpErrorCode);
              }
              _tmpConversationEntry = new DatabaseConversationEntry(_tmpSenderDisplayName,_tmpConversationId,_tmpIdentifier,_tmpEntryType,_tmpTranscriptedTimestamp,_tmpTimestamp,_tmpStatus,_tmpError,_tmpEntryId,_tmpIsDirty);
              final DatabaseParticipant _tmpSender;
              final String _tmpKey_13;
              _tmpKey_13 = _cursor.getString(_cursorIndexOfEntryId);
              // The sender relation is required. An entry with no cross-reference row to a
              // participant leaves its slot null, and the whole read then fails with
              // IllegalStateException.
              _tmpSender = _collectionSender.get(_tmpKey_13);
              if (_tmpSender == null) {
                throw new IllegalStateException("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.");
              }
              final DatabaseMessageWithRelated _tmpAbstractMessage;
              final String _tmpKey_14;
              _tmpKey_14 = _cursor.getString(_cursorIndexOfEntryId);
              // May be null, for example for an entry with no DatabaseMessage row, because the
              // fetcher only replaces slots for keys it finds.
              _tmpAbstractMessage = _collectionAbstractMessage.get(_tmpKey_14);
              final ArrayList<DatabaseStreamingToken> _tmpRelatedStreamingTokensCollection;
              final String _tmpKey_15;
              _tmpKey_15 = _cursor.getString(_cursorIndexOfIdentifier);
              // Never null here because the first pass seeded a list for every identifier; the
              // list may be empty.
              _tmpRelatedStreamingTokensCollection = _collectionRelatedStreamingTokens.get(_tmpKey_15);
              final DatabaseMessageWithRelated _tmpReply;
              final String _tmpKey_16;
              _tmpKey_16 = _cursor.getString(_cursorIndexOfIdentifier);
              // Null unless some message names this entry's identifier in inReplyToMessageId. With
              // several such messages, the last one read wins.
              _tmpReply = _collectionReply.get(_tmpKey_16);
              final DatabaseRoutingResult _tmpRoutingResult;
              final String _tmpKey_17;
              _tmpKey_17 = _cursor.getString(_cursorIndexOfEntryId);
              // Routing result and routing work result are null for entries that have no row in
              // those tables.
              _tmpRoutingResult = _collectionRoutingResult.get(_tmpKey_17);
              final DatabaseRoutingWorkResult _tmpRoutingWorkResult;
              final String _tmpKey_18;
              _tmpKey_18 = _cursor.getString(_cursorIndexOfEntryId);
              _tmpRoutingWorkResult = _collectionRoutingWorkResult.get(_tmpKey_18);
              final ArrayList<DatabaseEntriesWithRelated> _tmpEntriesCollection;
              final String _tmpKey_19;
              _tmpKey_19 = _cursor.getString(_cursorIndexOfEntryId);
              // A non-null list of participant-change rows with this entryId, possibly empty.
              _tmpEntriesCollection = _collectionEntries.get(_tmpKey_19);
              // The last constructor argument is passed as null by every reader in this class.
              _item = new DatabaseConversationEntryWithRelated(_tmpConversationEntry,_tmpSender,_tmpAbstractMessage,_tmpRelatedStreamingTokensCollection,_tmpReply,_tmpRoutingResult,_tmpRoutingWorkResult,_tmpEntriesCollection,null);
              _result.add(_item);
            }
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
    }, $completion);
  }

  // Reads one window of a conversation's entries on one side of a timestamp, newest first, with
  // all relations loaded in one transaction.
  @Override
  public Object readList(final int limit, final UUID conversationId, final long timestamp, final boolean isOlderThanTimestamp, final Continuation<? super List<DatabaseConversationEntryWithRelated>> $completion) {
    // The first CASE picks the direction. When isOlderThanTimestamp is true only rows before
    // timestamp qualify, otherwise only rows after it, and rows exactly at timestamp are never
    // returned. The LIMIT CASE turns 0 into -1, which SQLite treats as no limit. For example,
    // limit 20 with timestamp 1000 and older true returns at most 20 rows below 1000, newest
    // first, while limit 0 returns all of them.
    final String _sql = "\n            \n            SELECT * FROM DatabaseConversationEntry \n            WHERE conversationId = ?\n                AND CASE WHEN ? THEN timestamp < ?\n                    ELSE timestamp > ? END\n            ORDER BY timestamp DESC\n        \n            LIMIT CASE WHEN ? = 0 THEN -1\n                ELSE ? END\n        ";
    // Six placeholders, because timestamp and limit each appear twice in the SQL and every
    // placeholder needs its own binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // Bound as a blob in the same encoding the insert adapter uses; any other encoding would match
    // no rows.
    final byte[] _tmp_20 = UUIDUtil.convertUUIDToByte(conversationId);
    _statement.bindBlob(_argIndex, _tmp_20);
    _argIndex = 2;
    // The boolean becomes 1 or 0, which the SQL CASE treats as true or false.
    final int _tmp_21 = isOlderThanTimestamp ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_21);
    _argIndex = 3;
    // Bound twice with the same value, once for each branch of the direction CASE.
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 4;
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 5;
    // Also bound twice: once for the zero test and once as the actual row limit.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 6;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DatabaseConversationEntryWithRelated>>() {
      @Override
      public List<DatabaseConversationEntryWithRelated> call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the same two-pass pattern as readAllConversationEntries: gather keys, run the
          // relation fetches, then assemble.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSenderDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderDisplayName");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfEntryType = CursorUtil.getColumnIndexOrThrow(_cursor, "entryType");
            final int _cursorIndexOfTranscriptedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "transcriptedTimestamp");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
            final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirty");
            final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
            final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            final ArrayMap<String, DatabaseParticipant> _collectionSender = new ArrayMap<String, DatabaseParticipant>();
            final ArrayMap<String, DatabaseMessageWithRelated> _collectionAbstractMessage = new ArrayMap<String, DatabaseMessageWithRelated>();
            final ArrayMap<String, ArrayList<DatabaseStreamingToken>> _collectionRelatedStreamingTokens = new ArrayMap<String, ArrayList<DatabaseStreamingToken>>();
            final ArrayMap<String, DatabaseMessageWithRelated> _collectionReply = new ArrayMap<String, DatabaseMessageWithRelated>();
            final ArrayMap<String, DatabaseRoutingResult> _collectionRoutingResult = new ArrayMap<String, DatabaseRoutingResult>();
            final ArrayMap<String, DatabaseRoutingWorkResult> _collectionRoutingWorkResult = new ArrayMap<String, DatabaseRoutingWorkResult>();
            final ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>> _collectionEntries = new ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfEntryId);
              _collectionSender.put(_tmpKey, null);
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfEntryId);
              _collectionAbstractMessage.put(_tmpKey_1, null);
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfIdentifier);
              if (!_collectionRelatedStreamingTokens.containsKey(_tmpKey_2)) {
                _collectionRelatedStreamingTokens.put(_tmpKey_2, new ArrayList<DatabaseStreamingToken>());
              }
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfIdentifier);
              _collectionReply.put(_tmpKey_3, null);
              final String _tmpKey_4;
              _tmpKey_4 = _cursor.getString(_cursorIndexOfEntryId);
              _collectionRoutingResult.put(_tmpKey_4, null);
              final String _tmpKey_5;
              _tmpKey_5 = _cursor.getString(_cursorIndexOfEntryId);
              _collectionRoutingWorkResult.put(_tmpKey_5, null);
              final String _tmpKey_6;
              _tmpKey_6 = _cursor.getString(_cursorIndexOfEntryId);
              if (!_collectionEntries.containsKey(_tmpKey_6)) {
                _collectionEntries.put(_tmpKey_6, new ArrayList<DatabaseEntriesWithRelated>());
              }
            }
            // Rewinds after key gathering so that assembly reads every row of the window again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_collectionSender);
            __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_collectionAbstractMessage);
            __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(_collectionRelatedStreamingTokens);
            __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_collectionReply);
            __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_collectionRoutingResult);
            __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_collectionRoutingWorkResult);
            __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_collectionEntries);
            final List<DatabaseConversationEntryWithRelated> _result = new ArrayList<DatabaseConversationEntryWithRelated>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DatabaseConversationEntryWithRelated _item;
              final DatabaseConversationEntry _tmpConversationEntry;
              final String _tmpSenderDisplayName;
              _tmpSenderDisplayName = _cursor.getString(_cursorIndexOfSenderDisplayName);
              final UUID _tmpConversationId;
              final byte[] _tmp_22;
              _tmp_22 = _cursor.getBlob(_cursorIndexOfConversationId);
              _tmpConversationId = UUIDUtil.convertByteToUUID(_tmp_22);
              final String _tmpIdentifier;
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
              final ConversationEntryType _tmpEntryType;
              _tmpEntryType = __ConversationEntryType_stringToEnum(_cursor.getString(_cursorIndexOfEntryType));
              final Long _tmpTranscriptedTimestamp;
              if (_cursor.isNull(_cursorIndexOfTranscriptedTimestamp)) {
                _tmpTranscriptedTimestamp = null;
              } else {
                _tmpTranscriptedTimestamp = _cursor.getLong(_cursorIndexOfTranscriptedTimestamp);
              }
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final ConversationEntryStatus _tmpStatus;
              final int _tmp_23;
              _tmp_23 = _cursor.getInt(_cursorIndexOfStatus);
              _tmpStatus = ConversationEntryStatusConverter.intToStatus(_tmp_23);
              final String _tmpEntryId;
              _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
              final boolean _tmpIsDirty;
              final int _tmp_24;
              _tmp_24 = _cursor.getInt(_cursorIndexOfIsDirty);
              _tmpIsDirty = _tmp_24 != 0;
              final DatabaseNetworkError _tmpError;
              if (_cursor.isNull(_cursorIndexOfErrorMessage) && _cursor.isNull(_cursorIndexOfErrorCode)) {
                _tmpError = null;
              } else {
                final String _tmpErrorMessage;
                if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
                  _tmpErrorMessage = null;
                } else {
                  _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
                }
                final Integer _tmpErrorCode;
                if (_cursor.isNull(_cursorIndexOfErrorCode)) {
                  _tmpErrorCode = null;
                } else {
                  _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
                }
                _tmpError = new DatabaseNetworkError(_tmpErrorMessage,_tmpErrorCode);
              }
              _tmpConversationEntry = new DatabaseConversationEntry(_tmpSenderDisplayName,_tmpConversationId,_tmpIdentifier,_tmpEntryType,_tmpTranscriptedTimestamp,_tmpTimestamp,_tmpStatus,_tmpError,_tmpEntryId,_tmpIsDirty);
              final DatabaseParticipant _tmpSender;
              final String _tmpKey_25;
              _tmpKey_25 = _cursor.getString(_cursorIndexOfEntryId);
              // A window entry without a linked participant fails the whole call rather than being
              // skipped.
              _tmpSender = _collectionSender.get(_tmpKey_25);
              if (_tmpSender == null) {
                throw new IllegalStateException("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.");
              }
              final DatabaseMessageWithRelated _tmpAbstractMessage;
              final String _tmpKey_26;
              _tmpKey_26 = _cursor.getString(_cursorIndexOfEntryId);
              _tmpAbstractMessage = _collectionAbstractMessage.get(_tmpKey_26);
              final ArrayList<DatabaseStreamingToken> _tmpRelatedStreamingTokensCollection;
              final String _tmpKey_27;
              _tmpKey_27 = _cursor.getString(_cursorIndexOfIdentifier);
              _tmpRelatedStreamingTokensCollection = _collectionRelatedStreamingTokens.get(_tmpKey_27);
              final DatabaseMessageWithRelated _tmpReply;
              final String _tmpKey_28;
              _tmpKey_28 = _cursor.getString(_cursorIndexOfIdentifier);
              _tmpReply = _collectionReply.get(_tmpKey_28);
              final DatabaseRoutingResult _tmpRoutingResult;
              final String _tmpKey_29;
              _tmpKey_29 = _cursor.getString(_cursorIndexOfEntryId);
              _tmpRoutingResult = _collectionRoutingResult.get(_tmpKey_29);
              final DatabaseRoutingWorkResult _tmpRoutingWorkResult;
              final String _tmpKey_30;
              _tmpKey_30 = _cursor.getString(_cursorIndexOfEntryId);
              _tmpRoutingWorkResult = _collectionRoutingWorkResult.get(_tmpKey_30);
              final ArrayList<DatabaseEntriesWithRelated> _tmpEntriesCollection;
              final String _tmpKey_31;
              _tmpKey_31 = _cursor.getString(_cursorIndexOfEntryId);
              _tmpEntriesCollection = _collectionEntries.get(_tmpKey_31);
              _item = new DatabaseConversationEntryWithRelated(_tmpConversationEntry,_tmpSender,_tmpAbstractMessage,_tmpRelatedStreamingTokensCollection,_tmpReply,_tmpRoutingResult,_tmpRoutingWorkResult,_tmpEntriesCollection,null);
              _result.add(_item);
            }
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
    }, $completion);
  }

  // Returns a Flow that runs the same windowed query with relations when collected, and runs it
  // again whenever any table in the list below changes, emitting a fresh list each time.
  @Override
  public Flow<List<DatabaseConversationEntryWithRelated>> readListAsFlow(final int limit, final UUID conversationId, final long timestamp, final boolean isOlderThanTimestamp) {
    final String _sql = "\n            \n            SELECT * FROM DatabaseConversationEntry \n            WHERE conversationId = ?\n                AND CASE WHEN ? THEN timestamp < ?\n                    ELSE timestamp > ? END\n            ORDER BY timestamp DESC\n        \n            LIMIT CASE WHEN ? = 0 THEN -1\n                ELSE ? END\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    final byte[] _tmp_32 = UUIDUtil.convertUUIDToByte(conversationId);
    _statement.bindBlob(_argIndex, _tmp_32);
    _argIndex = 2;
    final int _tmp_33 = isOlderThanTimestamp ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_33);
    _argIndex = 3;
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 4;
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 5;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 6;
    _statement.bindLong(_argIndex, limit);
    // Every table that contributes to the result is listed, and a write to any of them re-triggers
    // the query. A new relation table missing from this list would change data without causing a
    // new emission.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"DatabaseConversationEntryParticipantCrossRef", "DatabaseParticipant", "DatabaseAttachment", "DatabaseOptionItem", "DatabaseChoicesResponse", "DatabaseItemWithInteractionsCrossRef", "DatabaseItemWithInteractions", "DatabaseCarousel", "DatabaseRichLink", "DatabaseWebView", "DatabaseFormOptionItemCrossRef", "DatabaseSelectInput", "DatabaseDatePickerInput", "DatabaseTextInput", "DatabaseSingleInputSection", "DatabaseFormInputs", "DatabaseFormOptionItemSelectionCrossRef", "DatabaseInputValue", "DatabaseRecordResult", "DatabaseFormError", "DatabaseFormResponse", "DatabaseMessage", "DatabaseStreamingToken", "DatabaseRoutingResult", "DatabaseRoutingWorkResult", "DatabaseEntriesParticipantCrossRef", "DatabaseParticipantMenu", "DatabaseEntries", "DatabaseConversationEntry"}, new Callable<List<DatabaseConversationEntryWithRelated>>() {
      @Override
      public List<DatabaseConversationEntryWithRelated> call() throws Exception {
        // Each run opens its own transaction, so every emitted list is a consistent snapshot.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSenderDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderDisplayName");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfEntryType = CursorUtil.getColumnIndexOrThrow(_cursor, "entryType");
            final int _cursorIndexOfTranscriptedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "transcriptedTimestamp");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
            final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirty");
            final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
            final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            final ArrayMap<String, DatabaseParticipant> _collectionSender = new ArrayMap<String, DatabaseParticipant>();
            final ArrayMap<String, DatabaseMessageWithRelated> _collectionAbstractMessage = new ArrayMap<String, DatabaseMessageWithRelated>();
            final ArrayMap<String, ArrayList<DatabaseStreamingToken>> _collectionRelatedStreamingTokens = new ArrayMap<String, ArrayList<DatabaseStreamingToken>>();
            final ArrayMap<String, DatabaseMessageWithRelated> _collectionReply = new ArrayMap<String, DatabaseMessageWithRelated>();
            final ArrayMap<String, DatabaseRoutingResult> _collectionRoutingResult = new ArrayMap<String, DatabaseRoutingResult>();
            final ArrayMap<String, DatabaseRoutingWorkResult> _collectionRoutingWorkResult = new ArrayMap<String, DatabaseRoutingWorkResult>();
            final ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>> _collectionEntries = new ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfEntryId);
              _collectionSender.put(_tmpKey, null);
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfEntryId);
              _collectionAbstractMessage.put(_tmpKey_1, null);
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfIdentifier);
              if (!_collectionRelatedStreamingTokens.containsKey(_tmpKey_2)) {
                _collectionRelatedStreamingTokens.put(_tmpKey_2, new ArrayList<DatabaseStreamingToken>());
              }
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfIdentifier);
              _collectionReply.put(_tmpKey_3, null);
              final String _tmpKey_4;
              _tmpKey_4 = _cursor.getString(_cursorIndexOfEntryId);
              _collectionRoutingResult.put(_tmpKey_4, null);
              final String _tmpKey_5;
              _tmpKey_5 = _cursor.getString(_cursorIndexOfEntryId);
              _collectionRoutingWorkResult.put(_tmpKey_5, null);
              final String _tmpKey_6;
              _tmpKey_6 = _cursor.getString(_cursorIndexOfEntryId);
              if (!_collectionEntries.containsKey(_tmpKey_6)) {
                _collectionEntries.put(_tmpKey_6, new ArrayList<DatabaseEntriesWithRelated>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_collectionSender);
            __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_collectionAbstractMessage);
            __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(_collectionRelatedStreamingTokens);
            __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_collectionReply);
            __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_collectionRoutingResult);
            __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_collectionRoutingWorkResult);
            __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_collectionEntries);
            final List<DatabaseConversationEntryWithRelated> _result = new ArrayList<DatabaseConversationEntryWithRelated>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DatabaseConversationEntryWithRelated _item;
              final DatabaseConversationEntry _tmpConversationEntry;
              final String _tmpSenderDisplayName;
              _tmpSenderDisplayName = _cursor.getString(_cursorIndexOfSenderDisplayName);
              final UUID _tmpConversationId;
              final byte[] _tmp_34;
              _tmp_34 = _cursor.getBlob(_cursorIndexOfConversationId);
              _tmpConversationId = UUIDUtil.convertByteToUUID(_tmp_34);
              final String _tmpIdentifier;
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
              final ConversationEntryType _tmpEntryType;
              _tmpEntryType = __ConversationEntryType_stringToEnum(_cursor.getString(_cursorIndexOfEntryType));
              final Long _tmpTranscriptedTimestamp;
              if (_cursor.isNull(_cursorIndexOfTranscriptedTimestamp)) {
                _tmpTranscriptedTimestamp = null;
              } else {
                _tmpTranscriptedTimestamp = _cursor.getLong(_cursorIndexOfTranscriptedTimestamp);
              }
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final ConversationEntryStatus _tmpStatus;
              final int _tmp_35;
              _tmp_35 = _cursor.getInt(_cursorIndexOfStatus);
              _tmpStatus = ConversationEntryStatusConverter.intToStatus(_tmp_35);
              final String _tmpEntryId;
              _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
              final boolean _tmpIsDirty;
              final int _tmp_36;
              _tmp_36 = _cursor.getInt(_cursorIndexOfIsDirty);
              _tmpIsDirty = _tmp_36 != 0;
              final DatabaseNetworkError _tmpError;
              if (_cursor.isNull(_cursorIndexOfErrorMessage) && _cursor.isNull(_cursorIndexOfErrorCode)) {
                _tmpError = null;
              } else {
                final String _tmpErrorMessage;
                if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
                  _tmpErrorMessage = null;
                } else {
                  _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
                }
                final Integer _tmpErrorCode;
                if (_cursor.isNull(_cursorIndexOfErrorCode)) {
                  _tmpErrorCode = null;
                } else {
                  _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
                }
                _tmpError = new DatabaseNetworkError(_tmpErrorMessage,_tmpErrorCode);
              }
              _tmpConversationEntry = new DatabaseConversationEntry(_tmpSenderDisplayName,_tmpConversationId,_tmpIdentifier,_tmpEntryType,_tmpTranscriptedTimestamp,_tmpTimestamp,_tmpStatus,_tmpError,_tmpEntryId,_tmpIsDirty);
              final DatabaseParticipant _tmpSender;
              final String _tmpKey_37;
              _tmpKey_37 = _cursor.getString(_cursorIndexOfEntryId);
              _tmpSender = _collectionSender.get(_tmpKey_37);
              if (_tmpSender == null) {
                throw new IllegalStateException("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.");
              }
              final DatabaseMessageWithRelated _tmpAbstractMessage;
              final String _tmpKey_38;
              _tmpKey_38 = _cursor.getString(_cursorIndexOfEntryId);
              _tmpAbstractMessage = _collectionAbstractMessage.get(_tmpKey_38);
              final ArrayList<DatabaseStreamingToken> _tmpRelatedStreamingTokensCollection;
              final String _tmpKey_39;
              _tmpKey_39 = _cursor.getString(_cursorIndexOfIdentifier);
              _tmpRelatedStreamingTokensCollection = _collectionRelatedStreamingTokens.get(_tmpKey_39);
              final DatabaseMessageWithRelated _tmpReply;
              final String _tmpKey_40;
              _tmpKey_40 = _cursor.getString(_cursorIndexOfIdentifier);
              _tmpReply = _collectionReply.get(_tmpKey_40);
              final DatabaseRoutingResult _tmpRoutingResult;
              final String _tmpKey_41;
              _tmpKey_41 = _cursor.getString(_cursorIndexOfEntryId);
              _tmpRoutingResult = _collectionRoutingResult.get(_tmpKey_41);
              final DatabaseRoutingWorkResult _tmpRoutingWorkResult;
              final String _tmpKey_42;
              _tmpKey_42 = _cursor.getString(_cursorIndexOfEntryId);
              _tmpRoutingWorkResult = _collectionRoutingWorkResult.get(_tmpKey_42);
              final ArrayList<DatabaseEntriesWithRelated> _tmpEntriesCollection;
              final String _tmpKey_43;
              _tmpKey_43 = _cursor.getString(_cursorIndexOfEntryId);
              _tmpEntriesCollection = _collectionEntries.get(_tmpKey_43);
              _item = new DatabaseConversationEntryWithRelated(_tmpConversationEntry,_tmpSender,_tmpAbstractMessage,_tmpRelatedStreamingTokensCollection,_tmpReply,_tmpRoutingResult,_tmpRoutingWorkResult,_tmpEntriesCollection,null);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed per run. The bound statement stays alive because the flow
            // may invoke this callable again for later emissions.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The query object is released only when this callable is garbage collected, since no single
      // run can know whether it is the last.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Pages through a conversation's entries before or after a timestamp, newest first, for the
  // paging library. Each page arrives with its relations already loaded.
  @Override
  public PagingSource<Integer, DatabaseConversationEntryWithRelated> readPagedList(final UUID conversationId, final long timestamp, final boolean isOlderThanTimestamp) {
    // There is no LIMIT here because the paging source wraps this query with its own page size and
    // offset, so only the four filter arguments are bound.
    final String _sql = "\n            SELECT * FROM DatabaseConversationEntry \n            WHERE conversationId = ?\n                AND CASE WHEN ? THEN timestamp < ?\n                    ELSE timestamp > ? END\n            ORDER BY timestamp DESC\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    final byte[] _tmp_44 = UUIDUtil.convertUUIDToByte(conversationId);
    _statement.bindBlob(_argIndex, _tmp_44);
    _argIndex = 2;
    final int _tmp_45 = isOlderThanTimestamp ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_45);
    _argIndex = 3;
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 4;
    _statement.bindLong(_argIndex, timestamp);
    // The paging source is invalidated when any of these tables changes, which makes the pager
    // request a fresh source. Keep this list in step with the one in readListAsFlow.
    return new LimitOffsetPagingSource<DatabaseConversationEntryWithRelated>(_statement, __db, "DatabaseConversationEntryParticipantCrossRef", "DatabaseParticipant", "DatabaseAttachment", "DatabaseOptionItem", "DatabaseChoicesResponse", "DatabaseItemWithInteractionsCrossRef", "DatabaseItemWithInteractions", "DatabaseCarousel", "DatabaseRichLink", "DatabaseWebView", "DatabaseFormOptionItemCrossRef", "DatabaseSelectInput", "DatabaseDatePickerInput", "DatabaseTextInput", "DatabaseSingleInputSection", "DatabaseFormInputs", "DatabaseFormOptionItemSelectionCrossRef", "DatabaseInputValue", "DatabaseRecordResult", "DatabaseFormError", "DatabaseFormResponse", "DatabaseMessage", "DatabaseStreamingToken", "DatabaseRoutingResult", "DatabaseRoutingWorkResult", "DatabaseEntriesParticipantCrossRef", "DatabaseParticipantMenu", "DatabaseEntries", "DatabaseConversationEntry") {
      // Called once per loaded page with that page's cursor. It uses the same two-pass assembly as
      // the other relation reads, but does not begin, end or close anything itself.
      @Override
      protected List<DatabaseConversationEntryWithRelated> convertRows(final Cursor _cursor) {
        final int _cursorIndexOfSenderDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderDisplayName");
        final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
        final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
        final int _cursorIndexOfEntryType = CursorUtil.getColumnIndexOrThrow(_cursor, "entryType");
        final int _cursorIndexOfTranscriptedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "transcriptedTimestamp");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
        final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirty");
        final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
        final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
        final ArrayMap<String, DatabaseParticipant> _collectionSender = new ArrayMap<String, DatabaseParticipant>();
        final ArrayMap<String, DatabaseMessageWithRelated> _collectionAbstractMessage = new ArrayMap<String, DatabaseMessageWithRelated>();
        final ArrayMap<String, ArrayList<DatabaseStreamingToken>> _collectionRelatedStreamingTokens = new ArrayMap<String, ArrayList<DatabaseStreamingToken>>();
        final ArrayMap<String, DatabaseMessageWithRelated> _collectionReply = new ArrayMap<String, DatabaseMessageWithRelated>();
        final ArrayMap<String, DatabaseRoutingResult> _collectionRoutingResult = new ArrayMap<String, DatabaseRoutingResult>();
        final ArrayMap<String, DatabaseRoutingWorkResult> _collectionRoutingWorkResult = new ArrayMap<String, DatabaseRoutingWorkResult>();
        final ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>> _collectionEntries = new ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfEntryId);
          _collectionSender.put(_tmpKey, null);
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfEntryId);
          _collectionAbstractMessage.put(_tmpKey_1, null);
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfIdentifier);
          if (!_collectionRelatedStreamingTokens.containsKey(_tmpKey_2)) {
            _collectionRelatedStreamingTokens.put(_tmpKey_2, new ArrayList<DatabaseStreamingToken>());
          }
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfIdentifier);
          _collectionReply.put(_tmpKey_3, null);
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfEntryId);
          _collectionRoutingResult.put(_tmpKey_4, null);
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfEntryId);
          _collectionRoutingWorkResult.put(_tmpKey_5, null);
          final String _tmpKey_6;
          _tmpKey_6 = _cursor.getString(_cursorIndexOfEntryId);
          if (!_collectionEntries.containsKey(_tmpKey_6)) {
            _collectionEntries.put(_tmpKey_6, new ArrayList<DatabaseEntriesWithRelated>());
          }
        }
        // Rewinds the page cursor, which the key-gathering loop left past its last row.
        _cursor.moveToPosition(-1);
        __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_collectionSender);
        __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_collectionAbstractMessage);
        __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(_collectionRelatedStreamingTokens);
        __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_collectionReply);
        __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_collectionRoutingResult);
        __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_collectionRoutingWorkResult);
        __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_collectionEntries);
        final List<DatabaseConversationEntryWithRelated> _result = new ArrayList<DatabaseConversationEntryWithRelated>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DatabaseConversationEntryWithRelated _item;
          final DatabaseConversationEntry _tmpConversationEntry;
          final String _tmpSenderDisplayName;
          _tmpSenderDisplayName = _cursor.getString(_cursorIndexOfSenderDisplayName);
          final UUID _tmpConversationId;
          final byte[] _tmp_46;
          _tmp_46 = _cursor.getBlob(_cursorIndexOfConversationId);
          _tmpConversationId = UUIDUtil.convertByteToUUID(_tmp_46);
          final String _tmpIdentifier;
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
          final ConversationEntryType _tmpEntryType;
          _tmpEntryType = __ConversationEntryType_stringToEnum(_cursor.getString(_cursorIndexOfEntryType));
          final Long _tmpTranscriptedTimestamp;
          if (_cursor.isNull(_cursorIndexOfTranscriptedTimestamp)) {
            _tmpTranscriptedTimestamp = null;
          } else {
            _tmpTranscriptedTimestamp = _cursor.getLong(_cursorIndexOfTranscriptedTimestamp);
          }
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          final ConversationEntryStatus _tmpStatus;
          final int _tmp_47;
          _tmp_47 = _cursor.getInt(_cursorIndexOfStatus);
          _tmpStatus = ConversationEntryStatusConverter.intToStatus(_tmp_47);
          final String _tmpEntryId;
          _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
          final boolean _tmpIsDirty;
          final int _tmp_48;
          _tmp_48 = _cursor.getInt(_cursorIndexOfIsDirty);
          _tmpIsDirty = _tmp_48 != 0;
          final DatabaseNetworkError _tmpError;
          if (_cursor.isNull(_cursorIndexOfErrorMessage) && _cursor.isNull(_cursorIndexOfErrorCode)) {
            _tmpError = null;
          } else {
            final String _tmpErrorMessage;
            if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
              _tmpErrorMessage = null;
            } else {
              _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            }
            final Integer _tmpErrorCode;
            if (_cursor.isNull(_cursorIndexOfErrorCode)) {
              _tmpErrorCode = null;
            } else {
              _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
            }
            _tmpError = new DatabaseNetworkError(_tmpErrorMessage,_tmpErrorCode);
          }
          _tmpConversationEntry = new DatabaseConversationEntry(_tmpSenderDisplayName,_tmpConversationId,_tmpIdentifier,_tmpEntryType,_tmpTranscriptedTimestamp,_tmpTimestamp,_tmpStatus,_tmpError,_tmpEntryId,_tmpIsDirty);
          final DatabaseParticipant _tmpSender;
          final String _tmpKey_49;
          _tmpKey_49 = _cursor.getString(_cursorIndexOfEntryId);
          _tmpSender = _collectionSender.get(_tmpKey_49);
          // A missing sender for any row fails the page load.
          if (_tmpSender == null) {
            throw new IllegalStateException("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.");
          }
          final DatabaseMessageWithRelated _tmpAbstractMessage;
          final String _tmpKey_50;
          _tmpKey_50 = _cursor.getString(_cursorIndexOfEntryId);
          _tmpAbstractMessage = _collectionAbstractMessage.get(_tmpKey_50);
          final ArrayList<DatabaseStreamingToken> _tmpRelatedStreamingTokensCollection;
          final String _tmpKey_51;
          _tmpKey_51 = _cursor.getString(_cursorIndexOfIdentifier);
          _tmpRelatedStreamingTokensCollection = _collectionRelatedStreamingTokens.get(_tmpKey_51);
          final DatabaseMessageWithRelated _tmpReply;
          final String _tmpKey_52;
          _tmpKey_52 = _cursor.getString(_cursorIndexOfIdentifier);
          _tmpReply = _collectionReply.get(_tmpKey_52);
          final DatabaseRoutingResult _tmpRoutingResult;
          final String _tmpKey_53;
          _tmpKey_53 = _cursor.getString(_cursorIndexOfEntryId);
          _tmpRoutingResult = _collectionRoutingResult.get(_tmpKey_53);
          final DatabaseRoutingWorkResult _tmpRoutingWorkResult;
          final String _tmpKey_54;
          _tmpKey_54 = _cursor.getString(_cursorIndexOfEntryId);
          _tmpRoutingWorkResult = _collectionRoutingWorkResult.get(_tmpKey_54);
          final ArrayList<DatabaseEntriesWithRelated> _tmpEntriesCollection;
          final String _tmpKey_55;
          _tmpKey_55 = _cursor.getString(_cursorIndexOfEntryId);
          _tmpEntriesCollection = _collectionEntries.get(_tmpKey_55);
          _item = new DatabaseConversationEntryWithRelated(_tmpConversationEntry,_tmpSender,_tmpAbstractMessage,_tmpRelatedStreamingTokensCollection,_tmpReply,_tmpRoutingResult,_tmpRoutingWorkResult,_tmpEntriesCollection,null);
          _result.add(_item);
        }
        // Returns the page's entries in cursor order, which is newest first because of the ORDER
        // BY.
        return _result;
      }
    };
  }

  // Loads one entry with all its relations. The argument is compared with the identifier column,
  // and the result is null when nothing matches.
  @Override
  public Object readConversationEntry(final String entryId, final Continuation<? super DatabaseConversationEntryWithRelated> $completion) {
    // There is no ORDER BY, so when several rows share the identifier, SQLite decides which one
    // moveToFirst picks. Relations are still fetched for every matching row.
    final String _sql = "SELECT * FROM DatabaseConversationEntry WHERE identifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, entryId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DatabaseConversationEntryWithRelated>() {
      @Override
      public DatabaseConversationEntryWithRelated call() throws Exception {
        __db.beginTransaction();
        try {
          // Copy flag true, because the rows are walked once for keys and again for the result.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSenderDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderDisplayName");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfEntryType = CursorUtil.getColumnIndexOrThrow(_cursor, "entryType");
            final int _cursorIndexOfTranscriptedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "transcriptedTimestamp");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
            final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirty");
            final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
            final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            final ArrayMap<String, DatabaseParticipant> _collectionSender = new ArrayMap<String, DatabaseParticipant>();
            final ArrayMap<String, DatabaseMessageWithRelated> _collectionAbstractMessage = new ArrayMap<String, DatabaseMessageWithRelated>();
            final ArrayMap<String, ArrayList<DatabaseStreamingToken>> _collectionRelatedStreamingTokens = new ArrayMap<String, ArrayList<DatabaseStreamingToken>>();
            final ArrayMap<String, DatabaseMessageWithRelated> _collectionReply = new ArrayMap<String, DatabaseMessageWithRelated>();
            final ArrayMap<String, DatabaseRoutingResult> _collectionRoutingResult = new ArrayMap<String, DatabaseRoutingResult>();
            final ArrayMap<String, DatabaseRoutingWorkResult> _collectionRoutingWorkResult = new ArrayMap<String, DatabaseRoutingWorkResult>();
            final ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>> _collectionEntries = new ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>>();
            // Keys are gathered for all matching rows, even though only the first row becomes the
            // result.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfEntryId);
              _collectionSender.put(_tmpKey, null);
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfEntryId);
              _collectionAbstractMessage.put(_tmpKey_1, null);
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfIdentifier);
              if (!_collectionRelatedStreamingTokens.containsKey(_tmpKey_2)) {
                _collectionRelatedStreamingTokens.put(_tmpKey_2, new ArrayList<DatabaseStreamingToken>());
              }
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfIdentifier);
              _collectionReply.put(_tmpKey_3, null);
              final String _tmpKey_4;
              _tmpKey_4 = _cursor.getString(_cursorIndexOfEntryId);
              _collectionRoutingResult.put(_tmpKey_4, null);
              final String _tmpKey_5;
              _tmpKey_5 = _cursor.getString(_cursorIndexOfEntryId);
              _collectionRoutingWorkResult.put(_tmpKey_5, null);
              final String _tmpKey_6;
              _tmpKey_6 = _cursor.getString(_cursorIndexOfEntryId);
              if (!_collectionEntries.containsKey(_tmpKey_6)) {
                _collectionEntries.put(_tmpKey_6, new ArrayList<DatabaseEntriesWithRelated>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_collectionSender);
            __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_collectionAbstractMessage);
            __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(_collectionRelatedStreamingTokens);
            __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_collectionReply);
            __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_collectionRoutingResult);
            __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_collectionRoutingWorkResult);
            __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_collectionEntries);
            final DatabaseConversationEntryWithRelated _result;
            // Uses moveToFirst rather than moveToNext because only one result is wanted.
            if (_cursor.moveToFirst()) {
              final DatabaseConversationEntry _tmpConversationEntry;
              final String _tmpSenderDisplayName;
              _tmpSenderDisplayName = _cursor.getString(_cursorIndexOfSenderDisplayName);
              final UUID _tmpConversationId;
              final byte[] _tmp_56;
              _tmp_56 = _cursor.getBlob(_cursorIndexOfConversationId);
              _tmpConversationId = UUIDUtil.convertByteToUUID(_tmp_56);
              final String _tmpIdentifier;
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
              final ConversationEntryType _tmpEntryType;
              _tmpEntryType = __ConversationEntryType_stringToEnum(_cursor.getString(_cursorIndexOfEntryType));
              final Long _tmpTranscriptedTimestamp;
              if (_cursor.isNull(_cursorIndexOfTranscriptedTimestamp)) {
                _tmpTranscriptedTimestamp = null;
              } else {
                _tmpTranscriptedTimestamp = _cursor.getLong(_cursorIndexOfTranscriptedTimestamp);
              }
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final ConversationEntryStatus _tmpStatus;
              final int _tmp_57;
              _tmp_57 = _cursor.getInt(_cursorIndexOfStatus);
              _tmpStatus = ConversationEntryStatusConverter.intToStatus(_tmp_57);
              final String _tmpEntryId;
              _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
              final boolean _tmpIsDirty;
              final int _tmp_58;
              _tmp_58 = _cursor.getInt(_cursorIndexOfIsDirty);
              _tmpIsDirty = _tmp_58 != 0;
              final DatabaseNetworkError _tmpError;
              if (_cursor.isNull(_cursorIndexOfErrorMessage) && _cursor.isNull(_cursorIndexOfErrorCode)) {
                _tmpError = null;
              } else {
                final String _tmpErrorMessage;
                if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
                  _tmpErrorMessage = null;
                } else {
                  _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
                }
                final Integer _tmpErrorCode;
                if (_cursor.isNull(_cursorIndexOfErrorCode)) {
                  _tmpErrorCode = null;
                } else {
                  _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
                }
                _tmpError = new DatabaseNetworkError(_tmpErrorMessage,_tmpErrorCode);
              }
              _tmpConversationEntry = new DatabaseConversationEntry(_tmpSenderDisplayName,_tmpConversationId,_tmpIdentifier,_tmpEntryType,_tmpTranscriptedTimestamp,_tmpTimestamp,_tmpStatus,_tmpError,_tmpEntryId,_tmpIsDirty);
              final DatabaseParticipant _tmpSender;
              final String _tmpKey_59;
              _tmpKey_59 = _cursor.getString(_cursorIndexOfEntryId);
              _tmpSender = _collectionSender.get(_tmpKey_59);
              if (_tmpSender == null) {
                throw new IllegalStateException("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.");
              }
              final DatabaseMessageWithRelated _tmpAbstractMessage;
              final String _tmpKey_60;
              _tmpKey_60 = _cursor.getString(_cursorIndexOfEntryId);
              _tmpAbstractMessage = _collectionAbstractMessage.get(_tmpKey_60);
              final ArrayList<DatabaseStreamingToken> _tmpRelatedStreamingTokensCollection;
              final String _tmpKey_61;
              _tmpKey_61 = _cursor.getString(_cursorIndexOfIdentifier);
              _tmpRelatedStreamingTokensCollection = _collectionRelatedStreamingTokens.get(_tmpKey_61);
              final DatabaseMessageWithRelated _tmpReply;
              final String _tmpKey_62;
              _tmpKey_62 = _cursor.getString(_cursorIndexOfIdentifier);
              _tmpReply = _collectionReply.get(_tmpKey_62);
              final DatabaseRoutingResult _tmpRoutingResult;
              final String _tmpKey_63;
              _tmpKey_63 = _cursor.getString(_cursorIndexOfEntryId);
              _tmpRoutingResult = _collectionRoutingResult.get(_tmpKey_63);
              final DatabaseRoutingWorkResult _tmpRoutingWorkResult;
              final String _tmpKey_64;
              _tmpKey_64 = _cursor.getString(_cursorIndexOfEntryId);
              _tmpRoutingWorkResult = _collectionRoutingWorkResult.get(_tmpKey_64);
              final ArrayList<DatabaseEntriesWithRelated> _tmpEntriesCollection;
              final String _tmpKey_65;
              _tmpKey_65 = _cursor.getString(_cursorIndexOfEntryId);
              _tmpEntriesCollection = _collectionEntries.get(_tmpKey_65);
              // Built with the same attachments as in the list readers; the last constructor
              // argument stays null.
              _result = new DatabaseConversationEntryWithRelated(_tmpConversationEntry,_tmpSender,_tmpAbstractMessage,_tmpRelatedStreamingTokensCollection,_tmpReply,_tmpRoutingResult,_tmpRoutingWorkResult,_tmpEntriesCollection,null);
            } else {
              _result = null;
            }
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
    }, $completion);
  }

  // Fills each entryId slot with the participant linked to it through
  // DatabaseConversationEntryParticipantCrossRef. Keys with no link keep their null value, which
  // the callers turn into an IllegalStateException.
  private void __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(final ArrayMap<String, DatabaseParticipant> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map means there are no parent rows. Returning here also avoids building an IN ()
    // clause with no placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite caps the number of bound parameters per statement. A larger map goes to RelationUtil,
    // which calls this method again on smaller batches; the false flag marks the values as single
    // objects that must be merged back into the original map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins the cross-reference table to participants and selects the junction's entryId as a
    // seventh column, so each row says which entry it belongs to.
    _stringBuilder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,`DatabaseParticipant`.`displayName` AS `displayName`,_junction.`entryId` FROM `DatabaseConversationEntryParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`entryId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key with commas between them. For three keys the clause ends as
    // IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No other parameters appear in this SQL, so the argument count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in keySet iteration order starting at index 1. The order does not matter,
    // because rows are matched back through the junction column.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The rows are read in a single pass, so the copy flag is false.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Fixed position of the junction's entryId: the seventh selected column, counted from 0.
      final int _itemKeyIndex = 6; // _junction.entryId;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only slots the caller asked for are filled. If an entry is linked to several
        // participants, each row overwrites the previous one, so the last row read wins.
        if (_map.containsKey(_tmpKey)) {
          final DatabaseParticipant _item_1;
          final String _tmpSubject;
          _tmpSubject = _cursor.getString(0);
          final boolean _tmpIsLocal;
          final int _tmp_66;
          _tmp_66 = _cursor.getInt(1);
          _tmpIsLocal = _tmp_66 != 0;
          final String _tmpApp;
          if (_cursor.isNull(2)) {
            _tmpApp = null;
          } else {
            _tmpApp = _cursor.getString(2);
          }
          final String _tmpRole;
          if (_cursor.isNull(3)) {
            _tmpRole = null;
          } else {
            _tmpRole = _cursor.getString(3);
          }
          final String _tmpContext;
          if (_cursor.isNull(4)) {
            _tmpContext = null;
          } else {
            _tmpContext = _cursor.getString(4);
          }
          final String _tmpDisplayName;
          _tmpDisplayName = _cursor.getString(5);
          // app, role and context are nullable; subject and displayName are read without a NULL
          // check.
          _item_1 = new DatabaseParticipant(_tmpSubject,_tmpIsLocal,_tmpApp,_tmpRole,_tmpContext,_tmpDisplayName);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads the message row for each entryId key and, recursively, all of that message's components.
  // Each key's null slot is replaced with a complete DatabaseMessageWithRelated.
  private void __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(final ArrayMap<String, DatabaseMessageWithRelated> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects exactly the seven DatabaseMessage columns in a fixed order. The reads below rely on
    // entryId being column 0 and identifier column 6.
    _stringBuilder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`,`identifier` FROM `DatabaseMessage` WHERE `entryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Passed true because this cursor is walked twice: once for component keys and once for
    // assembly.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If the key column is missing from the result, the method returns at once and every slot
      // stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "entryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Component maps are keyed by the message's own entryId (column 0), which each component
      // table uses as its parent key.
      final ArrayMap<String, DatabaseAttachment> _collectionAttachment = new ArrayMap<String, DatabaseAttachment>();
      final ArrayMap<String, ArrayList<DatabaseOptionItem>> _collectionChoices = new ArrayMap<String, ArrayList<DatabaseOptionItem>>();
      final ArrayMap<String, ArrayList<DatabaseOptionItem>> _collectionChoicesResponse = new ArrayMap<String, ArrayList<DatabaseOptionItem>>();
      final ArrayMap<String, DatabaseCarouselWithRelated> _collectionCarousel = new ArrayMap<String, DatabaseCarouselWithRelated>();
      final ArrayMap<String, DatabaseRichLink> _collectionRichLink = new ArrayMap<String, DatabaseRichLink>();
      final ArrayMap<String, DatabaseWebView> _collectionWebView = new ArrayMap<String, DatabaseWebView>();
      final ArrayMap<String, DatabaseFormInputsWithRelated> _collectionForm = new ArrayMap<String, DatabaseFormInputsWithRelated>();
      final ArrayMap<String, DatabaseFormResponseWithRelated> _collectionFormResponse = new ArrayMap<String, DatabaseFormResponseWithRelated>();
      // First pass: register every message so that each component fetcher issues a single IN-query
      // for all of them.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(0);
        _collectionAttachment.put(_tmpKey, null);
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(0);
        if (!_collectionChoices.containsKey(_tmpKey_1)) {
          _collectionChoices.put(_tmpKey_1, new ArrayList<DatabaseOptionItem>());
        }
        final String _tmpKey_2;
        _tmpKey_2 = _cursor.getString(0);
        if (!_collectionChoicesResponse.containsKey(_tmpKey_2)) {
          _collectionChoicesResponse.put(_tmpKey_2, new ArrayList<DatabaseOptionItem>());
        }
        final String _tmpKey_3;
        _tmpKey_3 = _cursor.getString(0);
        _collectionCarousel.put(_tmpKey_3, null);
        final String _tmpKey_4;
        _tmpKey_4 = _cursor.getString(0);
        _collectionRichLink.put(_tmpKey_4, null);
        final String _tmpKey_5;
        _tmpKey_5 = _cursor.getString(0);
        _collectionWebView.put(_tmpKey_5, null);
        final String _tmpKey_6;
        _tmpKey_6 = _cursor.getString(0);
        _collectionForm.put(_tmpKey_6, null);
        final String _tmpKey_7;
        _tmpKey_7 = _cursor.getString(0);
        _collectionFormResponse.put(_tmpKey_7, null);
      }
      _cursor.moveToPosition(-1);
      // Component fetches run before assembly. Choices and choice responses default to empty
      // lists, while single-valued components stay null when absent.
      __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseAttachment(_collectionAttachment);
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem(_collectionChoices);
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem_1(_collectionChoicesResponse);
      __fetchRelationshipDatabaseCarouselAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseCarouselWithRelated(_collectionCarousel);
      __fetchRelationshipDatabaseRichLinkAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseRichLink(_collectionRichLink);
      __fetchRelationshipDatabaseWebViewAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseWebView(_collectionWebView);
      __fetchRelationshipDatabaseFormInputsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseFormInputsWithRelated(_collectionForm);
      __fetchRelationshipDatabaseFormResponseAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormResponseWithRelated(_collectionFormResponse);
      // Second pass: build each message and plug in its components.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Skips rows whose key is not in this map; under batching, the map holds only the current
        // batch.
        if (_map.containsKey(_tmpKey)) {
          final DatabaseMessageWithRelated _item_1;
          final DatabaseMessage _tmpBase;
          final String _tmpEntryId;
          _tmpEntryId = _cursor.getString(0);
          final ConversationEntryMessageType _tmpMessageType;
          _tmpMessageType = __ConversationEntryMessageType_stringToEnum(_cursor.getString(1));
          final FormatType _tmpFormatType;
          final String _tmp_67;
          _tmp_67 = _cursor.getString(2);
          // The format type is converted by FormatTypeConverter rather than by a local enum
          // helper.
          _tmpFormatType = FormatTypeConverter.stringToType(_tmp_67);
          final String _tmpText;
          if (_cursor.isNull(3)) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(3);
          }
          final String _tmpInReplyToMessageId;
          if (_cursor.isNull(4)) {
            _tmpInReplyToMessageId = null;
          } else {
            _tmpInReplyToMessageId = _cursor.getString(4);
          }
          final MessageReason _tmpMessageReason;
          // messageReason is nullable, but a stored value must still be a known MessageReason name
          // or the read throws.
          if (_cursor.isNull(5)) {
            _tmpMessageReason = null;
          } else {
            _tmpMessageReason = __MessageReason_stringToEnum(_cursor.getString(5));
          }
          final String _tmpIdentifier;
          _tmpIdentifier = _cursor.getString(6);
          // The trailing constructor argument is not among the selected columns and stays null.
          _tmpBase = new DatabaseMessage(_tmpEntryId,_tmpMessageType,_tmpFormatType,_tmpText,_tmpInReplyToMessageId,_tmpMessageReason,_tmpIdentifier,null);
          final DatabaseAttachment _tmpAttachment;
          final String _tmpKey_68;
          _tmpKey_68 = _cursor.getString(0);
          _tmpAttachment = _collectionAttachment.get(_tmpKey_68);
          final ArrayList<DatabaseOptionItem> _tmpChoicesCollection;
          final String _tmpKey_69;
          _tmpKey_69 = _cursor.getString(0);
          _tmpChoicesCollection = _collectionChoices.get(_tmpKey_69);
          final ArrayList<DatabaseOptionItem> _tmpChoicesResponseCollection;
          final String _tmpKey_70;
          _tmpKey_70 = _cursor.getString(0);
          _tmpChoicesResponseCollection = _collectionChoicesResponse.get(_tmpKey_70);
          final DatabaseCarouselWithRelated _tmpCarousel;
          final String _tmpKey_71;
          _tmpKey_71 = _cursor.getString(0);
          _tmpCarousel = _collectionCarousel.get(_tmpKey_71);
          final DatabaseRichLink _tmpRichLink;
          final String _tmpKey_72;
          _tmpKey_72 = _cursor.getString(0);
          _tmpRichLink = _collectionRichLink.get(_tmpKey_72);
          final DatabaseWebView _tmpWebView;
          final String _tmpKey_73;
          _tmpKey_73 = _cursor.getString(0);
          _tmpWebView = _collectionWebView.get(_tmpKey_73);
          final DatabaseFormInputsWithRelated _tmpForm;
          final String _tmpKey_74;
          _tmpKey_74 = _cursor.getString(0);
          _tmpForm = _collectionForm.get(_tmpKey_74);
          final DatabaseFormResponseWithRelated _tmpFormResponse;
          final String _tmpKey_75;
          _tmpKey_75 = _cursor.getString(0);
          _tmpFormResponse = _collectionFormResponse.get(_tmpKey_75);
          // The six trailing arguments are passed as null; the fields they fill are not loaded by
          // this query.
          _item_1 = new DatabaseMessageWithRelated(_tmpBase,_tmpAttachment,_tmpChoicesCollection,_tmpChoicesResponseCollection,_tmpCarousel,_tmpRichLink,_tmpWebView,_tmpForm,_tmpFormResponse,null,null,null,null,null,null);
          // If one entryId had several message rows, the last one read would replace the earlier
          // ones.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends each streaming token whose targetMessageIdentifier matches a key to that key's list.
  // Keys without tokens keep the empty list the caller seeded.
  private void __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(final ArrayMap<String, ArrayList<DatabaseStreamingToken>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Passes true because the values are lists filled in place, unlike the single-valued
      // fetchers, which pass false.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Tokens are matched by message identifier, not entryId, which is why callers key this map by
    // the entry's identifier column.
    _stringBuilder.append("SELECT `tokenType`,`sequenceNumber`,`timestamp`,`targetMessageIdentifier`,`text`,`valid`,`reason` FROM `DatabaseStreamingToken` WHERE `targetMessageIdentifier` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "targetMessageIdentifier");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Looks the list up directly. A null result means the row belongs to no requested key, and
        // the row is skipped.
        final ArrayList<DatabaseStreamingToken> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DatabaseStreamingToken _item_1;
          final StreamingTokenType _tmpTokenType;
          _tmpTokenType = __StreamingTokenType_stringToEnum(_cursor.getString(0));
          final int _tmpSequenceNumber;
          _tmpSequenceNumber = _cursor.getInt(1);
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(2);
          final String _tmpTargetMessageIdentifier;
          _tmpTargetMessageIdentifier = _cursor.getString(3);
          final String _tmpText;
          if (_cursor.isNull(4)) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(4);
          }
          final StreamingTokenValidationResult _tmpStreamingTokenValidationResult;
          // A validation result exists only when valid or reason is non-NULL; with both NULL the
          // token has none.
          if (_cursor.isNull(5) && _cursor.isNull(6)) {
            _tmpStreamingTokenValidationResult = null;
          } else {
            final boolean _tmpValid;
            final int _tmp_76;
            _tmp_76 = _cursor.getInt(5);
            _tmpValid = _tmp_76 != 0;
            final String _tmpReason;
            if (_cursor.isNull(6)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(6);
            }
            _tmpStreamingTokenValidationResult = new StreamingTokenValidationResult(_tmpValid,_tmpReason);
          }
          _item_1 = new DatabaseStreamingToken(_tmpTokenType,_tmpSequenceNumber,_tmpTimestamp,_tmpTargetMessageIdentifier,0,"",_tmpText,_tmpStreamingTokenValidationResult);
          // Tokens are appended in cursor order. This query has no ORDER BY, so sequenceNumber
          // does not order the list here.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Works like the message fetcher above, but selects the messages that reply to the keys. Rows
  // are matched on inReplyToMessageId, and each reply found fills the slot of the entry it
  // answers.
  private void __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(final ArrayMap<String, DatabaseMessageWithRelated> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Filters on inReplyToMessageId. A key is an entry identifier, and every message replying to
    // it is returned.
    _stringBuilder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`,`identifier` FROM `DatabaseMessage` WHERE `inReplyToMessageId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The reply's inReplyToMessageId locates the slot to fill, while column 0, the reply's own
      // entryId, keys its components.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "inReplyToMessageId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Component maps are keyed by the reply's entryId, the same parent key the component tables
      // use.
      final ArrayMap<String, DatabaseAttachment> _collectionAttachment = new ArrayMap<String, DatabaseAttachment>();
      final ArrayMap<String, ArrayList<DatabaseOptionItem>> _collectionChoices = new ArrayMap<String, ArrayList<DatabaseOptionItem>>();
      final ArrayMap<String, ArrayList<DatabaseOptionItem>> _collectionChoicesResponse = new ArrayMap<String, ArrayList<DatabaseOptionItem>>();
      final ArrayMap<String, DatabaseCarouselWithRelated> _collectionCarousel = new ArrayMap<String, DatabaseCarouselWithRelated>();
      final ArrayMap<String, DatabaseRichLink> _collectionRichLink = new ArrayMap<String, DatabaseRichLink>();
      final ArrayMap<String, DatabaseWebView> _collectionWebView = new ArrayMap<String, DatabaseWebView>();
      final ArrayMap<String, DatabaseFormInputsWithRelated> _collectionForm = new ArrayMap<String, DatabaseFormInputsWithRelated>();
      final ArrayMap<String, DatabaseFormResponseWithRelated> _collectionFormResponse = new ArrayMap<String, DatabaseFormResponseWithRelated>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(0);
        _collectionAttachment.put(_tmpKey, null);
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(0);
        if (!_collectionChoices.containsKey(_tmpKey_1)) {
          _collectionChoices.put(_tmpKey_1, new ArrayList<DatabaseOptionItem>());
        }
        final String _tmpKey_2;
        _tmpKey_2 = _cursor.getString(0);
        if (!_collectionChoicesResponse.containsKey(_tmpKey_2)) {
          _collectionChoicesResponse.put(_tmpKey_2, new ArrayList<DatabaseOptionItem>());
        }
        final String _tmpKey_3;
        _tmpKey_3 = _cursor.getString(0);
        _collectionCarousel.put(_tmpKey_3, null);
        final String _tmpKey_4;
        _tmpKey_4 = _cursor.getString(0);
        _collectionRichLink.put(_tmpKey_4, null);
        final String _tmpKey_5;
        _tmpKey_5 = _cursor.getString(0);
        _collectionWebView.put(_tmpKey_5, null);
        final String _tmpKey_6;
        _tmpKey_6 = _cursor.getString(0);
        _collectionForm.put(_tmpKey_6, null);
        final String _tmpKey_7;
        _tmpKey_7 = _cursor.getString(0);
        _collectionFormResponse.put(_tmpKey_7, null);
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseAttachment(_collectionAttachment);
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem(_collectionChoices);
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem_1(_collectionChoicesResponse);
      __fetchRelationshipDatabaseCarouselAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseCarouselWithRelated(_collectionCarousel);
      __fetchRelationshipDatabaseRichLinkAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseRichLink(_collectionRichLink);
      __fetchRelationshipDatabaseWebViewAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseWebView(_collectionWebView);
      __fetchRelationshipDatabaseFormInputsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseFormInputsWithRelated(_collectionForm);
      __fetchRelationshipDatabaseFormResponseAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormResponseWithRelated(_collectionFormResponse);
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DatabaseMessageWithRelated _item_1;
          final DatabaseMessage _tmpBase;
          final String _tmpEntryId;
          _tmpEntryId = _cursor.getString(0);
          final ConversationEntryMessageType _tmpMessageType;
          _tmpMessageType = __ConversationEntryMessageType_stringToEnum(_cursor.getString(1));
          final FormatType _tmpFormatType;
          final String _tmp_77;
          _tmp_77 = _cursor.getString(2);
          _tmpFormatType = FormatTypeConverter.stringToType(_tmp_77);
          final String _tmpText;
          if (_cursor.isNull(3)) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(3);
          }
          final String _tmpInReplyToMessageId;
          if (_cursor.isNull(4)) {
            _tmpInReplyToMessageId = null;
          } else {
            _tmpInReplyToMessageId = _cursor.getString(4);
          }
          final MessageReason _tmpMessageReason;
          if (_cursor.isNull(5)) {
            _tmpMessageReason = null;
          } else {
            _tmpMessageReason = __MessageReason_stringToEnum(_cursor.getString(5));
          }
          final String _tmpIdentifier;
          _tmpIdentifier = _cursor.getString(6);
          _tmpBase = new DatabaseMessage(_tmpEntryId,_tmpMessageType,_tmpFormatType,_tmpText,_tmpInReplyToMessageId,_tmpMessageReason,_tmpIdentifier,null);
          final DatabaseAttachment _tmpAttachment;
          final String _tmpKey_78;
          _tmpKey_78 = _cursor.getString(0);
          _tmpAttachment = _collectionAttachment.get(_tmpKey_78);
          final ArrayList<DatabaseOptionItem> _tmpChoicesCollection;
          final String _tmpKey_79;
          _tmpKey_79 = _cursor.getString(0);
          _tmpChoicesCollection = _collectionChoices.get(_tmpKey_79);
          final ArrayList<DatabaseOptionItem> _tmpChoicesResponseCollection;
          final String _tmpKey_80;
          _tmpKey_80 = _cursor.getString(0);
          _tmpChoicesResponseCollection = _collectionChoicesResponse.get(_tmpKey_80);
          final DatabaseCarouselWithRelated _tmpCarousel;
          final String _tmpKey_81;
          _tmpKey_81 = _cursor.getString(0);
          _tmpCarousel = _collectionCarousel.get(_tmpKey_81);
          final DatabaseRichLink _tmpRichLink;
          final String _tmpKey_82;
          _tmpKey_82 = _cursor.getString(0);
          _tmpRichLink = _collectionRichLink.get(_tmpKey_82);
          final DatabaseWebView _tmpWebView;
          final String _tmpKey_83;
          _tmpKey_83 = _cursor.getString(0);
          _tmpWebView = _collectionWebView.get(_tmpKey_83);
          final DatabaseFormInputsWithRelated _tmpForm;
          final String _tmpKey_84;
          _tmpKey_84 = _cursor.getString(0);
          _tmpForm = _collectionForm.get(_tmpKey_84);
          final DatabaseFormResponseWithRelated _tmpFormResponse;
          final String _tmpKey_85;
          _tmpKey_85 = _cursor.getString(0);
          _tmpFormResponse = _collectionFormResponse.get(_tmpKey_85);
          _item_1 = new DatabaseMessageWithRelated(_tmpBase,_tmpAttachment,_tmpChoicesCollection,_tmpChoicesResponseCollection,_tmpCarousel,_tmpRichLink,_tmpWebView,_tmpForm,_tmpFormResponse,null,null,null,null,null,null);
          // When several messages reply to the same key, each overwrites the previous one, so the
          // last one read is kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each entryId slot with the routing result whose parentEntryId matches; slots without a
  // row stay null.
  private void __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(final ArrayMap<String, DatabaseRoutingResult> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // parentEntryId is column 5, but the key index is still looked up by name below.
    _stringBuilder.append("SELECT `id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds` FROM `DatabaseRoutingResult` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DatabaseRoutingResult _item_1;
          final String _tmpId;
          _tmpId = _cursor.getString(0);
          final String _tmpRecordId;
          _tmpRecordId = _cursor.getString(1);
          final RoutingFailureType _tmpFailureType;
          _tmpFailureType = __RoutingFailureType_stringToEnum(_cursor.getString(2));
          final RoutingType _tmpRoutingType;
          _tmpRoutingType = __RoutingType_stringToEnum(_cursor.getString(3));
          final String _tmpFailureReason;
          _tmpFailureReason = _cursor.getString(4);
          final String _tmpParentEntryId;
          _tmpParentEntryId = _cursor.getString(5);
          final EstimatedWaitTime _tmpEstimatedWaitTime;
          // An estimated wait time is built only when at least one of its two columns is non-NULL.
          // For example, (NULL, 30) gives a wait time with an unknown request flag and 30 seconds,
          // while (NULL, NULL) gives none.
          if (_cursor.isNull(6) && _cursor.isNull(7)) {
            _tmpEstimatedWaitTime = null;
          } else {
            final Boolean _tmpIsEWTRequested;
            final Integer _tmp_86;
            if (_cursor.isNull(6)) {
              _tmp_86 = null;
            } else {
              _tmp_86 = _cursor.getInt(6);
            }
            // Tri-state conversion: NULL stays null, 0 becomes false, and any other integer
            // becomes true.
            _tmpIsEWTRequested = _tmp_86 == null ? null : _tmp_86 != 0;
            final Integer _tmpEstimatedWaitTimeInSeconds;
            if (_cursor.isNull(7)) {
              _tmpEstimatedWaitTimeInSeconds = null;
            } else {
              _tmpEstimatedWaitTimeInSeconds = _cursor.getInt(7);
            }
            _tmpEstimatedWaitTime = new EstimatedWaitTime(_tmpIsEWTRequested,_tmpEstimatedWaitTimeInSeconds);
          }
          // Constructor order differs from column order: the wait time comes before parentEntryId.
          _item_1 = new DatabaseRoutingResult(_tmpId,_tmpRecordId,_tmpFailureType,_tmpRoutingType,_tmpFailureReason,_tmpEstimatedWaitTime,_tmpParentEntryId);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each entryId slot with the routing work result whose parentEntryId matches; only three
  // columns are read.
  private void __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(final ArrayMap<String, DatabaseRoutingWorkResult> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`workType`,`parentEntryId` FROM `DatabaseRoutingWorkResult` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DatabaseRoutingWorkResult _item_1;
          final String _tmpId;
          _tmpId = _cursor.getString(0);
          final RoutingWorkType _tmpWorkType;
          // An unrecognised work type name throws and fails the whole read.
          _tmpWorkType = __RoutingWorkType_stringToEnum(_cursor.getString(1));
          final String _tmpParentEntryId;
          _tmpParentEntryId = _cursor.getString(2);
          _item_1 = new DatabaseRoutingWorkResult(_tmpId,_tmpWorkType,_tmpParentEntryId);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Collects the participant-change rows from DatabaseEntries for each entryId key, each with its
  // participant and optional client menu, and appends them to that key's list.
  private void __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(final ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // unitId (column 3) is numeric; it links a row to its participant through a separate
    // cross-reference table.
    _stringBuilder.append("SELECT `entryId`,`operation`,`displayName`,`unitId` FROM `DatabaseEntries` WHERE `entryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "entryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Participants are keyed by the numeric unitId, hence the LongSparseArray. The menu map is
      // keyed by entryId.
      final LongSparseArray<DatabaseParticipant> _collectionParticipant = new LongSparseArray<DatabaseParticipant>();
      final ArrayMap<String, DatabaseParticipantMenuWithRelated> _collectionClientMenu = new ArrayMap<String, DatabaseParticipantMenuWithRelated>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // First pass: register each row's unitId and entryId so that participants and menus are
        // fetched in one query each.
        _tmpKey = _cursor.getLong(3);
        _collectionParticipant.put(_tmpKey, null);
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(0);
        _collectionClientMenu.put(_tmpKey_1, null);
      }
      _cursor.moveToPosition(-1);
      // Participant and menu lookups run before assembly, so the second pass only reads maps.
      __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant_1(_collectionParticipant);
      __fetchRelationshipDatabaseParticipantMenuAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadEventDatabaseParticipantMenuWithRelated(_collectionClientMenu);
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<DatabaseEntriesWithRelated> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DatabaseEntriesWithRelated _item_1;
          final DatabaseEntries _tmpBase;
          final String _tmpEntryId;
          _tmpEntryId = _cursor.getString(0);
          final ParticipantChangedOperation _tmpOperation;
          _tmpOperation = __ParticipantChangedOperation_stringToEnum(_cursor.getString(1));
          final String _tmpDisplayName;
          _tmpDisplayName = _cursor.getString(2);
          final long _tmpUnitId;
          _tmpUnitId = _cursor.getLong(3);
          _tmpBase = new DatabaseEntries(_tmpEntryId,_tmpOperation,_tmpDisplayName,_tmpUnitId);
          final DatabaseParticipant _tmpParticipant;
          final long _tmpKey_87;
          _tmpKey_87 = _cursor.getLong(3);
          _tmpParticipant = _collectionParticipant.get(_tmpKey_87);
          // Every participant-change row must resolve to a participant; a missing link throws and
          // aborts the read.
          if (_tmpParticipant == null) {
            throw new IllegalStateException("Relationship item 'participant' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'unitId' and entityColumn named 'subject'.");
          }
          final DatabaseParticipantMenuWithRelated _tmpClientMenu;
          final String _tmpKey_88;
          _tmpKey_88 = _cursor.getString(0);
          // The client menu is null when no DatabaseParticipantMenu row shares this entryId.
          _tmpClientMenu = _collectionClientMenu.get(_tmpKey_88);
          _item_1 = new DatabaseEntriesWithRelated(_tmpBase,_tmpParticipant,_tmpClientMenu);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each message's attachment slot from DatabaseAttachment rows whose parentEntryId matches.
  // If one message has several attachments, only the last row read remains.
  private void __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseAttachment(final ArrayMap<String, DatabaseAttachment> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseAttachment(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`mimeType`,`url`,`parentEntryId` FROM `DatabaseAttachment` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DatabaseAttachment _item_1;
          final String _tmpId;
          _tmpId = _cursor.getString(0);
          final String _tmpName;
          _tmpName = _cursor.getString(1);
          final String _tmpMimeType;
          _tmpMimeType = _cursor.getString(2);
          final String _tmpUrl;
          if (_cursor.isNull(3)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(3);
          }
          final String _tmpParentEntryId;
          _tmpParentEntryId = _cursor.getString(4);
          // The trailing constructor argument is not among the selected columns and stays null.
          _item_1 = new DatabaseAttachment(_tmpId,_tmpName,_tmpMimeType,_tmpUrl,_tmpParentEntryId,null);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends option items whose parentId equals a key. It serves message choices, keyed by message
  // entryId, and participant menus, keyed by menu entryId.
  private void __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem(final ArrayMap<String, ArrayList<DatabaseOptionItem>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // There is no ORDER BY, so items are appended in the order SQLite returns them. sortId is read
    // but not used to sort here.
    _stringBuilder.append("SELECT `optionId`,`title`,`type`,`sortId`,`optionValue`,`parentId` FROM `DatabaseOptionItem` WHERE `parentId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<DatabaseOptionItem> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DatabaseOptionItem _item_1;
          final String _tmpOptionId;
          _tmpOptionId = _cursor.getString(0);
          final String _tmpTitle;
          if (_cursor.isNull(1)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(1);
          }
          final FormatType _tmpType;
          final String _tmp_89;
          _tmp_89 = _cursor.getString(2);
          // type is stored as text and converted with the same FormatTypeConverter that decodes
          // message format types.
          _tmpType = FormatTypeConverter.stringToType(_tmp_89);
          final int _tmpSortId;
          _tmpSortId = _cursor.getInt(3);
          final String _tmpOptionValue;
          if (_cursor.isNull(4)) {
            _tmpOptionValue = null;
          } else {
            _tmpOptionValue = _cursor.getString(4);
          }
          final String _tmpParentId;
          _tmpParentId = _cursor.getString(5);
          _item_1 = new DatabaseOptionItem(_tmpOptionId,_tmpTitle,_tmpType,_tmpSortId,_tmpOptionValue,_tmpParentId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads the options chosen in a choices response. The DatabaseChoicesResponse junction links an
  // entryId to optionIds, and each linked option item is appended to that entry's list.
  private void __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem_1(final ArrayMap<String, ArrayList<DatabaseOptionItem>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem_1(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joined on optionId, so each junction row yields one result row.
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`entryId` FROM `DatabaseChoicesResponse` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`optionId` = `DatabaseOptionItem`.`optionId`) WHERE _junction.`entryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The seventh selected column is the junction's entryId, which tells which response the
      // option belongs to.
      final int _itemKeyIndex = 6; // _junction.entryId;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<DatabaseOptionItem> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DatabaseOptionItem _item_1;
          final String _tmpOptionId;
          _tmpOptionId = _cursor.getString(0);
          final String _tmpTitle;
          if (_cursor.isNull(1)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(1);
          }
          final FormatType _tmpType;
          final String _tmp_90;
          _tmp_90 = _cursor.getString(2);
          _tmpType = FormatTypeConverter.stringToType(_tmp_90);
          final int _tmpSortId;
          _tmpSortId = _cursor.getInt(3);
          final String _tmpOptionValue;
          if (_cursor.isNull(4)) {
            _tmpOptionValue = null;
          } else {
            _tmpOptionValue = _cursor.getString(4);
          }
          final String _tmpParentId;
          _tmpParentId = _cursor.getString(5);
          _item_1 = new DatabaseOptionItem(_tmpOptionId,_tmpTitle,_tmpType,_tmpSortId,_tmpOptionValue,_tmpParentId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Builds the carousel for each message entryId that has a DatabaseCarousel row, including its
  // items and attachments. The table contributes only its parentEntryId.
  private void __fetchRelationshipDatabaseCarouselAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseCarouselWithRelated(final ArrayMap<String, DatabaseCarouselWithRelated> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipDatabaseCarouselAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseCarouselWithRelated(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `parentEntryId` FROM `DatabaseCarousel` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Both child maps are keyed by the carousel's parentEntryId, the same key as the message.
      final ArrayMap<String, ArrayList<DatabaseItemWithInteractionsWithRelated>> _collectionCarouselItems = new ArrayMap<String, ArrayList<DatabaseItemWithInteractionsWithRelated>>();
      final ArrayMap<String, ArrayList<DatabaseAttachment>> _collectionAttachments = new ArrayMap<String, ArrayList<DatabaseAttachment>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(0);
        if (!_collectionCarouselItems.containsKey(_tmpKey)) {
          _collectionCarouselItems.put(_tmpKey, new ArrayList<DatabaseItemWithInteractionsWithRelated>());
        }
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(0);
        if (!_collectionAttachments.containsKey(_tmpKey_1)) {
          _collectionAttachments.put(_tmpKey_1, new ArrayList<DatabaseAttachment>());
        }
      }
      _cursor.moveToPosition(-1);
      // Items and attachments are loaded before assembly; a carousel with none gets empty lists.
      __fetchRelationshipDatabaseItemWithInteractionsAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseItemWithInteractionsWithRelated(_collectionCarouselItems);
      __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseAttachment_1(_collectionAttachments);
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DatabaseCarouselWithRelated _item_1;
          final DatabaseCarousel _tmpCarousel;
          final String _tmpParentEntryId;
          _tmpParentEntryId = _cursor.getString(0);
          // The carousel object holds only the key; everything else comes from the two lists.
          _tmpCarousel = new DatabaseCarousel(_tmpParentEntryId);
          final ArrayList<DatabaseItemWithInteractionsWithRelated> _tmpCarouselItemsCollection;
          final String _tmpKey_91;
          _tmpKey_91 = _cursor.getString(0);
          _tmpCarouselItemsCollection = _collectionCarouselItems.get(_tmpKey_91);
          final ArrayList<DatabaseAttachment> _tmpAttachmentsCollection;
          final String _tmpKey_92;
          _tmpKey_92 = _cursor.getString(0);
          _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey_92);
          _item_1 = new DatabaseCarouselWithRelated(_tmpCarousel,_tmpCarouselItemsCollection,_tmpAttachmentsCollection);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipDatabaseRichLinkAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseRichLink(final ArrayMap<String, DatabaseRichLink> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipDatabaseRichLinkAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseRichLink(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only description is treated as nullable among these columns; the others are read without a
    // NULL check.
    _stringBuilder.append("SELECT `imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId` FROM `DatabaseRichLink` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DatabaseRichLink _item_1;
          final String _tmpImageId;
          _tmpImageId = _cursor.getString(0);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(1);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(2);
          final String _tmpAssetUrl;
          _tmpAssetUrl = _cursor.getString(3);
          final String _tmpMimeType;
          _tmpMimeType = _cursor.getString(4);
          final String _tmpDescription;
          if (_cursor.isNull(5)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(5);
          }
          final String _tmpName;
          _tmpName = _cursor.getString(6);
          final String _tmpParentEntryId;
          _tmpParentEntryId = _cursor.getString(7);
          _item_1 = new DatabaseRichLink(_tmpImageId,_tmpTitle,_tmpUrl,_tmpAssetUrl,_tmpMimeType,_tmpDescription,_tmpName,_tmpParentEntryId);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each message's web view slot. URL columns are parsed into Uri objects, and parameter
  // columns are decoded into maps.
  private void __fetchRelationshipDatabaseWebViewAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseWebView(final ArrayMap<String, DatabaseWebView> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipDatabaseWebViewAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseWebView(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl` FROM `DatabaseWebView` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DatabaseWebView _item_1;
          final String _tmpId;
          _tmpId = _cursor.getString(0);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(1);
          final Uri _tmpUrl;
          final String _tmp_93;
          if (_cursor.isNull(2)) {
            _tmp_93 = null;
          } else {
            _tmp_93 = _cursor.getString(2);
          }
          // A NULL url column becomes a null Uri instead of being passed to Uri.parse.
          _tmpUrl = _tmp_93 == null ? null : Uri.parse(_tmp_93);
          final Map<String, String> _tmpQueryParams;
          final String _tmp_94;
          _tmp_94 = _cursor.getString(3);
          // Query and path parameters are each stored as one string and decoded by MapConverter.
          _tmpQueryParams = MapConverter.stringToMap(_tmp_94);
          final Map<String, String> _tmpPathParams;
          final String _tmp_95;
          _tmp_95 = _cursor.getString(4);
          _tmpPathParams = MapConverter.stringToMap(_tmp_95);
          final String _tmpParentEntryId;
          _tmpParentEntryId = _cursor.getString(5);
          final Uri _tmpFormattedUrl;
          final String _tmp_96;
          if (_cursor.isNull(6)) {
            _tmp_96 = null;
          } else {
            _tmp_96 = _cursor.getString(6);
          }
          // formattedUrl gets the same null-safe parse as url.
          _tmpFormattedUrl = _tmp_96 == null ? null : Uri.parse(_tmp_96);
          _item_1 = new DatabaseWebView(_tmpId,_tmpTitle,_tmpUrl,_tmpQueryParams,_tmpPathParams,_tmpParentEntryId,_tmpFormattedUrl);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Builds the form for each message entryId from DatabaseFormInputs. Each form includes its
  // sections, and each section carries at most one select, one date picker and one text input.
  private void __fetchRelationshipDatabaseFormInputsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseFormInputsWithRelated(final ArrayMap<String, DatabaseFormInputsWithRelated> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipDatabaseFormInputsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseFormInputsWithRelated(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // formTitle and message are read without a NULL check.
    _stringBuilder.append("SELECT `parentEntryId`,`formTitle`,`message` FROM `DatabaseFormInputs` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Sections are keyed by the form's parentEntryId, which the section table also uses as its
      // parent key.
      final ArrayMap<String, ArrayList<DatabaseSingleInputSectionWithRelated>> _collectionSections = new ArrayMap<String, ArrayList<DatabaseSingleInputSectionWithRelated>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(0);
        if (!_collectionSections.containsKey(_tmpKey)) {
          _collectionSections.put(_tmpKey, new ArrayList<DatabaseSingleInputSectionWithRelated>());
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipDatabaseSingleInputSectionAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseSingleInputSectionWithRelated(_collectionSections);
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DatabaseFormInputsWithRelated _item_1;
          final DatabaseFormInputs _tmpBase;
          final String _tmpParentEntryId;
          _tmpParentEntryId = _cursor.getString(0);
          final String _tmpFormTitle;
          _tmpFormTitle = _cursor.getString(1);
          final String _tmpMessage;
          _tmpMessage = _cursor.getString(2);
          // The format type is set to Inputs for every form read here. Two constructor arguments
          // are left null because they are not selected.
          _tmpBase = new DatabaseFormInputs(_tmpParentEntryId,_tmpFormTitle,_tmpMessage,null,null,FormFormatType.Inputs);
          final ArrayList<DatabaseSingleInputSectionWithRelated> _tmpSectionsCollection;
          final String _tmpKey_97;
          _tmpKey_97 = _cursor.getString(0);
          _tmpSectionsCollection = _collectionSections.get(_tmpKey_97);
          _item_1 = new DatabaseFormInputsWithRelated(_tmpBase,_tmpSectionsCollection);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Builds the form response for each message entryId, with its submitted input values, created
  // records and errors.
  private void __fetchRelationshipDatabaseFormResponseAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormResponseWithRelated(final ArrayMap<String, DatabaseFormResponseWithRelated> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipDatabaseFormResponseAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormResponseWithRelated(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only three columns are selected; the rest of the response comes from its child lists.
    _stringBuilder.append("SELECT `parentEntryId`,`resultType`,`formTitle` FROM `DatabaseFormResponse` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // All three child lists are keyed by the response's parentEntryId and start empty.
      final ArrayMap<String, ArrayList<DatabaseInputValueWithRelated>> _collectionInputs = new ArrayMap<String, ArrayList<DatabaseInputValueWithRelated>>();
      final ArrayMap<String, ArrayList<DatabaseRecordResult>> _collectionRecords = new ArrayMap<String, ArrayList<DatabaseRecordResult>>();
      final ArrayMap<String, ArrayList<DatabaseFormError>> _collectionErrors = new ArrayMap<String, ArrayList<DatabaseFormError>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(0);
        if (!_collectionInputs.containsKey(_tmpKey)) {
          _collectionInputs.put(_tmpKey, new ArrayList<DatabaseInputValueWithRelated>());
        }
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(0);
        if (!_collectionRecords.containsKey(_tmpKey_1)) {
          _collectionRecords.put(_tmpKey_1, new ArrayList<DatabaseRecordResult>());
        }
        final String _tmpKey_2;
        _tmpKey_2 = _cursor.getString(0);
        if (!_collectionErrors.containsKey(_tmpKey_2)) {
          _collectionErrors.put(_tmpKey_2, new ArrayList<DatabaseFormError>());
        }
      }
      _cursor.moveToPosition(-1);
      // Child fetches must finish before assembly; each one only appends to its own lists.
      __fetchRelationshipDatabaseInputValueAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputValueWithRelated(_collectionInputs);
      __fetchRelationshipDatabaseRecordResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseRecordResult(_collectionRecords);
      __fetchRelationshipDatabaseFormErrorAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormError(_collectionErrors);
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DatabaseFormResponseWithRelated _item_1;
          final DatabaseFormResponse _tmpBase;
          final String _tmpParentEntryId;
          _tmpParentEntryId = _cursor.getString(0);
          final FormResultType _tmpResultType;
          // resultType must be a known FormResultType name; formTitle may be NULL.
          _tmpResultType = __FormResultType_stringToEnum(_cursor.getString(1));
          final String _tmpFormTitle;
          if (_cursor.isNull(2)) {
            _tmpFormTitle = null;
          } else {
            _tmpFormTitle = _cursor.getString(2);
          }
          // The trailing constructor argument is not selected and stays null.
          _tmpBase = new DatabaseFormResponse(_tmpParentEntryId,_tmpResultType,_tmpFormTitle,null);
          final ArrayList<DatabaseInputValueWithRelated> _tmpInputsCollection;
          final String _tmpKey_98;
          _tmpKey_98 = _cursor.getString(0);
          _tmpInputsCollection = _collectionInputs.get(_tmpKey_98);
          final ArrayList<DatabaseRecordResult> _tmpRecordsCollection;
          final String _tmpKey_99;
          _tmpKey_99 = _cursor.getString(0);
          _tmpRecordsCollection = _collectionRecords.get(_tmpKey_99);
          final ArrayList<DatabaseFormError> _tmpErrorsCollection;
          final String _tmpKey_100;
          _tmpKey_100 = _cursor.getString(0);
          _tmpErrorsCollection = _collectionErrors.get(_tmpKey_100);
          _item_1 = new DatabaseFormResponseWithRelated(_tmpBase,_tmpInputsCollection,_tmpRecordsCollection,_tmpErrorsCollection);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each unitId slot with the participant linked through DatabaseEntriesParticipantCrossRef.
  // Unlinked keys stay null, and the reader then throws.
  private void __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant_1(final LongSparseArray<DatabaseParticipant> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Numeric keys use the LongSparseArray variant of the batch splitter, with the same false flag
    // as the other single-valued fetchers.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant_1(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,`DatabaseParticipant`.`displayName` AS `displayName`,_junction.`unitId` FROM `DatabaseEntriesParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`unitId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // LongSparseArray has no key set, so keys are bound by index through keyAt.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Seventh selected column: the junction's unitId.
      final int _itemKeyIndex = 6; // _junction.unitId;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DatabaseParticipant _item_1;
          final String _tmpSubject;
          _tmpSubject = _cursor.getString(0);
          final boolean _tmpIsLocal;
          final int _tmp_101;
          _tmp_101 = _cursor.getInt(1);
          _tmpIsLocal = _tmp_101 != 0;
          final String _tmpApp;
          if (_cursor.isNull(2)) {
            _tmpApp = null;
          } else {
            _tmpApp = _cursor.getString(2);
          }
          final String _tmpRole;
          if (_cursor.isNull(3)) {
            _tmpRole = null;
          } else {
            _tmpRole = _cursor.getString(3);
          }
          final String _tmpContext;
          if (_cursor.isNull(4)) {
            _tmpContext = null;
          } else {
            _tmpContext = _cursor.getString(4);
          }
          final String _tmpDisplayName;
          _tmpDisplayName = _cursor.getString(5);
          _item_1 = new DatabaseParticipant(_tmpSubject,_tmpIsLocal,_tmpApp,_tmpRole,_tmpContext,_tmpDisplayName);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Builds the client menu for each participant-change entryId that has a DatabaseParticipantMenu
  // row, together with the menu's option items.
  private void __fetchRelationshipDatabaseParticipantMenuAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadEventDatabaseParticipantMenuWithRelated(final ArrayMap<String, DatabaseParticipantMenuWithRelated> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipDatabaseParticipantMenuAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadEventDatabaseParticipantMenuWithRelated(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The menu table contributes only its entryId; the options carry the content.
    _stringBuilder.append("SELECT `entryId` FROM `DatabaseParticipantMenu` WHERE `entryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "entryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final ArrayMap<String, ArrayList<DatabaseOptionItem>> _collectionOptionItems = new ArrayMap<String, ArrayList<DatabaseOptionItem>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(0);
        if (!_collectionOptionItems.containsKey(_tmpKey)) {
          _collectionOptionItems.put(_tmpKey, new ArrayList<DatabaseOptionItem>());
        }
      }
      _cursor.moveToPosition(-1);
      // Reuses the parentId option fetcher, because a menu's options are the items whose parentId
      // equals the menu's entryId.
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem(_collectionOptionItems);
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DatabaseParticipantMenuWithRelated _item_1;
          final DatabaseParticipantMenu _tmpBase;
          final String _tmpEntryId;
          _tmpEntryId = _cursor.getString(0);
          _tmpBase = new DatabaseParticipantMenu(_tmpEntryId);
          final ArrayList<DatabaseOptionItem> _tmpOptionItemsCollection;
          final String _tmpKey_102;
          _tmpKey_102 = _cursor.getString(0);
          _tmpOptionItemsCollection = _collectionOptionItems.get(_tmpKey_102);
          _item_1 = new DatabaseParticipantMenuWithRelated(_tmpBase,_tmpOptionItemsCollection);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends carousel items whose parentEntryId matches a key, each with its interaction options.
  private void __fetchRelationshipDatabaseItemWithInteractionsAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseItemWithInteractionsWithRelated(final ArrayMap<String, ArrayList<DatabaseItemWithInteractionsWithRelated>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipDatabaseItemWithInteractionsAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseItemWithInteractionsWithRelated(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // itemId (column 4) is numeric and keys the interaction options.
    _stringBuilder.append("SELECT `parentEntryId`,`title`,`subTitle`,`imageId`,`itemId` FROM `DatabaseItemWithInteractions` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Interaction options are keyed by the item's numeric itemId, not by parentEntryId.
      final LongSparseArray<ArrayList<DatabaseOptionItem>> _collectionInteractionItems = new LongSparseArray<ArrayList<DatabaseOptionItem>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(4);
        if (!_collectionInteractionItems.containsKey(_tmpKey)) {
          _collectionInteractionItems.put(_tmpKey, new ArrayList<DatabaseOptionItem>());
        }
      }
      _cursor.moveToPosition(-1);
      // Options are joined through DatabaseItemWithInteractionsCrossRef and must be loaded before
      // the items are assembled.
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem_2(_collectionInteractionItems);
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<DatabaseItemWithInteractionsWithRelated> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DatabaseItemWithInteractionsWithRelated _item_1;
          final DatabaseItemWithInteractions _tmpItemWithInteractions;
          final String _tmpParentEntryId;
          _tmpParentEntryId = _cursor.getString(0);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(1);
          final String _tmpSubTitle;
          if (_cursor.isNull(2)) {
            _tmpSubTitle = null;
          } else {
            _tmpSubTitle = _cursor.getString(2);
          }
          final String _tmpImageId;
          _tmpImageId = _cursor.getString(3);
          final long _tmpItemId;
          _tmpItemId = _cursor.getLong(4);
          _tmpItemWithInteractions = new DatabaseItemWithInteractions(_tmpParentEntryId,_tmpTitle,_tmpSubTitle,_tmpImageId,_tmpItemId);
          final ArrayList<DatabaseOptionItem> _tmpInteractionItemsCollection;
          final long _tmpKey_103;
          _tmpKey_103 = _cursor.getLong(4);
          _tmpInteractionItemsCollection = _collectionInteractionItems.get(_tmpKey_103);
          _item_1 = new DatabaseItemWithInteractionsWithRelated(_tmpItemWithInteractions,_tmpInteractionItemsCollection);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // List variant of the attachment fetcher. Every matching DatabaseAttachment row is appended, so
  // a carousel keeps all its attachments rather than only the last one.
  private void __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseAttachment_1(final ArrayMap<String, ArrayList<DatabaseAttachment>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseAttachment_1(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same columns and filter as the single-attachment fetcher; only the container differs.
    _stringBuilder.append("SELECT `id`,`name`,`mimeType`,`url`,`parentEntryId` FROM `DatabaseAttachment` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<DatabaseAttachment> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DatabaseAttachment _item_1;
          final String _tmpId;
          _tmpId = _cursor.getString(0);
          final String _tmpName;
          _tmpName = _cursor.getString(1);
          final String _tmpMimeType;
          _tmpMimeType = _cursor.getString(2);
          final String _tmpUrl;
          if (_cursor.isNull(3)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(3);
          }
          final String _tmpParentEntryId;
          _tmpParentEntryId = _cursor.getString(4);
          _item_1 = new DatabaseAttachment(_tmpId,_tmpName,_tmpMimeType,_tmpUrl,_tmpParentEntryId,null);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends the input sections of each form. Each section gets the select, date picker and text
  // input that point at it.
  private void __fetchRelationshipDatabaseSingleInputSectionAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseSingleInputSectionWithRelated(final ArrayMap<String, ArrayList<DatabaseSingleInputSectionWithRelated>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipDatabaseSingleInputSectionAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseSingleInputSectionWithRelated(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The section's own id is column 4, and the input tables refer to it as parentSectionId.
    _stringBuilder.append("SELECT `parentEntryId`,`nextSectionInputId`,`submitForm`,`sectionType`,`id` FROM `DatabaseSingleInputSection` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // All three input maps are keyed by the section's numeric id.
      final LongSparseArray<DatabaseSelectInputWithRelated> _collectionSelectInput = new LongSparseArray<DatabaseSelectInputWithRelated>();
      final LongSparseArray<DatabaseDatePickerInput> _collectionDatePickerInput = new LongSparseArray<DatabaseDatePickerInput>();
      final LongSparseArray<DatabaseTextInput> _collectionTextInput = new LongSparseArray<DatabaseTextInput>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(4);
        _collectionSelectInput.put(_tmpKey, null);
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(4);
        _collectionDatePickerInput.put(_tmpKey_1, null);
        final long _tmpKey_2;
        _tmpKey_2 = _cursor.getLong(4);
        _collectionTextInput.put(_tmpKey_2, null);
      }
      _cursor.moveToPosition(-1);
      // Each lookup leaves null when its table has no row for the section, so a section carries
      // only the input kinds stored for it.
      __fetchRelationshipDatabaseSelectInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseSelectInputDatabaseSelectInputWithRelated(_collectionSelectInput);
      __fetchRelationshipDatabaseDatePickerInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseDatePickerInput(_collectionDatePickerInput);
      __fetchRelationshipDatabaseTextInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseTextInput(_collectionTextInput);
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<DatabaseSingleInputSectionWithRelated> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DatabaseSingleInputSectionWithRelated _item_1;
          final DatabaseSingleInputSection _tmpBase;
          final String _tmpParentEntryId;
          _tmpParentEntryId = _cursor.getString(0);
          final String _tmpNextSectionInputId;
          if (_cursor.isNull(1)) {
            _tmpNextSectionInputId = null;
          } else {
            _tmpNextSectionInputId = _cursor.getString(1);
          }
          final Boolean _tmpSubmitForm;
          final Integer _tmp_104;
          if (_cursor.isNull(2)) {
            _tmp_104 = null;
          } else {
            _tmp_104 = _cursor.getInt(2);
          }
          // submitForm is tri-state: NULL stays null, 0 is false, and anything else is true.
          _tmpSubmitForm = _tmp_104 == null ? null : _tmp_104 != 0;
          final SectionType _tmpSectionType;
          _tmpSectionType = __SectionType_stringToEnum(_cursor.getString(3));
          final long _tmpId;
          _tmpId = _cursor.getLong(4);
          _tmpBase = new DatabaseSingleInputSection(_tmpParentEntryId,_tmpNextSectionInputId,_tmpSubmitForm,_tmpSectionType,_tmpId);
          final DatabaseSelectInputWithRelated _tmpSelectInput;
          final long _tmpKey_105;
          _tmpKey_105 = _cursor.getLong(4);
          _tmpSelectInput = _collectionSelectInput.get(_tmpKey_105);
          final DatabaseDatePickerInput _tmpDatePickerInput;
          final long _tmpKey_106;
          _tmpKey_106 = _cursor.getLong(4);
          _tmpDatePickerInput = _collectionDatePickerInput.get(_tmpKey_106);
          final DatabaseTextInput _tmpTextInput;
          final long _tmpKey_107;
          _tmpKey_107 = _cursor.getLong(4);
          _tmpTextInput = _collectionTextInput.get(_tmpKey_107);
          _item_1 = new DatabaseSingleInputSectionWithRelated(_tmpBase,_tmpSelectInput,_tmpDatePickerInput,_tmpTextInput);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends the submitted input values of each form response, each with the option selections
  // recorded for it.
  private void __fetchRelationshipDatabaseInputValueAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputValueWithRelated(final ArrayMap<String, ArrayList<DatabaseInputValueWithRelated>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipDatabaseInputValueAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputValueWithRelated(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `parentEntryId`,`inputValueType`,`inputValueId`,`inputValueLabel`,`valueType`,`value`,`id` FROM `DatabaseInputValue` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Selections are keyed by the value's numeric id (column 6).
      final LongSparseArray<ArrayList<DatabaseFormOptionItemSelectionCrossRef>> _collectionSelectedOptions = new LongSparseArray<ArrayList<DatabaseFormOptionItemSelectionCrossRef>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(6);
        if (!_collectionSelectedOptions.containsKey(_tmpKey)) {
          _collectionSelectedOptions.put(_tmpKey, new ArrayList<DatabaseFormOptionItemSelectionCrossRef>());
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipDatabaseFormOptionItemSelectionCrossRefAscomSalesforceAndroidSmiDatabaseRoomModelCrossReferenceDatabaseFormOptionItemSelectionCrossRef(_collectionSelectedOptions);
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<DatabaseInputValueWithRelated> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DatabaseInputValueWithRelated _item_1;
          final DatabaseInputValue _tmpBase;
          final String _tmpParentEntryId;
          _tmpParentEntryId = _cursor.getString(0);
          final InputValueType _tmpInputValueType;
          _tmpInputValueType = __InputValueType_stringToEnum(_cursor.getString(1));
          final String _tmpInputValueId;
          _tmpInputValueId = _cursor.getString(2);
          final String _tmpInputValueLabel;
          if (_cursor.isNull(3)) {
            _tmpInputValueLabel = null;
          } else {
            _tmpInputValueLabel = _cursor.getString(3);
          }
          final ValueType _tmpValueType;
          if (_cursor.isNull(4)) {
            _tmpValueType = null;
          } else {
            // valueType and value are both optional, but a stored valueType must still be a known
            // name.
            _tmpValueType = __ValueType_stringToEnum(_cursor.getString(4));
          }
          final String _tmpValue;
          if (_cursor.isNull(5)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(5);
          }
          final long _tmpId;
          _tmpId = _cursor.getLong(6);
          _tmpBase = new DatabaseInputValue(_tmpParentEntryId,_tmpInputValueType,_tmpInputValueId,_tmpInputValueLabel,_tmpValueType,_tmpValue,_tmpId);
          final ArrayList<DatabaseFormOptionItemSelectionCrossRef> _tmpSelectedOptionsCollection;
          final long _tmpKey_108;
          _tmpKey_108 = _cursor.getLong(6);
          _tmpSelectedOptionsCollection = _collectionSelectedOptions.get(_tmpKey_108);
          _item_1 = new DatabaseInputValueWithRelated(_tmpBase,_tmpSelectedOptionsCollection);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends the created-record results of each form response; isCreated is stored as an integer
  // and read as non-zero means true.
  private void __fetchRelationshipDatabaseRecordResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseRecordResult(final ArrayMap<String, ArrayList<DatabaseRecordResult>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipDatabaseRecordResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseRecordResult(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `parentEntryId`,`recordReferenceId`,`isCreated`,`resultMessage` FROM `DatabaseRecordResult` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<DatabaseRecordResult> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DatabaseRecordResult _item_1;
          final String _tmpParentEntryId;
          _tmpParentEntryId = _cursor.getString(0);
          final String _tmpRecordReferenceId;
          _tmpRecordReferenceId = _cursor.getString(1);
          final boolean _tmpIsCreated;
          final int _tmp_109;
          _tmp_109 = _cursor.getInt(2);
          _tmpIsCreated = _tmp_109 != 0;
          final String _tmpResultMessage;
          if (_cursor.isNull(3)) {
            _tmpResultMessage = null;
          } else {
            _tmpResultMessage = _cursor.getString(3);
          }
          _item_1 = new DatabaseRecordResult(_tmpParentEntryId,_tmpRecordReferenceId,_tmpIsCreated,_tmpResultMessage);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends the form errors of each form response; errorType must be a known name.
  private void __fetchRelationshipDatabaseFormErrorAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormError(final ArrayMap<String, ArrayList<DatabaseFormError>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipDatabaseFormErrorAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormError(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `parentEntryId`,`errorType`,`errorMessage`,`errorCode` FROM `DatabaseFormError` WHERE `parentEntryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<DatabaseFormError> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DatabaseFormError _item_1;
          final String _tmpParentEntryId;
          _tmpParentEntryId = _cursor.getString(0);
          final ErrorType _tmpErrorType;
          _tmpErrorType = __ErrorType_stringToEnum(_cursor.getString(1));
          final String _tmpErrorMessage;
          _tmpErrorMessage = _cursor.getString(2);
          // Here errorCode is text, unlike the integer code kept in the entry's own network error
          // columns.
          final String _tmpErrorCode;
          if (_cursor.isNull(3)) {
            _tmpErrorCode = null;
          } else {
            _tmpErrorCode = _cursor.getString(3);
          }
          _item_1 = new DatabaseFormError(_tmpParentEntryId,_tmpErrorType,_tmpErrorMessage,_tmpErrorCode);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends option items to each carousel item, keyed by itemId. The
  // DatabaseItemWithInteractionsCrossRef junction maps an itemId to a parentId, and every option
  // with that parentId is attached.
  private void __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem_2(final LongSparseArray<ArrayList<DatabaseOptionItem>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem_2(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joined on parentId rather than optionId, so one junction row brings in every option sharing
    // that parentId.
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`itemId` FROM `DatabaseItemWithInteractionsCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`parentId` = `DatabaseOptionItem`.`parentId`) WHERE _junction.`itemId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Seventh selected column: the junction's itemId.
      final int _itemKeyIndex = 6; // _junction.itemId;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<DatabaseOptionItem> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DatabaseOptionItem _item_1;
          final String _tmpOptionId;
          _tmpOptionId = _cursor.getString(0);
          final String _tmpTitle;
          if (_cursor.isNull(1)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(1);
          }
          final FormatType _tmpType;
          final String _tmp_110;
          _tmp_110 = _cursor.getString(2);
          _tmpType = FormatTypeConverter.stringToType(_tmp_110);
          final int _tmpSortId;
          _tmpSortId = _cursor.getInt(3);
          final String _tmpOptionValue;
          if (_cursor.isNull(4)) {
            _tmpOptionValue = null;
          } else {
            _tmpOptionValue = _cursor.getString(4);
          }
          final String _tmpParentId;
          _tmpParentId = _cursor.getString(5);
          _item_1 = new DatabaseOptionItem(_tmpOptionId,_tmpTitle,_tmpType,_tmpSortId,_tmpOptionValue,_tmpParentId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each section id slot with the select input whose parentSectionId matches, along with its
  // option items.
  private void __fetchRelationshipDatabaseSelectInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseSelectInputDatabaseSelectInputWithRelated(final LongSparseArray<DatabaseSelectInputWithRelated> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipDatabaseSelectInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseSelectInputDatabaseSelectInputWithRelated(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // parentSectionId is column 0 and doubles as the key for the option lookup.
    _stringBuilder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`multipleSelection`,`selectedOptionIndex`,`inputType` FROM `DatabaseSelectInput` WHERE `parentSectionId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentSectionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Options are keyed by parentSectionId, the same value as the slot key.
      final LongSparseArray<ArrayList<DatabaseOptionItem>> _collectionOptionItems = new LongSparseArray<ArrayList<DatabaseOptionItem>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(0);
        if (!_collectionOptionItems.containsKey(_tmpKey)) {
          _collectionOptionItems.put(_tmpKey, new ArrayList<DatabaseOptionItem>());
        }
      }
      _cursor.moveToPosition(-1);
      // Options come through DatabaseFormOptionItemCrossRef and must be loaded before the inputs
      // are assembled.
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem_3(_collectionOptionItems);
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DatabaseSelectInputWithRelated _item_1;
          final DatabaseSelectInput _tmpBase;
          final long _tmpParentSectionId;
          _tmpParentSectionId = _cursor.getLong(0);
          final String _tmpId;
          _tmpId = _cursor.getString(1);
          final String _tmpLabel;
          _tmpLabel = _cursor.getString(2);
          final String _tmpHintText;
          if (_cursor.isNull(3)) {
            _tmpHintText = null;
          } else {
            _tmpHintText = _cursor.getString(3);
          }
          final Boolean _tmpRequired;
          final Integer _tmp_111;
          if (_cursor.isNull(4)) {
            _tmp_111 = null;
          } else {
            _tmp_111 = _cursor.getInt(4);
          }
          // required is tri-state, while multipleSelection below is a plain boolean that treats
          // any non-zero value as true.
          _tmpRequired = _tmp_111 == null ? null : _tmp_111 != 0;
          final boolean _tmpMultipleSelection;
          final int _tmp_112;
          _tmp_112 = _cursor.getInt(5);
          _tmpMultipleSelection = _tmp_112 != 0;
          final Integer _tmpSelectedOptionIndex;
          if (_cursor.isNull(6)) {
            _tmpSelectedOptionIndex = null;
          } else {
            _tmpSelectedOptionIndex = _cursor.getInt(6);
          }
          final InputType _tmpInputType;
          _tmpInputType = __InputType_stringToEnum(_cursor.getString(7));
          _tmpBase = new DatabaseSelectInput(_tmpParentSectionId,_tmpId,_tmpLabel,_tmpHintText,_tmpRequired,_tmpMultipleSelection,_tmpSelectedOptionIndex,_tmpInputType);
          final ArrayList<DatabaseOptionItem> _tmpOptionItemsCollection;
          final long _tmpKey_113;
          _tmpKey_113 = _cursor.getLong(0);
          _tmpOptionItemsCollection = _collectionOptionItems.get(_tmpKey_113);
          _item_1 = new DatabaseSelectInputWithRelated(_tmpBase,_tmpOptionItemsCollection);
          // If one section has several select inputs, the last row read wins.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each section id slot with the date picker input whose parentSectionId matches. All date
  // fields are read as optional strings without parsing.
  private void __fetchRelationshipDatabaseDatePickerInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseDatePickerInput(final LongSparseArray<DatabaseDatePickerInput> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipDatabaseDatePickerInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseDatePickerInput(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Ten columns; inputType, the last one, must be a known InputType name.
    _stringBuilder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`dateFormat`,`startDate`,`minimumDate`,`maximumDate`,`inputType` FROM `DatabaseDatePickerInput` WHERE `parentSectionId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentSectionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DatabaseDatePickerInput _item_1;
          final long _tmpParentSectionId;
          _tmpParentSectionId = _cursor.getLong(0);
          final String _tmpId;
          _tmpId = _cursor.getString(1);
          final String _tmpLabel;
          _tmpLabel = _cursor.getString(2);
          final String _tmpHintText;
          if (_cursor.isNull(3)) {
            _tmpHintText = null;
          } else {
            _tmpHintText = _cursor.getString(3);
          }
          final Boolean _tmpRequired;
          final Integer _tmp_114;
          if (_cursor.isNull(4)) {
            _tmp_114 = null;
          } else {
            _tmp_114 = _cursor.getInt(4);
          }
          _tmpRequired = _tmp_114 == null ? null : _tmp_114 != 0;
          final String _tmpDateFormat;
          if (_cursor.isNull(5)) {
            _tmpDateFormat = null;
          } else {
            _tmpDateFormat = _cursor.getString(5);
          }
          final String _tmpStartDate;
          if (_cursor.isNull(6)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _cursor.getString(6);
          }
          final String _tmpMinimumDate;
          if (_cursor.isNull(7)) {
            _tmpMinimumDate = null;
          } else {
            _tmpMinimumDate = _cursor.getString(7);
          }
          final String _tmpMaximumDate;
          if (_cursor.isNull(8)) {
            _tmpMaximumDate = null;
          } else {
            _tmpMaximumDate = _cursor.getString(8);
          }
          final InputType _tmpInputType;
          _tmpInputType = __InputType_stringToEnum(_cursor.getString(9));
          _item_1 = new DatabaseDatePickerInput(_tmpParentSectionId,_tmpId,_tmpLabel,_tmpHintText,_tmpRequired,_tmpDateFormat,_tmpStartDate,_tmpMinimumDate,_tmpMaximumDate,_tmpInputType);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each section id slot with the text input whose parentSectionId matches. Most
  // presentation fields are optional and stay null when NULL.
  private void __fetchRelationshipDatabaseTextInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseTextInput(final LongSparseArray<DatabaseTextInput> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipDatabaseTextInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseTextInput(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Twelve columns read by position, so the order here must match the reads below.
    _stringBuilder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`textInputType`,`placeholder`,`prefixText`,`maximumCharacterCount`,`textContentType`,`keyboardType`,`inputType` FROM `DatabaseTextInput` WHERE `parentSectionId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentSectionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DatabaseTextInput _item_1;
          final long _tmpParentSectionId;
          _tmpParentSectionId = _cursor.getLong(0);
          final String _tmpId;
          _tmpId = _cursor.getString(1);
          final String _tmpLabel;
          _tmpLabel = _cursor.getString(2);
          final String _tmpHintText;
          if (_cursor.isNull(3)) {
            _tmpHintText = null;
          } else {
            _tmpHintText = _cursor.getString(3);
          }
          final Boolean _tmpRequired;
          final Integer _tmp_115;
          if (_cursor.isNull(4)) {
            _tmp_115 = null;
          } else {
            _tmp_115 = _cursor.getInt(4);
          }
          _tmpRequired = _tmp_115 == null ? null : _tmp_115 != 0;
          final TextInputType _tmpTextInputType;
          if (_cursor.isNull(5)) {
            _tmpTextInputType = null;
          } else {
            // Optional enum columns are decoded only when non-NULL, but a stored name must still
            // be known.
            _tmpTextInputType = __TextInputType_stringToEnum(_cursor.getString(5));
          }
          final String _tmpPlaceholder;
          if (_cursor.isNull(6)) {
            _tmpPlaceholder = null;
          } else {
            _tmpPlaceholder = _cursor.getString(6);
          }
          final String _tmpPrefixText;
          if (_cursor.isNull(7)) {
            _tmpPrefixText = null;
          } else {
            _tmpPrefixText = _cursor.getString(7);
          }
          final Integer _tmpMaximumCharacterCount;
          if (_cursor.isNull(8)) {
            _tmpMaximumCharacterCount = null;
          } else {
            _tmpMaximumCharacterCount = _cursor.getInt(8);
          }
          final String _tmpTextContentType;
          if (_cursor.isNull(9)) {
            _tmpTextContentType = null;
          } else {
            _tmpTextContentType = _cursor.getString(9);
          }
          final TextKeyboardType _tmpKeyboardType;
          if (_cursor.isNull(10)) {
            _tmpKeyboardType = null;
          } else {
            _tmpKeyboardType = __TextKeyboardType_stringToEnum(_cursor.getString(10));
          }
          final InputType _tmpInputType;
          _tmpInputType = __InputType_stringToEnum(_cursor.getString(11));
          _item_1 = new DatabaseTextInput(_tmpParentSectionId,_tmpId,_tmpLabel,_tmpHintText,_tmpRequired,_tmpTextInputType,_tmpPlaceholder,_tmpPrefixText,_tmpMaximumCharacterCount,_tmpTextContentType,_tmpKeyboardType,_tmpInputType);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends the selection rows, each an id and an optionId, for every input value id key.
  private void __fetchRelationshipDatabaseFormOptionItemSelectionCrossRefAscomSalesforceAndroidSmiDatabaseRoomModelCrossReferenceDatabaseFormOptionItemSelectionCrossRef(final LongSparseArray<ArrayList<DatabaseFormOptionItemSelectionCrossRef>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipDatabaseFormOptionItemSelectionCrossRefAscomSalesforceAndroidSmiDatabaseRoomModelCrossReferenceDatabaseFormOptionItemSelectionCrossRef(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The cross-reference's id column holds the input value id the selection belongs to.
    _stringBuilder.append("SELECT `id`,`optionId` FROM `DatabaseFormOptionItemSelectionCrossRef` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<DatabaseFormOptionItemSelectionCrossRef> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DatabaseFormOptionItemSelectionCrossRef _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(0);
          final String _tmpOptionId;
          _tmpOptionId = _cursor.getString(1);
          _item_1 = new DatabaseFormOptionItemSelectionCrossRef(_tmpId,_tmpOptionId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends option items for each select input's section id via DatabaseFormOptionItemCrossRef,
  // which maps a parentSectionId to a parentId.
  private void __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem_3(final LongSparseArray<ArrayList<DatabaseOptionItem>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem_3(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // As with the carousel-item options, the join on parentId attaches every option sharing the
    // junction's parentId.
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`parentSectionId` FROM `DatabaseFormOptionItemCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`parentId` = `DatabaseOptionItem`.`parentId`) WHERE _junction.`parentSectionId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Seventh selected column: the junction's parentSectionId.
      final int _itemKeyIndex = 6; // _junction.parentSectionId;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<DatabaseOptionItem> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DatabaseOptionItem _item_1;
          final String _tmpOptionId;
          _tmpOptionId = _cursor.getString(0);
          final String _tmpTitle;
          if (_cursor.isNull(1)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(1);
          }
          final FormatType _tmpType;
          final String _tmp_116;
          _tmp_116 = _cursor.getString(2);
          _tmpType = FormatTypeConverter.stringToType(_tmp_116);
          final int _tmpSortId;
          _tmpSortId = _cursor.getInt(3);
          final String _tmpOptionValue;
          if (_cursor.isNull(4)) {
            _tmpOptionValue = null;
          } else {
            _tmpOptionValue = _cursor.getString(4);
          }
          final String _tmpParentId;
          _tmpParentId = _cursor.getString(5);
          _item_1 = new DatabaseOptionItem(_tmpOptionId,_tmpTitle,_tmpType,_tmpSortId,_tmpOptionValue,_tmpParentId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // This DAO needs no converter instances supplied at build time; the converter classes it uses
  // are called through static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Turns a stored message type name back into the enum. Names must match the constants exactly,
  // including case, and a null value makes the switch throw NullPointerException.
  private ConversationEntryMessageType __ConversationEntryMessageType_stringToEnum(final String _value) {
    switch (_value) {
      case "StaticContentMessage": return ConversationEntryMessageType.StaticContentMessage;
      case "ChoicesMessage": return ConversationEntryMessageType.ChoicesMessage;
      case "ChoicesResponseMessage": return ConversationEntryMessageType.ChoicesResponseMessage;
      case "FormMessage": return ConversationEntryMessageType.FormMessage;
      case "FormResponseMessage": return ConversationEntryMessageType.FormResponseMessage;
      case "StreamingToken": return ConversationEntryMessageType.StreamingToken;
      // An unknown name, such as a constant removed after rows were written, makes the whole read
      // fail here.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // The only enum-to-string helper in this class, used when writing entries; the name of each
  // constant is what gets stored.
  private String __ConversationEntryType_enumToString(final ConversationEntryType _value) {
    switch (_value) {
      case Message: return "Message";
      case MessageUpdated: return "MessageUpdated";
      case FormResponse: return "FormResponse";
      case TypingIndicator: return "TypingIndicator";
      case TypingStartedIndicator: return "TypingStartedIndicator";
      case TypingStoppedIndicator: return "TypingStoppedIndicator";
      case ParticipantChanged: return "ParticipantChanged";
      case RoutingResult: return "RoutingResult";
      case RoutingWorkResult: return "RoutingWorkResult";
      case DeliveryAcknowledgement: return "DeliveryAcknowledgement";
      case ReadAcknowledgement: return "ReadAcknowledgement";
      case CloseConversation: return "CloseConversation";
      case SessionStatusChanged: return "SessionStatusChanged";
      case SessionContext: return "SessionContext";
      case QueuePosition: return "QueuePosition";
      case ProgressIndicator: return "ProgressIndicator";
      case StreamingToken: return "StreamingToken";
      case UnknownEntry: return "UnknownEntry";
      // A constant added to ConversationEntryType without a case here fails at write time with
      // this exception.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Exact inverse of the helper above. Both lists must change together, or rows already written
  // become unreadable.
  private ConversationEntryType __ConversationEntryType_stringToEnum(final String _value) {
    switch (_value) {
      case "Message": return ConversationEntryType.Message;
      case "MessageUpdated": return ConversationEntryType.MessageUpdated;
      case "FormResponse": return ConversationEntryType.FormResponse;
      case "TypingIndicator": return ConversationEntryType.TypingIndicator;
      case "TypingStartedIndicator": return ConversationEntryType.TypingStartedIndicator;
      case "TypingStoppedIndicator": return ConversationEntryType.TypingStoppedIndicator;
      case "ParticipantChanged": return ConversationEntryType.ParticipantChanged;
      case "RoutingResult": return ConversationEntryType.RoutingResult;
      case "RoutingWorkResult": return ConversationEntryType.RoutingWorkResult;
      case "DeliveryAcknowledgement": return ConversationEntryType.DeliveryAcknowledgement;
      case "ReadAcknowledgement": return ConversationEntryType.ReadAcknowledgement;
      case "CloseConversation": return ConversationEntryType.CloseConversation;
      case "SessionStatusChanged": return ConversationEntryType.SessionStatusChanged;
      case "SessionContext": return ConversationEntryType.SessionContext;
      case "QueuePosition": return ConversationEntryType.QueuePosition;
      case "ProgressIndicator": return ConversationEntryType.ProgressIndicator;
      case "StreamingToken": return ConversationEntryType.StreamingToken;
      case "UnknownEntry": return ConversationEntryType.UnknownEntry;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Decodes form error types; only the form error fetcher uses it.
  private ErrorType __ErrorType_stringToEnum(final String _value) {
    switch (_value) {
      case "FieldError": return ErrorType.FieldError;
      case "RecordError": return ErrorType.RecordError;
      case "Unknown": return ErrorType.Unknown;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Decodes form response result types; only the three listed names are accepted.
  private FormResultType __FormResultType_stringToEnum(final String _value) {
    switch (_value) {
      case "FormRecordsResult": return FormResultType.FormRecordsResult;
      case "FormErrorResult": return FormResultType.FormErrorResult;
      case "FormInputsResponse": return FormResultType.FormInputsResponse;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Decodes input kinds for select, date picker and text inputs. Multiline is also a name in
  // TextInputType, but the two helpers are independent.
  private InputType __InputType_stringToEnum(final String _value) {
    switch (_value) {
      case "TextInput": return InputType.TextInput;
      case "Multiline": return InputType.Multiline;
      case "DatePickerInput": return InputType.DatePickerInput;
      case "SelectInput": return InputType.SelectInput;
      case "OptionPickerInput": return InputType.OptionPickerInput;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Decodes how a submitted input value is represented; the input value fetcher uses it.
  private InputValueType __InputValueType_stringToEnum(final String _value) {
    switch (_value) {
      case "SingleInputValue": return InputValueType.SingleInputValue;
      case "SelectedOptionsInputValue": return InputValueType.SelectedOptionsInputValue;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Decodes the optional message reason; the message fetchers call it only when the column is
  // non-NULL.
  private MessageReason __MessageReason_stringToEnum(final String _value) {
    switch (_value) {
      case "AutomatedResponse": return MessageReason.AutomatedResponse;
      case "Consent": return MessageReason.Consent;
      case "Unknown": return MessageReason.Unknown;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Decodes the operation of a participant-change row.
  private ParticipantChangedOperation __ParticipantChangedOperation_stringToEnum(final String _value) {
    switch (_value) {
      case "Add": return ParticipantChangedOperation.Add;
      case "Remove": return ParticipantChangedOperation.Remove;
      case "Unknown": return ParticipantChangedOperation.Unknown;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Decodes routing failure types. None is a stored value of its own, distinct from a NULL column.
  private RoutingFailureType __RoutingFailureType_stringToEnum(final String _value) {
    switch (_value) {
      case "None": return RoutingFailureType.None;
      case "Cancelled": return RoutingFailureType.Cancelled;
      case "RoutingError": return RoutingFailureType.RoutingError;
      case "SubmissionError": return RoutingFailureType.SubmissionError;
      case "Unknown": return RoutingFailureType.Unknown;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Decodes the routing type of a routing result.
  private RoutingType __RoutingType_stringToEnum(final String _value) {
    switch (_value) {
      case "Initial": return RoutingType.Initial;
      case "Transfer": return RoutingType.Transfer;
      case "Conference": return RoutingType.Conference;
      case "Unknown": return RoutingType.Unknown;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Decodes routing work types. Cancelled appears both here and in the failure type helper, each
  // mapping to its own enum.
  private RoutingWorkType __RoutingWorkType_stringToEnum(final String _value) {
    switch (_value) {
      case "Assigned": return RoutingWorkType.Assigned;
      case "Accepted": return RoutingWorkType.Accepted;
      case "Declined": return RoutingWorkType.Declined;
      case "Closed": return RoutingWorkType.Closed;
      case "Cancelled": return RoutingWorkType.Cancelled;
      case "Transferred": return RoutingWorkType.Transferred;
      case "TransferError": return RoutingWorkType.TransferError;
      case "Unknown": return RoutingWorkType.Unknown;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Only one section type exists, so every stored section must carry that exact name.
  private SectionType __SectionType_stringToEnum(final String _value) {
    switch (_value) {
      case "SingleInputSection": return SectionType.SingleInputSection;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Decodes streaming token types for the token fetcher.
  private StreamingTokenType __StreamingTokenType_stringToEnum(final String _value) {
    switch (_value) {
      case "StreamingTokenValidation": return StreamingTokenType.StreamingTokenValidation;
      case "MessageStreamingToken": return StreamingTokenType.MessageStreamingToken;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Decodes text input line modes; called only for non-NULL columns.
  private TextInputType __TextInputType_stringToEnum(final String _value) {
    switch (_value) {
      case "SingleLine": return TextInputType.SingleLine;
      case "Multiline": return TextInputType.Multiline;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Decodes keyboard types. Names are matched exactly, including the all-capital URL.
  private TextKeyboardType __TextKeyboardType_stringToEnum(final String _value) {
    switch (_value) {
      case "Default": return TextKeyboardType.Default;
      case "AsciiCapable": return TextKeyboardType.AsciiCapable;
      case "NumbersAndPunctuation": return TextKeyboardType.NumbersAndPunctuation;
      case "URL": return TextKeyboardType.URL;
      case "NumberPad": return TextKeyboardType.NumberPad;
      case "PhonePad": return TextKeyboardType.PhonePad;
      case "NamePhonePad": return TextKeyboardType.NamePhonePad;
      case "EmailAddress": return TextKeyboardType.EmailAddress;
      case "DecimalPad": return TextKeyboardType.DecimalPad;
      case "Twitter": return TextKeyboardType.Twitter;
      case "WebSearch": return TextKeyboardType.WebSearch;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Decodes the value types of submitted inputs; called only when the column is non-NULL.
  private ValueType __ValueType_stringToEnum(final String _value) {
    switch (_value) {
      case "TextValue": return ValueType.TextValue;
      case "UrlValue": return ValueType.UrlValue;
      case "IntegerValue": return ValueType.IntegerValue;
      case "DoubleValue": return ValueType.DoubleValue;
      case "DateValue": return ValueType.DateValue;
      case "DateTimeValue": return ValueType.DateTimeValue;
      case "StructuredValue": return ValueType.StructuredValue;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
