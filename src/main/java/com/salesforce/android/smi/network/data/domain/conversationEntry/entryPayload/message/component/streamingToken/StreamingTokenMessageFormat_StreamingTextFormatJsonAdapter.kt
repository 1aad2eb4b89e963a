/*
 * Converts StreamingTextFormat to and from a JSON object holding one "text" string. Reading scans
 * every key, skips unknown ones and builds the object only after endObject, and writing emits that
 * single field.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreamingTokenMessageFormat_StreamingTextFormatJsonAdapter(moshi: Moshi) : JsonAdapter<StreamingTokenMessageFormat.StreamingTextFormat>() {
  /**
   * selectName returns 0 for "text" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(")
      append("StreamingTokenMessageFormat.StreamingTextFormat")
      append(')')
  }


  override fun fromJson(reader: JsonReader): StreamingTokenMessageFormat.StreamingTextFormat {
    // Stays null until a "text" key is read, and if the key repeats, the last value wins.
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here instead of being treated as missing.
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key fails here, so {"other":1} throws missingProperty.
    return StreamingTokenMessageFormat.StreamingTextFormat(
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StreamingTokenMessageFormat.StreamingTextFormat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
