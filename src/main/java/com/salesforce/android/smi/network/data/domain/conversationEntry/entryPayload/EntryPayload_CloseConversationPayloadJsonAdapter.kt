/*
 * Maps a close-conversation payload to and from JSON with Moshi, converting the
 * conversationIdentifier key into a UUID-typed conversationId. fromJson reads the keys in any
 * order, skips unknown ones, requires id and conversationIdentifier, and sets the entry type only
 * if it was present. toJson writes id, conversationIdentifier and entryType in that order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

class EntryPayload_CloseConversationPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntryPayload.CloseConversationPayload>() {
  /**
   * Position decides the branch in fromJson: 0 is id, 1 is conversationIdentifier and 2 is
   * entryType.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "conversationIdentifier", "entryType")
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")
  /**
   * The UUID delegate comes from the Moshi instance, so a string it cannot parse fails the whole
   * read.
   */
  private val uuidAdapter: JsonAdapter<UUID> =
      moshi.adapter(UUID::class.java, emptySet(), "conversationId")
  private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
      moshi.adapter(
          ConversationEntryType::class.java,
          emptySet(),
          "serializableEntryType"
      )

  override fun toString(): String =
      "GeneratedJsonAdapter(EntryPayload.CloseConversationPayload)"

  override fun fromJson(reader: JsonReader): EntryPayload.CloseConversationPayload {
    var id: String? = null
    var conversationId: UUID? = null
    var entryType: ConversationEntryType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The JSON key conversationIdentifier fills the local conversationId, so errors report both
      // names.
      when (reader.selectName(options)) {
        0 ->
          id =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                  reader)
        1 ->
          conversationId =
              uuidAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("conversationId", "conversationIdentifier",
                      reader)
        2 ->
          entryType =
              conversationEntryTypeAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull(
                      "serializableEntryType",
                      "entryType",
                      reader)
        -1 -> {
          // skipName consumes the unmatched key, then skipValue discards its whole value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    // Only absence is checked here, because an explicit null was already rejected inside the loop.
    if (conversationId == null) {
      throw Util.missingProperty("conversationId", "conversationIdentifier", reader)
    }
    return EntryPayload.CloseConversationPayload(
        id,
        conversationId
    ).apply {
      // entryType is applied after construction and only when present; otherwise
      // serializableEntryType keeps its constructed value.
      entryType?.run { serializableEntryType = entryType }
    }
  }

  override fun toJson(writer: JsonWriter, value_: EntryPayload.CloseConversationPayload?) {
    // Null input throws; the nullSafe() wrapper handles null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
          "values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    // The property conversationId is written back under the JSON key conversationIdentifier, so
    // the output parses again through index 1.
    writer.name("conversationIdentifier")
    uuidAdapter.toJson(writer, value_.conversationId)
    writer.name("entryType")
    conversationEntryTypeAdapter.toJson(writer, value_.serializableEntryType)
    writer.endObject()
  }
}
