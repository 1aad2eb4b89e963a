/*
 * Reads and writes an UnauthenticatedTokenRequest as a JSON object with the string members orgId,
 * developerName, deviceId and capabilitiesVersion. fromJson scans the object once, routes each
 * recognised name by its index in a fixed option table into a local nullable slot, and skips any
 * other member. The request is constructed only after endObject, once every slot holds a value.
 * toJson writes the four members in one fixed order. Nulls are refused on both sides: per member
 * while reading and for the whole request while writing.
 */
package com.salesforce.android.smi.remote.internal.dto.request.unauthenticated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class UnauthenticatedTokenRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnauthenticatedTokenRequest>() {
    /**
     * The index of each name here is what the when branches in fromJson match on, so the two must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orgId",
        "developerName", "deviceId", "capabilitiesVersion")

    /**
     * A single String adapter handles all four members, since each is a plain non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "orgId")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UnauthenticatedTokenRequest {
        reader.beginObject()
        // Slots start null so that a member absent from the input can be told apart at the end; a
        // repeated key replaces the earlier value.
        var orgId: String? = null
        var developerName: String? = null
        var deviceId: String? = null
        var capabilitiesVersion: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orgId = stringAdapter.fromJson(reader)
                    // Rejects an explicit JSON null, e.g. {"orgId": null}, as soon as it is read.
                    if (orgId == null) {
                        throw Util.unexpectedNull("orgId", "orgId", reader)
                    }
                }
                1 -> {
                    developerName = stringAdapter.fromJson(reader)
                    if (developerName == null) {
                        throw Util.unexpectedNull("developerName", "developerName", reader)
                    }
                }
                2 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw Util.unexpectedNull("deviceId", "deviceId", reader)
                    }
                }
                3 -> {
                    capabilitiesVersion = stringAdapter.fromJson(reader)
                    if (capabilitiesVersion == null) {
                        throw Util.unexpectedNull("capabilitiesVersion",
                            "capabilitiesVersion", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value keeps the reader positioned at the next member,
                    // so extra keys from a newer payload do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing members surface here in argument order; input holding only orgId reports
        // developerName as missing.
        return UnauthenticatedTokenRequest(
            orgId ?: throw Util.missingProperty("orgId", "orgId", reader),
            developerName ?: throw Util.missingProperty("developerName", "developerName", reader),
            deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            capabilitiesVersion ?: throw Util.missingProperty("capabilitiesVersion", "capabilitiesVersion", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: UnauthenticatedTokenRequest?) {
        // Callers that need to write null must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is fixed by these calls, whatever order the members had when read.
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

    /**
     * The label names the target type for debugging output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"UnauthenticatedTokenRequest"})"
    }
}
