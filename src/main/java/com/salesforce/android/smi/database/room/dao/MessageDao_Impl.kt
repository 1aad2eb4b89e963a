/*
 * Saves and loads chat message payloads in the DatabaseMessage table through Room, keyed by
 * entryId. Three adapters built once in init hold the insert, delete and update statements. Each
 * suspending write method runs one of them in a write transaction. read runs a blocking read-only
 * query and rebuilds at most one DatabaseMessage. Values cross the table boundary in a fixed
 * shape: enums as constant names, the format type through FormatTypeConverter, wasRevised as 1, 0
 * or NULL, and other nullable fields as SQL NULL. Each write mapping has a read counterpart, so
 * changing one side needs the same change on the other.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.core.internal.data.local.dao.MessageDao
import com.salesforce.android.smi.core.internal.data.local.converters.FormatTypeConverter
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessage
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

import kotlin.reflect.KClass

internal class MessageDao_Impl(
  __db: RoomDatabase,
) : MessageDao() {
  private val __db: RoomDatabase

  /**
   * Shared by both insert overloads; because of OR IGNORE, a conflicting insert is skipped instead
   * of raising an error.
   */
  private val __insertAdapterOfDatabaseMessage: EntityInsertAdapter<DatabaseMessage>

  /**
   * Matches on entryId only, so the other fields of the passed object play no part in which rows
   * are removed.
   */
  private val __deleteAdapterOfDatabaseMessage: EntityDeleteOrUpdateAdapter<DatabaseMessage>

  /**
   * Rewrites all eight columns of the row whose entryId equals the object's own; OR ABORT makes a
   * constraint violation fail the statement and throw.
   */
  private val __updateAdapterOfDatabaseMessage: EntityDeleteOrUpdateAdapter<DatabaseMessage>
  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseMessage = object : EntityInsertAdapter<DatabaseMessage>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseMessage` (`entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`,`identifier`,`wasRevised`) VALUES (?,?,?,?,?,?,?,?)"

      // Positions 1 to 8 follow the column list of the insert query, so the order of binds must
      // match it.
      protected override fun bind(statement: SQLiteStatement, entity: DatabaseMessage) {
        statement.bindText(1, entity.entryId)
        statement.bindText(2,
            __ConversationEntryMessageType_enumToString(entity.messageType))
        statement.bindText(3, FormatTypeConverter.typeToString(entity.formatType))
        // Each nullable field is bound as SQL NULL instead of being skipped, because every
        // placeholder needs a value.
        val _tmpText: String? = entity.text
        if (_tmpText == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpText)
        }
        val _tmpInReplyToMessageId: String? = entity.inReplyToMessageId
        if (_tmpInReplyToMessageId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpInReplyToMessageId)
        }
        val _tmpMessageReason: MessageReason? = entity.messageReason
        if (_tmpMessageReason == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, __MessageReason_enumToString(_tmpMessageReason))
        }
        statement.bindText(7, entity.identifier)
        // wasRevised is stored as an integer: true becomes 1, false becomes 0 and null stays NULL,
        // so all three states survive a round trip.
        val _tmp: Int?
        val _tmpWasRevised: Boolean? = entity.wasRevised
        _tmp = if (_tmpWasRevised == null) {
          null
        } else {
          if (_tmpWasRevised) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp.toLong())
        }
      }
    }
    this.__deleteAdapterOfDatabaseMessage = object : EntityDeleteOrUpdateAdapter<DatabaseMessage>()
        {
      protected override fun createQuery(): String =
          "DELETE FROM `DatabaseMessage` WHERE `entryId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseMessage) {
        statement.bindText(1, entity.entryId)
      }
    }
    this.__updateAdapterOfDatabaseMessage = object : EntityDeleteOrUpdateAdapter<DatabaseMessage>()
        {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseMessage` SET `entryId` = ?,`messageType` = ?,`formatType` = ?,`text` = ?,`inReplyToMessageId` = ?,`messageReason` = ?,`identifier` = ?,`wasRevised` = ? WHERE `entryId` = ?"

      // These are the same eight bindings as the insert, plus entryId again at position 9 for the
      // WHERE clause; since position 1 also binds entryId, the key is rewritten with its own
      // value.
      protected override fun bind(statement: SQLiteStatement, entity: DatabaseMessage) {
        statement.bindText(1, entity.entryId)
        statement.bindText(2,
            __ConversationEntryMessageType_enumToString(entity.messageType))
        statement.bindText(3, FormatTypeConverter.typeToString(entity.formatType))
        val _tmpText: String? = entity.text
        if (_tmpText == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpText)
        }
        val _tmpInReplyToMessageId: String? = entity.inReplyToMessageId
        if (_tmpInReplyToMessageId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpInReplyToMessageId)
        }
        val _tmpMessageReason: MessageReason? = entity.messageReason
        if (_tmpMessageReason == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, __MessageReason_enumToString(_tmpMessageReason))
        }
        statement.bindText(7, entity.identifier)
        val _tmp: Int?
        val _tmpWasRevised: Boolean? = entity.wasRevised
        _tmp = if (_tmpWasRevised == null) {
          null
        } else {
          if (_tmpWasRevised) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp.toLong())
        }
        statement.bindText(9, entity.entryId)
      }
    }
  }

  /**
   * Runs in a write transaction and returns the row id that the insert adapter reports.
   */
  public override suspend fun insert(obj: DatabaseMessage): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseMessage.insertAndReturnId(_connection, obj)
  }

  /**
   * The whole list is inserted through one adapter call in a single transaction, giving back one
   * id per element.
   */
  public override suspend fun insert(obj: List<DatabaseMessage>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseMessage.insertAndReturnIdsList(_connection, obj)
  }

  /**
   * Returns the count reported by the delete adapter, which is 0 when no row has that entryId.
   */
  public override suspend fun delete(obj: DatabaseMessage): Int = performSuspending(__db, false, true) { _connection ->
    var _result = 0
    _result += __deleteAdapterOfDatabaseMessage.handle(_connection, obj)
    _result
  }

  /**
   * Returns the count reported by the update adapter; when no row has that entryId the result is 0
   * and nothing is inserted.
   */
  public override suspend fun update(obj: DatabaseMessage): Int = performSuspending(__db, false, true) { _connection ->
    var _result = 0
    _result += __updateAdapterOfDatabaseMessage.handle(_connection, obj)
    _result
  }

  /**
   * Blocks the calling thread on a read-only connection outside any transaction and returns the
   * message stored under entryId, or null when there is none.
   */
  public override fun read(entryId: String): DatabaseMessage? {
    val _sql: String = "SELECT * FROM DatabaseMessage WHERE entryId = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, entryId)
        // Column indexes are resolved by name before stepping; a missing column throws instead of
        // reading the wrong slot.
        val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entryId")
        val _columnIndexOfMessageType: Int = getColumnIndexOrThrow(_stmt, "messageType")
        val _columnIndexOfFormatType: Int = getColumnIndexOrThrow(_stmt, "formatType")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfInReplyToMessageId: Int = getColumnIndexOrThrow(_stmt,
            "inReplyToMessageId")
        val _columnIndexOfMessageReason: Int = getColumnIndexOrThrow(_stmt, "messageReason")
        val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
        val _columnIndexOfWasRevised: Int = getColumnIndexOrThrow(_stmt, "wasRevised")
        val _result: DatabaseMessage?
        if (_stmt.step()) {
          val _tmpEntryId: String
          _tmpEntryId = _stmt.getText(_columnIndexOfEntryId)
          val _tmpMessageType: Message.ConversationEntryMessageType
          // Stored type text must be one of the six constant names, or IllegalArgumentException
          // ends the read.
          _tmpMessageType = __ConversationEntryMessageType_stringToEnum(_stmt.getText(_columnIndexOfMessageType))
          val _tmpFormatType: MessageFormat.FormatType
          // Parsed with the counterpart of the typeToString call used when binding, so the two
          // must agree on every format type.
          _tmpFormatType = FormatTypeConverter.stringToType(_stmt.getText(_columnIndexOfFormatType))
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpInReplyToMessageId: String?
          if (_stmt.isNull(_columnIndexOfInReplyToMessageId)) {
            _tmpInReplyToMessageId = null
          } else {
            _tmpInReplyToMessageId = _stmt.getText(_columnIndexOfInReplyToMessageId)
          }
          val _tmpMessageReason: MessageReason?
          if (_stmt.isNull(_columnIndexOfMessageReason)) {
            _tmpMessageReason = null
          } else {
            _tmpMessageReason = __MessageReason_stringToEnum(_stmt.getText(_columnIndexOfMessageReason))
          }
          val _tmpIdentifier: String
          _tmpIdentifier = _stmt.getText(_columnIndexOfIdentifier)
          val _tmpWasRevised: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfWasRevised)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfWasRevised).toInt()
          }
          _tmpWasRevised = _tmp?.let { it != 0 }
          _result = DatabaseMessage(_tmpEntryId,_tmpMessageType,_tmpFormatType,_tmpText,_tmpInReplyToMessageId,_tmpMessageReason,_tmpIdentifier,_tmpWasRevised)
        } else {
          _result = null
        }
        _result
      } finally {
        // Released in finally even when a parser throws.
        _stmt.close()
      }
    }
  }

  /**
   * Writes each message type as its exact constant name, so FormMessage becomes "FormMessage"; it
   * must stay in step with the parser below, or stored rows stop loading.
   */
  private fun __ConversationEntryMessageType_enumToString(_value: Message.ConversationEntryMessageType): String = when (_value) {
    Message.ConversationEntryMessageType.StaticContentMessage -> "StaticContentMessage"
    Message.ConversationEntryMessageType.ChoicesMessage -> "ChoicesMessage"
    Message.ConversationEntryMessageType.ChoicesResponseMessage -> "ChoicesResponseMessage"
    Message.ConversationEntryMessageType.FormMessage -> "FormMessage"
    Message.ConversationEntryMessageType.FormResponseMessage -> "FormResponseMessage"
    Message.ConversationEntryMessageType.StreamingToken -> "StreamingToken"
  }

  /**
   * Follows the same naming rule for reasons; the reverse parser accepts exactly these three
   * strings.
   */
  private fun __MessageReason_enumToString(_value: MessageReason): String = when (_value) {
    MessageReason.AutomatedResponse -> "AutomatedResponse"
    MessageReason.Consent -> "Consent"
    MessageReason.Unknown -> "Unknown"
  }

  /**
   * Reverse of the type mapper: any other text, including the old name of a renamed constant,
   * throws.
   */
  private fun __ConversationEntryMessageType_stringToEnum(_value: String): Message.ConversationEntryMessageType = when (_value) {
    "StaticContentMessage" -> Message.ConversationEntryMessageType.StaticContentMessage
    "ChoicesMessage" -> Message.ConversationEntryMessageType.ChoicesMessage
    "ChoicesResponseMessage" -> Message.ConversationEntryMessageType.ChoicesResponseMessage
    "FormMessage" -> Message.ConversationEntryMessageType.FormMessage
    "FormResponseMessage" -> Message.ConversationEntryMessageType.FormResponseMessage
    "StreamingToken" -> Message.ConversationEntryMessageType.StreamingToken
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __MessageReason_stringToEnum(_value: String): MessageReason = when (_value) {
    "AutomatedResponse" -> MessageReason.AutomatedResponse
    "Consent" -> MessageReason.Consent
    "Unknown" -> MessageReason.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Reports an empty list of required converter classes.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
