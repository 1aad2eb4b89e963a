/*
 * Reads and writes SurveyParameter as a JSON object with a string name and a nested value object.
 * The nested object is handled by the SurveyParameterValue adapter that Moshi supplies, so that
 * adapter decides its format. fromJson accepts the keys in any order and skips unknown ones, and
 * toJson writes name, then value.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SurveyParameterJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyParameter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val surveyParameterValueAdapter: JsonAdapter<SurveyParameterValue> =
      moshi.adapter<SurveyParameterValue>(SurveyParameterValue::class.java, emptySet(), "value")

  override fun toString(): String = "GeneratedJsonAdapter(SurveyParameter)"

  override fun fromJson(reader: JsonReader): SurveyParameter {
    var name0: String? = null
    var value_1: SurveyParameterValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        1 -> {
          // A JSON null fails at once; the error names the property value__ while reporting the
          // JSON key value.
          value_1 = surveyParameterValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
              "value", reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Both fields are required, and a missing key throws only after the whole object has been
    // consumed.
    return SurveyParameter(
        name = name0 ?: throw Util.missingProperty("name", "name", reader),
        value = value_1 ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SurveyParameter?) {
    // Null input throws; wrap the adapter with nullSafe to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("value")
    surveyParameterValueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
