/*
 * Maps an UnauthenticatedTokenRequest to and from a JSON object with orgId, developerName,
 * deviceId and capabilitiesVersion, all of them strings. fromJson collects the fields into
 * nullable locals as names match the options table and discards unknown names. It then builds the
 * request, failing if any field was never seen. toJson emits the four fields in a fixed order
 * through the same shared String adapter.
 */
package com.salesforce.android.smi.network.internal.dto.request.unauthenticated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [UnauthenticatedTokenRequest]
 */
internal class UnauthenticatedTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UnauthenticatedTokenRequest>() {

    /**
     * Positions 0 to 3 here are the values that selectName returns and that the when branches in
     * fromJson match on. Unlisted names yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "orgId",
            "developerName",
            "deviceId",
            "capabilitiesVersion")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(), "orgId")

    /**
     * The capacity of 49 is 21 characters of prefix, plus 27 for the class name, plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UnauthenticatedTokenRequest").append(')')
    }

    /**
     * A field given as JSON null fails immediately through unexpectedNull. A field that is absent
     * fails through missingProperty once the object ends. A duplicate name overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): UnauthenticatedTokenRequest {
        reader.beginObject()
        var orgId: String? = null
        var developerName: String? = null
        var deviceId: String? = null
        var capabilitiesVersion: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId",
                        "orgId", reader)
                1 -> developerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "developerName", "developerName", reader)
                2 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deviceId", "deviceId", reader)
                3 -> capabilitiesVersion = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("capabilitiesVersion", "capabilitiesVersion", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped along with the name, or the reader would treat it
                    // as the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is required. For example, input with only orgId and deviceId throws here for
        // developerName.
        return UnauthenticatedTokenRequest(
                orgId = orgId ?: throw Util.missingProperty("orgId", "orgId", reader),
                developerName = developerName ?: throw Util.missingProperty("developerName",
					"developerName", reader),
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                capabilitiesVersion = capabilitiesVersion ?: throw Util.missingProperty("capabilitiesVersion",
					"capabilitiesVersion", reader)
        )
    }

    /**
     * A null value is rejected rather than written as null. The names are written in the same
     * order as the options table.
     */
    override fun toJson(writer: JsonWriter, value_: UnauthenticatedTokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orgId")
        stringAdapter.toJson(writer, value_.orgId)
        writer.name("developerName")
        stringAdapter.toJson(writer, value_.developerName)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("capabilitiesVersion")
        stringAdapter.toJson(writer, value_.capabilitiesVersion)
        writer.endObject()
    }
}
