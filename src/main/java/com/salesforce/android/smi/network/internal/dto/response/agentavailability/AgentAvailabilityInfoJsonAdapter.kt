/*
 * Reads and writes AgentAvailabilityInfo as a JSON object with one agentAvailable boolean.
 * fromJson walks the object's keys and matches each against the options table. A matched value
 * goes to a boolean adapter that accepts null, and the model is built once the object is closed.
 * toJson writes the field back out under the same key.
 */
package com.salesforce.android.smi.network.internal.dto.response.agentavailability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AgentAvailabilityInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AgentAvailabilityInfo>() {

    /**
     * Index 0 in this table is the agentAvailable key, which the branch 0 in fromJson depends on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agentAvailable")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "agentAvailable").nullSafe()

    override fun toString(): String = "GeneratedJsonAdapter(AgentAvailabilityInfo)"

    override fun fromJson(reader: JsonReader): AgentAvailabilityInfo {
        var agentAvailable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null leaves the value unset, so it falls back to false in
                    // the model.
                    agentAvailable = booleanAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are skipped by both name and value, so extra fields in a
                    // response do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A response without "agentAvailable" falls back to false.
        return AgentAvailabilityInfo(
            agentAvailable
                ?: false
        )
    }

    override fun toJson(writer: JsonWriter, value_: AgentAvailabilityInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agentAvailable")
        booleanAdapter.toJson(writer, value_.agentAvailable)
        writer.endObject()
    }
}
