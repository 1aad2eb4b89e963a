/*
 * Maps the experience-type format to and from a JSON object holding a "message" string and a
 * "values" array of string-keyed maps. Moshi supplies a delegate adapter for each field at
 * construction. fromJson accepts the keys in any order and builds the object only after the object
 * ends. If either key is missing or null, reading ends with an exception. toJson always writes
 * both keys in the order message, values.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StaticContentFormat_ExperienceTypeFormatJsonAdapter(moshi: Moshi) :
    JsonAdapter<StaticContentFormat.ExperienceTypeFormat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "values")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Built from a parameterized List<Map<String, Any>> type so that Moshi picks its collection
   * adapters. Map values are read by Moshi's adapter for Any, so a JSON number arrives as a
   * Double.
   */
  private val listOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)), emptySet(),
      "values")

  override fun toString(): String = buildString(62) { append("GeneratedJsonAdapter(",
      "StaticContentFormat.ExperienceTypeFormat", ")") }

  override fun fromJson(reader: JsonReader): StaticContentFormat.ExperienceTypeFormat? {
    var message: String? = null
    var values: List<Map<String, Any>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // An explicit null for "values" throws at once, while an absent key throws only after the
        // object ends. An empty array is accepted.
        1 -> values = listOfMapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values",
            "values", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array whole, so unknown keys of any shape are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StaticContentFormat.ExperienceTypeFormat(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        values = values ?: throw Util.missingProperty("values", "values", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StaticContentFormat.ExperienceTypeFormat?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
    // Names are written in a fixed order, independent of the order in which fromJson read them.
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("values")
    listOfMapOfStringAnyAdapter.toJson(writer, value_.values)
    writer.endObject()
  }
}
