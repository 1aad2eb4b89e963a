/*
 * Maps UnauthenticatedTokenResponse to and from a JSON object with three string keys, accessToken,
 * refreshToken and lastEventId, named the same in Kotlin and on the wire. fromJson gathers the
 * keys in any order into nullable locals and skips unrecognized ones. It builds the response only
 * after the object ends, so all three keys are required and none may be null. toJson writes the
 * three keys in a fixed order and rejects a null response.
 */
package com.salesforce.android.smi.network.internal.dto.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnauthenticatedTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UnauthenticatedTokenResponse>() {
    private val options = JsonReader.Options.of("accessToken", "refreshToken", "lastEventId")

    /**
     * This single String adapter reads and writes all three fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "accessToken")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("UnauthenticatedTokenResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UnauthenticatedTokenResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        var lastEventId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for any of the three keys throws at once, before the rest of
                // the object is read.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "accessToken", reader)

                1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)

                2 -> lastEventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastEventId", "lastEventId", reader)
            }
        }
        reader.endObject()
        // A repeated key keeps its last value; because presence is checked here and not in the
        // loop, keys may arrive in any order, for example lastEventId before accessToken.
        return UnauthenticatedTokenResponse(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
            lastEventId = lastEventId ?: throw Util.missingProperty("lastEventId", "lastEventId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnauthenticatedTokenResponse?) {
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
