/*
 * Stores conversation rows in the DatabaseConversation table and rebuilds each conversation with
 * its participants, pre-chat fields, watermark entries, active participants, last-activity entry
 * and menu entries. Each write runs as a suspending call in its own transaction, through an
 * insertion, update or deletion adapter or a shared statement. Every read has the same shape: a
 * first cursor pass collects the keys each relation needs into maps of empty lists or null
 * placeholders, the cursor is rewound, a private fetcher per relation fills those maps with
 * batched IN queries that nest the same way, and a second pass builds the result objects from the
 * filled maps. The fetchers share no fields and pass all state through the maps they are given, so
 * the first pass must finish before any fetcher runs, and every fetcher must finish before the
 * second pass reads a map.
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
import com.salesforce.android.smi.core.internal.data.local.converters.PreChatErrorTypeConverter;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseParticipantMenu;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseParticipantMenuWithRelated;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseAttachment;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseCarousel;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseCarouselWithRelated;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseItemWithInteractions;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseItemWithInteractionsWithRelated;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseOptionItem;
import com.salesforce.android.smi.database.room.model.DatabaseConversation;
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry;
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated;
import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated;
import com.salesforce.android.smi.database.room.model.DatabaseNetworkError;
import com.salesforce.android.smi.database.room.model.DatabaseParticipant;
import com.salesforce.android.smi.database.room.model.DatabaseParticipantWithRelated;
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
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationInboundHighWatermarkUpdate;
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationOutboundHighWatermarkUpdate;
import com.salesforce.android.smi.database.room.model.prechat.DatabasePreChatField;
import com.salesforce.android.smi.database.room.model.prechat.DatabaseTermsAndConditions;
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabaseChoiceListValue;
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabasePreChatFieldWithChoiceList;
import com.salesforce.android.smi.database.room.model.views.DatabaseActiveParticipant;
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
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for conversations. Inserts ignore an existing identifier, and the reads that return
 * DatabaseConversationWithRelated load the participants, pre-chat fields, watermark entries, active
 * participants, last activity and client menu entries through the relationship fetchers below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationDao_Impl extends ConversationDao {
  // Database that every adapter, shared statement and query in this class is bound to. It also
  // opens and closes the transactions used by the write methods and by read.
  private final RoomDatabase __db;

  // Binds all twelve mapped columns with INSERT OR IGNORE. Inserting a conversation whose
  // identifier already has a row leaves that row as it is and reports -1 instead of throwing.
  private final EntityInsertionAdapter<DatabaseConversation> __insertionAdapterOfDatabaseConversation;

  // Deletes by identifier only. Every other field of the object passed in is ignored, so a stale
  // copy of a conversation still deletes the stored row.
  private final EntityDeletionOrUpdateAdapter<DatabaseConversation> __deletionAdapterOfDatabaseConversation;

  // Rewrites every mapped column of the row that has the same identifier. UPDATE OR ABORT makes a
  // constraint conflict fail the statement and throw, rather than replace or skip rows.
  private final EntityDeletionOrUpdateAdapter<DatabaseConversation> __updateAdapterOfDatabaseConversation;

  // Writes only inboundHighWatermarkEntryId. The identifier is also set, but to the value it is
  // matched by, so the rest of the row stays as stored.
  private final EntityDeletionOrUpdateAdapter<ConversationInboundHighWatermarkUpdate> __updateAdapterOfConversationInboundHighWatermarkUpdateAsDatabaseConversation;

  // Writes only outboundHighWatermarkEntryId, in the same way as the inbound adapter above;
  // createdAt, timestamps and terms columns are untouched.
  private final EntityDeletionOrUpdateAdapter<ConversationOutboundHighWatermarkUpdate> __updateAdapterOfConversationOutboundHighWatermarkUpdateAsDatabaseConversation;

  // Shared statement that deletes one conversation by its identifier blob. Room reuses the
  // compiled statement between calls while it is not in use.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Shared statement that sets lastActivityTimestamp for one identifier. That timestamp is also
  // the key the reads use to find the last-activity entry.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastActivityTimestamp;

  // Shared statement that sets endedAt. endedAt is not in the column list of the insert or
  // full-update adapters, so this is the only statement in the class that writes it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateEndedAtTimestamp;

  // Shared statement that deletes by developerName. Unlike the identifier delete, it can remove
  // any number of rows, including none.
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  // Builds each adapter and shared statement once. None of them runs SQL until a DAO method uses
  // it, and each SQL string is compiled lazily by Room on first use.
  public ConversationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseConversation = new EntityInsertionAdapter<DatabaseConversation>(__db) {
      @Override
      protected String createQuery() {
        // Columns are listed in the order bind uses for parameters 1 to 12. A column added here
        // needs a matching bind at the same position, or values shift into the wrong columns.
        return "INSERT OR IGNORE INTO `DatabaseConversation` (`identifier`,`developerName`,`createdAt`,`inboundHighWatermarkEntryId`,`outboundHighWatermarkEntryId`,`lastActivityTimestamp`,`preChatSubmissionTimestamp`,`isTermsAndConditionsEnabled`,`isTermsAndConditionsRequired`,`label`,`isChecked`,`errorType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Converts one DatabaseConversation into the twelve parameters. Nullable fields bind SQL
      // NULL, and the embedded terms object is spread over parameters 8 to 12.
      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseConversation value) {
        // The UUID is stored as a blob through UUIDUtil. Every lookup by identifier in this class
        // converts the UUID the same way, so bytes written here match the bytes bound in later
        // WHERE clauses.
        final byte[] _tmp = UUIDUtil.convertUUIDToByte(value.getIdentifier());
        statement.bindBlob(1, _tmp);
        statement.bindString(2, value.getDeveloperName());
        // Nullable Long fields bind NULL instead of a number, so an unset createdAt differs from 0
        // in storage. The list queries still treat it as 0 through IFNULL.
        if (value.getCreatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getCreatedAt());
        }
        // Watermark entry ids are nullable strings. A NULL here later means the reads skip the
        // lookup and leave the watermark entry null.
        if (value.getInboundHighWatermarkEntryId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getInboundHighWatermarkEntryId());
        }
        if (value.getOutboundHighWatermarkEntryId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getOutboundHighWatermarkEntryId());
        }
        // lastActivity is a primitive long and always binds a number. The reads use this same
        // value as the key when they look up the last-activity entry.
        statement.bindLong(6, value.getLastActivity());
        // preChatSubmissionTimestamp is nullable, so a conversation with no submitted pre-chat
        // stores NULL rather than 0.
        if (value.getPreChatSubmissionTimestamp() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getPreChatSubmissionTimestamp());
        }
        // Terms and conditions are stored embedded in five columns. A null object is written as
        // five NULLs, which is the only case in which the read side rebuilds it as null.
        final DatabaseTermsAndConditions _tmpTermsAndConditions = value.getTermsAndConditions();
        if (_tmpTermsAndConditions != null) {
          // SQLite has no boolean type, so true binds 1 and false binds 0. The read side turns any
          // non-zero integer back into true.
          final int _tmp_1 = _tmpTermsAndConditions.isTermsAndConditionsEnabled() ? 1 : 0;
          statement.bindLong(8, _tmp_1);
          // isTermsAndConditionsRequired is a nullable Boolean, so it maps to three values:
          // Boolean.TRUE binds 1, Boolean.FALSE binds 0 and null binds NULL.
          final Integer _tmp_2 = _tmpTermsAndConditions.isTermsAndConditionsRequired() == null ? null : (_tmpTermsAndConditions.isTermsAndConditionsRequired() ? 1 : 0);
          if (_tmp_2 == null) {
            statement.bindNull(9);
          } else {
            statement.bindLong(9, _tmp_2);
          }
          // A null label binds NULL. On its own that does not make the terms object read back as
          // null, because the other four columns are still set.
          if (_tmpTermsAndConditions.getLabel() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpTermsAndConditions.getLabel());
          }
          // isChecked is a primitive boolean, so a present terms object always binds 0 or 1 here.
          // This alone keeps the five-NULL test on the read side from matching.
          final int _tmp_3 = _tmpTermsAndConditions.isChecked() ? 1 : 0;
          statement.bindLong(11, _tmp_3);
          // The error type is stored as the string from PreChatErrorTypeConverter, and only
          // converted when present. An unset error type binds NULL.
          final String _tmp_4 = _tmpTermsAndConditions.getErrorType() == null ? null : PreChatErrorTypeConverter.statusToString(_tmpTermsAndConditions.getErrorType());
          if (_tmp_4 == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmp_4);
          }
        } else {
          // All five embedded columns get NULL, so the reads' check that every terms column is
          // NULL matches and returns a null terms object.
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
        }
      }
    };
    this.__deletionAdapterOfDatabaseConversation = new EntityDeletionOrUpdateAdapter<DatabaseConversation>(__db) {
      @Override
      protected String createQuery() {
        // Matched by identifier alone, which is the only parameter bind sets for this statement.
        return "DELETE FROM `DatabaseConversation` WHERE `identifier` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseConversation value) {
        // Only the identifier is bound. The handle call returns how many rows this removed.
        final byte[] _tmp_5 = UUIDUtil.convertUUIDToByte(value.getIdentifier());
        statement.bindBlob(1, _tmp_5);
      }
    };
    this.__updateAdapterOfDatabaseConversation = new EntityDeletionOrUpdateAdapter<DatabaseConversation>(__db) {
      @Override
      protected String createQuery() {
        // The SET list puts identifier to the same value the WHERE clause matches, so the key
        // cannot change through this adapter. Parameter 13 is the WHERE key.
        return "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`developerName` = ?,`createdAt` = ?,`inboundHighWatermarkEntryId` = ?,`outboundHighWatermarkEntryId` = ?,`lastActivityTimestamp` = ?,`preChatSubmissionTimestamp` = ?,`isTermsAndConditionsEnabled` = ?,`isTermsAndConditionsRequired` = ?,`label` = ?,`isChecked` = ?,`errorType` = ? WHERE `identifier` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseConversation value) {
        // Parameters 1 to 12 are bound exactly as in the insertion adapter, so a conversation
        // round-trips the same way through insert and update.
        final byte[] _tmp_6 = UUIDUtil.convertUUIDToByte(value.getIdentifier());
        statement.bindBlob(1, _tmp_6);
        statement.bindString(2, value.getDeveloperName());
        if (value.getCreatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getCreatedAt());
        }
        if (value.getInboundHighWatermarkEntryId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getInboundHighWatermarkEntryId());
        }
        if (value.getOutboundHighWatermarkEntryId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getOutboundHighWatermarkEntryId());
        }
        statement.bindLong(6, value.getLastActivity());
        if (value.getPreChatSubmissionTimestamp() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getPreChatSubmissionTimestamp());
        }
        // Same embedded layout as insert: a null terms object clears all five columns, which the
        // reads then turn back into null.
        final DatabaseTermsAndConditions _tmpTermsAndConditions = value.getTermsAndConditions();
        if (_tmpTermsAndConditions != null) {
          final int _tmp_7 = _tmpTermsAndConditions.isTermsAndConditionsEnabled() ? 1 : 0;
          statement.bindLong(8, _tmp_7);
          final Integer _tmp_8 = _tmpTermsAndConditions.isTermsAndConditionsRequired() == null ? null : (_tmpTermsAndConditions.isTermsAndConditionsRequired() ? 1 : 0);
          if (_tmp_8 == null) {
            statement.bindNull(9);
          } else {
            statement.bindLong(9, _tmp_8);
          }
          if (_tmpTermsAndConditions.getLabel() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpTermsAndConditions.getLabel());
          }
          final int _tmp_9 = _tmpTermsAndConditions.isChecked() ? 1 : 0;
          statement.bindLong(11, _tmp_9);
          final String _tmp_10 = _tmpTermsAndConditions.getErrorType() == null ? null : PreChatErrorTypeConverter.statusToString(_tmpTermsAndConditions.getErrorType());
          if (_tmp_10 == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmp_10);
          }
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
        }
        // The WHERE key is bound again from the same object. An object whose identifier has no row
        // updates nothing and handle returns 0.
        final byte[] _tmp_11 = UUIDUtil.convertUUIDToByte(value.getIdentifier());
        statement.bindBlob(13, _tmp_11);
      }
    };
    this.__updateAdapterOfConversationInboundHighWatermarkUpdateAsDatabaseConversation = new EntityDeletionOrUpdateAdapter<ConversationInboundHighWatermarkUpdate>(__db) {
      @Override
      protected String createQuery() {
        // Three parameters: the identifier written back unchanged, the new watermark id, and the
        // identifier that picks the row.
        return "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`inboundHighWatermarkEntryId` = ? WHERE `identifier` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ConversationInboundHighWatermarkUpdate value) {
        // Parameter 1 rewrites the identifier with its own value; parameter 3, bound below from
        // the same UUID, selects the row.
        final byte[] _tmp_12 = UUIDUtil.convertUUIDToByte(value.getIdentifier());
        statement.bindBlob(1, _tmp_12);
        // A null watermark id clears the column to NULL, after which the reads attach no inbound
        // watermark entry to this conversation.
        if (value.getInboundHighWatermarkEntryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getInboundHighWatermarkEntryId());
        }
        final byte[] _tmp_13 = UUIDUtil.convertUUIDToByte(value.getIdentifier());
        statement.bindBlob(3, _tmp_13);
      }
    };
    this.__updateAdapterOfConversationOutboundHighWatermarkUpdateAsDatabaseConversation = new EntityDeletionOrUpdateAdapter<ConversationOutboundHighWatermarkUpdate>(__db) {
      @Override
      protected String createQuery() {
        // Same three-parameter shape as the inbound partial update, aimed at
        // outboundHighWatermarkEntryId.
        return "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`outboundHighWatermarkEntryId` = ? WHERE `identifier` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ConversationOutboundHighWatermarkUpdate value) {
        // The identifier bytes are converted twice, once for the SET and once for the WHERE, from
        // the same value.
        final byte[] _tmp_14 = UUIDUtil.convertUUIDToByte(value.getIdentifier());
        statement.bindBlob(1, _tmp_14);
        // A null outbound watermark id stores NULL, so the reads leave the outbound watermark
        // entry null.
        if (value.getOutboundHighWatermarkEntryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOutboundHighWatermarkEntryId());
        }
        final byte[] _tmp_15 = UUIDUtil.convertUUIDToByte(value.getIdentifier());
        statement.bindBlob(3, _tmp_15);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Plain query text with the UUID bound as a blob at call time, which matches how the
        // adapters store it.
        final String _query = "DELETE FROM DatabaseConversation WHERE identifier = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastActivityTimestamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new timestamp and parameter 2 the identifier blob;
        // updateLastActivityTimestamp binds them in that order.
        final String _query = "UPDATE DatabaseConversation SET lastActivityTimestamp = ? WHERE identifier = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEndedAtTimestamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is endedAt and parameter 2 the identifier blob. Reads pick the stored value
        // up through the endedAt helper at the end of the class.
        final String _query = "UPDATE DatabaseConversation SET endedAt = ? WHERE identifier = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // developerName is bound as a string. Any number of rows can share it, so the call may
        // delete zero, one or many conversations.
        final String _query = "DELETE FROM DatabaseConversation WHERE developerName = ?";
        return _query;
      }
    };
  }

  // Inserts one conversation inside a transaction on Room's coroutine executor and returns its row
  // id. Because of INSERT OR IGNORE, an identifier that already exists gives -1 instead of an
  // exception.
  @Override
  public Object insert(final DatabaseConversation obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction makes the insert commit only after setTransactionSuccessful. If the
        // adapter throws, endTransaction in the finally block rolls it back.
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the SQLite row id of the new row, or -1 when the ignore
          // clause skipped it.
          final Long _result = __insertionAdapterOfDatabaseConversation.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts every conversation in one transaction and returns one id per input in input order,
  // with -1 for each ignored duplicate. For example, inserting [A, B] where A already exists gives
  // [-1, idB].
  @Override
  public Object insert(final List<? extends DatabaseConversation> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows share one transaction, so an exception on any row rolls back the rows already
          // inserted in this call.
          final List<Long> _result = __insertionAdapterOfDatabaseConversation.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates the stored row with the same identifier and returns the count of changed rows, 1 or 0
  // depending on whether such a row exists.
  @Override
  public Object update(final DatabaseConversation obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the object and runs the UPDATE OR ABORT statement, returning the affected
          // row count.
          final int _total = __updateAdapterOfDatabaseConversation.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes by the object's identifier and returns how many rows were removed; 0 means no row had
  // that identifier.
  @Override
  public Object delete(final DatabaseConversation obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __deletionAdapterOfDatabaseConversation.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Loads one conversation by identifier with all seven relations filled, or null when no row
  // matches. It runs inside a transaction so the main query and every nested relation query read
  // the same data.
  @Override
  public Object read(final UUID conversationId, final Continuation<? super DatabaseConversationWithRelated> $completion) {
    // The identifier is the only filter. Only the first returned row is used further down.
    final String _sql = "SELECT * FROM DatabaseConversation WHERE identifier = ?";
    // The statement comes from Room's pool with one parameter slot and is released in the inner
    // finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final byte[] _tmp_16 = UUIDUtil.convertUUIDToByte(conversationId);
    _statement.bindBlob(_argIndex, _tmp_16);
    // Lets cancelling the calling coroutine cancel the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true opens this read inside a transaction, which is why begin, success and end transaction
    // calls appear below.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DatabaseConversationWithRelated>() {
      @Override
      public DatabaseConversationWithRelated call() throws Exception {
        __db.beginTransaction();
        try {
          // true lets DBUtil copy the rows into memory when the cursor may not hold them all in
          // one window, because this cursor is walked twice: once for keys and once to build
          // results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column indexes are resolved by name once and reused for every row. A missing column
            // throws here instead of returning wrong data later.
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfDeveloperName = CursorUtil.getColumnIndexOrThrow(_cursor, "developerName");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfInboundHighWatermarkEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "inboundHighWatermarkEntryId");
            final int _cursorIndexOfOutboundHighWatermarkEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "outboundHighWatermarkEntryId");
            final int _cursorIndexOfLastActivityTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivityTimestamp");
            final int _cursorIndexOfPreChatSubmissionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "preChatSubmissionTimestamp");
            final int _cursorIndexOfIsTermsAndConditionsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isTermsAndConditionsEnabled");
            final int _cursorIndexOfIsTermsAndConditionsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isTermsAndConditionsRequired");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
            final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursor, "errorType");
            // Keyed by the identifier blob wrapped in a ByteBuffer. ByteBuffer compares content in
            // equals and hashCode, while a raw byte[] key would only match the same array object.
            final HashMap<ByteBuffer, ArrayList<DatabaseParticipantWithRelated>> _collectionParticipants = new HashMap<ByteBuffer, ArrayList<DatabaseParticipantWithRelated>>();
            final HashMap<ByteBuffer, ArrayList<DatabasePreChatFieldWithChoiceList>> _collectionPreChatFields = new HashMap<ByteBuffer, ArrayList<DatabasePreChatFieldWithChoiceList>>();
            // Single-valued relations keyed by entry id. The first pass stores null under each
            // key, and the fetcher replaces null with the entry it finds.
            final ArrayMap<String, DatabaseConversationEntryWithRelated> _collectionInboundHighWatermarkEntry = new ArrayMap<String, DatabaseConversationEntryWithRelated>();
            final ArrayMap<String, DatabaseConversationEntryWithRelated> _collectionOutboundHighWatermarkEntry = new ArrayMap<String, DatabaseConversationEntryWithRelated>();
            // Active participants are a list relation keyed by the conversation identifier blob,
            // filled from DatabaseActiveParticipant rows.
            final HashMap<ByteBuffer, ArrayList<DatabaseActiveParticipant>> _collectionActiveParticipants = new HashMap<ByteBuffer, ArrayList<DatabaseActiveParticipant>>();
            // Keyed by lastActivityTimestamp. The matching fetcher looks up entries whose
            // transcriptedTimestamp equals each of these values.
            final LongSparseArray<DatabaseConversationEntryWithRelated> _collectionLastActivity = new LongSparseArray<DatabaseConversationEntryWithRelated>();
            // Menu entries are a list relation keyed by the conversation identifier blob and
            // filled through the active-participant table.
            final HashMap<ByteBuffer, ArrayList<DatabaseConversationEntryWithRelated>> _collectionClientMenuEntries = new HashMap<ByteBuffer, ArrayList<DatabaseConversationEntryWithRelated>>();
            // First pass: only collects keys. Each list relation gets an empty list up front, so a
            // conversation with no related rows ends with an empty list rather than null.
            while (_cursor.moveToNext()) {
              final ByteBuffer _tmpKey;
              // A fresh ByteBuffer is wrapped for each relation map. Since they compare by
              // content, any of them finds the same entry.
              _tmpKey = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
              // containsKey guards against duplicate identifiers in the result so an existing list
              // is not replaced.
              if (!_collectionParticipants.containsKey(_tmpKey)) {
                _collectionParticipants.put(_tmpKey, new ArrayList<DatabaseParticipantWithRelated>());
              }
              final ByteBuffer _tmpKey_1;
              _tmpKey_1 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
              if (!_collectionPreChatFields.containsKey(_tmpKey_1)) {
                _collectionPreChatFields.put(_tmpKey_1, new ArrayList<DatabasePreChatFieldWithChoiceList>());
              }
              // A NULL watermark id adds no key, so no entry lookup is made for that row and its
              // inbound watermark entry stays null.
              if (!_cursor.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) {
                final String _tmpKey_2;
                _tmpKey_2 = _cursor.getString(_cursorIndexOfInboundHighWatermarkEntryId);
                // put with a null value just records the key. Duplicate ids from several
                // conversations collapse into one key and one lookup.
                _collectionInboundHighWatermarkEntry.put(_tmpKey_2, null);
              }
              // Same handling for the outbound watermark id: NULL is skipped, a value adds one
              // key.
              if (!_cursor.isNull(_cursorIndexOfOutboundHighWatermarkEntryId)) {
                final String _tmpKey_3;
                _tmpKey_3 = _cursor.getString(_cursorIndexOfOutboundHighWatermarkEntryId);
                _collectionOutboundHighWatermarkEntry.put(_tmpKey_3, null);
              }
              final ByteBuffer _tmpKey_4;
              _tmpKey_4 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
              if (!_collectionActiveParticipants.containsKey(_tmpKey_4)) {
                _collectionActiveParticipants.put(_tmpKey_4, new ArrayList<DatabaseActiveParticipant>());
              }
              final long _tmpKey_5;
              // Every row adds its timestamp. Two conversations with the same
              // lastActivityTimestamp share one key and so receive the same entry object.
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfLastActivityTimestamp);
              _collectionLastActivity.put(_tmpKey_5, null);
              final ByteBuffer _tmpKey_6;
              _tmpKey_6 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
              if (!_collectionClientMenuEntries.containsKey(_tmpKey_6)) {
                _collectionClientMenuEntries.put(_tmpKey_6, new ArrayList<DatabaseConversationEntryWithRelated>());
              }
            }
            // Rewinds to before the first row so the second pass can start again with moveToFirst.
            _cursor.moveToPosition(-1);
            // Each fetcher fills its map in place. All of them must run before any map is read
            // below, or lists stay empty and single relations stay null.
            __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipantWithRelated(_collectionParticipants);
            __fetchRelationshipDatabasePreChatFieldAscomSalesforceAndroidSmiDatabaseRoomModelPrechatChoicelistDatabasePreChatFieldWithChoiceList(_collectionPreChatFields);
            // Inbound and outbound watermark maps go through the same fetcher, since both resolve
            // entries by entryId.
            __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated(_collectionInboundHighWatermarkEntry);
            __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated(_collectionOutboundHighWatermarkEntry);
            // Fills each conversation's active-participant list from DatabaseActiveParticipant by
            // conversationId.
            __fetchRelationshipDatabaseActiveParticipantAscomSalesforceAndroidSmiDatabaseRoomModelViewsDatabaseActiveParticipant(_collectionActiveParticipants);
            // Fetches entries whose transcriptedTimestamp equals each collected
            // lastActivityTimestamp.
            __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_1(_collectionLastActivity);
            // Fetches entries joined through DatabaseActiveParticipant for each conversation
            // identifier.
            __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_2(_collectionClientMenuEntries);
            final DatabaseConversationWithRelated _result;
            // Only the first row is built. With no matching row the result is null, and the filled
            // maps are discarded.
            if (_cursor.moveToFirst()) {
              final DatabaseConversation _tmpConversation;
              final UUID _tmpIdentifier;
              final byte[] _tmp_17;
              _tmp_17 = _cursor.getBlob(_cursorIndexOfIdentifier);
              // The stored blob is turned back into the UUID that insert converted.
              _tmpIdentifier = UUIDUtil.convertByteToUUID(_tmp_17);
              final String _tmpDeveloperName;
              _tmpDeveloperName = _cursor.getString(_cursorIndexOfDeveloperName);
              final Long _tmpCreatedAt;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              final String _tmpInboundHighWatermarkEntryId;
              if (_cursor.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) {
                _tmpInboundHighWatermarkEntryId = null;
              } else {
                _tmpInboundHighWatermarkEntryId = _cursor.getString(_cursorIndexOfInboundHighWatermarkEntryId);
              }
              final String _tmpOutboundHighWatermarkEntryId;
              if (_cursor.isNull(_cursorIndexOfOutboundHighWatermarkEntryId)) {
                _tmpOutboundHighWatermarkEntryId = null;
              } else {
                _tmpOutboundHighWatermarkEntryId = _cursor.getString(_cursorIndexOfOutboundHighWatermarkEntryId);
              }
              final long _tmpLastActivityTimestamp;
              _tmpLastActivityTimestamp = _cursor.getLong(_cursorIndexOfLastActivityTimestamp);
              final Long _tmpPreChatSubmissionTimestamp;
              if (_cursor.isNull(_cursorIndexOfPreChatSubmissionTimestamp)) {
                _tmpPreChatSubmissionTimestamp = null;
              } else {
                _tmpPreChatSubmissionTimestamp = _cursor.getLong(_cursorIndexOfPreChatSubmissionTimestamp);
              }
              final DatabaseTermsAndConditions _tmpTermsAndConditions;
              // The terms object is null only when all five of its columns are NULL. If any one is
              // set, the rest fall back: NULL booleans read as false and NULL strings as null. For
              // example, only a label set gives enabled false, required null, checked false.
              if (_cursor.isNull(_cursorIndexOfIsTermsAndConditionsEnabled) && _cursor.isNull(_cursorIndexOfIsTermsAndConditionsRequired) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfIsChecked) && _cursor.isNull(_cursorIndexOfErrorType)) {
                _tmpTermsAndConditions = null;
              } else {
                final boolean _tmpIsTermsAndConditionsEnabled;
                final int _tmp_18;
                // getInt on a NULL cell returns 0, so a NULL enabled flag reads as false once
                // another terms column makes this branch run.
                _tmp_18 = _cursor.getInt(_cursorIndexOfIsTermsAndConditionsEnabled);
                _tmpIsTermsAndConditionsEnabled = _tmp_18 != 0;
                final Boolean _tmpIsTermsAndConditionsRequired;
                final Integer _tmp_19;
                if (_cursor.isNull(_cursorIndexOfIsTermsAndConditionsRequired)) {
                  _tmp_19 = null;
                } else {
                  _tmp_19 = _cursor.getInt(_cursorIndexOfIsTermsAndConditionsRequired);
                }
                // Required keeps three states: 1 becomes true, 0 becomes false and NULL stays
                // null.
                _tmpIsTermsAndConditionsRequired = _tmp_19 == null ? null : _tmp_19 != 0;
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                  _tmpLabel = null;
                } else {
                  _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final boolean _tmpIsChecked;
                final int _tmp_20;
                _tmp_20 = _cursor.getInt(_cursorIndexOfIsChecked);
                _tmpIsChecked = _tmp_20 != 0;
                final PreChatErrorType _tmpErrorType;
                final String _tmp_21;
                if (_cursor.isNull(_cursorIndexOfErrorType)) {
                  _tmp_21 = null;
                } else {
                  _tmp_21 = _cursor.getString(_cursorIndexOfErrorType);
                }
                // The converter only sees a non-null string; a NULL errorType stays null.
                _tmpErrorType = _tmp_21 == null ? null : PreChatErrorTypeConverter.stringToStatus(_tmp_21);
                _tmpTermsAndConditions = new DatabaseTermsAndConditions(_tmpIsTermsAndConditionsEnabled,_tmpIsTermsAndConditionsRequired,_tmpLabel,_tmpIsChecked,_tmpErrorType);
              }
              // endedAt is read through the helper at the end of the class by column name, because
              // the indexes resolved above do not include it.
              _tmpConversation = new DatabaseConversation(_tmpIdentifier,_tmpDeveloperName,_tmpCreatedAt,_tmpInboundHighWatermarkEntryId,_tmpOutboundHighWatermarkEntryId,_tmpLastActivityTimestamp,_tmpPreChatSubmissionTimestamp,_tmpTermsAndConditions,endedAt(_cursor));
              final ArrayList<DatabaseParticipantWithRelated> _tmpParticipantsCollection;
              final ByteBuffer _tmpKey_22;
              _tmpKey_22 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
              // Never null for this row, because the first pass put a list under every identifier.
              _tmpParticipantsCollection = _collectionParticipants.get(_tmpKey_22);
              final ArrayList<DatabasePreChatFieldWithChoiceList> _tmpPreChatFieldsCollection;
              final ByteBuffer _tmpKey_23;
              _tmpKey_23 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
              _tmpPreChatFieldsCollection = _collectionPreChatFields.get(_tmpKey_23);
              final DatabaseConversationEntryWithRelated _tmpInboundHighWatermarkEntry;
              // Looks up by the same entry id the first pass collected. The value stays null when
              // the id is NULL or no entry row had that entryId.
              if (!_cursor.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) {
                final String _tmpKey_24;
                _tmpKey_24 = _cursor.getString(_cursorIndexOfInboundHighWatermarkEntryId);
                _tmpInboundHighWatermarkEntry = _collectionInboundHighWatermarkEntry.get(_tmpKey_24);
              } else {
                _tmpInboundHighWatermarkEntry = null;
              }
              final DatabaseConversationEntryWithRelated _tmpOutboundHighWatermarkEntry;
              if (!_cursor.isNull(_cursorIndexOfOutboundHighWatermarkEntryId)) {
                final String _tmpKey_25;
                _tmpKey_25 = _cursor.getString(_cursorIndexOfOutboundHighWatermarkEntryId);
                _tmpOutboundHighWatermarkEntry = _collectionOutboundHighWatermarkEntry.get(_tmpKey_25);
              } else {
                _tmpOutboundHighWatermarkEntry = null;
              }
              final ArrayList<DatabaseActiveParticipant> _tmpActiveParticipantsCollection;
              final ByteBuffer _tmpKey_26;
              _tmpKey_26 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
              _tmpActiveParticipantsCollection = _collectionActiveParticipants.get(_tmpKey_26);
              final DatabaseConversationEntryWithRelated _tmpLastActivity;
              final long _tmpKey_27;
              _tmpKey_27 = _cursor.getLong(_cursorIndexOfLastActivityTimestamp);
              // null when no entry's transcriptedTimestamp equals this conversation's
              // lastActivityTimestamp.
              _tmpLastActivity = _collectionLastActivity.get(_tmpKey_27);
              final ArrayList<DatabaseConversationEntryWithRelated> _tmpClientMenuEntriesCollection;
              final ByteBuffer _tmpKey_28;
              _tmpKey_28 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
              // The menu list is shared by reference with the map; it holds whatever the fetcher
              // added for this identifier.
              _tmpClientMenuEntriesCollection = _collectionClientMenuEntries.get(_tmpKey_28);
              _result = new DatabaseConversationWithRelated(_tmpConversation,_tmpParticipantsCollection,_tmpPreChatFieldsCollection,_tmpInboundHighWatermarkEntry,_tmpOutboundHighWatermarkEntry,_tmpActiveParticipantsCollection,_tmpLastActivity,_tmpClientMenuEntriesCollection);
            } else {
              _result = null;
            }
            // Marks the read transaction successful before returning, and the outer finally then
            // ends it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor closes before the statement goes back to the pool, so the pooled
            // statement is never reused while still attached to an open cursor.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Runs on both success and failure; without setTransactionSuccessful having been
          // reached, the transaction is rolled back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Loads a filtered, sorted and optionally limited list of conversations with all relations,
  // without a transaction. isOlderThanTimestamp picks createdAt below or above timestamp, a
  // non-null conversationId narrows to that identifier, orderByActivityDescending puts recent
  // activity first, and limit 0 means no limit.
  @Override
  public Object readList(final int limit, final UUID conversationId, final long timestamp, final boolean orderByActivityDescending, final boolean isOlderThanTimestamp, final Continuation<? super List<DatabaseConversationWithRelated>> $completion) {
    // Parameters in order: 1 direction flag, 2 and 3 timestamp, 4 and 5 conversation id, 6 sort
    // flag, 7 and 8 limit. A NULL createdAt counts as 0, so with isOlderThanTimestamp true and
    // timestamp 1000 a row without createdAt is included; with it false and timestamp 0 it is
    // excluded. LIMIT -1 in SQLite means no limit, so limit 0 returns every row and limit 20 at
    // most 20.
    final String _sql = "\n            \n            SELECT * FROM DatabaseConversation\n            WHERE\n                CASE WHEN ? THEN IFNULL(createdAt, 0) < ?\n                    ELSE IFNULL(createdAt, 0) > ? END\n                AND CASE WHEN ? IS NOT NULL THEN identifier = ?\n                    ELSE identifier = identifier END\n            ORDER BY\n                CASE WHEN ? THEN lastActivityTimestamp END DESC,\n                createdAt DESC\n        \n            LIMIT CASE WHEN ? = 0 THEN -1\n                ELSE ? END\n        ";
    // Eight parameter slots, one for each placeholder in the query text above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    // SQLite has no boolean type, so the flag binds as 1 or 0 and CASE WHEN treats 1 as true.
    final int _tmp_29 = isOlderThanTimestamp ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_29);
    _argIndex = 2;
    // timestamp fills both the less-than and greater-than comparisons; only one of them is
    // evaluated per row.
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 4;
    // A null id binds NULL to both id placeholders. The IS NOT NULL test is then false and the
    // ELSE branch, identifier = identifier, keeps every row.
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      final byte[] _tmp_30 = UUIDUtil.convertUUIDToByte(conversationId);
      _statement.bindBlob(_argIndex, _tmp_30);
    }
    _argIndex = 5;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      final byte[] _tmp_31 = UUIDUtil.convertUUIDToByte(conversationId);
      _statement.bindBlob(_argIndex, _tmp_31);
    }
    _argIndex = 6;
    // With the flag 0 the CASE in ORDER BY yields NULL for every row, so all rows tie on the first
    // key and createdAt DESC alone decides the order.
    final int _tmp_32 = orderByActivityDescending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_32);
    _argIndex = 7;
    // limit fills both the zero test and the LIMIT value. Parameter 7 decides between no limit and
    // the value in parameter 8.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 8;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: no transaction is opened, so each relation query below runs as its own read and can
    // see writes made in between.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DatabaseConversationWithRelated>>() {
      @Override
      public List<DatabaseConversationWithRelated> call() throws Exception {
        // true again, because the rows are walked once for keys and once to build results.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfDeveloperName = CursorUtil.getColumnIndexOrThrow(_cursor, "developerName");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfInboundHighWatermarkEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "inboundHighWatermarkEntryId");
          final int _cursorIndexOfOutboundHighWatermarkEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "outboundHighWatermarkEntryId");
          final int _cursorIndexOfLastActivityTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivityTimestamp");
          final int _cursorIndexOfPreChatSubmissionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "preChatSubmissionTimestamp");
          final int _cursorIndexOfIsTermsAndConditionsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isTermsAndConditionsEnabled");
          final int _cursorIndexOfIsTermsAndConditionsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isTermsAndConditionsRequired");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
          final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursor, "errorType");
          final HashMap<ByteBuffer, ArrayList<DatabaseParticipantWithRelated>> _collectionParticipants = new HashMap<ByteBuffer, ArrayList<DatabaseParticipantWithRelated>>();
          final HashMap<ByteBuffer, ArrayList<DatabasePreChatFieldWithChoiceList>> _collectionPreChatFields = new HashMap<ByteBuffer, ArrayList<DatabasePreChatFieldWithChoiceList>>();
          final ArrayMap<String, DatabaseConversationEntryWithRelated> _collectionInboundHighWatermarkEntry = new ArrayMap<String, DatabaseConversationEntryWithRelated>();
          final ArrayMap<String, DatabaseConversationEntryWithRelated> _collectionOutboundHighWatermarkEntry = new ArrayMap<String, DatabaseConversationEntryWithRelated>();
          final HashMap<ByteBuffer, ArrayList<DatabaseActiveParticipant>> _collectionActiveParticipants = new HashMap<ByteBuffer, ArrayList<DatabaseActiveParticipant>>();
          final LongSparseArray<DatabaseConversationEntryWithRelated> _collectionLastActivity = new LongSparseArray<DatabaseConversationEntryWithRelated>();
          final HashMap<ByteBuffer, ArrayList<DatabaseConversationEntryWithRelated>> _collectionClientMenuEntries = new HashMap<ByteBuffer, ArrayList<DatabaseConversationEntryWithRelated>>();
          // Same first pass as in read: collects identifier blobs, watermark ids and activity
          // timestamps as keys for the seven relation maps.
          while (_cursor.moveToNext()) {
            final ByteBuffer _tmpKey;
            _tmpKey = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
            if (!_collectionParticipants.containsKey(_tmpKey)) {
              _collectionParticipants.put(_tmpKey, new ArrayList<DatabaseParticipantWithRelated>());
            }
            final ByteBuffer _tmpKey_1;
            _tmpKey_1 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
            if (!_collectionPreChatFields.containsKey(_tmpKey_1)) {
              _collectionPreChatFields.put(_tmpKey_1, new ArrayList<DatabasePreChatFieldWithChoiceList>());
            }
            if (!_cursor.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) {
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfInboundHighWatermarkEntryId);
              _collectionInboundHighWatermarkEntry.put(_tmpKey_2, null);
            }
            if (!_cursor.isNull(_cursorIndexOfOutboundHighWatermarkEntryId)) {
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfOutboundHighWatermarkEntryId);
              _collectionOutboundHighWatermarkEntry.put(_tmpKey_3, null);
            }
            final ByteBuffer _tmpKey_4;
            _tmpKey_4 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
            if (!_collectionActiveParticipants.containsKey(_tmpKey_4)) {
              _collectionActiveParticipants.put(_tmpKey_4, new ArrayList<DatabaseActiveParticipant>());
            }
            final long _tmpKey_5;
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfLastActivityTimestamp);
            // Conversations sharing a lastActivityTimestamp collapse into one key here and get the
            // same entry object in the second pass.
            _collectionLastActivity.put(_tmpKey_5, null);
            final ByteBuffer _tmpKey_6;
            _tmpKey_6 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
            if (!_collectionClientMenuEntries.containsKey(_tmpKey_6)) {
              _collectionClientMenuEntries.put(_tmpKey_6, new ArrayList<DatabaseConversationEntryWithRelated>());
            }
          }
          // Rewinds so the building loop below starts from the first row again.
          _cursor.moveToPosition(-1);
          // The same seven fetchers as in read, filling the same seven maps, before any item is
          // assembled.
          __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipantWithRelated(_collectionParticipants);
          __fetchRelationshipDatabasePreChatFieldAscomSalesforceAndroidSmiDatabaseRoomModelPrechatChoicelistDatabasePreChatFieldWithChoiceList(_collectionPreChatFields);
          __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated(_collectionInboundHighWatermarkEntry);
          __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated(_collectionOutboundHighWatermarkEntry);
          __fetchRelationshipDatabaseActiveParticipantAscomSalesforceAndroidSmiDatabaseRoomModelViewsDatabaseActiveParticipant(_collectionActiveParticipants);
          __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_1(_collectionLastActivity);
          __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_2(_collectionClientMenuEntries);
          // Sized to the row count. The second pass adds one item per row in cursor order, which
          // is the ORDER BY order.
          final List<DatabaseConversationWithRelated> _result = new ArrayList<DatabaseConversationWithRelated>(_cursor.getCount());
          // The cursor was rewound to -1 above, so moveToNext starts at the first row.
          while (_cursor.moveToNext()) {
            final DatabaseConversationWithRelated _item;
            final DatabaseConversation _tmpConversation;
            final UUID _tmpIdentifier;
            final byte[] _tmp_33;
            _tmp_33 = _cursor.getBlob(_cursorIndexOfIdentifier);
            _tmpIdentifier = UUIDUtil.convertByteToUUID(_tmp_33);
            final String _tmpDeveloperName;
            _tmpDeveloperName = _cursor.getString(_cursorIndexOfDeveloperName);
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final String _tmpInboundHighWatermarkEntryId;
            if (_cursor.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) {
              _tmpInboundHighWatermarkEntryId = null;
            } else {
              _tmpInboundHighWatermarkEntryId = _cursor.getString(_cursorIndexOfInboundHighWatermarkEntryId);
            }
            final String _tmpOutboundHighWatermarkEntryId;
            if (_cursor.isNull(_cursorIndexOfOutboundHighWatermarkEntryId)) {
              _tmpOutboundHighWatermarkEntryId = null;
            } else {
              _tmpOutboundHighWatermarkEntryId = _cursor.getString(_cursorIndexOfOutboundHighWatermarkEntryId);
            }
            final long _tmpLastActivityTimestamp;
            _tmpLastActivityTimestamp = _cursor.getLong(_cursorIndexOfLastActivityTimestamp);
            final Long _tmpPreChatSubmissionTimestamp;
            if (_cursor.isNull(_cursorIndexOfPreChatSubmissionTimestamp)) {
              _tmpPreChatSubmissionTimestamp = null;
            } else {
              _tmpPreChatSubmissionTimestamp = _cursor.getLong(_cursorIndexOfPreChatSubmissionTimestamp);
            }
            final DatabaseTermsAndConditions _tmpTermsAndConditions;
            // Terms object rebuilt as in read: null only when all five terms columns are NULL.
            if (_cursor.isNull(_cursorIndexOfIsTermsAndConditionsEnabled) && _cursor.isNull(_cursorIndexOfIsTermsAndConditionsRequired) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfIsChecked) && _cursor.isNull(_cursorIndexOfErrorType)) {
              _tmpTermsAndConditions = null;
            } else {
              final boolean _tmpIsTermsAndConditionsEnabled;
              final int _tmp_34;
              _tmp_34 = _cursor.getInt(_cursorIndexOfIsTermsAndConditionsEnabled);
              _tmpIsTermsAndConditionsEnabled = _tmp_34 != 0;
              final Boolean _tmpIsTermsAndConditionsRequired;
              final Integer _tmp_35;
              if (_cursor.isNull(_cursorIndexOfIsTermsAndConditionsRequired)) {
                _tmp_35 = null;
              } else {
                _tmp_35 = _cursor.getInt(_cursorIndexOfIsTermsAndConditionsRequired);
              }
              _tmpIsTermsAndConditionsRequired = _tmp_35 == null ? null : _tmp_35 != 0;
              final String _tmpLabel;
              if (_cursor.isNull(_cursorIndexOfLabel)) {
                _tmpLabel = null;
              } else {
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
              }
              final boolean _tmpIsChecked;
              final int _tmp_36;
              _tmp_36 = _cursor.getInt(_cursorIndexOfIsChecked);
              _tmpIsChecked = _tmp_36 != 0;
              final PreChatErrorType _tmpErrorType;
              final String _tmp_37;
              if (_cursor.isNull(_cursorIndexOfErrorType)) {
                _tmp_37 = null;
              } else {
                _tmp_37 = _cursor.getString(_cursorIndexOfErrorType);
              }
              _tmpErrorType = _tmp_37 == null ? null : PreChatErrorTypeConverter.stringToStatus(_tmp_37);
              _tmpTermsAndConditions = new DatabaseTermsAndConditions(_tmpIsTermsAndConditionsEnabled,_tmpIsTermsAndConditionsRequired,_tmpLabel,_tmpIsChecked,_tmpErrorType);
            }
            // endedAt comes from the name-based helper, which returns null when the column is
            // missing or NULL.
            _tmpConversation = new DatabaseConversation(_tmpIdentifier,_tmpDeveloperName,_tmpCreatedAt,_tmpInboundHighWatermarkEntryId,_tmpOutboundHighWatermarkEntryId,_tmpLastActivityTimestamp,_tmpPreChatSubmissionTimestamp,_tmpTermsAndConditions,endedAt(_cursor));
            final ArrayList<DatabaseParticipantWithRelated> _tmpParticipantsCollection;
            final ByteBuffer _tmpKey_38;
            _tmpKey_38 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
            // Non-null, since every identifier got an empty list in the first pass.
            _tmpParticipantsCollection = _collectionParticipants.get(_tmpKey_38);
            final ArrayList<DatabasePreChatFieldWithChoiceList> _tmpPreChatFieldsCollection;
            final ByteBuffer _tmpKey_39;
            _tmpKey_39 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
            _tmpPreChatFieldsCollection = _collectionPreChatFields.get(_tmpKey_39);
            final DatabaseConversationEntryWithRelated _tmpInboundHighWatermarkEntry;
            if (!_cursor.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) {
              final String _tmpKey_40;
              _tmpKey_40 = _cursor.getString(_cursorIndexOfInboundHighWatermarkEntryId);
              _tmpInboundHighWatermarkEntry = _collectionInboundHighWatermarkEntry.get(_tmpKey_40);
            } else {
              _tmpInboundHighWatermarkEntry = null;
            }
            final DatabaseConversationEntryWithRelated _tmpOutboundHighWatermarkEntry;
            if (!_cursor.isNull(_cursorIndexOfOutboundHighWatermarkEntryId)) {
              final String _tmpKey_41;
              _tmpKey_41 = _cursor.getString(_cursorIndexOfOutboundHighWatermarkEntryId);
              _tmpOutboundHighWatermarkEntry = _collectionOutboundHighWatermarkEntry.get(_tmpKey_41);
            } else {
              _tmpOutboundHighWatermarkEntry = null;
            }
            final ArrayList<DatabaseActiveParticipant> _tmpActiveParticipantsCollection;
            final ByteBuffer _tmpKey_42;
            _tmpKey_42 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
            _tmpActiveParticipantsCollection = _collectionActiveParticipants.get(_tmpKey_42);
            final DatabaseConversationEntryWithRelated _tmpLastActivity;
            final long _tmpKey_43;
            _tmpKey_43 = _cursor.getLong(_cursorIndexOfLastActivityTimestamp);
            // null when no entry has a transcriptedTimestamp equal to this row's
            // lastActivityTimestamp.
            _tmpLastActivity = _collectionLastActivity.get(_tmpKey_43);
            final ArrayList<DatabaseConversationEntryWithRelated> _tmpClientMenuEntriesCollection;
            final ByteBuffer _tmpKey_44;
            _tmpKey_44 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
            _tmpClientMenuEntriesCollection = _collectionClientMenuEntries.get(_tmpKey_44);
            _item = new DatabaseConversationWithRelated(_tmpConversation,_tmpParticipantsCollection,_tmpPreChatFieldsCollection,_tmpInboundHighWatermarkEntry,_tmpOutboundHighWatermarkEntry,_tmpActiveParticipantsCollection,_tmpLastActivity,_tmpClientMenuEntriesCollection);
            _result.add(_item);
          }
          // An empty list when no row matched; the method never returns null.
          return _result;
        } finally {
          _cursor.close();
          // The statement is released here because this callable runs only once, unlike the Flow
          // version.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same query and assembly as readList, returned as a Flow that re-runs the callable whenever any
  // listed table changes. Edits to entries, messages, forms or participants therefore emit a fresh
  // list too.
  @Override
  public Flow<List<DatabaseConversationWithRelated>> readListAsFlow(final int limit, final UUID conversationId, final long timestamp, final boolean orderByActivityDescending, final boolean isOlderThanTimestamp) {
    // Same query text as readList, with the same eight parameters bound in the same order below.
    final String _sql = "\n            \n            SELECT * FROM DatabaseConversation\n            WHERE\n                CASE WHEN ? THEN IFNULL(createdAt, 0) < ?\n                    ELSE IFNULL(createdAt, 0) > ? END\n                AND CASE WHEN ? IS NOT NULL THEN identifier = ?\n                    ELSE identifier = identifier END\n            ORDER BY\n                CASE WHEN ? THEN lastActivityTimestamp END DESC,\n                createdAt DESC\n        \n            LIMIT CASE WHEN ? = 0 THEN -1\n                ELSE ? END\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    final int _tmp_45 = isOlderThanTimestamp ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_45);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 4;
    // A null id binds NULL to both id slots, so no identifier filter applies.
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      final byte[] _tmp_46 = UUIDUtil.convertUUIDToByte(conversationId);
      _statement.bindBlob(_argIndex, _tmp_46);
    }
    _argIndex = 5;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      final byte[] _tmp_47 = UUIDUtil.convertUUIDToByte(conversationId);
      _statement.bindBlob(_argIndex, _tmp_47);
    }
    _argIndex = 6;
    final int _tmp_48 = orderByActivityDescending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_48);
    _argIndex = 7;
    // limit 0 again means every matching row, because LIMIT -1 is unbounded in SQLite.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 8;
    _statement.bindLong(_argIndex, limit);
    // The table list covers every table the relation fetchers read, not only DatabaseConversation.
    // A table left out here would not trigger a new emission when it changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"DatabaseConversationParticipantCrossRef", "DatabaseChoiceListValue", "DatabasePreChatField", "DatabaseConversationEntryParticipantCrossRef", "DatabaseParticipant", "DatabaseAttachment", "DatabaseOptionItem", "DatabaseChoicesResponse", "DatabaseItemWithInteractionsCrossRef", "DatabaseItemWithInteractions", "DatabaseCarousel", "DatabaseRichLink", "DatabaseWebView", "DatabaseFormOptionItemCrossRef", "DatabaseSelectInput", "DatabaseDatePickerInput", "DatabaseTextInput", "DatabaseSingleInputSection", "DatabaseFormInputs", "DatabaseFormOptionItemSelectionCrossRef", "DatabaseInputValue", "DatabaseRecordResult", "DatabaseFormError", "DatabaseFormResponse", "DatabaseMessage", "DatabaseStreamingToken", "DatabaseRoutingResult", "DatabaseRoutingWorkResult", "DatabaseEntriesParticipantCrossRef", "DatabaseParticipantMenu", "DatabaseEntries", "DatabaseConversationEntry", "DatabaseActiveParticipant", "DatabaseConversation"}, new Callable<List<DatabaseConversationWithRelated>>() {
      // Runs once per emission on Room's query executor, with the statement bound once above and
      // reused each time.
      @Override
      public List<DatabaseConversationWithRelated> call() throws Exception {
        // true because the rows are walked twice, as in readList.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfDeveloperName = CursorUtil.getColumnIndexOrThrow(_cursor, "developerName");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfInboundHighWatermarkEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "inboundHighWatermarkEntryId");
          final int _cursorIndexOfOutboundHighWatermarkEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "outboundHighWatermarkEntryId");
          final int _cursorIndexOfLastActivityTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivityTimestamp");
          final int _cursorIndexOfPreChatSubmissionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "preChatSubmissionTimestamp");
          final int _cursorIndexOfIsTermsAndConditionsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isTermsAndConditionsEnabled");
          final int _cursorIndexOfIsTermsAndConditionsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isTermsAndConditionsRequired");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
          final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursor, "errorType");
          final HashMap<ByteBuffer, ArrayList<DatabaseParticipantWithRelated>> _collectionParticipants = new HashMap<ByteBuffer, ArrayList<DatabaseParticipantWithRelated>>();
          final HashMap<ByteBuffer, ArrayList<DatabasePreChatFieldWithChoiceList>> _collectionPreChatFields = new HashMap<ByteBuffer, ArrayList<DatabasePreChatFieldWithChoiceList>>();
          final ArrayMap<String, DatabaseConversationEntryWithRelated> _collectionInboundHighWatermarkEntry = new ArrayMap<String, DatabaseConversationEntryWithRelated>();
          final ArrayMap<String, DatabaseConversationEntryWithRelated> _collectionOutboundHighWatermarkEntry = new ArrayMap<String, DatabaseConversationEntryWithRelated>();
          final HashMap<ByteBuffer, ArrayList<DatabaseActiveParticipant>> _collectionActiveParticipants = new HashMap<ByteBuffer, ArrayList<DatabaseActiveParticipant>>();
          final LongSparseArray<DatabaseConversationEntryWithRelated> _collectionLastActivity = new LongSparseArray<DatabaseConversationEntryWithRelated>();
          final HashMap<ByteBuffer, ArrayList<DatabaseConversationEntryWithRelated>> _collectionClientMenuEntries = new HashMap<ByteBuffer, ArrayList<DatabaseConversationEntryWithRelated>>();
          // First pass over this emission's rows, collecting relation keys; the maps are new on
          // every run, so nothing carries over between emissions.
          while (_cursor.moveToNext()) {
            final ByteBuffer _tmpKey;
            _tmpKey = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
            if (!_collectionParticipants.containsKey(_tmpKey)) {
              _collectionParticipants.put(_tmpKey, new ArrayList<DatabaseParticipantWithRelated>());
            }
            final ByteBuffer _tmpKey_1;
            _tmpKey_1 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
            if (!_collectionPreChatFields.containsKey(_tmpKey_1)) {
              _collectionPreChatFields.put(_tmpKey_1, new ArrayList<DatabasePreChatFieldWithChoiceList>());
            }
            if (!_cursor.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) {
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfInboundHighWatermarkEntryId);
              _collectionInboundHighWatermarkEntry.put(_tmpKey_2, null);
            }
            if (!_cursor.isNull(_cursorIndexOfOutboundHighWatermarkEntryId)) {
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfOutboundHighWatermarkEntryId);
              _collectionOutboundHighWatermarkEntry.put(_tmpKey_3, null);
            }
            final ByteBuffer _tmpKey_4;
            _tmpKey_4 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
            if (!_collectionActiveParticipants.containsKey(_tmpKey_4)) {
              _collectionActiveParticipants.put(_tmpKey_4, new ArrayList<DatabaseActiveParticipant>());
            }
            final long _tmpKey_5;
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfLastActivityTimestamp);
            _collectionLastActivity.put(_tmpKey_5, null);
            final ByteBuffer _tmpKey_6;
            _tmpKey_6 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
            if (!_collectionClientMenuEntries.containsKey(_tmpKey_6)) {
              _collectionClientMenuEntries.put(_tmpKey_6, new ArrayList<DatabaseConversationEntryWithRelated>());
            }
          }
          // Rewinds before the relation fetches and the building pass.
          _cursor.moveToPosition(-1);
          // The fetchers run on every emission, so a change in any related table yields fully
          // refreshed relations.
          __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipantWithRelated(_collectionParticipants);
          __fetchRelationshipDatabasePreChatFieldAscomSalesforceAndroidSmiDatabaseRoomModelPrechatChoicelistDatabasePreChatFieldWithChoiceList(_collectionPreChatFields);
          __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated(_collectionInboundHighWatermarkEntry);
          __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated(_collectionOutboundHighWatermarkEntry);
          __fetchRelationshipDatabaseActiveParticipantAscomSalesforceAndroidSmiDatabaseRoomModelViewsDatabaseActiveParticipant(_collectionActiveParticipants);
          __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_1(_collectionLastActivity);
          __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_2(_collectionClientMenuEntries);
          // Sized to the row count; one item per row, in query order.
          final List<DatabaseConversationWithRelated> _result = new ArrayList<DatabaseConversationWithRelated>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DatabaseConversationWithRelated _item;
            final DatabaseConversation _tmpConversation;
            final UUID _tmpIdentifier;
            final byte[] _tmp_49;
            _tmp_49 = _cursor.getBlob(_cursorIndexOfIdentifier);
            _tmpIdentifier = UUIDUtil.convertByteToUUID(_tmp_49);
            final String _tmpDeveloperName;
            _tmpDeveloperName = _cursor.getString(_cursorIndexOfDeveloperName);
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final String _tmpInboundHighWatermarkEntryId;
            if (_cursor.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) {
              _tmpInboundHighWatermarkEntryId = null;
            } else {
              _tmpInboundHighWatermarkEntryId = _cursor.getString(_cursorIndexOfInboundHighWatermarkEntryId);
            }
            final String _tmpOutboundHighWatermarkEntryId;
            if (_cursor.isNull(_cursorIndexOfOutboundHighWatermarkEntryId)) {
              _tmpOutboundHighWatermarkEntryId = null;
            } else {
              _tmpOutboundHighWatermarkEntryId = _cursor.getString(_cursorIndexOfOutboundHighWatermarkEntryId);
            }
            final long _tmpLastActivityTimestamp;
            _tmpLastActivityTimestamp = _cursor.getLong(_cursorIndexOfLastActivityTimestamp);
            final Long _tmpPreChatSubmissionTimestamp;
            if (_cursor.isNull(_cursorIndexOfPreChatSubmissionTimestamp)) {
              _tmpPreChatSubmissionTimestamp = null;
            } else {
              _tmpPreChatSubmissionTimestamp = _cursor.getLong(_cursorIndexOfPreChatSubmissionTimestamp);
            }
            final DatabaseTermsAndConditions _tmpTermsAndConditions;
            if (_cursor.isNull(_cursorIndexOfIsTermsAndConditionsEnabled) && _cursor.isNull(_cursorIndexOfIsTermsAndConditionsRequired) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfIsChecked) && _cursor.isNull(_cursorIndexOfErrorType)) {
              _tmpTermsAndConditions = null;
            } else {
              final boolean _tmpIsTermsAndConditionsEnabled;
              final int _tmp_50;
              _tmp_50 = _cursor.getInt(_cursorIndexOfIsTermsAndConditionsEnabled);
              _tmpIsTermsAndConditionsEnabled = _tmp_50 != 0;
              final Boolean _tmpIsTermsAndConditionsRequired;
              final Integer _tmp_51;
              if (_cursor.isNull(_cursorIndexOfIsTermsAndConditionsRequired)) {
                _tmp_51 = null;
              } else {
                _tmp_51 = _cursor.getInt(_cursorIndexOfIsTermsAndConditionsRequired);
              }
              _tmpIsTermsAndConditionsRequired = _tmp_51 == null ? null : _tmp_51 != 0;
              final String _tmpLabel;
              if (_cursor.isNull(_cursorIndexOfLabel)) {
                _tmpLabel = null;
              } else {
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
              }
              final boolean _tmpIsChecked;
              final int _tmp_52;
              _tmp_52 = _cursor.getInt(_cursorIndexOfIsChecked);
              _tmpIsChecked = _tmp_52 != 0;
              final PreChatErrorType _tmpErrorType;
              final String _tmp_53;
              if (_cursor.isNull(_cursorIndexOfErrorType)) {
                _tmp_53 = null;
              } else {
                _tmp_53 = _cursor.getString(_cursorIndexOfErrorType);
              }
              _tmpErrorType = _tmp_53 == null ? null : PreChatErrorTypeConverter.stringToStatus(_tmp_53);
              _tmpTermsAndConditions = new DatabaseTermsAndConditions(_tmpIsTermsAndConditionsEnabled,_tmpIsTermsAndConditionsRequired,_tmpLabel,_tmpIsChecked,_tmpErrorType);
            }
            // endedAt is read per row by column name through the helper.
            _tmpConversation = new DatabaseConversation(_tmpIdentifier,_tmpDeveloperName,_tmpCreatedAt,_tmpInboundHighWatermarkEntryId,_tmpOutboundHighWatermarkEntryId,_tmpLastActivityTimestamp,_tmpPreChatSubmissionTimestamp,_tmpTermsAndConditions,endedAt(_cursor));
            final ArrayList<DatabaseParticipantWithRelated> _tmpParticipantsCollection;
            final ByteBuffer _tmpKey_54;
            _tmpKey_54 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
            _tmpParticipantsCollection = _collectionParticipants.get(_tmpKey_54);
            final ArrayList<DatabasePreChatFieldWithChoiceList> _tmpPreChatFieldsCollection;
            final ByteBuffer _tmpKey_55;
            _tmpKey_55 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
            _tmpPreChatFieldsCollection = _collectionPreChatFields.get(_tmpKey_55);
            final DatabaseConversationEntryWithRelated _tmpInboundHighWatermarkEntry;
            if (!_cursor.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) {
              final String _tmpKey_56;
              _tmpKey_56 = _cursor.getString(_cursorIndexOfInboundHighWatermarkEntryId);
              _tmpInboundHighWatermarkEntry = _collectionInboundHighWatermarkEntry.get(_tmpKey_56);
            } else {
              _tmpInboundHighWatermarkEntry = null;
            }
            final DatabaseConversationEntryWithRelated _tmpOutboundHighWatermarkEntry;
            if (!_cursor.isNull(_cursorIndexOfOutboundHighWatermarkEntryId)) {
              final String _tmpKey_57;
              _tmpKey_57 = _cursor.getString(_cursorIndexOfOutboundHighWatermarkEntryId);
              _tmpOutboundHighWatermarkEntry = _collectionOutboundHighWatermarkEntry.get(_tmpKey_57);
            } else {
              _tmpOutboundHighWatermarkEntry = null;
            }
            final ArrayList<DatabaseActiveParticipant> _tmpActiveParticipantsCollection;
            final ByteBuffer _tmpKey_58;
            _tmpKey_58 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
            _tmpActiveParticipantsCollection = _collectionActiveParticipants.get(_tmpKey_58);
            final DatabaseConversationEntryWithRelated _tmpLastActivity;
            final long _tmpKey_59;
            _tmpKey_59 = _cursor.getLong(_cursorIndexOfLastActivityTimestamp);
            _tmpLastActivity = _collectionLastActivity.get(_tmpKey_59);
            final ArrayList<DatabaseConversationEntryWithRelated> _tmpClientMenuEntriesCollection;
            final ByteBuffer _tmpKey_60;
            _tmpKey_60 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
            _tmpClientMenuEntriesCollection = _collectionClientMenuEntries.get(_tmpKey_60);
            _item = new DatabaseConversationWithRelated(_tmpConversation,_tmpParticipantsCollection,_tmpPreChatFieldsCollection,_tmpInboundHighWatermarkEntry,_tmpOutboundHighWatermarkEntry,_tmpActiveParticipantsCollection,_tmpLastActivity,_tmpClientMenuEntriesCollection);
            _result.add(_item);
          }
          // Emitted as a new list each time the flow re-runs.
          return _result;
        } finally {
          // Only the cursor closes here. The statement is reused on every run of the flow and is
          // released in finalize instead.
          _cursor.close();
        }
      }

      // Releases the pooled statement when the callable is garbage collected, because the flow may
      // call it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same filter and order as readList without its LIMIT. LimitOffsetPagingSource adds LIMIT and
  // OFFSET for each page and invalidates itself when a listed table changes.
  @Override
  public PagingSource<Integer, DatabaseConversationWithRelated> readPagedList(final UUID conversationId, final long timestamp, final boolean orderByActivityDescending, final boolean isOlderThanTimestamp) {
    // No LIMIT clause, because paging supplies its own. The ORDER BY must stay stable across pages
    // for offsets to line up.
    final String _sql = "\n            SELECT * FROM DatabaseConversation\n            WHERE\n                CASE WHEN ? THEN IFNULL(createdAt, 0) < ?\n                    ELSE IFNULL(createdAt, 0) > ? END\n                AND CASE WHEN ? IS NOT NULL THEN identifier = ?\n                    ELSE identifier = identifier END\n            ORDER BY\n                CASE WHEN ? THEN lastActivityTimestamp END DESC,\n                createdAt DESC\n        ";
    // Six parameters: the two limit slots of readList are absent, and the rest keep the same
    // positions.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // Flag bound as 1 or 0; 1 keeps rows created before timestamp, 0 keeps rows created after it.
    final int _tmp_61 = isOlderThanTimestamp ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_61);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 4;
    // A null id binds NULL to both slots, so pages span all conversations that pass the time
    // filter.
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      final byte[] _tmp_62 = UUIDUtil.convertUUIDToByte(conversationId);
      _statement.bindBlob(_argIndex, _tmp_62);
    }
    _argIndex = 5;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      final byte[] _tmp_63 = UUIDUtil.convertUUIDToByte(conversationId);
      _statement.bindBlob(_argIndex, _tmp_63);
    }
    _argIndex = 6;
    // 1 adds lastActivityTimestamp DESC as the first sort key; 0 leaves only createdAt DESC.
    final int _tmp_64 = orderByActivityDescending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_64);
    // The table list matches the Flow version, so a change in any related table invalidates the
    // paging source and reloads pages.
    return new LimitOffsetPagingSource<DatabaseConversationWithRelated>(_statement, __db, "DatabaseConversationParticipantCrossRef", "DatabaseChoiceListValue", "DatabasePreChatField", "DatabaseConversationEntryParticipantCrossRef", "DatabaseParticipant", "DatabaseAttachment", "DatabaseOptionItem", "DatabaseChoicesResponse", "DatabaseItemWithInteractionsCrossRef", "DatabaseItemWithInteractions", "DatabaseCarousel", "DatabaseRichLink", "DatabaseWebView", "DatabaseFormOptionItemCrossRef", "DatabaseSelectInput", "DatabaseDatePickerInput", "DatabaseTextInput", "DatabaseSingleInputSection", "DatabaseFormInputs", "DatabaseFormOptionItemSelectionCrossRef", "DatabaseInputValue", "DatabaseRecordResult", "DatabaseFormError", "DatabaseFormResponse", "DatabaseMessage", "DatabaseStreamingToken", "DatabaseRoutingResult", "DatabaseRoutingWorkResult", "DatabaseEntriesParticipantCrossRef", "DatabaseParticipantMenu", "DatabaseEntries", "DatabaseConversationEntry", "DatabaseActiveParticipant", "DatabaseConversation") {
      // Called with the cursor for one page. Relations are fetched only for the rows of that page,
      // so each page costs its own set of relation queries.
      @Override
      protected List<DatabaseConversationWithRelated> convertRows(final Cursor _cursor) {
        final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
        final int _cursorIndexOfDeveloperName = CursorUtil.getColumnIndexOrThrow(_cursor, "developerName");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfInboundHighWatermarkEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "inboundHighWatermarkEntryId");
        final int _cursorIndexOfOutboundHighWatermarkEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "outboundHighWatermarkEntryId");
        final int _cursorIndexOfLastActivityTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivityTimestamp");
        final int _cursorIndexOfPreChatSubmissionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "preChatSubmissionTimestamp");
        final int _cursorIndexOfIsTermsAndConditionsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isTermsAndConditionsEnabled");
        final int _cursorIndexOfIsTermsAndConditionsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isTermsAndConditionsRequired");
        final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
        final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
        final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursor, "errorType");
        final HashMap<ByteBuffer, ArrayList<DatabaseParticipantWithRelated>> _collectionParticipants = new HashMap<ByteBuffer, ArrayList<DatabaseParticipantWithRelated>>();
        final HashMap<ByteBuffer, ArrayList<DatabasePreChatFieldWithChoiceList>> _collectionPreChatFields = new HashMap<ByteBuffer, ArrayList<DatabasePreChatFieldWithChoiceList>>();
        final ArrayMap<String, DatabaseConversationEntryWithRelated> _collectionInboundHighWatermarkEntry = new ArrayMap<String, DatabaseConversationEntryWithRelated>();
        final ArrayMap<String, DatabaseConversationEntryWithRelated> _collectionOutboundHighWatermarkEntry = new ArrayMap<String, DatabaseConversationEntryWithRelated>();
        final HashMap<ByteBuffer, ArrayList<DatabaseActiveParticipant>> _collectionActiveParticipants = new HashMap<ByteBuffer, ArrayList<DatabaseActiveParticipant>>();
        final LongSparseArray<DatabaseConversationEntryWithRelated> _collectionLastActivity = new LongSparseArray<DatabaseConversationEntryWithRelated>();
        final HashMap<ByteBuffer, ArrayList<DatabaseConversationEntryWithRelated>> _collectionClientMenuEntries = new HashMap<ByteBuffer, ArrayList<DatabaseConversationEntryWithRelated>>();
        // First pass for this page only, collecting keys for the seven relation maps.
        while (_cursor.moveToNext()) {
          final ByteBuffer _tmpKey;
          _tmpKey = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
          if (!_collectionParticipants.containsKey(_tmpKey)) {
            _collectionParticipants.put(_tmpKey, new ArrayList<DatabaseParticipantWithRelated>());
          }
          final ByteBuffer _tmpKey_1;
          _tmpKey_1 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
          if (!_collectionPreChatFields.containsKey(_tmpKey_1)) {
            _collectionPreChatFields.put(_tmpKey_1, new ArrayList<DatabasePreChatFieldWithChoiceList>());
          }
          if (!_cursor.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) {
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfInboundHighWatermarkEntryId);
            _collectionInboundHighWatermarkEntry.put(_tmpKey_2, null);
          }
          if (!_cursor.isNull(_cursorIndexOfOutboundHighWatermarkEntryId)) {
            final String _tmpKey_3;
            _tmpKey_3 = _cursor.getString(_cursorIndexOfOutboundHighWatermarkEntryId);
            _collectionOutboundHighWatermarkEntry.put(_tmpKey_3, null);
          }
          final ByteBuffer _tmpKey_4;
          _tmpKey_4 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
          if (!_collectionActiveParticipants.containsKey(_tmpKey_4)) {
            _collectionActiveParticipants.put(_tmpKey_4, new ArrayList<DatabaseActiveParticipant>());
          }
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfLastActivityTimestamp);
          _collectionLastActivity.put(_tmpKey_5, null);
          final ByteBuffer _tmpKey_6;
          _tmpKey_6 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
          if (!_collectionClientMenuEntries.containsKey(_tmpKey_6)) {
            _collectionClientMenuEntries.put(_tmpKey_6, new ArrayList<DatabaseConversationEntryWithRelated>());
          }
        }
        // Rewinds the page cursor before the fetches and the building pass.
        _cursor.moveToPosition(-1);
        // The same seven fetchers, scoped to this page's keys.
        __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipantWithRelated(_collectionParticipants);
        __fetchRelationshipDatabasePreChatFieldAscomSalesforceAndroidSmiDatabaseRoomModelPrechatChoicelistDatabasePreChatFieldWithChoiceList(_collectionPreChatFields);
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated(_collectionInboundHighWatermarkEntry);
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated(_collectionOutboundHighWatermarkEntry);
        __fetchRelationshipDatabaseActiveParticipantAscomSalesforceAndroidSmiDatabaseRoomModelViewsDatabaseActiveParticipant(_collectionActiveParticipants);
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_1(_collectionLastActivity);
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_2(_collectionClientMenuEntries);
        // One item per row of the page, in page order.
        final List<DatabaseConversationWithRelated> _result = new ArrayList<DatabaseConversationWithRelated>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DatabaseConversationWithRelated _item;
          final DatabaseConversation _tmpConversation;
          final UUID _tmpIdentifier;
          final byte[] _tmp_65;
          _tmp_65 = _cursor.getBlob(_cursorIndexOfIdentifier);
          _tmpIdentifier = UUIDUtil.convertByteToUUID(_tmp_65);
          final String _tmpDeveloperName;
          _tmpDeveloperName = _cursor.getString(_cursorIndexOfDeveloperName);
          final Long _tmpCreatedAt;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          final String _tmpInboundHighWatermarkEntryId;
          if (_cursor.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) {
            _tmpInboundHighWatermarkEntryId = null;
          } else {
            _tmpInboundHighWatermarkEntryId = _cursor.getString(_cursorIndexOfInboundHighWatermarkEntryId);
          }
          final String _tmpOutboundHighWatermarkEntryId;
          if (_cursor.isNull(_cursorIndexOfOutboundHighWatermarkEntryId)) {
            _tmpOutboundHighWatermarkEntryId = null;
          } else {
            _tmpOutboundHighWatermarkEntryId = _cursor.getString(_cursorIndexOfOutboundHighWatermarkEntryId);
          }
          final long _tmpLastActivityTimestamp;
          _tmpLastActivityTimestamp = _cursor.getLong(_cursorIndexOfLastActivityTimestamp);
          final Long _tmpPreChatSubmissionTimestamp;
          if (_cursor.isNull(_cursorIndexOfPreChatSubmissionTimestamp)) {
            _tmpPreChatSubmissionTimestamp = null;
          } else {
            _tmpPreChatSubmissionTimestamp = _cursor.getLong(_cursorIndexOfPreChatSubmissionTimestamp);
          }
          final DatabaseTermsAndConditions _tmpTermsAndConditions;
          if (_cursor.isNull(_cursorIndexOfIsTermsAndConditionsEnabled) && _cursor.isNull(_cursorIndexOfIsTermsAndConditionsRequired) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfIsChecked) && _cursor.isNull(_cursorIndexOfErrorType)) {
            _tmpTermsAndConditions = null;
          } else {
            final boolean _tmpIsTermsAndConditionsEnabled;
            final int _tmp_66;
            _tmp_66 = _cursor.getInt(_cursorIndexOfIsTermsAndConditionsEnabled);
            _tmpIsTermsAndConditionsEnabled = _tmp_66 != 0;
            final Boolean _tmpIsTermsAndConditionsRequired;
            final Integer _tmp_67;
            if (_cursor.isNull(_cursorIndexOfIsTermsAndConditionsRequired)) {
              _tmp_67 = null;
            } else {
              _tmp_67 = _cursor.getInt(_cursorIndexOfIsTermsAndConditionsRequired);
            }
            _tmpIsTermsAndConditionsRequired = _tmp_67 == null ? null : _tmp_67 != 0;
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final boolean _tmpIsChecked;
            final int _tmp_68;
            _tmp_68 = _cursor.getInt(_cursorIndexOfIsChecked);
            _tmpIsChecked = _tmp_68 != 0;
            final PreChatErrorType _tmpErrorType;
            final String _tmp_69;
            if (_cursor.isNull(_cursorIndexOfErrorType)) {
              _tmp_69 = null;
            } else {
              _tmp_69 = _cursor.getString(_cursorIndexOfErrorType);
            }
            _tmpErrorType = _tmp_69 == null ? null : PreChatErrorTypeConverter.stringToStatus(_tmp_69);
            _tmpTermsAndConditions = new DatabaseTermsAndConditions(_tmpIsTermsAndConditionsEnabled,_tmpIsTermsAndConditionsRequired,_tmpLabel,_tmpIsChecked,_tmpErrorType);
          }
          // endedAt is read by name through the helper for each row of the page.
          _tmpConversation = new DatabaseConversation(_tmpIdentifier,_tmpDeveloperName,_tmpCreatedAt,_tmpInboundHighWatermarkEntryId,_tmpOutboundHighWatermarkEntryId,_tmpLastActivityTimestamp,_tmpPreChatSubmissionTimestamp,_tmpTermsAndConditions,endedAt(_cursor));
          final ArrayList<DatabaseParticipantWithRelated> _tmpParticipantsCollection;
          final ByteBuffer _tmpKey_70;
          _tmpKey_70 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
          _tmpParticipantsCollection = _collectionParticipants.get(_tmpKey_70);
          final ArrayList<DatabasePreChatFieldWithChoiceList> _tmpPreChatFieldsCollection;
          final ByteBuffer _tmpKey_71;
          _tmpKey_71 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
          _tmpPreChatFieldsCollection = _collectionPreChatFields.get(_tmpKey_71);
          final DatabaseConversationEntryWithRelated _tmpInboundHighWatermarkEntry;
          if (!_cursor.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) {
            final String _tmpKey_72;
            _tmpKey_72 = _cursor.getString(_cursorIndexOfInboundHighWatermarkEntryId);
            _tmpInboundHighWatermarkEntry = _collectionInboundHighWatermarkEntry.get(_tmpKey_72);
          } else {
            _tmpInboundHighWatermarkEntry = null;
          }
          final DatabaseConversationEntryWithRelated _tmpOutboundHighWatermarkEntry;
          if (!_cursor.isNull(_cursorIndexOfOutboundHighWatermarkEntryId)) {
            final String _tmpKey_73;
            _tmpKey_73 = _cursor.getString(_cursorIndexOfOutboundHighWatermarkEntryId);
            _tmpOutboundHighWatermarkEntry = _collectionOutboundHighWatermarkEntry.get(_tmpKey_73);
          } else {
            _tmpOutboundHighWatermarkEntry = null;
          }
          final ArrayList<DatabaseActiveParticipant> _tmpActiveParticipantsCollection;
          final ByteBuffer _tmpKey_74;
          _tmpKey_74 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
          _tmpActiveParticipantsCollection = _collectionActiveParticipants.get(_tmpKey_74);
          final DatabaseConversationEntryWithRelated _tmpLastActivity;
          final long _tmpKey_75;
          _tmpKey_75 = _cursor.getLong(_cursorIndexOfLastActivityTimestamp);
          _tmpLastActivity = _collectionLastActivity.get(_tmpKey_75);
          final ArrayList<DatabaseConversationEntryWithRelated> _tmpClientMenuEntriesCollection;
          final ByteBuffer _tmpKey_76;
          _tmpKey_76 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfIdentifier));
          _tmpClientMenuEntriesCollection = _collectionClientMenuEntries.get(_tmpKey_76);
          _item = new DatabaseConversationWithRelated(_tmpConversation,_tmpParticipantsCollection,_tmpPreChatFieldsCollection,_tmpInboundHighWatermarkEntry,_tmpOutboundHighWatermarkEntry,_tmpActiveParticipantsCollection,_tmpLastActivity,_tmpClientMenuEntriesCollection);
          _result.add(_item);
        }
        // Returned to the paging source as this page's items; no statement handling is needed
        // here, since the paging source owns the statement.
        return _result;
      }
    };
  }

  // Deletes the row with this identifier through the shared statement and returns how many rows
  // were removed.
  @Override
  public Object delete(final UUID conversationId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens. The outer
        // finally returns it to Room even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        final byte[] _tmp_77 = UUIDUtil.convertUUIDToByte(conversationId);
        // The identifier is bound as the same blob form the adapters store.
        _stmt.bindBlob(_argIndex, _tmp_77);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the affected row count; 0 means no row had that
            // identifier.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Hands the statement back so the next call can reuse it.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  // Changes only the inbound watermark entry id of the row with this identifier and returns the
  // updated row count, 1 or 0.
  @Override
  public Object updatePartial(final ConversationInboundHighWatermarkUpdate conversationInboundHighWatermarkUpdate, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the partial object and runs its UPDATE OR ABORT statement in this
          // transaction.
          final int _total = __updateAdapterOfConversationInboundHighWatermarkUpdateAsDatabaseConversation.handle(conversationInboundHighWatermarkUpdate);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Changes only the outbound watermark entry id of the row with this identifier and returns the
  // updated row count.
  @Override
  public Object updatePartial(final ConversationOutboundHighWatermarkUpdate conversationOutboundHighWatermarkUpdate, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Same transaction pattern as the inbound partial update, using the outbound adapter.
          final int _total = __updateAdapterOfConversationOutboundHighWatermarkUpdateAsDatabaseConversation.handle(conversationOutboundHighWatermarkUpdate);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Sets lastActivityTimestamp and returns the updated row count. This also changes which entry
  // the reads attach as last activity, since they match it against transcriptedTimestamp.
  @Override
  public Object updateLastActivityTimestamp(final UUID conversationId, final long lastActivityTimestamp, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastActivityTimestamp.acquire();
        int _argIndex = 1;
        // Parameter 1 is the timestamp and parameter 2 the identifier, matching the order of the
        // shared statement's placeholders.
        _stmt.bindLong(_argIndex, lastActivityTimestamp);
        _argIndex = 2;
        final byte[] _tmp_78 = UUIDUtil.convertUUIDToByte(conversationId);
        _stmt.bindBlob(_argIndex, _tmp_78);
        try {
          __db.beginTransaction();
          try {
            // Returns 0 when no row has this identifier.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateLastActivityTimestamp.release(_stmt);
        }
      }
    }, $completion);
  }

  // Stores endedAt for one conversation and returns the updated row count. The reads pick it up
  // through the endedAt helper.
  @Override
  public Object updateEndedAtTimestamp(final UUID conversationId, final long endedAt, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEndedAtTimestamp.acquire();
        int _argIndex = 1;
        // endedAt is a primitive long here, so this method cannot clear the column back to NULL.
        _stmt.bindLong(_argIndex, endedAt);
        _argIndex = 2;
        final byte[] _tmp_79 = UUIDUtil.convertUUIDToByte(conversationId);
        _stmt.bindBlob(_argIndex, _tmp_79);
        try {
          __db.beginTransaction();
          try {
            // The count of rows changed, 0 when the identifier is unknown.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateEndedAtTimestamp.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every conversation with this developerName and returns how many were removed; 0 when
  // none match.
  @Override
  public Object delete(final String developerName, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
        int _argIndex = 1;
        // Bound as a string; the match is an exact equality on developerName.
        _stmt.bindString(_argIndex, developerName);
        try {
          __db.beginTransaction();
          try {
            // Can be larger than 1, because developerName is not the key used elsewhere in this
            // class.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete_1.release(_stmt);
        }
      }
    }, $completion);
  }

  // Fills each conversation's participant list through the DatabaseConversationParticipantCrossRef
  // junction joined to DatabaseParticipant on subject. Keys are identifier blobs, and lists must
  // already be in the map, since rows whose key has no list are skipped.
  private void __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipantWithRelated(final HashMap<ByteBuffer, ArrayList<DatabaseParticipantWithRelated>> _map) {
    final Set<ByteBuffer> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so no query runs and the map is left as given.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above Room's bind-parameter cap, RelationUtil splits the map into chunks under the cap and
    // calls this method again on each, so no single statement exceeds it. For example, 1500 keys
    // with a cap of 999 run as one query of 999 keys and one of 501.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipantWithRelated(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds the SELECT with one placeholder per key; three keys give IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,`DatabaseParticipant`.`displayName` AS `displayName`,_junction.`identifier` FROM `DatabaseConversationParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`identifier` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, since the IN list is the only parameter source.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (ByteBuffer _item : __mapKeySet) {
      // array() returns the blob wrapped in the first pass, so the exact bytes that were read are
      // bound back.
      _stmt.bindBlob(_argIndex, _item.array());
      _argIndex++;
    }
    // false: this cursor is read once, so no in-memory copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The junction key is the seventh selected column, after the six participant columns, so its
      // position is fixed instead of looked up by name.
      final int _itemKeyIndex = 6; // _junction.identifier;
      while (_cursor.moveToNext()) {
        final ByteBuffer _tmpKey;
        _tmpKey = ByteBuffer.wrap(_cursor.getBlob(_itemKeyIndex));
        final ArrayList<DatabaseParticipantWithRelated> _tmpRelation = _map.get(_tmpKey);
        // Rows whose key has no list in the map are ignored; in chunked calls, each chunk only
        // holds its own keys.
        if (_tmpRelation != null) {
          final DatabaseParticipantWithRelated _item_1;
          final DatabaseParticipant _tmpParticipant;
          final String _tmpSubject;
          // Columns are read by position in the SELECT order: subject, isLocal, app, role,
          // context, displayName.
          _tmpSubject = _cursor.getString(0);
          final boolean _tmpIsLocal;
          final int _tmp_80;
          _tmp_80 = _cursor.getInt(1);
          // isLocal is stored as an integer; any non-zero value becomes true.
          _tmpIsLocal = _tmp_80 != 0;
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
          // displayName is read without a NULL check, unlike app, role and context.
          _tmpDisplayName = _cursor.getString(5);
          _tmpParticipant = new DatabaseParticipant(_tmpSubject,_tmpIsLocal,_tmpApp,_tmpRole,_tmpContext,_tmpDisplayName);
          _item_1 = new DatabaseParticipantWithRelated(_tmpParticipant);
          // Appends to the list shared with the caller's map, which is how the result reaches the
          // conversation being built.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each conversation's pre-chat field list from DatabasePreChatField by conversationId, and
  // gives each field its choice-list values through a nested fetch keyed by choiceListId.
  private void __fetchRelationshipDatabasePreChatFieldAscomSalesforceAndroidSmiDatabaseRoomModelPrechatChoicelistDatabasePreChatFieldWithChoiceList(final HashMap<ByteBuffer, ArrayList<DatabasePreChatFieldWithChoiceList>> _map) {
    final Set<ByteBuffer> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Over the cap, the map is split into chunks and this method runs per chunk; with list
    // relations the lists are filled in place.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipDatabasePreChatFieldAscomSalesforceAndroidSmiDatabaseRoomModelPrechatChoicelistDatabasePreChatFieldWithChoiceList(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eleven columns in a fixed order; the positions read below, such as 9 for choiceListId,
    // depend on it.
    _stringBuilder.append("SELECT `name`,`order`,`type`,`required`,`maxLength`,`userInput`,`errorType`,`isHidden`,`conversationId`,`choiceListId`,`display` FROM `DatabasePreChatField` WHERE `conversationId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (ByteBuffer _item : __mapKeySet) {
      _stmt.bindBlob(_argIndex, _item.array());
      _argIndex++;
    }
    // true: the cursor is walked twice, once for choice-list keys and once to build the fields.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Looked up by name. If the column is missing, the method returns early and every list stays
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "conversationId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Keyed by choiceListId, with one shared list per distinct id.
      final ArrayMap<String, ArrayList<DatabaseChoiceListValue>> _collectionChoiceListValues = new ArrayMap<String, ArrayList<DatabaseChoiceListValue>>();
      while (_cursor.moveToNext()) {
        // Column 9 is choiceListId; a field without one adds no key.
        if (!_cursor.isNull(9)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(9);
          if (!_collectionChoiceListValues.containsKey(_tmpKey)) {
            _collectionChoiceListValues.put(_tmpKey, new ArrayList<DatabaseChoiceListValue>());
          }
        }
      }
      // Rewinds before the nested fetch and the building pass.
      _cursor.moveToPosition(-1);
      // Choice-list values are fetched once for all distinct ids before any field is built, so the
      // lists are complete when fields take them.
      __fetchRelationshipDatabaseChoiceListValueAscomSalesforceAndroidSmiDatabaseRoomModelPrechatChoicelistDatabaseChoiceListValue(_collectionChoiceListValues);
      while (_cursor.moveToNext()) {
        final ByteBuffer _tmpKey;
        // Reads the conversation id blob of this field to pick the conversation's list.
        _tmpKey = ByteBuffer.wrap(_cursor.getBlob(_itemKeyIndex));
        final ArrayList<DatabasePreChatFieldWithChoiceList> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DatabasePreChatFieldWithChoiceList _item_1;
          final DatabasePreChatField _tmpPreChatField;
          final String _tmpName;
          _tmpName = _cursor.getString(0);
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(1);
          final String _tmpType;
          _tmpType = _cursor.getString(2);
          final boolean _tmpRequired;
          final int _tmp_81;
          _tmp_81 = _cursor.getInt(3);
          _tmpRequired = _tmp_81 != 0;
          final int _tmpMaxLength;
          _tmpMaxLength = _cursor.getInt(4);
          final String _tmpUserInput;
          _tmpUserInput = _cursor.getString(5);
          final PreChatErrorType _tmpErrorType;
          final String _tmp_82;
          _tmp_82 = _cursor.getString(6);
          // Column 6 is passed straight to the converter with no NULL check before it.
          _tmpErrorType = PreChatErrorTypeConverter.stringToStatus(_tmp_82);
          final boolean _tmpIsHidden;
          final int _tmp_83;
          _tmp_83 = _cursor.getInt(7);
          _tmpIsHidden = _tmp_83 != 0;
          final UUID _tmpConversationId;
          final byte[] _tmp_84;
          _tmp_84 = _cursor.getBlob(8);
          // The field keeps its own conversation UUID, decoded from the blob in column 8.
          _tmpConversationId = UUIDUtil.convertByteToUUID(_tmp_84);
          final String _tmpChoiceListId;
          if (_cursor.isNull(9)) {
            _tmpChoiceListId = null;
          } else {
            _tmpChoiceListId = _cursor.getString(9);
          }
          final String _tmpDisplay;
          _tmpDisplay = _cursor.getString(10);
          _tmpPreChatField = new DatabasePreChatField(_tmpName,_tmpOrder,_tmpType,_tmpRequired,_tmpMaxLength,_tmpUserInput,_tmpErrorType,_tmpIsHidden,_tmpConversationId,_tmpChoiceListId,_tmpDisplay);
          final ArrayList<DatabaseChoiceListValue> _tmpChoiceListValuesCollection;
          // A field with a NULL choiceListId gets a fresh empty list. Fields with an id share the
          // list from the nested fetch, so fields naming the same choice list hold the same list
          // object.
          if (!_cursor.isNull(9)) {
            final String _tmpKey_85;
            _tmpKey_85 = _cursor.getString(9);
            _tmpChoiceListValuesCollection = _collectionChoiceListValues.get(_tmpKey_85);
          } else {
            _tmpChoiceListValuesCollection = new ArrayList<DatabaseChoiceListValue>();
          }
          _item_1 = new DatabasePreChatFieldWithChoiceList(_tmpPreChatField,_tmpChoiceListValuesCollection);
          // Added to the conversation's list in cursor order; the order column is not used for
          // sorting here.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Resolves entry ids to DatabaseConversationEntry rows with their related data; used for both
  // watermark maps. Each entry found replaces the null placeholder under its entryId, and ids with
  // no row keep null.
  private void __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated(final ArrayMap<String, DatabaseConversationEntryWithRelated> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // false marks a single-valued relation, so after each chunk RelationUtil copies that chunk's
      // filled values back into this map.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eleven entry columns in a fixed order; entryId is at position 7 and identifier at 2, which
    // the key reads below rely on.
    _stringBuilder.append("SELECT `senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode` FROM `DatabaseConversationEntry` WHERE `entryId` IN (");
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
    // true: the cursor is walked twice, once for nested keys and once to build entries.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Missing entryId column ends the method early, leaving every placeholder null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "entryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final ArrayMap<String, DatabaseParticipant> _collectionSender = new ArrayMap<String, DatabaseParticipant>();
      final ArrayMap<String, DatabaseMessageWithRelated> _collectionAbstractMessage = new ArrayMap<String, DatabaseMessageWithRelated>();
      final ArrayMap<String, ArrayList<DatabaseStreamingToken>> _collectionRelatedStreamingTokens = new ArrayMap<String, ArrayList<DatabaseStreamingToken>>();
      final ArrayMap<String, DatabaseMessageWithRelated> _collectionReply = new ArrayMap<String, DatabaseMessageWithRelated>();
      final ArrayMap<String, DatabaseRoutingResult> _collectionRoutingResult = new ArrayMap<String, DatabaseRoutingResult>();
      final ArrayMap<String, DatabaseRoutingWorkResult> _collectionRoutingWorkResult = new ArrayMap<String, DatabaseRoutingWorkResult>();
      final ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>> _collectionEntries = new ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>>();
      // First pass: sender, message, routing and entries relations are keyed by entryId in column
      // 7, while streaming tokens and reply are keyed by identifier in column 2.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(7);
        _collectionSender.put(_tmpKey, null);
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(7);
        _collectionAbstractMessage.put(_tmpKey_1, null);
        final String _tmpKey_2;
        _tmpKey_2 = _cursor.getString(2);
        // Streaming tokens are a list relation, so each identifier gets an empty list once and
        // keeps it.
        if (!_collectionRelatedStreamingTokens.containsKey(_tmpKey_2)) {
          _collectionRelatedStreamingTokens.put(_tmpKey_2, new ArrayList<DatabaseStreamingToken>());
        }
        final String _tmpKey_3;
        _tmpKey_3 = _cursor.getString(2);
        _collectionReply.put(_tmpKey_3, null);
        final String _tmpKey_4;
        _tmpKey_4 = _cursor.getString(7);
        _collectionRoutingResult.put(_tmpKey_4, null);
        final String _tmpKey_5;
        _tmpKey_5 = _cursor.getString(7);
        _collectionRoutingWorkResult.put(_tmpKey_5, null);
        final String _tmpKey_6;
        _tmpKey_6 = _cursor.getString(7);
        if (!_collectionEntries.containsKey(_tmpKey_6)) {
          _collectionEntries.put(_tmpKey_6, new ArrayList<DatabaseEntriesWithRelated>());
        }
      }
      // Rewinds before the nested fetches and the building pass.
      _cursor.moveToPosition(-1);
      // Sender: the participant reached through DatabaseConversationEntryParticipantCrossRef for
      // this entryId.
      __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_collectionSender);
      // The message whose entryId equals this entry's entryId, with its components.
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_collectionAbstractMessage);
      // Streaming tokens whose targetMessageIdentifier equals this entry's identifier.
      __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(_collectionRelatedStreamingTokens);
      // Reply: the message whose inReplyToMessageId equals this entry's identifier.
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_collectionReply);
      __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_collectionRoutingResult);
      __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_collectionRoutingWorkResult);
      // DatabaseEntries rows with this entryId, each with its participant and menu.
      __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_collectionEntries);
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only entries asked for are built; with chunked calls, other keys belong to other chunks.
        if (_map.containsKey(_tmpKey)) {
          final DatabaseConversationEntryWithRelated _item_1;
          final DatabaseConversationEntry _tmpConversationEntry;
          final String _tmpSenderDisplayName;
          _tmpSenderDisplayName = _cursor.getString(0);
          final UUID _tmpConversationId;
          final byte[] _tmp_86;
          _tmp_86 = _cursor.getBlob(1);
          _tmpConversationId = UUIDUtil.convertByteToUUID(_tmp_86);
          final String _tmpIdentifier;
          _tmpIdentifier = _cursor.getString(2);
          final ConversationEntryType _tmpEntryType;
          // The entry type is stored by enum name; an unknown name throws IllegalArgumentException
          // and fails the whole read.
          _tmpEntryType = __ConversationEntryType_stringToEnum(_cursor.getString(3));
          final Long _tmpTranscriptedTimestamp;
          if (_cursor.isNull(4)) {
            _tmpTranscriptedTimestamp = null;
          } else {
            _tmpTranscriptedTimestamp = _cursor.getLong(4);
          }
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(5);
          final ConversationEntryStatus _tmpStatus;
          final int _tmp_87;
          _tmp_87 = _cursor.getInt(6);
          // Status is stored as an integer and turned back into the enum by
          // ConversationEntryStatusConverter.
          _tmpStatus = ConversationEntryStatusConverter.intToStatus(_tmp_87);
          final String _tmpEntryId;
          _tmpEntryId = _cursor.getString(7);
          final boolean _tmpIsDirty;
          final int _tmp_88;
          _tmp_88 = _cursor.getInt(8);
          _tmpIsDirty = _tmp_88 != 0;
          final DatabaseNetworkError _tmpError;
          // The embedded network error is null only when both errorMessage and errorCode are NULL;
          // one set value is enough to build it.
          if (_cursor.isNull(9) && _cursor.isNull(10)) {
            _tmpError = null;
          } else {
            final String _tmpErrorMessage;
            if (_cursor.isNull(9)) {
              _tmpErrorMessage = null;
            } else {
              _tmpErrorMessage = _cursor.getString(9);
            }
            final Integer _tmpErrorCode;
            if (_cursor.isNull(10)) {
              _tmpErrorCode = null;
            } else {
              _tmpErrorCode = _cursor.getInt(10);
            }
            _tmpError = new DatabaseNetworkError(_tmpErrorMessage,_tmpErrorCode);
          }
          _tmpConversationEntry = new DatabaseConversationEntry(_tmpSenderDisplayName,_tmpConversationId,_tmpIdentifier,_tmpEntryType,_tmpTranscriptedTimestamp,_tmpTimestamp,_tmpStatus,_tmpError,_tmpEntryId,_tmpIsDirty);
          final DatabaseParticipant _tmpSender;
          final String _tmpKey_89;
          _tmpKey_89 = _cursor.getString(7);
          _tmpSender = _collectionSender.get(_tmpKey_89);
          // Every entry must have a sender reached through the entry-participant junction. Without
          // one the whole read fails with IllegalStateException.
          if (_tmpSender == null) {
            throw new IllegalStateException("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.");
          }
          final DatabaseMessageWithRelated _tmpAbstractMessage;
          final String _tmpKey_90;
          _tmpKey_90 = _cursor.getString(7);
          _tmpAbstractMessage = _collectionAbstractMessage.get(_tmpKey_90);
          final ArrayList<DatabaseStreamingToken> _tmpRelatedStreamingTokensCollection;
          final String _tmpKey_91;
          _tmpKey_91 = _cursor.getString(2);
          _tmpRelatedStreamingTokensCollection = _collectionRelatedStreamingTokens.get(_tmpKey_91);
          final DatabaseMessageWithRelated _tmpReply;
          final String _tmpKey_92;
          _tmpKey_92 = _cursor.getString(2);
          // null when no message replies to this entry's identifier.
          _tmpReply = _collectionReply.get(_tmpKey_92);
          final DatabaseRoutingResult _tmpRoutingResult;
          final String _tmpKey_93;
          _tmpKey_93 = _cursor.getString(7);
          _tmpRoutingResult = _collectionRoutingResult.get(_tmpKey_93);
          final DatabaseRoutingWorkResult _tmpRoutingWorkResult;
          final String _tmpKey_94;
          _tmpKey_94 = _cursor.getString(7);
          _tmpRoutingWorkResult = _collectionRoutingWorkResult.get(_tmpKey_94);
          final ArrayList<DatabaseEntriesWithRelated> _tmpEntriesCollection;
          final String _tmpKey_95;
          _tmpKey_95 = _cursor.getString(7);
          _tmpEntriesCollection = _collectionEntries.get(_tmpKey_95);
          // The final relation argument is passed as null; only the seven relations fetched above
          // are filled.
          _item_1 = new DatabaseConversationEntryWithRelated(_tmpConversationEntry,_tmpSender,_tmpAbstractMessage,_tmpRelatedStreamingTokensCollection,_tmpReply,_tmpRoutingResult,_tmpRoutingWorkResult,_tmpEntriesCollection,null);
          // Overwrites the placeholder. If two rows shared an entryId, the later row read would
          // win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each conversation's active-participant list from DatabaseActiveParticipant by
  // conversationId; lists must already be in the map.
  private void __fetchRelationshipDatabaseActiveParticipantAscomSalesforceAndroidSmiDatabaseRoomModelViewsDatabaseActiveParticipant(final HashMap<ByteBuffer, ArrayList<DatabaseActiveParticipant>> _map) {
    final Set<ByteBuffer> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Over the cap, chunks are fetched one by one; the shared lists fill in place, so no copy
      // back is needed.
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipDatabaseActiveParticipantAscomSalesforceAndroidSmiDatabaseRoomModelViewsDatabaseActiveParticipant(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Five columns; conversationId is at position 0 and is also looked up by name below.
    _stringBuilder.append("SELECT `conversationId`,`subject`,`operation`,`entryId`,`transcriptedTimestamp` FROM `DatabaseActiveParticipant` WHERE `conversationId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (ByteBuffer _item : __mapKeySet) {
      _stmt.bindBlob(_argIndex, _item.array());
      _argIndex++;
    }
    // false: read once, so no copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If conversationId cannot be found, the method returns and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "conversationId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final ByteBuffer _tmpKey;
        _tmpKey = ByteBuffer.wrap(_cursor.getBlob(_itemKeyIndex));
        // Rows for conversations not in the map are skipped.
        final ArrayList<DatabaseActiveParticipant> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DatabaseActiveParticipant _item_1;
          final UUID _tmpConversationId;
          final byte[] _tmp_96;
          _tmp_96 = _cursor.getBlob(0);
          _tmpConversationId = UUIDUtil.convertByteToUUID(_tmp_96);
          final String _tmpSubject;
          _tmpSubject = _cursor.getString(1);
          final ParticipantChangedOperation _tmpOperation;
          // The operation is stored by enum name; an unknown name throws IllegalArgumentException.
          _tmpOperation = __ParticipantChangedOperation_stringToEnum(_cursor.getString(2));
          final String _tmpEntryId;
          _tmpEntryId = _cursor.getString(3);
          // transcriptedTimestamp is nullable and stays null when the cell is NULL.
          final Long _tmpTranscriptedTimestamp;
          if (_cursor.isNull(4)) {
            _tmpTranscriptedTimestamp = null;
          } else {
            _tmpTranscriptedTimestamp = _cursor.getLong(4);
          }
          _item_1 = new DatabaseActiveParticipant(_tmpConversationId,_tmpSubject,_tmpOperation,_tmpEntryId,_tmpTranscriptedTimestamp);
          // Appended in cursor order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Resolves last-activity timestamps to the entry whose transcriptedTimestamp equals each one;
  // single-valued, so at most one entry per timestamp.
  private void __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_1(final LongSparseArray<DatabaseConversationEntryWithRelated> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // false: single-valued, so each chunk's results are copied back into this sparse array.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_1(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same eleven entry columns as the entryId fetcher, but filtered on transcriptedTimestamp.
    _stringBuilder.append("SELECT `senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode` FROM `DatabaseConversationEntry` WHERE `transcriptedTimestamp` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // LongSparseArray keys are iterated by index with keyAt, in ascending key order, one bound
    // parameter per key.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // true: the cursor is walked twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Looked up by name; a missing column leaves every placeholder null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "transcriptedTimestamp");
      if (_itemKeyIndex == -1) {
        return;
      }
      final ArrayMap<String, DatabaseParticipant> _collectionSender = new ArrayMap<String, DatabaseParticipant>();
      final ArrayMap<String, DatabaseMessageWithRelated> _collectionAbstractMessage = new ArrayMap<String, DatabaseMessageWithRelated>();
      final ArrayMap<String, ArrayList<DatabaseStreamingToken>> _collectionRelatedStreamingTokens = new ArrayMap<String, ArrayList<DatabaseStreamingToken>>();
      final ArrayMap<String, DatabaseMessageWithRelated> _collectionReply = new ArrayMap<String, DatabaseMessageWithRelated>();
      final ArrayMap<String, DatabaseRoutingResult> _collectionRoutingResult = new ArrayMap<String, DatabaseRoutingResult>();
      final ArrayMap<String, DatabaseRoutingWorkResult> _collectionRoutingWorkResult = new ArrayMap<String, DatabaseRoutingWorkResult>();
      final ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>> _collectionEntries = new ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>>();
      // First pass keyed the same way as the entryId fetcher: entryId for sender, message, routing
      // and entries, identifier for tokens and reply.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(7);
        _collectionSender.put(_tmpKey, null);
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(7);
        _collectionAbstractMessage.put(_tmpKey_1, null);
        final String _tmpKey_2;
        _tmpKey_2 = _cursor.getString(2);
        if (!_collectionRelatedStreamingTokens.containsKey(_tmpKey_2)) {
          _collectionRelatedStreamingTokens.put(_tmpKey_2, new ArrayList<DatabaseStreamingToken>());
        }
        final String _tmpKey_3;
        _tmpKey_3 = _cursor.getString(2);
        _collectionReply.put(_tmpKey_3, null);
        final String _tmpKey_4;
        _tmpKey_4 = _cursor.getString(7);
        _collectionRoutingResult.put(_tmpKey_4, null);
        final String _tmpKey_5;
        _tmpKey_5 = _cursor.getString(7);
        _collectionRoutingWorkResult.put(_tmpKey_5, null);
        final String _tmpKey_6;
        _tmpKey_6 = _cursor.getString(7);
        if (!_collectionEntries.containsKey(_tmpKey_6)) {
          _collectionEntries.put(_tmpKey_6, new ArrayList<DatabaseEntriesWithRelated>());
        }
      }
      // Rewinds before the nested fetches.
      _cursor.moveToPosition(-1);
      // The same seven nested fetches as the entryId fetcher, over the entries this timestamp
      // query returned.
      __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_collectionSender);
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_collectionAbstractMessage);
      __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(_collectionRelatedStreamingTokens);
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_collectionReply);
      __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_collectionRoutingResult);
      __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_collectionRoutingWorkResult);
      __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_collectionEntries);
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // The key is the entry's transcriptedTimestamp. IN never matches NULL, so every row here
        // has a value.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DatabaseConversationEntryWithRelated _item_1;
          final DatabaseConversationEntry _tmpConversationEntry;
          final String _tmpSenderDisplayName;
          _tmpSenderDisplayName = _cursor.getString(0);
          final UUID _tmpConversationId;
          final byte[] _tmp_97;
          _tmp_97 = _cursor.getBlob(1);
          _tmpConversationId = UUIDUtil.convertByteToUUID(_tmp_97);
          final String _tmpIdentifier;
          _tmpIdentifier = _cursor.getString(2);
          final ConversationEntryType _tmpEntryType;
          // Unknown entry type names throw IllegalArgumentException.
          _tmpEntryType = __ConversationEntryType_stringToEnum(_cursor.getString(3));
          final Long _tmpTranscriptedTimestamp;
          if (_cursor.isNull(4)) {
            _tmpTranscriptedTimestamp = null;
          } else {
            _tmpTranscriptedTimestamp = _cursor.getLong(4);
          }
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(5);
          final ConversationEntryStatus _tmpStatus;
          final int _tmp_98;
          _tmp_98 = _cursor.getInt(6);
          _tmpStatus = ConversationEntryStatusConverter.intToStatus(_tmp_98);
          final String _tmpEntryId;
          _tmpEntryId = _cursor.getString(7);
          final boolean _tmpIsDirty;
          final int _tmp_99;
          _tmp_99 = _cursor.getInt(8);
          _tmpIsDirty = _tmp_99 != 0;
          final DatabaseNetworkError _tmpError;
          if (_cursor.isNull(9) && _cursor.isNull(10)) {
            _tmpError = null;
          } else {
            final String _tmpErrorMessage;
            if (_cursor.isNull(9)) {
              _tmpErrorMessage = null;
            } else {
              _tmpErrorMessage = _cursor.getString(9);
            }
            final Integer _tmpErrorCode;
            if (_cursor.isNull(10)) {
              _tmpErrorCode = null;
            } else {
              _tmpErrorCode = _cursor.getInt(10);
            }
            _tmpError = new DatabaseNetworkError(_tmpErrorMessage,_tmpErrorCode);
          }
          _tmpConversationEntry = new DatabaseConversationEntry(_tmpSenderDisplayName,_tmpConversationId,_tmpIdentifier,_tmpEntryType,_tmpTranscriptedTimestamp,_tmpTimestamp,_tmpStatus,_tmpError,_tmpEntryId,_tmpIsDirty);
          final DatabaseParticipant _tmpSender;
          final String _tmpKey_100;
          _tmpKey_100 = _cursor.getString(7);
          _tmpSender = _collectionSender.get(_tmpKey_100);
          // A missing sender fails the read with IllegalStateException, as in the entryId fetcher.
          if (_tmpSender == null) {
            throw new IllegalStateException("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.");
          }
          final DatabaseMessageWithRelated _tmpAbstractMessage;
          final String _tmpKey_101;
          _tmpKey_101 = _cursor.getString(7);
          _tmpAbstractMessage = _collectionAbstractMessage.get(_tmpKey_101);
          final ArrayList<DatabaseStreamingToken> _tmpRelatedStreamingTokensCollection;
          final String _tmpKey_102;
          _tmpKey_102 = _cursor.getString(2);
          _tmpRelatedStreamingTokensCollection = _collectionRelatedStreamingTokens.get(_tmpKey_102);
          final DatabaseMessageWithRelated _tmpReply;
          final String _tmpKey_103;
          _tmpKey_103 = _cursor.getString(2);
          _tmpReply = _collectionReply.get(_tmpKey_103);
          final DatabaseRoutingResult _tmpRoutingResult;
          final String _tmpKey_104;
          _tmpKey_104 = _cursor.getString(7);
          _tmpRoutingResult = _collectionRoutingResult.get(_tmpKey_104);
          final DatabaseRoutingWorkResult _tmpRoutingWorkResult;
          final String _tmpKey_105;
          _tmpKey_105 = _cursor.getString(7);
          _tmpRoutingWorkResult = _collectionRoutingWorkResult.get(_tmpKey_105);
          final ArrayList<DatabaseEntriesWithRelated> _tmpEntriesCollection;
          final String _tmpKey_106;
          _tmpKey_106 = _cursor.getString(7);
          _tmpEntriesCollection = _collectionEntries.get(_tmpKey_106);
          _item_1 = new DatabaseConversationEntryWithRelated(_tmpConversationEntry,_tmpSender,_tmpAbstractMessage,_tmpRelatedStreamingTokensCollection,_tmpReply,_tmpRoutingResult,_tmpRoutingWorkResult,_tmpEntriesCollection,null);
          // If several entries share a transcriptedTimestamp, the row read last replaces the
          // earlier ones; two entries at 1700 leave only the second under key 1700.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each conversation's menu entry list with the entries named by its
  // DatabaseActiveParticipant rows, joined on entryId and keyed by the junction conversationId.
  private void __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_2(final HashMap<ByteBuffer, ArrayList<DatabaseConversationEntryWithRelated>> _map) {
    final Set<ByteBuffer> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // true: list relation, chunked over the cap and filled in place.
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_2(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eleven entry columns followed by the junction conversationId, so the key sits at position
    // 11.
    _stringBuilder.append("SELECT `DatabaseConversationEntry`.`senderDisplayName` AS `senderDisplayName`,`DatabaseConversationEntry`.`conversationId` AS `conversationId`,`DatabaseConversationEntry`.`identifier` AS `identifier`,`DatabaseConversationEntry`.`entryType` AS `entryType`,`DatabaseConversationEntry`.`transcriptedTimestamp` AS `transcriptedTimestamp`,`DatabaseConversationEntry`.`timestamp` AS `timestamp`,`DatabaseConversationEntry`.`status` AS `status`,`DatabaseConversationEntry`.`entryId` AS `entryId`,`DatabaseConversationEntry`.`isDirty` AS `isDirty`,`DatabaseConversationEntry`.`errorMessage` AS `errorMessage`,`DatabaseConversationEntry`.`errorCode` AS `errorCode`,_junction.`conversationId` FROM `DatabaseActiveParticipant` AS _junction INNER JOIN `DatabaseConversationEntry` ON (_junction.`entryId` = `DatabaseConversationEntry`.`entryId`) WHERE _junction.`conversationId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (ByteBuffer _item : __mapKeySet) {
      _stmt.bindBlob(_argIndex, _item.array());
      _argIndex++;
    }
    // true: walked twice, once for nested keys and once to build entries.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The junction conversationId is the twelfth column, after the eleven entry columns.
      final int _itemKeyIndex = 11; // _junction.conversationId;
      final ArrayMap<String, DatabaseParticipant> _collectionSender = new ArrayMap<String, DatabaseParticipant>();
      final ArrayMap<String, DatabaseMessageWithRelated> _collectionAbstractMessage = new ArrayMap<String, DatabaseMessageWithRelated>();
      final ArrayMap<String, ArrayList<DatabaseStreamingToken>> _collectionRelatedStreamingTokens = new ArrayMap<String, ArrayList<DatabaseStreamingToken>>();
      final ArrayMap<String, DatabaseMessageWithRelated> _collectionReply = new ArrayMap<String, DatabaseMessageWithRelated>();
      final ArrayMap<String, DatabaseRoutingResult> _collectionRoutingResult = new ArrayMap<String, DatabaseRoutingResult>();
      final ArrayMap<String, DatabaseRoutingWorkResult> _collectionRoutingWorkResult = new ArrayMap<String, DatabaseRoutingWorkResult>();
      final ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>> _collectionEntries = new ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>>();
      // Nested keys: entryId for sender, message, routing and entries; identifier for tokens and
      // reply.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(7);
        _collectionSender.put(_tmpKey, null);
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(7);
        _collectionAbstractMessage.put(_tmpKey_1, null);
        final String _tmpKey_2;
        _tmpKey_2 = _cursor.getString(2);
        if (!_collectionRelatedStreamingTokens.containsKey(_tmpKey_2)) {
          _collectionRelatedStreamingTokens.put(_tmpKey_2, new ArrayList<DatabaseStreamingToken>());
        }
        final String _tmpKey_3;
        _tmpKey_3 = _cursor.getString(2);
        _collectionReply.put(_tmpKey_3, null);
        final String _tmpKey_4;
        _tmpKey_4 = _cursor.getString(7);
        _collectionRoutingResult.put(_tmpKey_4, null);
        final String _tmpKey_5;
        _tmpKey_5 = _cursor.getString(7);
        _collectionRoutingWorkResult.put(_tmpKey_5, null);
        final String _tmpKey_6;
        _tmpKey_6 = _cursor.getString(7);
        if (!_collectionEntries.containsKey(_tmpKey_6)) {
          _collectionEntries.put(_tmpKey_6, new ArrayList<DatabaseEntriesWithRelated>());
        }
      }
      // Rewinds before the nested fetches.
      _cursor.moveToPosition(-1);
      // Same nested fetches as the other entry fetchers, so menu entries carry the same related
      // data.
      __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_collectionSender);
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_collectionAbstractMessage);
      __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(_collectionRelatedStreamingTokens);
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_collectionReply);
      __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_collectionRoutingResult);
      __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_collectionRoutingWorkResult);
      __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_collectionEntries);
      while (_cursor.moveToNext()) {
        final ByteBuffer _tmpKey;
        // The conversation id blob from the junction picks the list to add to.
        _tmpKey = ByteBuffer.wrap(_cursor.getBlob(_itemKeyIndex));
        final ArrayList<DatabaseConversationEntryWithRelated> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DatabaseConversationEntryWithRelated _item_1;
          final DatabaseConversationEntry _tmpConversationEntry;
          final String _tmpSenderDisplayName;
          _tmpSenderDisplayName = _cursor.getString(0);
          final UUID _tmpConversationId;
          final byte[] _tmp_107;
          _tmp_107 = _cursor.getBlob(1);
          _tmpConversationId = UUIDUtil.convertByteToUUID(_tmp_107);
          final String _tmpIdentifier;
          _tmpIdentifier = _cursor.getString(2);
          final ConversationEntryType _tmpEntryType;
          _tmpEntryType = __ConversationEntryType_stringToEnum(_cursor.getString(3));
          final Long _tmpTranscriptedTimestamp;
          if (_cursor.isNull(4)) {
            _tmpTranscriptedTimestamp = null;
          } else {
            _tmpTranscriptedTimestamp = _cursor.getLong(4);
          }
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(5);
          final ConversationEntryStatus _tmpStatus;
          final int _tmp_108;
          _tmp_108 = _cursor.getInt(6);
          _tmpStatus = ConversationEntryStatusConverter.intToStatus(_tmp_108);
          final String _tmpEntryId;
          _tmpEntryId = _cursor.getString(7);
          final boolean _tmpIsDirty;
          final int _tmp_109;
          _tmp_109 = _cursor.getInt(8);
          _tmpIsDirty = _tmp_109 != 0;
          final DatabaseNetworkError _tmpError;
          if (_cursor.isNull(9) && _cursor.isNull(10)) {
            _tmpError = null;
          } else {
            final String _tmpErrorMessage;
            if (_cursor.isNull(9)) {
              _tmpErrorMessage = null;
            } else {
              _tmpErrorMessage = _cursor.getString(9);
            }
            final Integer _tmpErrorCode;
            if (_cursor.isNull(10)) {
              _tmpErrorCode = null;
            } else {
              _tmpErrorCode = _cursor.getInt(10);
            }
            _tmpError = new DatabaseNetworkError(_tmpErrorMessage,_tmpErrorCode);
          }
          _tmpConversationEntry = new DatabaseConversationEntry(_tmpSenderDisplayName,_tmpConversationId,_tmpIdentifier,_tmpEntryType,_tmpTranscriptedTimestamp,_tmpTimestamp,_tmpStatus,_tmpError,_tmpEntryId,_tmpIsDirty);
          final DatabaseParticipant _tmpSender;
          final String _tmpKey_110;
          _tmpKey_110 = _cursor.getString(7);
          _tmpSender = _collectionSender.get(_tmpKey_110);
          // A missing sender throws IllegalStateException here too, failing the surrounding read.
          if (_tmpSender == null) {
            throw new IllegalStateException("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.");
          }
          final DatabaseMessageWithRelated _tmpAbstractMessage;
          final String _tmpKey_111;
          _tmpKey_111 = _cursor.getString(7);
          _tmpAbstractMessage = _collectionAbstractMessage.get(_tmpKey_111);
          final ArrayList<DatabaseStreamingToken> _tmpRelatedStreamingTokensCollection;
          final String _tmpKey_112;
          _tmpKey_112 = _cursor.getString(2);
          _tmpRelatedStreamingTokensCollection = _collectionRelatedStreamingTokens.get(_tmpKey_112);
          final DatabaseMessageWithRelated _tmpReply;
          final String _tmpKey_113;
          _tmpKey_113 = _cursor.getString(2);
          _tmpReply = _collectionReply.get(_tmpKey_113);
          final DatabaseRoutingResult _tmpRoutingResult;
          final String _tmpKey_114;
          _tmpKey_114 = _cursor.getString(7);
          _tmpRoutingResult = _collectionRoutingResult.get(_tmpKey_114);
          final DatabaseRoutingWorkResult _tmpRoutingWorkResult;
          final String _tmpKey_115;
          _tmpKey_115 = _cursor.getString(7);
          _tmpRoutingWorkResult = _collectionRoutingWorkResult.get(_tmpKey_115);
          final ArrayList<DatabaseEntriesWithRelated> _tmpEntriesCollection;
          final String _tmpKey_116;
          _tmpKey_116 = _cursor.getString(7);
          _tmpEntriesCollection = _collectionEntries.get(_tmpKey_116);
          _item_1 = new DatabaseConversationEntryWithRelated(_tmpConversationEntry,_tmpSender,_tmpAbstractMessage,_tmpRelatedStreamingTokensCollection,_tmpReply,_tmpRoutingResult,_tmpRoutingWorkResult,_tmpEntriesCollection,null);
          // One item per junction row; an entry linked twice to the same conversation appears
          // twice.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each choice list's values from DatabaseChoiceListValue by choiceListId; the lists are
  // created by the pre-chat field fetcher.
  private void __fetchRelationshipDatabaseChoiceListValueAscomSalesforceAndroidSmiDatabaseRoomModelPrechatChoicelistDatabaseChoiceListValue(final ArrayMap<String, ArrayList<DatabaseChoiceListValue>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // true: list relation, filled in place per chunk.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipDatabaseChoiceListValueAscomSalesforceAndroidSmiDatabaseRoomModelPrechatChoicelistDatabaseChoiceListValue(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Seven columns; choiceListId is also looked up by name for the key.
    _stringBuilder.append("SELECT `order`,`choiceListValueName`,`choiceListValueId`,`isDefaultValue`,`label`,`choiceListId`,`conversationId` FROM `DatabaseChoiceListValue` WHERE `choiceListId` IN (");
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
    // false: read once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing choiceListId column returns early and leaves the lists empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "choiceListId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows for choice lists not in the map are skipped.
        final ArrayList<DatabaseChoiceListValue> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DatabaseChoiceListValue _item_1;
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(0);
          final String _tmpChoiceListValueName;
          _tmpChoiceListValueName = _cursor.getString(1);
          final String _tmpChoiceListValueId;
          _tmpChoiceListValueId = _cursor.getString(2);
          final boolean _tmpIsDefaultValue;
          final int _tmp_117;
          _tmp_117 = _cursor.getInt(3);
          // isDefaultValue is stored as an integer; any non-zero value is true.
          _tmpIsDefaultValue = _tmp_117 != 0;
          final String _tmpLabel;
          _tmpLabel = _cursor.getString(4);
          final String _tmpChoiceListId;
          _tmpChoiceListId = _cursor.getString(5);
          final UUID _tmpConversationId;
          final byte[] _tmp_118;
          _tmp_118 = _cursor.getBlob(6);
          // The value keeps its conversation UUID, decoded from the blob in column 6.
          _tmpConversationId = UUIDUtil.convertByteToUUID(_tmp_118);
          _item_1 = new DatabaseChoiceListValue(_tmpOrder,_tmpChoiceListValueName,_tmpChoiceListValueId,_tmpIsDefaultValue,_tmpLabel,_tmpChoiceListId,_tmpConversationId);
          // Appended in cursor order; the order column is not used for sorting here.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Resolves each entryId to one participant through DatabaseConversationEntryParticipantCrossRef
  // joined to DatabaseParticipant on subject; used for the sender relation.
  private void __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(final ArrayMap<String, DatabaseParticipant> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // false: single-valued, so each chunk's results are copied back.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Six participant columns followed by the junction entryId at position 6.
    _stringBuilder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,`DatabaseParticipant`.`displayName` AS `displayName`,_junction.`entryId` FROM `DatabaseConversationEntryParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`entryId` IN (");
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
    // false: read once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Fixed position of the junction entryId in the SELECT list.
      final int _itemKeyIndex = 6; // _junction.entryId;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only entry ids asked for are stored; other rows are skipped.
        if (_map.containsKey(_tmpKey)) {
          final DatabaseParticipant _item_1;
          final String _tmpSubject;
          _tmpSubject = _cursor.getString(0);
          final boolean _tmpIsLocal;
          final int _tmp_119;
          _tmp_119 = _cursor.getInt(1);
          _tmpIsLocal = _tmp_119 != 0;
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
          // displayName is read without a NULL check.
          _tmpDisplayName = _cursor.getString(5);
          _item_1 = new DatabaseParticipant(_tmpSubject,_tmpIsLocal,_tmpApp,_tmpRole,_tmpContext,_tmpDisplayName);
          // Single-valued: with several participants linked to one entry, the last row read is
          // kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Resolves entry ids to the DatabaseMessage with that entryId, with attachment, choices, choices
  // response, carousel, rich link, web view, form and form response filled.
  private void __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(final ArrayMap<String, DatabaseMessageWithRelated> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // false: single-valued, so chunks are copied back.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Seven message columns; entryId is at position 0 and keys every nested relation.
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
    // true: walked twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // A missing entryId column returns early, leaving placeholders null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "entryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final ArrayMap<String, DatabaseAttachment> _collectionAttachment = new ArrayMap<String, DatabaseAttachment>();
      final ArrayMap<String, ArrayList<DatabaseOptionItem>> _collectionChoices = new ArrayMap<String, ArrayList<DatabaseOptionItem>>();
      final ArrayMap<String, ArrayList<DatabaseOptionItem>> _collectionChoicesResponse = new ArrayMap<String, ArrayList<DatabaseOptionItem>>();
      final ArrayMap<String, DatabaseCarouselWithRelated> _collectionCarousel = new ArrayMap<String, DatabaseCarouselWithRelated>();
      final ArrayMap<String, DatabaseRichLink> _collectionRichLink = new ArrayMap<String, DatabaseRichLink>();
      final ArrayMap<String, DatabaseWebView> _collectionWebView = new ArrayMap<String, DatabaseWebView>();
      final ArrayMap<String, DatabaseFormInputsWithRelated> _collectionForm = new ArrayMap<String, DatabaseFormInputsWithRelated>();
      final ArrayMap<String, DatabaseFormResponseWithRelated> _collectionFormResponse = new ArrayMap<String, DatabaseFormResponseWithRelated>();
      // First pass: all eight component relations are keyed by the message's entryId in column 0;
      // list relations get an empty list, single ones a null placeholder.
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
      // Rewinds before the component fetches.
      _cursor.moveToPosition(-1);
      // Single attachment with parentEntryId equal to the message's entryId.
      __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseAttachment(_collectionAttachment);
      // Choices: option items whose parentId equals the entryId.
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem(_collectionChoices);
      // Choices response: option items linked through DatabaseChoicesResponse for the entryId.
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem_1(_collectionChoicesResponse);
      __fetchRelationshipDatabaseCarouselAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseCarouselWithRelated(_collectionCarousel);
      __fetchRelationshipDatabaseRichLinkAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseRichLink(_collectionRichLink);
      __fetchRelationshipDatabaseWebViewAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseWebView(_collectionWebView);
      // The form inputs with their sections, keyed by parentEntryId.
      __fetchRelationshipDatabaseFormInputsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseFormInputsWithRelated(_collectionForm);
      __fetchRelationshipDatabaseFormResponseAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormResponseWithRelated(_collectionFormResponse);
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only messages asked for are built.
        if (_map.containsKey(_tmpKey)) {
          final DatabaseMessageWithRelated _item_1;
          final DatabaseMessage _tmpBase;
          final String _tmpEntryId;
          _tmpEntryId = _cursor.getString(0);
          final ConversationEntryMessageType _tmpMessageType;
          // The message type is stored by enum name; unknown names throw IllegalArgumentException.
          _tmpMessageType = __ConversationEntryMessageType_stringToEnum(_cursor.getString(1));
          final FormatType _tmpFormatType;
          final String _tmp_120;
          _tmp_120 = _cursor.getString(2);
          // The format type string goes through FormatTypeConverter.
          _tmpFormatType = FormatTypeConverter.stringToType(_tmp_120);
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
          // messageReason is nullable; the enum conversion runs only for a non-NULL cell.
          if (_cursor.isNull(5)) {
            _tmpMessageReason = null;
          } else {
            _tmpMessageReason = __MessageReason_stringToEnum(_cursor.getString(5));
          }
          final String _tmpIdentifier;
          _tmpIdentifier = _cursor.getString(6);
          // The last DatabaseMessage argument is passed as null.
          _tmpBase = new DatabaseMessage(_tmpEntryId,_tmpMessageType,_tmpFormatType,_tmpText,_tmpInReplyToMessageId,_tmpMessageReason,_tmpIdentifier,null);
          final DatabaseAttachment _tmpAttachment;
          final String _tmpKey_121;
          _tmpKey_121 = _cursor.getString(0);
          _tmpAttachment = _collectionAttachment.get(_tmpKey_121);
          final ArrayList<DatabaseOptionItem> _tmpChoicesCollection;
          final String _tmpKey_122;
          _tmpKey_122 = _cursor.getString(0);
          _tmpChoicesCollection = _collectionChoices.get(_tmpKey_122);
          final ArrayList<DatabaseOptionItem> _tmpChoicesResponseCollection;
          final String _tmpKey_123;
          _tmpKey_123 = _cursor.getString(0);
          _tmpChoicesResponseCollection = _collectionChoicesResponse.get(_tmpKey_123);
          final DatabaseCarouselWithRelated _tmpCarousel;
          final String _tmpKey_124;
          _tmpKey_124 = _cursor.getString(0);
          _tmpCarousel = _collectionCarousel.get(_tmpKey_124);
          final DatabaseRichLink _tmpRichLink;
          final String _tmpKey_125;
          _tmpKey_125 = _cursor.getString(0);
          _tmpRichLink = _collectionRichLink.get(_tmpKey_125);
          final DatabaseWebView _tmpWebView;
          final String _tmpKey_126;
          _tmpKey_126 = _cursor.getString(0);
          _tmpWebView = _collectionWebView.get(_tmpKey_126);
          final DatabaseFormInputsWithRelated _tmpForm;
          final String _tmpKey_127;
          _tmpKey_127 = _cursor.getString(0);
          _tmpForm = _collectionForm.get(_tmpKey_127);
          final DatabaseFormResponseWithRelated _tmpFormResponse;
          final String _tmpKey_128;
          _tmpKey_128 = _cursor.getString(0);
          _tmpFormResponse = _collectionFormResponse.get(_tmpKey_128);
          // The six trailing relation arguments are passed as null; only the eight components
          // fetched above are filled.
          _item_1 = new DatabaseMessageWithRelated(_tmpBase,_tmpAttachment,_tmpChoicesCollection,_tmpChoicesResponseCollection,_tmpCarousel,_tmpRichLink,_tmpWebView,_tmpForm,_tmpFormResponse,null,null,null,null,null,null);
          // Replaces the placeholder under the entry id; a later row with the same entryId would
          // replace this one.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each entry identifier's streaming token list from DatabaseStreamingToken by
  // targetMessageIdentifier; lists come from the entry fetchers.
  private void __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(final ArrayMap<String, ArrayList<DatabaseStreamingToken>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // true: list relation, chunked and filled in place.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Seven columns; valid and reason at positions 5 and 6 form the validation result.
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
    // false: read once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing targetMessageIdentifier column returns early with every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "targetMessageIdentifier");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows for identifiers not in the map are skipped.
        final ArrayList<DatabaseStreamingToken> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DatabaseStreamingToken _item_1;
          final StreamingTokenType _tmpTokenType;
          // The token type is stored by enum name; unknown names throw IllegalArgumentException.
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
          // The validation result is null only when both valid and reason are NULL; otherwise a
          // NULL valid reads as false through getInt.
          if (_cursor.isNull(5) && _cursor.isNull(6)) {
            _tmpStreamingTokenValidationResult = null;
          } else {
            final boolean _tmpValid;
            final int _tmp_129;
            _tmp_129 = _cursor.getInt(5);
            _tmpValid = _tmp_129 != 0;
            final String _tmpReason;
            if (_cursor.isNull(6)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(6);
            }
            _tmpStreamingTokenValidationResult = new StreamingTokenValidationResult(_tmpValid,_tmpReason);
          }
          _item_1 = new DatabaseStreamingToken(_tmpTokenType,_tmpSequenceNumber,_tmpTimestamp,_tmpTargetMessageIdentifier,0,"",_tmpText,_tmpStreamingTokenValidationResult);
          // Appended in cursor order; sequenceNumber is kept on the token but not used to sort.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Resolves each entry identifier to the DatabaseMessage whose inReplyToMessageId equals it, with
  // the same eight components as the entryId message fetcher.
  private void __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(final ArrayMap<String, DatabaseMessageWithRelated> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // false: single-valued, so chunks are copied back.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same columns as the entryId message query, filtered on inReplyToMessageId instead.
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
    // true: walked twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The key is the replied-to identifier, found by column name.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "inReplyToMessageId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final ArrayMap<String, DatabaseAttachment> _collectionAttachment = new ArrayMap<String, DatabaseAttachment>();
      final ArrayMap<String, ArrayList<DatabaseOptionItem>> _collectionChoices = new ArrayMap<String, ArrayList<DatabaseOptionItem>>();
      final ArrayMap<String, ArrayList<DatabaseOptionItem>> _collectionChoicesResponse = new ArrayMap<String, ArrayList<DatabaseOptionItem>>();
      final ArrayMap<String, DatabaseCarouselWithRelated> _collectionCarousel = new ArrayMap<String, DatabaseCarouselWithRelated>();
      final ArrayMap<String, DatabaseRichLink> _collectionRichLink = new ArrayMap<String, DatabaseRichLink>();
      final ArrayMap<String, DatabaseWebView> _collectionWebView = new ArrayMap<String, DatabaseWebView>();
      final ArrayMap<String, DatabaseFormInputsWithRelated> _collectionForm = new ArrayMap<String, DatabaseFormInputsWithRelated>();
      final ArrayMap<String, DatabaseFormResponseWithRelated> _collectionFormResponse = new ArrayMap<String, DatabaseFormResponseWithRelated>();
      // Components are still keyed by the reply message's own entryId in column 0.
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
      // Rewinds before the component fetches.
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
        // The map key is the replied-to identifier, so the reply is stored under the entry
        // identifier it answers; a second reply to the same identifier replaces the first.
        if (_map.containsKey(_tmpKey)) {
          final DatabaseMessageWithRelated _item_1;
          final DatabaseMessage _tmpBase;
          final String _tmpEntryId;
          _tmpEntryId = _cursor.getString(0);
          final ConversationEntryMessageType _tmpMessageType;
          _tmpMessageType = __ConversationEntryMessageType_stringToEnum(_cursor.getString(1));
          final FormatType _tmpFormatType;
          final String _tmp_130;
          _tmp_130 = _cursor.getString(2);
          _tmpFormatType = FormatTypeConverter.stringToType(_tmp_130);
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
          final String _tmpKey_131;
          _tmpKey_131 = _cursor.getString(0);
          _tmpAttachment = _collectionAttachment.get(_tmpKey_131);
          final ArrayList<DatabaseOptionItem> _tmpChoicesCollection;
          final String _tmpKey_132;
          _tmpKey_132 = _cursor.getString(0);
          _tmpChoicesCollection = _collectionChoices.get(_tmpKey_132);
          final ArrayList<DatabaseOptionItem> _tmpChoicesResponseCollection;
          final String _tmpKey_133;
          _tmpKey_133 = _cursor.getString(0);
          _tmpChoicesResponseCollection = _collectionChoicesResponse.get(_tmpKey_133);
          final DatabaseCarouselWithRelated _tmpCarousel;
          final String _tmpKey_134;
          _tmpKey_134 = _cursor.getString(0);
          _tmpCarousel = _collectionCarousel.get(_tmpKey_134);
          final DatabaseRichLink _tmpRichLink;
          final String _tmpKey_135;
          _tmpKey_135 = _cursor.getString(0);
          _tmpRichLink = _collectionRichLink.get(_tmpKey_135);
          final DatabaseWebView _tmpWebView;
          final String _tmpKey_136;
          _tmpKey_136 = _cursor.getString(0);
          _tmpWebView = _collectionWebView.get(_tmpKey_136);
          final DatabaseFormInputsWithRelated _tmpForm;
          final String _tmpKey_137;
          _tmpKey_137 = _cursor.getString(0);
          _tmpForm = _collectionForm.get(_tmpKey_137);
          final DatabaseFormResponseWithRelated _tmpFormResponse;
          final String _tmpKey_138;
          _tmpKey_138 = _cursor.getString(0);
          _tmpFormResponse = _collectionFormResponse.get(_tmpKey_138);
          // Built with the same argument shape as the entryId fetcher, six trailing relations
          // null.
          _item_1 = new DatabaseMessageWithRelated(_tmpBase,_tmpAttachment,_tmpChoicesCollection,_tmpChoicesResponseCollection,_tmpCarousel,_tmpRichLink,_tmpWebView,_tmpForm,_tmpFormResponse,null,null,null,null,null,null);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Resolves entry ids to a DatabaseRoutingResult by parentEntryId; single-valued.
  private void __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(final ArrayMap<String, DatabaseRoutingResult> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // false: chunks are copied back into the map.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eight columns; isEWTRequested and estimatedWaitTimeInSeconds at 6 and 7 form the embedded
    // wait time.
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
    // false: read once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing parentEntryId column returns early.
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
          // Failure and routing types are stored by enum name; unknown names throw
          // IllegalArgumentException.
          _tmpFailureType = __RoutingFailureType_stringToEnum(_cursor.getString(2));
          final RoutingType _tmpRoutingType;
          _tmpRoutingType = __RoutingType_stringToEnum(_cursor.getString(3));
          final String _tmpFailureReason;
          _tmpFailureReason = _cursor.getString(4);
          final String _tmpParentEntryId;
          _tmpParentEntryId = _cursor.getString(5);
          final EstimatedWaitTime _tmpEstimatedWaitTime;
          // The wait-time object is null only when both of its columns are NULL; one set column is
          // enough to build it.
          if (_cursor.isNull(6) && _cursor.isNull(7)) {
            _tmpEstimatedWaitTime = null;
          } else {
            final Boolean _tmpIsEWTRequested;
            final Integer _tmp_139;
            if (_cursor.isNull(6)) {
              _tmp_139 = null;
            } else {
              _tmp_139 = _cursor.getInt(6);
            }
            // Three states: 1 is true, 0 is false, NULL stays null.
            _tmpIsEWTRequested = _tmp_139 == null ? null : _tmp_139 != 0;
            final Integer _tmpEstimatedWaitTimeInSeconds;
            if (_cursor.isNull(7)) {
              _tmpEstimatedWaitTimeInSeconds = null;
            } else {
              _tmpEstimatedWaitTimeInSeconds = _cursor.getInt(7);
            }
            _tmpEstimatedWaitTime = new EstimatedWaitTime(_tmpIsEWTRequested,_tmpEstimatedWaitTimeInSeconds);
          }
          // The constructor takes the wait time before parentEntryId, the reverse of the column
          // order above.
          _item_1 = new DatabaseRoutingResult(_tmpId,_tmpRecordId,_tmpFailureType,_tmpRoutingType,_tmpFailureReason,_tmpEstimatedWaitTime,_tmpParentEntryId);
          // Single-valued: with several routing results for one entry, the last row read is kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Resolves entry ids to a DatabaseRoutingWorkResult by parentEntryId; single-valued.
  private void __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(final ArrayMap<String, DatabaseRoutingWorkResult> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // false: chunks copied back.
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
    // false: read once.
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
          // The work type is stored by enum name; unknown names throw IllegalArgumentException.
          _tmpWorkType = __RoutingWorkType_stringToEnum(_cursor.getString(1));
          final String _tmpParentEntryId;
          _tmpParentEntryId = _cursor.getString(2);
          _item_1 = new DatabaseRoutingWorkResult(_tmpId,_tmpWorkType,_tmpParentEntryId);
          // The last row read wins when several share a parentEntryId.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each entryId's DatabaseEntries list, each row with its participant by unitId and its
  // menu by entryId.
  private void __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(final ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // true: list relation, filled in place.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Four columns; entryId at 0 keys the menu and unitId at 3 keys the participant.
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
    // true: walked twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "entryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Participants keyed by unitId as a long; menus keyed by entryId.
      final LongSparseArray<DatabaseParticipant> _collectionParticipant = new LongSparseArray<DatabaseParticipant>();
      final ArrayMap<String, DatabaseParticipantMenuWithRelated> _collectionClientMenu = new ArrayMap<String, DatabaseParticipantMenuWithRelated>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // unitId in column 3 keys the participant lookup; entryId in column 0 keys the menu.
        _tmpKey = _cursor.getLong(3);
        _collectionParticipant.put(_tmpKey, null);
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(0);
        _collectionClientMenu.put(_tmpKey_1, null);
      }
      // Rewinds before the nested fetches.
      _cursor.moveToPosition(-1);
      // Resolves each unitId to one participant through DatabaseEntriesParticipantCrossRef.
      __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant_1(_collectionParticipant);
      // Resolves each entryId to its participant menu and option items.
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
          // Operations stored by enum name; an unknown name throws IllegalArgumentException.
          _tmpOperation = __ParticipantChangedOperation_stringToEnum(_cursor.getString(1));
          final String _tmpDisplayName;
          _tmpDisplayName = _cursor.getString(2);
          final long _tmpUnitId;
          _tmpUnitId = _cursor.getLong(3);
          _tmpBase = new DatabaseEntries(_tmpEntryId,_tmpOperation,_tmpDisplayName,_tmpUnitId);
          final DatabaseParticipant _tmpParticipant;
          final long _tmpKey_140;
          _tmpKey_140 = _cursor.getLong(3);
          _tmpParticipant = _collectionParticipant.get(_tmpKey_140);
          // A unitId with no participant fails the read with IllegalStateException.
          if (_tmpParticipant == null) {
            throw new IllegalStateException("Relationship item 'participant' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'unitId' and entityColumn named 'subject'.");
          }
          final DatabaseParticipantMenuWithRelated _tmpClientMenu;
          final String _tmpKey_141;
          _tmpKey_141 = _cursor.getString(0);
          // null when no DatabaseParticipantMenu row has this entryId.
          _tmpClientMenu = _collectionClientMenu.get(_tmpKey_141);
          _item_1 = new DatabaseEntriesWithRelated(_tmpBase,_tmpParticipant,_tmpClientMenu);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Resolves entry ids to one DatabaseAttachment by parentEntryId; single-valued, used for message
  // attachments.
  private void __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseAttachment(final ArrayMap<String, DatabaseAttachment> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // false: chunks copied back.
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
    // false: read once.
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
          // url is nullable and stays null for a NULL cell; the other text columns are read
          // without a NULL check.
          if (_cursor.isNull(3)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(3);
          }
          final String _tmpParentEntryId;
          _tmpParentEntryId = _cursor.getString(4);
          // The last DatabaseAttachment argument is passed as null.
          _item_1 = new DatabaseAttachment(_tmpId,_tmpName,_tmpMimeType,_tmpUrl,_tmpParentEntryId,null);
          // With several attachments for one entry, the last row read is kept; the carousel uses
          // the list fetcher instead.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills option item lists from DatabaseOptionItem by parentId; used for message choices and for
  // participant menu items.
  private void __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem(final ArrayMap<String, ArrayList<DatabaseOptionItem>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // true: list relation, filled in place.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Six columns; parentId at 5 is also looked up by name for the key.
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
    // false: read once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing parentId column returns early with the lists empty.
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
          final String _tmp_142;
          _tmp_142 = _cursor.getString(2);
          // The type string goes through FormatTypeConverter.
          _tmpType = FormatTypeConverter.stringToType(_tmp_142);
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
          // Appended in cursor order; sortId is kept on the item but not used to sort here.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each entryId's chosen option items through the DatabaseChoicesResponse junction joined
  // to DatabaseOptionItem on optionId.
  private void __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem_1(final ArrayMap<String, ArrayList<DatabaseOptionItem>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // true: list relation, filled in place.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem_1(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Six option columns followed by the junction entryId at position 6.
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
    // false: read once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Fixed position of the junction entryId.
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
          final String _tmp_143;
          _tmp_143 = _cursor.getString(2);
          _tmpType = FormatTypeConverter.stringToType(_tmp_143);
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
          // One item per junction row, in cursor order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Resolves entry ids to a carousel from DatabaseCarousel by parentEntryId, with its items and
  // attachments.
  private void __fetchRelationshipDatabaseCarouselAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseCarouselWithRelated(final ArrayMap<String, DatabaseCarouselWithRelated> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // false: single-valued, chunks copied back.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipDatabaseCarouselAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseCarouselWithRelated(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The carousel row holds only its parentEntryId; everything else comes from the nested
    // fetches.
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
    // true: walked twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final ArrayMap<String, ArrayList<DatabaseItemWithInteractionsWithRelated>> _collectionCarouselItems = new ArrayMap<String, ArrayList<DatabaseItemWithInteractionsWithRelated>>();
      final ArrayMap<String, ArrayList<DatabaseAttachment>> _collectionAttachments = new ArrayMap<String, ArrayList<DatabaseAttachment>>();
      // Both nested list relations are keyed by the carousel's parentEntryId in column 0.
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
      // Rewinds before the nested fetches.
      _cursor.moveToPosition(-1);
      // Carousel items from DatabaseItemWithInteractions with their interaction option items.
      __fetchRelationshipDatabaseItemWithInteractionsAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseItemWithInteractionsWithRelated(_collectionCarouselItems);
      // Carousel attachments as a list, using the list variant of the attachment fetcher.
      __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseAttachment_1(_collectionAttachments);
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DatabaseCarouselWithRelated _item_1;
          final DatabaseCarousel _tmpCarousel;
          final String _tmpParentEntryId;
          _tmpParentEntryId = _cursor.getString(0);
          _tmpCarousel = new DatabaseCarousel(_tmpParentEntryId);
          final ArrayList<DatabaseItemWithInteractionsWithRelated> _tmpCarouselItemsCollection;
          final String _tmpKey_144;
          _tmpKey_144 = _cursor.getString(0);
          _tmpCarouselItemsCollection = _collectionCarouselItems.get(_tmpKey_144);
          final ArrayList<DatabaseAttachment> _tmpAttachmentsCollection;
          final String _tmpKey_145;
          _tmpKey_145 = _cursor.getString(0);
          _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey_145);
          _item_1 = new DatabaseCarouselWithRelated(_tmpCarousel,_tmpCarouselItemsCollection,_tmpAttachmentsCollection);
          // Replaces the placeholder for this entry id.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Resolves entry ids to one DatabaseRichLink by parentEntryId; single-valued.
  private void __fetchRelationshipDatabaseRichLinkAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseRichLink(final ArrayMap<String, DatabaseRichLink> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // false: chunks copied back.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipDatabaseRichLinkAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseRichLink(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
    // false: read once.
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
          // description is the only nullable column read here.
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
          // The last row read wins when several share a parentEntryId.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Resolves entry ids to one DatabaseWebView by parentEntryId, parsing URLs and parameter maps.
  private void __fetchRelationshipDatabaseWebViewAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseWebView(final ArrayMap<String, DatabaseWebView> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // false: chunks copied back.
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
    // false: read once.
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
          final String _tmp_146;
          if (_cursor.isNull(2)) {
            _tmp_146 = null;
          } else {
            _tmp_146 = _cursor.getString(2);
          }
          // A NULL url stays null; a stored string becomes a Uri through Uri.parse.
          _tmpUrl = _tmp_146 == null ? null : Uri.parse(_tmp_146);
          final Map<String, String> _tmpQueryParams;
          final String _tmp_147;
          _tmp_147 = _cursor.getString(3);
          // Query and path parameters are stored as strings and turned back into maps by
          // MapConverter.
          _tmpQueryParams = MapConverter.stringToMap(_tmp_147);
          final Map<String, String> _tmpPathParams;
          final String _tmp_148;
          _tmp_148 = _cursor.getString(4);
          _tmpPathParams = MapConverter.stringToMap(_tmp_148);
          final String _tmpParentEntryId;
          _tmpParentEntryId = _cursor.getString(5);
          final Uri _tmpFormattedUrl;
          final String _tmp_149;
          if (_cursor.isNull(6)) {
            _tmp_149 = null;
          } else {
            _tmp_149 = _cursor.getString(6);
          }
          // formattedUrl follows the same rule as url: NULL stays null, text goes through
          // Uri.parse.
          _tmpFormattedUrl = _tmp_149 == null ? null : Uri.parse(_tmp_149);
          _item_1 = new DatabaseWebView(_tmpId,_tmpTitle,_tmpUrl,_tmpQueryParams,_tmpPathParams,_tmpParentEntryId,_tmpFormattedUrl);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Resolves entry ids to the form inputs in DatabaseFormInputs by parentEntryId, with their
  // sections.
  private void __fetchRelationshipDatabaseFormInputsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseFormInputsWithRelated(final ArrayMap<String, DatabaseFormInputsWithRelated> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // false: chunks copied back.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipDatabaseFormInputsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseFormInputsWithRelated(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
    // true: walked twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final ArrayMap<String, ArrayList<DatabaseSingleInputSectionWithRelated>> _collectionSections = new ArrayMap<String, ArrayList<DatabaseSingleInputSectionWithRelated>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(0);
        // Sections are a list relation keyed by parentEntryId in column 0.
        if (!_collectionSections.containsKey(_tmpKey)) {
          _collectionSections.put(_tmpKey, new ArrayList<DatabaseSingleInputSectionWithRelated>());
        }
      }
      // Rewinds before the section fetch.
      _cursor.moveToPosition(-1);
      // Loads each form's sections, each with its select, date picker and text inputs.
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
          // Two constructor arguments are passed as null and the format type is fixed to
          // FormFormatType.Inputs for every form built here.
          _tmpBase = new DatabaseFormInputs(_tmpParentEntryId,_tmpFormTitle,_tmpMessage,null,null,FormFormatType.Inputs);
          final ArrayList<DatabaseSingleInputSectionWithRelated> _tmpSectionsCollection;
          final String _tmpKey_150;
          _tmpKey_150 = _cursor.getString(0);
          _tmpSectionsCollection = _collectionSections.get(_tmpKey_150);
          _item_1 = new DatabaseFormInputsWithRelated(_tmpBase,_tmpSectionsCollection);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Resolves entry ids to a DatabaseFormResponse by parentEntryId, with input values, record
  // results and errors.
  private void __fetchRelationshipDatabaseFormResponseAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormResponseWithRelated(final ArrayMap<String, DatabaseFormResponseWithRelated> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // false: chunks copied back.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipDatabaseFormResponseAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormResponseWithRelated(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
    // true: walked twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final ArrayMap<String, ArrayList<DatabaseInputValueWithRelated>> _collectionInputs = new ArrayMap<String, ArrayList<DatabaseInputValueWithRelated>>();
      final ArrayMap<String, ArrayList<DatabaseRecordResult>> _collectionRecords = new ArrayMap<String, ArrayList<DatabaseRecordResult>>();
      final ArrayMap<String, ArrayList<DatabaseFormError>> _collectionErrors = new ArrayMap<String, ArrayList<DatabaseFormError>>();
      // All three nested lists are keyed by parentEntryId in column 0.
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
      // Rewinds before the nested fetches.
      _cursor.moveToPosition(-1);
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
          // The result type is stored by enum name; unknown names throw IllegalArgumentException.
          _tmpResultType = __FormResultType_stringToEnum(_cursor.getString(1));
          final String _tmpFormTitle;
          if (_cursor.isNull(2)) {
            _tmpFormTitle = null;
          } else {
            _tmpFormTitle = _cursor.getString(2);
          }
          // The last DatabaseFormResponse argument is passed as null.
          _tmpBase = new DatabaseFormResponse(_tmpParentEntryId,_tmpResultType,_tmpFormTitle,null);
          final ArrayList<DatabaseInputValueWithRelated> _tmpInputsCollection;
          final String _tmpKey_151;
          _tmpKey_151 = _cursor.getString(0);
          _tmpInputsCollection = _collectionInputs.get(_tmpKey_151);
          final ArrayList<DatabaseRecordResult> _tmpRecordsCollection;
          final String _tmpKey_152;
          _tmpKey_152 = _cursor.getString(0);
          _tmpRecordsCollection = _collectionRecords.get(_tmpKey_152);
          final ArrayList<DatabaseFormError> _tmpErrorsCollection;
          final String _tmpKey_153;
          _tmpKey_153 = _cursor.getString(0);
          _tmpErrorsCollection = _collectionErrors.get(_tmpKey_153);
          _item_1 = new DatabaseFormResponseWithRelated(_tmpBase,_tmpInputsCollection,_tmpRecordsCollection,_tmpErrorsCollection);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Resolves unitIds to one participant through the DatabaseEntriesParticipantCrossRef junction
  // joined to DatabaseParticipant on subject.
  private void __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant_1(final LongSparseArray<DatabaseParticipant> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // false: single-valued, chunks copied back into the sparse array.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant_1(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Six participant columns followed by the junction unitId at position 6.
    _stringBuilder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,`DatabaseParticipant`.`displayName` AS `displayName`,_junction.`unitId` FROM `DatabaseEntriesParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`unitId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // One bound long per key, in ascending key order.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // false: read once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = 6; // _junction.unitId;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only unitIds asked for are stored.
        if (_map.containsKey(_tmpKey)) {
          final DatabaseParticipant _item_1;
          final String _tmpSubject;
          _tmpSubject = _cursor.getString(0);
          final boolean _tmpIsLocal;
          final int _tmp_154;
          _tmp_154 = _cursor.getInt(1);
          _tmpIsLocal = _tmp_154 != 0;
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
          // The last participant read for a unitId is kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Resolves entry ids to a DatabaseParticipantMenu with its option items.
  private void __fetchRelationshipDatabaseParticipantMenuAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadEventDatabaseParticipantMenuWithRelated(final ArrayMap<String, DatabaseParticipantMenuWithRelated> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // false: chunks copied back.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipDatabaseParticipantMenuAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadEventDatabaseParticipantMenuWithRelated(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The menu row holds only its entryId; its items come from the nested fetch.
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
    // true: walked twice.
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
        // Option items keyed by the menu's entryId, which the option item fetcher matches against
        // parentId.
        if (!_collectionOptionItems.containsKey(_tmpKey)) {
          _collectionOptionItems.put(_tmpKey, new ArrayList<DatabaseOptionItem>());
        }
      }
      _cursor.moveToPosition(-1);
      // Reuses the parentId option item fetcher that also serves message choices.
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
          final String _tmpKey_155;
          _tmpKey_155 = _cursor.getString(0);
          _tmpOptionItemsCollection = _collectionOptionItems.get(_tmpKey_155);
          _item_1 = new DatabaseParticipantMenuWithRelated(_tmpBase,_tmpOptionItemsCollection);
          // Replaces the placeholder under this entry id.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each parentEntryId's list of DatabaseItemWithInteractions rows, each with its
  // interaction option items keyed by itemId.
  private void __fetchRelationshipDatabaseItemWithInteractionsAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseItemWithInteractionsWithRelated(final ArrayMap<String, ArrayList<DatabaseItemWithInteractionsWithRelated>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // true: list relation, filled in place.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipDatabaseItemWithInteractionsAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseItemWithInteractionsWithRelated(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Five columns; itemId at position 4 keys the interaction items.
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
    // true: walked twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final LongSparseArray<ArrayList<DatabaseOptionItem>> _collectionInteractionItems = new LongSparseArray<ArrayList<DatabaseOptionItem>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // itemId read as a long from column 4 for the nested lookup.
        _tmpKey = _cursor.getLong(4);
        if (!_collectionInteractionItems.containsKey(_tmpKey)) {
          _collectionInteractionItems.put(_tmpKey, new ArrayList<DatabaseOptionItem>());
        }
      }
      // Rewinds before the nested fetch.
      _cursor.moveToPosition(-1);
      // Interaction items through DatabaseItemWithInteractionsCrossRef for each itemId.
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
          // subTitle is nullable; title and imageId are read without a NULL check.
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
          final long _tmpKey_156;
          _tmpKey_156 = _cursor.getLong(4);
          _tmpInteractionItemsCollection = _collectionInteractionItems.get(_tmpKey_156);
          _item_1 = new DatabaseItemWithInteractionsWithRelated(_tmpItemWithInteractions,_tmpInteractionItemsCollection);
          // Appended in cursor order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each carousel's attachment list from DatabaseAttachment by parentEntryId; the list form
  // of the single attachment fetcher.
  private void __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseAttachment_1(final ArrayMap<String, ArrayList<DatabaseAttachment>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // true: list relation, filled in place.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseAttachment_1(map);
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
    // false: read once.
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
          // Built as in the single attachment fetcher, with the last argument null.
          _item_1 = new DatabaseAttachment(_tmpId,_tmpName,_tmpMimeType,_tmpUrl,_tmpParentEntryId,null);
          // Every attachment for the carousel is kept, not just the last.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each form's section list from DatabaseSingleInputSection by parentEntryId, each section
  // with its inputs keyed by section id.
  private void __fetchRelationshipDatabaseSingleInputSectionAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseSingleInputSectionWithRelated(final ArrayMap<String, ArrayList<DatabaseSingleInputSectionWithRelated>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // true: list relation, filled in place.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipDatabaseSingleInputSectionAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseSingleInputSectionWithRelated(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Five columns; id at position 4 keys all three input relations.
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
    // true: walked twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final LongSparseArray<DatabaseSelectInputWithRelated> _collectionSelectInput = new LongSparseArray<DatabaseSelectInputWithRelated>();
      final LongSparseArray<DatabaseDatePickerInput> _collectionDatePickerInput = new LongSparseArray<DatabaseDatePickerInput>();
      final LongSparseArray<DatabaseTextInput> _collectionTextInput = new LongSparseArray<DatabaseTextInput>();
      // All three input relations use the section id from column 4 as key.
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
      // Rewinds before the input fetches.
      _cursor.moveToPosition(-1);
      // Select inputs with their option items, by parentSectionId.
      __fetchRelationshipDatabaseSelectInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseSelectInputDatabaseSelectInputWithRelated(_collectionSelectInput);
      // Date picker inputs by parentSectionId.
      __fetchRelationshipDatabaseDatePickerInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseDatePickerInput(_collectionDatePickerInput);
      // Text inputs by parentSectionId.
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
          final Integer _tmp_157;
          if (_cursor.isNull(2)) {
            _tmp_157 = null;
          } else {
            _tmp_157 = _cursor.getInt(2);
          }
          // submitForm keeps three states: 1 true, 0 false, NULL null.
          _tmpSubmitForm = _tmp_157 == null ? null : _tmp_157 != 0;
          final SectionType _tmpSectionType;
          // Only SingleInputSection is accepted; any other stored name throws
          // IllegalArgumentException.
          _tmpSectionType = __SectionType_stringToEnum(_cursor.getString(3));
          final long _tmpId;
          _tmpId = _cursor.getLong(4);
          _tmpBase = new DatabaseSingleInputSection(_tmpParentEntryId,_tmpNextSectionInputId,_tmpSubmitForm,_tmpSectionType,_tmpId);
          final DatabaseSelectInputWithRelated _tmpSelectInput;
          final long _tmpKey_158;
          _tmpKey_158 = _cursor.getLong(4);
          _tmpSelectInput = _collectionSelectInput.get(_tmpKey_158);
          final DatabaseDatePickerInput _tmpDatePickerInput;
          final long _tmpKey_159;
          _tmpKey_159 = _cursor.getLong(4);
          _tmpDatePickerInput = _collectionDatePickerInput.get(_tmpKey_159);
          final DatabaseTextInput _tmpTextInput;
          final long _tmpKey_160;
          _tmpKey_160 = _cursor.getLong(4);
          _tmpTextInput = _collectionTextInput.get(_tmpKey_160);
          // A section can hold a select, a date picker and a text input at once; any of them is
          // null when no row matched.
          _item_1 = new DatabaseSingleInputSectionWithRelated(_tmpBase,_tmpSelectInput,_tmpDatePickerInput,_tmpTextInput);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each form response's input value list from DatabaseInputValue by parentEntryId, each
  // value with its selected option cross references.
  private void __fetchRelationshipDatabaseInputValueAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputValueWithRelated(final ArrayMap<String, ArrayList<DatabaseInputValueWithRelated>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // true: list relation, filled in place.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipDatabaseInputValueAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputValueWithRelated(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Seven columns; id at position 6 keys the selected options.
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
    // true: walked twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentEntryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final LongSparseArray<ArrayList<DatabaseFormOptionItemSelectionCrossRef>> _collectionSelectedOptions = new LongSparseArray<ArrayList<DatabaseFormOptionItemSelectionCrossRef>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // Value id from column 6 as the key for its selected options.
        _tmpKey = _cursor.getLong(6);
        if (!_collectionSelectedOptions.containsKey(_tmpKey)) {
          _collectionSelectedOptions.put(_tmpKey, new ArrayList<DatabaseFormOptionItemSelectionCrossRef>());
        }
      }
      // Rewinds before the nested fetch.
      _cursor.moveToPosition(-1);
      // Selected options from DatabaseFormOptionItemSelectionCrossRef by id.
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
          // The input value type is stored by enum name; unknown names throw
          // IllegalArgumentException.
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
          // valueType is nullable; the enum conversion runs only for a non-NULL cell.
          if (_cursor.isNull(4)) {
            _tmpValueType = null;
          } else {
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
          final long _tmpKey_161;
          _tmpKey_161 = _cursor.getLong(6);
          _tmpSelectedOptionsCollection = _collectionSelectedOptions.get(_tmpKey_161);
          _item_1 = new DatabaseInputValueWithRelated(_tmpBase,_tmpSelectedOptionsCollection);
          // Appended in cursor order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each form response's record result list from DatabaseRecordResult by parentEntryId.
  private void __fetchRelationshipDatabaseRecordResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseRecordResult(final ArrayMap<String, ArrayList<DatabaseRecordResult>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // true: list relation, filled in place.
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
    // false: read once.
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
          final int _tmp_162;
          _tmp_162 = _cursor.getInt(2);
          // isCreated is stored as an integer; non-zero is true.
          _tmpIsCreated = _tmp_162 != 0;
          final String _tmpResultMessage;
          // resultMessage is nullable.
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

  // Fills each form response's error list from DatabaseFormError by parentEntryId.
  private void __fetchRelationshipDatabaseFormErrorAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormError(final ArrayMap<String, ArrayList<DatabaseFormError>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // true: list relation, filled in place.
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
    // false: read once.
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
          // The error type is stored by enum name; unknown names throw IllegalArgumentException.
          _tmpErrorType = __ErrorType_stringToEnum(_cursor.getString(1));
          final String _tmpErrorMessage;
          _tmpErrorMessage = _cursor.getString(2);
          final String _tmpErrorCode;
          // errorCode is nullable; errorMessage is read without a NULL check.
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

  // Fills each itemId's interaction option items through the DatabaseItemWithInteractionsCrossRef
  // junction joined to DatabaseOptionItem on parentId.
  private void __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem_2(final LongSparseArray<ArrayList<DatabaseOptionItem>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // true: list relation, filled in place.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem_2(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The join is on parentId, so every option item sharing the junction's parentId is added for
    // that itemId.
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`itemId` FROM `DatabaseItemWithInteractionsCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`parentId` = `DatabaseOptionItem`.`parentId`) WHERE _junction.`itemId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // One bound long per itemId, in ascending key order.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // false: read once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Fixed position of the junction itemId after the six option columns.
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
          final String _tmp_163;
          _tmp_163 = _cursor.getString(2);
          _tmpType = FormatTypeConverter.stringToType(_tmp_163);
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
          // Appended in cursor order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Resolves section ids to one DatabaseSelectInput by parentSectionId, with its option items.
  private void __fetchRelationshipDatabaseSelectInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseSelectInputDatabaseSelectInputWithRelated(final LongSparseArray<DatabaseSelectInputWithRelated> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // false: single-valued, chunks copied back.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipDatabaseSelectInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseSelectInputDatabaseSelectInputWithRelated(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eight columns; parentSectionId at 0 keys both this relation and the option items.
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
    // true: walked twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentSectionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final LongSparseArray<ArrayList<DatabaseOptionItem>> _collectionOptionItems = new LongSparseArray<ArrayList<DatabaseOptionItem>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // Option items keyed by the input's parentSectionId.
        _tmpKey = _cursor.getLong(0);
        if (!_collectionOptionItems.containsKey(_tmpKey)) {
          _collectionOptionItems.put(_tmpKey, new ArrayList<DatabaseOptionItem>());
        }
      }
      // Rewinds before the option item fetch.
      _cursor.moveToPosition(-1);
      // Option items through DatabaseFormOptionItemCrossRef for each parentSectionId.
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
          final Integer _tmp_164;
          if (_cursor.isNull(4)) {
            _tmp_164 = null;
          } else {
            _tmp_164 = _cursor.getInt(4);
          }
          // required keeps three states: 1 true, 0 false, NULL null.
          _tmpRequired = _tmp_164 == null ? null : _tmp_164 != 0;
          final boolean _tmpMultipleSelection;
          final int _tmp_165;
          _tmp_165 = _cursor.getInt(5);
          _tmpMultipleSelection = _tmp_165 != 0;
          final Integer _tmpSelectedOptionIndex;
          // selectedOptionIndex is nullable; NULL stays null rather than 0.
          if (_cursor.isNull(6)) {
            _tmpSelectedOptionIndex = null;
          } else {
            _tmpSelectedOptionIndex = _cursor.getInt(6);
          }
          final InputType _tmpInputType;
          // The input type is stored by enum name; unknown names throw IllegalArgumentException.
          _tmpInputType = __InputType_stringToEnum(_cursor.getString(7));
          _tmpBase = new DatabaseSelectInput(_tmpParentSectionId,_tmpId,_tmpLabel,_tmpHintText,_tmpRequired,_tmpMultipleSelection,_tmpSelectedOptionIndex,_tmpInputType);
          final ArrayList<DatabaseOptionItem> _tmpOptionItemsCollection;
          final long _tmpKey_166;
          _tmpKey_166 = _cursor.getLong(0);
          _tmpOptionItemsCollection = _collectionOptionItems.get(_tmpKey_166);
          _item_1 = new DatabaseSelectInputWithRelated(_tmpBase,_tmpOptionItemsCollection);
          // The last select input read for a section is kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Resolves section ids to one DatabaseDatePickerInput by parentSectionId.
  private void __fetchRelationshipDatabaseDatePickerInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseDatePickerInput(final LongSparseArray<DatabaseDatePickerInput> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // false: chunks copied back.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipDatabaseDatePickerInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseDatePickerInput(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
    // false: read once.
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
          final Integer _tmp_167;
          if (_cursor.isNull(4)) {
            _tmp_167 = null;
          } else {
            _tmp_167 = _cursor.getInt(4);
          }
          _tmpRequired = _tmp_167 == null ? null : _tmp_167 != 0;
          final String _tmpDateFormat;
          // Date format and the three date bounds are nullable strings, kept as stored text with
          // no parsing here.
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
          // Unknown input type names throw IllegalArgumentException.
          _tmpInputType = __InputType_stringToEnum(_cursor.getString(9));
          _item_1 = new DatabaseDatePickerInput(_tmpParentSectionId,_tmpId,_tmpLabel,_tmpHintText,_tmpRequired,_tmpDateFormat,_tmpStartDate,_tmpMinimumDate,_tmpMaximumDate,_tmpInputType);
          // The last date picker read for a section is kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Resolves section ids to one DatabaseTextInput by parentSectionId.
  private void __fetchRelationshipDatabaseTextInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseTextInput(final LongSparseArray<DatabaseTextInput> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // false: chunks copied back.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipDatabaseTextInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseTextInput(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
    // false: read once.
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
          final Integer _tmp_168;
          if (_cursor.isNull(4)) {
            _tmp_168 = null;
          } else {
            _tmp_168 = _cursor.getInt(4);
          }
          _tmpRequired = _tmp_168 == null ? null : _tmp_168 != 0;
          final TextInputType _tmpTextInputType;
          // textInputType is nullable; the enum conversion runs only for a non-NULL cell.
          if (_cursor.isNull(5)) {
            _tmpTextInputType = null;
          } else {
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
          // maximumCharacterCount is nullable, so NULL stays null rather than 0.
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
          // keyboardType is nullable and converted only when present.
          if (_cursor.isNull(10)) {
            _tmpKeyboardType = null;
          } else {
            _tmpKeyboardType = __TextKeyboardType_stringToEnum(_cursor.getString(10));
          }
          final InputType _tmpInputType;
          _tmpInputType = __InputType_stringToEnum(_cursor.getString(11));
          _item_1 = new DatabaseTextInput(_tmpParentSectionId,_tmpId,_tmpLabel,_tmpHintText,_tmpRequired,_tmpTextInputType,_tmpPlaceholder,_tmpPrefixText,_tmpMaximumCharacterCount,_tmpTextContentType,_tmpKeyboardType,_tmpInputType);
          // The last text input read for a section is kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each input value id's list of DatabaseFormOptionItemSelectionCrossRef rows by id.
  private void __fetchRelationshipDatabaseFormOptionItemSelectionCrossRefAscomSalesforceAndroidSmiDatabaseRoomModelCrossReferenceDatabaseFormOptionItemSelectionCrossRef(final LongSparseArray<ArrayList<DatabaseFormOptionItemSelectionCrossRef>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // true: list relation, filled in place.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipDatabaseFormOptionItemSelectionCrossRefAscomSalesforceAndroidSmiDatabaseRoomModelCrossReferenceDatabaseFormOptionItemSelectionCrossRef(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
    // false: read once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing id column returns early with the lists empty.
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
          // One cross reference per selected option, in cursor order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each parentSectionId's option items through the DatabaseFormOptionItemCrossRef junction
  // joined to DatabaseOptionItem on parentId.
  private void __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem_3(final LongSparseArray<ArrayList<DatabaseOptionItem>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // true: list relation, filled in place.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem_3(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Six option columns followed by the junction parentSectionId at position 6.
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
    // false: read once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Fixed position of the junction parentSectionId.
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
          final String _tmp_169;
          _tmp_169 = _cursor.getString(2);
          _tmpType = FormatTypeConverter.stringToType(_tmp_169);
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
          // Appended in cursor order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list: every converter used in this class is called statically, so none needs
  // to be supplied as an instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the stored enum name back to ConversationEntryMessageType by exact, case-sensitive match;
  // for example "FormMessage" gives FormMessage. Any other text throws IllegalArgumentException,
  // and a null value throws NullPointerException from the string switch.
  private ConversationEntryMessageType __ConversationEntryMessageType_stringToEnum(final String _value) {
    switch (_value) {
      case "StaticContentMessage": return ConversationEntryMessageType.StaticContentMessage;
      case "ChoicesMessage": return ConversationEntryMessageType.ChoicesMessage;
      case "ChoicesResponseMessage": return ConversationEntryMessageType.ChoicesResponseMessage;
      case "FormMessage": return ConversationEntryMessageType.FormMessage;
      case "FormResponseMessage": return ConversationEntryMessageType.FormResponseMessage;
      case "StreamingToken": return ConversationEntryMessageType.StreamingToken;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Maps a stored name to ConversationEntryType. Entry fetchers call this without a NULL check, so
  // an unknown or missing name fails the whole read.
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

  // Maps a stored name to the form ErrorType; anything but the three names listed throws
  // IllegalArgumentException.
  private ErrorType __ErrorType_stringToEnum(final String _value) {
    switch (_value) {
      case "FieldError": return ErrorType.FieldError;
      case "RecordError": return ErrorType.RecordError;
      case "Unknown": return ErrorType.Unknown;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Maps a stored name to FormResultType; unknown names throw IllegalArgumentException.
  private FormResultType __FormResultType_stringToEnum(final String _value) {
    switch (_value) {
      case "FormRecordsResult": return FormResultType.FormRecordsResult;
      case "FormErrorResult": return FormResultType.FormErrorResult;
      case "FormInputsResponse": return FormResultType.FormInputsResponse;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Maps a stored name to InputType, shared by the select, date picker and text input fetchers.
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

  // Maps a stored name to InputValueType; only the two names listed are accepted.
  private InputValueType __InputValueType_stringToEnum(final String _value) {
    switch (_value) {
      case "SingleInputValue": return InputValueType.SingleInputValue;
      case "SelectedOptionsInputValue": return InputValueType.SelectedOptionsInputValue;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Maps a stored name to MessageReason. The message fetchers call it only for non-NULL cells.
  private MessageReason __MessageReason_stringToEnum(final String _value) {
    switch (_value) {
      case "AutomatedResponse": return MessageReason.AutomatedResponse;
      case "Consent": return MessageReason.Consent;
      case "Unknown": return MessageReason.Unknown;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Maps a stored name to ParticipantChangedOperation, used by active participants and
  // DatabaseEntries.
  private ParticipantChangedOperation __ParticipantChangedOperation_stringToEnum(final String _value) {
    switch (_value) {
      case "Add": return ParticipantChangedOperation.Add;
      case "Remove": return ParticipantChangedOperation.Remove;
      case "Unknown": return ParticipantChangedOperation.Unknown;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Maps a stored name to RoutingFailureType; "None" is a stored value like the others, not a NULL
  // marker.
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

  // Maps a stored name to RoutingType; unknown names throw IllegalArgumentException.
  private RoutingType __RoutingType_stringToEnum(final String _value) {
    switch (_value) {
      case "Initial": return RoutingType.Initial;
      case "Transfer": return RoutingType.Transfer;
      case "Conference": return RoutingType.Conference;
      case "Unknown": return RoutingType.Unknown;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Maps a stored name to RoutingWorkType; unknown names throw IllegalArgumentException.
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

  // Accepts a single name; any other stored section type throws IllegalArgumentException.
  private SectionType __SectionType_stringToEnum(final String _value) {
    switch (_value) {
      case "SingleInputSection": return SectionType.SingleInputSection;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Maps a stored name to StreamingTokenType; unknown names throw IllegalArgumentException.
  private StreamingTokenType __StreamingTokenType_stringToEnum(final String _value) {
    switch (_value) {
      case "StreamingTokenValidation": return StreamingTokenType.StreamingTokenValidation;
      case "MessageStreamingToken": return StreamingTokenType.MessageStreamingToken;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Maps a stored name to TextInputType. "Multiline" here gives TextInputType.Multiline, which is
  // a different enum from InputType.Multiline.
  private TextInputType __TextInputType_stringToEnum(final String _value) {
    switch (_value) {
      case "SingleLine": return TextInputType.SingleLine;
      case "Multiline": return TextInputType.Multiline;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Maps a stored name to TextKeyboardType by exact match, including the all-caps "URL".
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

  // Maps a stored name to the form ValueType; callers convert only non-NULL cells.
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

  /** The conversation's endedAt, null while it is open (or where the table has no such column). */
  private static Long endedAt(final Cursor cursor) {
    // getColumnIndex returns -1 for a missing column instead of throwing, unlike the
    // getColumnIndexOrThrow calls in the reads.
    final int index = cursor.getColumnIndex("endedAt");
    // Reads from the row the cursor is on, so callers must call it inside their row loop. For
    // example, a row with endedAt 1700 gives 1700L, while a NULL cell or a missing column gives
    // null.
    return index < 0 || cursor.isNull(index) ? null : cursor.getLong(index);
  }
}
