/*
 * Converts AuthenticatedTokenResponse to and from a JSON object with two required string fields.
 * fromJson matches each name to a slot by its index in options and skips unknown names. It builds
 * the response only after the object closes, so a missing or null field fails. toJson writes both
 * fields in a fixed order through the one string adapter.
 */
package com.salesforce.android.smi.network.internal.dto.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthenticatedTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticatedTokenResponse>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is accessToken and 1 is
     * lastEventId. Reordering the names without the branches would swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken",
            "lastEventId")

    /**
     * Both fields are read and written through this one instance, even though it is requested
     * under the accessToken name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "accessToken")

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("AuthenticatedTokenResponse").append(')') }

    /**
     * A field present with a JSON null throws at once. A field never seen throws missingProperty
     * after endObject. If a name repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): AuthenticatedTokenResponse {
        var accessToken: String? = null
        var lastEventId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
                        "accessToken", reader)
                1 -> lastEventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastEventId",
                        "lastEventId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthenticatedTokenResponse(
                accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
                lastEventId = lastEventId ?: throw Util.missingProperty("lastEventId", "lastEventId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthenticatedTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("lastEventId")
        stringAdapter.toJson(writer, value_.lastEventId)
        writer.endObject()
    }
}
