/*
 * Reads and writes PreChatField.Labels as a JSON object with the single string key "display", for
 * example {"display":"Email"}. Other keys are skipped while reading. An explicit null display
 * fails at once through Util.unexpectedNull, and a missing one fails only after the whole object
 * is read, through Util.missingProperty.
 */
package com.salesforce.android.smi.network.data.domain.prechat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreChatField_LabelsJsonAdapter(moshi: Moshi) : JsonAdapter<PreChatField.Labels>() {
    private val options: JsonReader.Options = JsonReader.Options.of("display")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "display")

    override fun toString(): String = "GeneratedJsonAdapter(Labels)"

    override fun fromJson(reader: JsonReader): PreChatField.Labels {
        var display: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> display = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display", "display", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PreChatField.Labels(
            display = display ?: throw Util.missingProperty("display", "display", reader),
        )
    }

    /**
     * Writing produces exactly one key, so any keys skipped while reading are lost.
     */
    override fun toJson(writer: JsonWriter, value_: PreChatField.Labels?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display")
        stringAdapter.toJson(writer, value_.display)
        writer.endObject()
    }
}
