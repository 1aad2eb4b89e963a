/*
 * Reads and writes a business hours answer with Moshi. fromJson reads "businessHoursInfo" through
 * the Moshi adapter for BusinessHoursInfo and reads "timestamp" as a long. It skips unknown keys
 * and throws if either key is absent or null. toJson writes both keys back.
 */
package com.salesforce.android.smi.network.internal.dto.response.businesshours

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BusinessHoursResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BusinessHoursResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("businessHoursInfo", "timestamp")
    /**
     * Taken from the Moshi instance, so the nested object's own checks run inside this read and
     * their errors surface from here.
     */
    private val businessHoursInfoAdapter: JsonAdapter<BusinessHoursInfo> = moshi.adapter(BusinessHoursInfo::class.java, emptySet(), "businessHoursInfo")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timestamp")

    override fun toString(): String = "GeneratedJsonAdapter(BusinessHoursResponse)"

    override fun fromJson(reader: JsonReader): BusinessHoursResponse {
        var businessHoursInfo: BusinessHoursInfo? = null
        var timestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys overwrite: the last value read for a name is the one kept.
            when (reader.selectName(options)) {
                0 -> businessHoursInfo = businessHoursInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("businessHoursInfo", "businessHoursInfo", reader)
                1 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required; a missing timestamp here has no fallback and throws, unlike a
        // missing requestTimestamp inside the info.
        return BusinessHoursResponse(
            businessHoursInfo = businessHoursInfo ?: throw Util.missingProperty("businessHoursInfo", "businessHoursInfo", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: BusinessHoursResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("businessHoursInfo")
        businessHoursInfoAdapter.toJson(writer, value_.businessHoursInfo)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
