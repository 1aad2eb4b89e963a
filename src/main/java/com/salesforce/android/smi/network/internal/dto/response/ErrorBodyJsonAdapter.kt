/*
 * Reads and writes ErrorBody as a JSON object whose only recognized key is message, which must be
 * present and non-null; other keys are skipped on read, and writing emits just that key.
 */
package com.salesforce.android.smi.network.internal.dto.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorBody>() {
    private val options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "message")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ErrorBody").append(')')
    }

    override fun fromJson(reader: JsonReader): ErrorBody {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // {"message":"bad","code":5} yields ErrorBody("bad") with code skipped,
                // {"message":null} fails here as an unexpected null, and {} fails after endObject
                // as a missing property.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
            }
        }
        reader.endObject()
        return ErrorBody(message ?: throw Util.missingProperty("message", "message", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ErrorBody?) {
        // Writing null is refused here; wrap with nullSafe() for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
