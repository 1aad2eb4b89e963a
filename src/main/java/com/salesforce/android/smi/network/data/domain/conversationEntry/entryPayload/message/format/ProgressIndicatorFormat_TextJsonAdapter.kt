/*
 * Converts ProgressIndicatorFormat.Text to and from a JSON object with one string key, "text".
 * fromJson ignores every other key, including any formatType entry, because that property is fixed
 * in the class. toJson writes only text.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProgressIndicatorFormat_TextJsonAdapter(moshi: Moshi) : JsonAdapter<ProgressIndicatorFormat.Text>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun toString(): String = "GeneratedJsonAdapter(ProgressIndicatorFormat.Text)"

  override fun fromJson(reader: JsonReader): ProgressIndicatorFormat.Text {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If "text" appears more than once, the last value wins; a null value throws at once.
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)

        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"text":"Loading"} the result is Text("Loading"); for {} the missing-property error is
    // raised here.
    return ProgressIndicatorFormat.Text(
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProgressIndicatorFormat.Text?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
