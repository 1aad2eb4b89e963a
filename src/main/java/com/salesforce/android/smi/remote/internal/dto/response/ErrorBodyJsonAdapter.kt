/*
 * Reads and writes ErrorBody through Moshi as a JSON object that holds one required string,
 * message. fromJson ignores any other keys and throws if message is missing or null, while toJson
 * writes only message and refuses a null ErrorBody.
 */
package com.salesforce.android.smi.remote.internal.dto.response

import com.salesforce.android.smi.network.internal.dto.response.ErrorBody
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ErrorBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override public fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ErrorBody").append(')')
    }

  override public fun fromJson(reader: JsonReader): ErrorBody {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If message appears more than once, the last value wins.
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Any other key is skipped together with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key check runs after endObject, so an input such as {} is fully consumed before
    // the error is thrown.
    return ErrorBody(
      message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override public fun toJson(writer: JsonWriter, value_: ErrorBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
