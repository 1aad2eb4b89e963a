/*
 * Reads and writes CitationClaim as a JSON object with two integer fields, using one Int adapter
 * from Moshi for both. fromJson collects each field into a nullable local as names arrive, in any
 * order, and skips unknown names. It builds the claim only after the object closes, so it can
 * check that both fields were present.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CitationClaimJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CitationClaim>() {
  private val options: JsonReader.Options = JsonReader.Options.of("claimStartOffset",
      "claimEndOffset")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "claimStartOffset")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CitationClaim").append(')') }

  override fun fromJson(reader: JsonReader): CitationClaim {
    var claimStartOffset: Int? = null
    var claimEndOffset: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, which is 0 for claimStartOffset and 1
      // for claimEndOffset, or -1 for any other name; an explicit JSON null for either field
      // throws unexpectedNull.
      when (reader.selectName(options)) {
        0 -> {
          claimStartOffset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("claimStartOffset",
              "claimStartOffset", reader)
        }
        1 -> {
          claimEndOffset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("claimEndOffset",
              "claimEndOffset", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field absent from the object throws missingProperty here; for example,
    // {"claimStartOffset":3} fails on claimEndOffset.
    return CitationClaim(
        claimStartOffset = claimStartOffset ?: throw Util.missingProperty("claimStartOffset",
            "claimStartOffset", reader),
        claimEndOffset = claimEndOffset ?: throw Util.missingProperty("claimEndOffset",
            "claimEndOffset", reader)
    )
  }

  /**
   * Null values are rejected, and both fields are always written, start before end.
   */
  override fun toJson(writer: JsonWriter, value_: CitationClaim?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("claimStartOffset")
    intAdapter.toJson(writer, value_.claimStartOffset)
    writer.name("claimEndOffset")
    intAdapter.toJson(writer, value_.claimEndOffset)
    writer.endObject()
  }
}
