/*
 * Converts EntryPayload.StreamingTokenPayload to and from JSON with Moshi, using three adapters
 * fetched once when the adapter is built. fromJson collects id, streamingToken and entryType from
 * keys in any order and skips unknown keys. It then builds the payload from the two required
 * values and sets serializableEntryType afterwards. toJson writes the same three keys back.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntryPayload_StreamingTokenPayloadJsonAdapter(moshi: Moshi) :
  JsonAdapter<EntryPayload.StreamingTokenPayload>() {

  /**
   * Indices 0, 1 and 2 returned by selectName follow this order and drive the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "streamingToken",
          "entryType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * StreamingToken is handled entirely by whichever adapter Moshi supplies for that type.
   */
  private val streamingTokenAdapter: JsonAdapter<StreamingToken> =
          moshi.adapter(StreamingToken::class.java, emptySet(), "streamingToken")

  private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
          moshi.adapter(ConversationEntryType::class.java, emptySet(),
          "serializableEntryType")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("EntryPayload.StreamingTokenPayload").append(')')
    }

  /**
   * There are no optional constructor parameters here, so no mask or reflective constructor is
   * needed: a JSON null for any of the three keys throws unexpectedNull at once, and a missing id
   * or streamingToken throws missingProperty after endObject.
   */
  override fun fromJson(reader: JsonReader): EntryPayload.StreamingTokenPayload {
    reader.beginObject()
    var id: String? = null
    var streamingToken: StreamingToken? = null
    var entryType: ConversationEntryType? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                reader)
        1 -> streamingToken = streamingTokenAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("streamingToken", "streamingToken", reader)
        2 -> entryType = conversationEntryTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("serializableEntryType", "entryType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EntryPayload.StreamingTokenPayload(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        streamingToken = streamingToken ?: throw Util.missingProperty("streamingToken",
                "streamingToken", reader)
    ).also {
      // A missing entryType key leaves the value the payload was constructed with.
      it.serializableEntryType = entryType ?: it.serializableEntryType
    }
  }

  override fun toJson(writer: JsonWriter, value_: EntryPayload.StreamingTokenPayload?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("streamingToken")
    streamingTokenAdapter.toJson(writer, value_.streamingToken)
    writer.name("entryType")
    conversationEntryTypeAdapter.toJson(writer, value_.serializableEntryType)
    writer.endObject()
  }
}
