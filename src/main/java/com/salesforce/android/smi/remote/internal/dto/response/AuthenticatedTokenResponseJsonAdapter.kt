/*
 * Reads and writes AuthenticatedTokenResponse as a JSON object with two string fields, accessToken
 * and lastEventId, through Moshi. fromJson scans the object's names, keeps each matched value in a
 * nullable local and builds the response only after the object closes. toJson writes both fields
 * in a fixed order, and one string adapter serves both fields.
 */
package com.salesforce.android.smi.remote.internal.dto.response

import com.salesforce.android.smi.network.internal.dto.response.AuthenticatedTokenResponse

class AuthenticatedTokenResponseJsonAdapter(
  moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<AuthenticatedTokenResponse>() {
  /**
   * selectName returns 0 or 1 by position in this list, and the when branches in fromJson rely on
   * that order.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("accessToken", "lastEventId")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "accessToken")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("AuthenticatedTokenResponse").append(')')
    }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): AuthenticatedTokenResponse {
    var accessToken: String? = null
    var lastEventId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here, while a repeated key simply overwrites the earlier
          // value.
          accessToken = stringAdapter.fromJson(reader) ?: throw
              com.squareup.moshi.internal.Util.unexpectedNull("accessToken", "accessToken", reader)
        }
        1 -> {
          lastEventId = stringAdapter.fromJson(reader) ?: throw
              com.squareup.moshi.internal.Util.unexpectedNull("lastEventId", "lastEventId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object is still null here and throws, so {"accessToken":"a"} fails on
    // lastEventId.
    return AuthenticatedTokenResponse(
        accessToken = accessToken ?: throw
            com.squareup.moshi.internal.Util.missingProperty("accessToken", "accessToken", reader),
        lastEventId = lastEventId ?: throw
            com.squareup.moshi.internal.Util.missingProperty("lastEventId", "lastEventId", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter,
      value_: AuthenticatedTokenResponse?) {
    if (value_ == null) {
      throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("lastEventId")
    stringAdapter.toJson(writer, value_.lastEventId)
    writer.endObject()
  }
}
