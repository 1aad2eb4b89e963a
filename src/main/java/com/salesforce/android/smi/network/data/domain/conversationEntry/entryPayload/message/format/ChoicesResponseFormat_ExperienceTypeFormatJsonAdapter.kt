/*
 * Reads and writes ChoicesResponseFormat.ExperienceTypeFormat as a JSON object with one key,
 * "experienceTypeResponse". The nested value is passed to an adapter for
 * ExperienceTypeChoicesResponse obtained from Moshi. fromJson skips unrecognised keys and requires
 * this one to be present and non-null. toJson writes just this key.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.experienceType.ExperienceTypeChoicesResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChoicesResponseFormat_ExperienceTypeFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChoicesResponseFormat.ExperienceTypeFormat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("experienceTypeResponse")

  /**
   * All nested parsing and writing are delegated to this adapter, so the nested object's structure
   * depends entirely on the adapter Moshi resolves for ExperienceTypeChoicesResponse.
   */
  private val experienceTypeChoicesResponseAdapter:
      JsonAdapter<ExperienceTypeChoicesResponse> = moshi.adapter(ExperienceTypeChoicesResponse::class.java,
      emptySet(), "experienceTypeResponse")

  /**
   * A capacity of 64 is 21 characters of prefix, 42 of qualified type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("ChoicesResponseFormat.ExperienceTypeFormat").append(')')
      }

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): ChoicesResponseFormat.ExperienceTypeFormat {
    var experienceTypeResponse: ExperienceTypeChoicesResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for this key is rejected here, before it can reach the constructor.
        0 -> experienceTypeResponse = experienceTypeChoicesResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("experienceTypeResponse", "experienceTypeResponse", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This point is reached with a null local only when the key never appeared, and
    // missingProperty reports that case.
    return ChoicesResponseFormat.ExperienceTypeFormat(
        experienceTypeResponse = experienceTypeResponse ?:
            throw Util.missingProperty("experienceTypeResponse", "experienceTypeResponse",
            reader)
    )
  }

  /**
   * Writing a null value is refused; only the adapter's nullSafe() wrapper handles null.
   */
  override fun toJson(writer: JsonWriter, value_: ChoicesResponseFormat.ExperienceTypeFormat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("experienceTypeResponse")
    experienceTypeChoicesResponseAdapter.toJson(writer, value_.experienceTypeResponse)
    writer.endObject()
  }
}
