/*
 * Converts a ConversationEntrySerializedPayloadResponse to and from a JSON object through Moshi,
 * and keeps the entry payload as a plain string instead of parsing it. fromJson reads keys in any
 * order and matches each one against options by position. It then passes the value to a shared
 * child adapter chosen by type: one string adapter serves three fields and one long adapter serves
 * both timestamps. All seven fields are required and non-null, so a JSON null or a missing key
 * throws instead of falling back to a default. toJson writes the same seven keys in a fixed order.
 */
package com.salesforce.android.smi.remote.internal.dto.response

import com.salesforce.android.smi.network.internal.dto.response.ConversationEntrySerializedPayloadResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ConversationEntrySerializedPayloadResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConversationEntrySerializedPayloadResponse>() {
  /**
   * selectName returns each name's position in this list, so the when branches in fromJson must
   * keep the same order, and a new key needs a branch with the next index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("senderDisplayName", "sender",
      "entryPayload", "entryType", "identifier", "clientTimestamp", "transcriptedTimestamp")

  /**
   * Created once per adapter and reused for senderDisplayName, entryPayload and identifier.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "senderDisplayName")

  private val coreParticipantAdapter: JsonAdapter<CoreParticipant> =
      moshi.adapter(CoreParticipant::class.java, emptySet(), "sender")

  private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
      moshi.adapter(ConversationEntryType::class.java, emptySet(), "entryType")

  /**
   * Shared by clientTimestamp and transcriptedTimestamp.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "clientTimestamp")

  @Volatile
  private var constructorRef: Constructor<ConversationEntrySerializedPayloadResponse>? = null

  override public fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("ConversationEntrySerializedPayloadResponse").append(')')
    }

  /**
   * Each local starts as null, so a null after the loop means the key never appeared; for example,
   * {"senderDisplayName":"A"} gets through the loop but fails at the sender check below.
   */
  override public fun fromJson(reader: JsonReader): ConversationEntrySerializedPayloadResponse {
    var senderDisplayName: String? = null
    var sender: CoreParticipant? = null
    var payload: String? = null
    var entryType: ConversationEntryType? = null
    var identifier: String? = null
    var clientTimestamp: Long? = null
    var transcriptedTimestamp: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null fails at once, and the error names both the
        // Kotlin property and the JSON key.
        0 -> senderDisplayName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("senderDisplayName", "senderDisplayName", reader)
        1 -> sender = coreParticipantAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sender", "sender", reader)
        // The JSON key entryPayload fills the payload property, and it is read as a string, so a
        // nested object here fails in the string adapter.
        2 -> payload = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("payload", "entryPayload", reader)
        3 -> entryType = conversationEntryTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("entryType", "entryType", reader)
        4 -> identifier = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("identifier", "identifier", reader)
        5 -> clientTimestamp = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("clientTimestamp", "clientTimestamp", reader)
        // The JSON key transcriptedTimestamp fills the property named timestamp.
        6 -> transcriptedTimestamp = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("timestamp", "transcriptedTimestamp", reader)
        -1 -> {
          // An unknown key is skipped name first and then value, so extra fields do not stop
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key is not rejected because the loop keeps its last value; these checks only
    // catch keys that never appeared.
    val localSenderDisplayName = senderDisplayName ?: throw
        Util.missingProperty("senderDisplayName", "senderDisplayName", reader)
    val localSender = sender ?: throw Util.missingProperty("sender", "sender", reader)
    val localPayload = payload ?: throw Util.missingProperty("payload", "entryPayload",
        reader)
    val localEntryType = entryType ?: throw Util.missingProperty("entryType", "entryType", reader)
    val localIdentifier = identifier ?: throw Util.missingProperty("identifier", "identifier",
        reader)
    val localClientTimestamp = clientTimestamp ?: throw
        Util.missingProperty("clientTimestamp", "clientTimestamp", reader)
    val localTranscriptedTimestamp = transcriptedTimestamp ?: throw
        Util.missingProperty("timestamp", "transcriptedTimestamp", reader)
    // The arguments are positional, so their order must match the response constructor.
    return ConversationEntrySerializedPayloadResponse(
      localSenderDisplayName,
      localSender,
      localPayload,
      localEntryType,
      localIdentifier,
      localClientTimestamp,
      localTranscriptedTimestamp
    )
  }

  override public fun toJson(writer: JsonWriter,
      value_: ConversationEntrySerializedPayloadResponse?) {
    // A null value is refused instead of being written as JSON null; wrapping this adapter with
    // nullSafe() allows null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("senderDisplayName")
    stringAdapter.toJson(writer, value_.senderDisplayName)
    writer.name("sender")
    coreParticipantAdapter.toJson(writer, value_.sender)
    writer.name("entryPayload")
    stringAdapter.toJson(writer, value_.payload)
    writer.name("entryType")
    conversationEntryTypeAdapter.toJson(writer, value_.entryType)
    writer.name("identifier")
    stringAdapter.toJson(writer, value_.identifier)
    writer.name("clientTimestamp")
    longAdapter.toJson(writer, value_.clientTimestamp)
    writer.name("transcriptedTimestamp")
    // The timestamp property is written under the same key that fromJson reads it from.
    longAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }
}
