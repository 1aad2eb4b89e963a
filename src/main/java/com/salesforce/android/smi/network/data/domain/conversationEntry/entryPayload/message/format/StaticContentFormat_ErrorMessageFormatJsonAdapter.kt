/*
 * Converts the error-message format between JSON and its Kotlin form, using a "title" string and
 * an "errorDetails" object. The constructor asks Moshi for one delegate adapter per field.
 * fromJson and toJson pass each field's value to those delegates. Both fields are required: a JSON
 * null or a missing key for either one makes reading fail with an exception.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.error.ErrorDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StaticContentFormat_ErrorMessageFormatJsonAdapter(moshi: Moshi) :
    JsonAdapter<StaticContentFormat.ErrorMessageFormat>() {
  /**
   * selectName returns index 0 for "title" and 1 for "errorDetails", and the when branches in
   * fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "errorDetails")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val errorDetailsAdapter: JsonAdapter<ErrorDetails> =
      moshi.adapter(ErrorDetails::class.java, emptySet(), "errorDetails")

  override fun toString(): String = buildString(60) { append("GeneratedJsonAdapter(",
      "StaticContentFormat.ErrorMessageFormat", ")") }

  override fun fromJson(reader: JsonReader): StaticContentFormat.ErrorMessageFormat? {
    var title: String? = null
    var errorDetails: ErrorDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key is repeated, the later value overwrites the earlier one, so the last occurrence
        // wins.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> errorDetails = errorDetailsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("errorDetails", "errorDetails", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // A missing key is only detected after the whole object has been read, so {"title":"x"}
    // reaches here and then fails on the missing "errorDetails" property.
    reader.endObject()
    return StaticContentFormat.ErrorMessageFormat(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        errorDetails = errorDetails ?: throw Util.missingProperty("errorDetails", "errorDetails",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StaticContentFormat.ErrorMessageFormat?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
    // The output always writes title first and errorDetails second, whatever order the input used.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("errorDetails")
    errorDetailsAdapter.toJson(writer, value_.errorDetails)
    writer.endObject()
  }
}
