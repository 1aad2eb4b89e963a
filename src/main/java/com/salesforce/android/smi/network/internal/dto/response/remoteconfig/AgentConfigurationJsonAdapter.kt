/*
 * Reads and writes the agent part of the remote configuration with Moshi. Its one key,
 * "useProgressIndicators", is optional: a missing key takes the value of a default
 * AgentConfiguration, while a JSON null for it throws.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AgentConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<AgentConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("useProgressIndicators")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "useProgressIndicators")

    /** The values of the keys that the JSON leaves out. */
    private val defaults = AgentConfiguration()

    override fun toString(): String = "GeneratedJsonAdapter(AgentConfiguration)"

    override fun fromJson(reader: JsonReader): AgentConfiguration {
        var useProgressIndicators: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only index 0 is known; every other key is skipped together with its value, however
            // deeply nested.
            when (reader.selectName(options)) {
                0 -> useProgressIndicators = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useProgressIndicators", "useProgressIndicators", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: parsing {} gives useProgressIndicators equal to defaults.useProgressIndicators,
        // the same as the no-argument constructor.
        return AgentConfiguration(
            useProgressIndicators = useProgressIndicators ?: defaults.useProgressIndicators,
        )
    }

    /**
     * The key is always written, so a written object reads back to the same value.
     */
    override fun toJson(writer: JsonWriter, value_: AgentConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("useProgressIndicators")
        booleanAdapter.toJson(writer, value_.useProgressIndicators)
        writer.endObject()
    }
}
