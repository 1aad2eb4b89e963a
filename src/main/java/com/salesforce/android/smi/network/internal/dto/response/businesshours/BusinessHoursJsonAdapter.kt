/*
 * Converts BusinessHours to and from a JSON object that holds startTime and endTime as longs.
 * fromJson collects both values in any order. It rejects an explicit null as soon as it is read,
 * but rejects a missing key only after the object is closed, and then builds the model. toJson
 * writes the two fields in a fixed order and throws on a null value instead of writing JSON null.
 */
package com.salesforce.android.smi.network.internal.dto.response.businesshours

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BusinessHoursJsonAdapter(moshi: Moshi) : JsonAdapter<BusinessHours>() {

    /**
     * Positions here match the branches in fromJson: 0 is startTime and 1 is endTime.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startTime", "endTime")

    /**
     * Both startTime and endTime are read and written through this one adapter.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "startTime")

    override fun toString(): String = "GeneratedJsonAdapter(BusinessHours)"

    override fun fromJson(reader: JsonReader): BusinessHours {
        var startTime: Long? = null
        var endTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startTime", "startTime", reader
                    )
                }

                1 -> {
                    endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "endTime", "endTime", reader
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"startTime": 5} fails here because endTime is missing, while unknown keys
        // next to both fields are ignored.
        return BusinessHours(
            startTime = startTime
                ?: throw Util.missingProperty("startTime", "startTime", reader),
            endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BusinessHours?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startTime")
        longAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        longAdapter.toJson(writer, value_.endTime)
        writer.endObject()
    }
}
