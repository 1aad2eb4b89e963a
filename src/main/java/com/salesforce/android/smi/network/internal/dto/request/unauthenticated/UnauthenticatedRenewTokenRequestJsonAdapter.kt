/*
 * Converts an UnauthenticatedRenewTokenRequest to and from a JSON object of four string fields
 * using Moshi. fromJson reads the fields by name, in any order, into nullable locals and skips
 * names it does not know. It builds the request only after the object is closed. toJson writes the
 * same four fields in a fixed order. Both directions share one String adapter, and the order of
 * the options table decides which index each name maps to.
 */
package com.salesforce.android.smi.network.internal.dto.request.unauthenticated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [UnauthenticatedRenewTokenRequest]
 */
internal class UnauthenticatedRenewTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnauthenticatedRenewTokenRequest>() {

    /**
     * The order here sets the indexes: selectName returns 0 for accessToken through 3 for
     * capabilitiesVersion, matching the branches in fromJson, and returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "accessToken",
            "refreshToken",
            "deviceId",
            "capabilitiesVersion")

    /**
     * A single String adapter reads and writes all four fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(), "accessToken")

    /**
     * The capacity of 54 is the exact length: 21 for "GeneratedJsonAdapter(", 32 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("UnauthenticatedRenewTokenRequest").append(')')
    }

    /**
     * The reader must be at the start of an object. An explicit JSON null for a known field throws
     * at once. A field that is missing throws only after the whole object has been read. If a name
     * repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): UnauthenticatedRenewTokenRequest {
        reader.beginObject()
        var accessToken: String? = null
        var refreshToken: String? = null
        var deviceId: String? = null
        var capabilitiesVersion: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accessToken", "accessToken", reader)
                1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "refreshToken", "refreshToken", reader)
                2 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deviceId", "deviceId", reader)
                3 -> capabilitiesVersion = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("capabilitiesVersion", "capabilitiesVersion", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names and their values are consumed, so extra fields in the input do
                    // not fail the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local is still null only if its field never appeared. For example, an object holding
        // just accessToken and refreshToken fails here on deviceId.
        return UnauthenticatedRenewTokenRequest(
                accessToken = accessToken ?: throw Util.missingProperty("accessToken",
					"accessToken", reader),
                refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
					"refreshToken", reader),
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                capabilitiesVersion = capabilitiesVersion ?: throw Util.missingProperty(
					"capabilitiesVersion", "capabilitiesVersion", reader)
        )
    }

    /**
     * A null request throws instead of being written as JSON null. Callers that need nulls must
     * wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: UnauthenticatedRenewTokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("capabilitiesVersion")
        stringAdapter.toJson(writer, value_.capabilitiesVersion)
        writer.endObject()
    }
}
