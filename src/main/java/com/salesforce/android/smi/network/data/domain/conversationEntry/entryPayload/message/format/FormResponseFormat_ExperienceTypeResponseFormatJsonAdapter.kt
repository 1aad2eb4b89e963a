/*
 * Converts between a JSON object whose one known key is "experienceTypeResponse" and
 * FormResponseFormat.ExperienceTypeResponseFormat, handing the nested value to Moshi's adapter for
 * ExperienceTypeFormResponse. fromJson walks the keys with the options table, keeps the last value
 * seen for the known key and skips all other keys. It builds the result only after the object is
 * closed. toJson writes that same single key, so fromJson can read back what toJson writes.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.ExperienceTypeFormResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FormResponseFormat_ExperienceTypeResponseFormatJsonAdapter(moshi: Moshi) :
    JsonAdapter<FormResponseFormat.ExperienceTypeResponseFormat>() {
  /**
   * selectName returns index 0 for "experienceTypeResponse" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("experienceTypeResponse")

  private val experienceTypeFormResponseAdapter: JsonAdapter<ExperienceTypeFormResponse> =
      moshi.adapter(ExperienceTypeFormResponse::class.java, emptySet(), "experienceTypeResponse")

  override fun toString(): String =
      "GeneratedJsonAdapter(FormResponseFormat.ExperienceTypeResponseFormat)"

  override fun fromJson(reader: JsonReader): FormResponseFormat.ExperienceTypeResponseFormat {
    var experienceTypeResponse_: ExperienceTypeFormResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws instead of counting as absent; if the key repeats, the later
          // value replaces the earlier one.
          experienceTypeResponse_ = experienceTypeFormResponseAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("experienceTypeResponse", "experienceTypeResponse",
              reader)

        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key fails only here, after endObject; for example, {"other":1} is skipped entirely
    // and then raises the missing-property error.
    return FormResponseFormat.ExperienceTypeResponseFormat(
        experienceTypeResponse = experienceTypeResponse_ ?: throw
            Util.missingProperty("experienceTypeResponse", "experienceTypeResponse", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: FormResponseFormat.ExperienceTypeResponseFormat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("experienceTypeResponse")
    experienceTypeFormResponseAdapter.toJson(writer, value_.experienceTypeResponse)
    writer.endObject()
  }
}
