/*
 * Reads and writes SurveyParameterValue as a JSON object that holds a valueType enum and a
 * textValue string. The enum is converted by the ValueType adapter obtained from Moshi, and the
 * string by Moshi's String adapter. On input both keys are required and may appear in either
 * order, and unknown keys are skipped. On output valueType is always written before textValue.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SurveyParameterValueJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyParameterValue>() {
  /**
   * selectName returns 0 for valueType and 1 for textValue, matching the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("valueType", "textValue")

  private val valueTypeAdapter: JsonAdapter<ValueType> = moshi.adapter<ValueType>(ValueType::class.java,
      emptySet(), "valueType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "textValue")

  override fun toString(): String = "GeneratedJsonAdapter(SurveyParameterValue)"

  override fun fromJson(reader: JsonReader): SurveyParameterValue {
    var valueType0: ValueType? = null
    var textValue1: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null throws here rather than being treated as an absent key.
          valueType0 = valueTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valueType",
              "valueType", reader)
        }
        1 -> {
          textValue1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textValue",
              "textValue", reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Missing keys are reported here, after endObject, so the reader has already moved past the
    // object.
    return SurveyParameterValue(
        valueType = valueType0 ?: throw Util.missingProperty("valueType", "valueType", reader),
        textValue = textValue1 ?: throw Util.missingProperty("textValue", "textValue", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SurveyParameterValue?) {
    // Null throws; use nullSafe for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("valueType")
    valueTypeAdapter.toJson(writer, value_.valueType)
    writer.name("textValue")
    stringAdapter.toJson(writer, value_.textValue)
    writer.endObject()
  }
}
