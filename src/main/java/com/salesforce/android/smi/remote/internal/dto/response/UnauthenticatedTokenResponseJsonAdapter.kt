/*
 * Converts an UnauthenticatedTokenResponse to and from a JSON object through Moshi, with three
 * required string keys: accessToken, refreshToken and lastEventId. One shared string adapter reads
 * and writes all three values. fromJson accepts the keys in any order, skips unknown ones, and
 * throws when any of the three is null or missing. toJson writes them in a fixed order and rejects
 * a null response.
 */
package com.salesforce.android.smi.remote.internal.dto.response

import com.salesforce.android.smi.network.internal.dto.response.UnauthenticatedTokenResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UnauthenticatedTokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnauthenticatedTokenResponse>() {
  /**
   * selectName returns the index of a name in this list, so this order must match the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken",
      "lastEventId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  override public fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UnauthenticatedTokenResponse").append(')')
    }

  override public fun fromJson(reader: JsonReader): UnauthenticatedTokenResponse {
    var accessToken: String? = null
    var refreshToken: String? = null
    var lastEventId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the three keys throws here instead of being stored.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("accessToken", "accessToken", reader)
        1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("refreshToken", "refreshToken", reader)
        2 -> lastEventId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lastEventId", "lastEventId", reader)
        -1 -> {
          // Unknown keys and their values are skipped, so extra fields are tolerated.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when several keys are missing the error names
    // accessToken first.
    return UnauthenticatedTokenResponse(
      accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
      refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
      lastEventId ?: throw Util.missingProperty("lastEventId", "lastEventId", reader)
    )
  }

  override public fun toJson(writer: JsonWriter, value_: UnauthenticatedTokenResponse?) {
    // A null response is refused; wrapping this adapter with nullSafe() is what allows a null to
    // be written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("lastEventId")
    stringAdapter.toJson(writer, value_.lastEventId)
    writer.endObject()
  }
}
