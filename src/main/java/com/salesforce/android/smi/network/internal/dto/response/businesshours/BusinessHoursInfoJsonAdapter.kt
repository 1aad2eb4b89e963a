/*
 * Reads and writes the JSON of business hours info with Moshi. fromJson matches each key against
 * four names, reads its value with the adapter for that type, and skips unknown keys. The name,
 * isActive and businessHours keys must be present and non-null, while a missing requestTimestamp
 * falls back to the clock at read time. toJson writes all four keys, in the same order each time.
 */
package com.salesforce.android.smi.network.internal.dto.response.businesshours

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

internal class BusinessHoursInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BusinessHoursInfo>() {
    /**
     * The order of these names fixes the indexes 0 to 3 that selectName returns in fromJson, so a
     * new key must be added both here and in the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "isActive", "businessHours", "requestTimestamp")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isActive")
    private val listOfBusinessHoursAdapter: JsonAdapter<List<BusinessHours>> = moshi.adapter(Types.newParameterizedType(List::class.java, BusinessHours::class.java), emptySet(), "businessHours")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "requestTimestamp")

    override fun toString(): String = "GeneratedJsonAdapter(BusinessHoursInfo)"

    override fun fromJson(reader: JsonReader): BusinessHoursInfo {
        var name: String? = null
        var isActive: Boolean? = null
        var businessHours: List<BusinessHours>? = null
        // Each field starts null, so after the loop a null means the key never came.
        var requestTimestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "isActive", reader)
                2 -> businessHours = listOfBusinessHoursAdapter.fromJson(reader) ?: throw Util.unexpectedNull("businessHours", "businessHours", reader)
                // A JSON null is rejected for every key, requestTimestamp included; only its
                // absence is allowed.
                3 -> requestTimestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestTimestamp", "requestTimestamp", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BusinessHoursInfo(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
            businessHours = businessHours ?: throw Util.missingProperty("businessHours", "businessHours", reader),
            requestTimestamp = requestTimestamp ?: Date().time,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BusinessHoursInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.name("businessHours")
        listOfBusinessHoursAdapter.toJson(writer, value_.businessHours)
        writer.name("requestTimestamp")
        longAdapter.toJson(writer, value_.requestTimestamp)
        writer.endObject()
    }
}
