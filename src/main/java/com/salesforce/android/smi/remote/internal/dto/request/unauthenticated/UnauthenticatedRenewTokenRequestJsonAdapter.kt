/*
 * Converts a renew-token request to and from a JSON object with four string members: accessToken,
 * refreshToken, deviceId and capabilitiesVersion. Reading walks the object once, matching each
 * name against a fixed option table and filling a local nullable slot per field. The request is
 * built only after the object closes and all four slots are set. Writing emits the same four names
 * in a fixed order through one shared string adapter. An explicit JSON null or an absent member
 * fails the read, and a null request fails the write.
 */
package com.salesforce.android.smi.remote.internal.dto.request.unauthenticated

import com.salesforce.android.smi.network.internal.dto.request.unauthenticated.UnauthenticatedRenewTokenRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class UnauthenticatedRenewTokenRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnauthenticatedRenewTokenRequest>() {
    /**
     * Name order here sets the indices that selectName returns, so branches 0 to 3 in fromJson
     * must stay aligned with this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken",
        "deviceId", "capabilitiesVersion")

    /**
     * One String adapter from the Moshi instance, with no qualifier annotations, serves all four
     * fields because each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "accessToken")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UnauthenticatedRenewTokenRequest {
        reader.beginObject()
        // Each slot stays null until its member is read; a duplicate key overwrites the earlier
        // value.
        var accessToken: String? = null
        var refreshToken: String? = null
        var deviceId: String? = null
        var capabilitiesVersion: String? = null
        while (reader.hasNext()) {
            // selectName gives the matching index or -1 for a name not in options, e.g.
            // "refreshToken" gives 1 and "foo" gives -1.
            when (reader.selectName(options)) {
                0 -> {
                    accessToken = stringAdapter.fromJson(reader)
                    // An explicit null such as {"accessToken": null} fails here at once, not later
                    // as a missing property.
                    if (accessToken == null) {
                        throw Util.unexpectedNull("accessToken", "accessToken",
                            reader)
                    }
                }
                1 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                    if (refreshToken == null) {
                        throw Util.unexpectedNull("refreshToken", "refreshToken",
                            reader)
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
                    // skipValue consumes the whole value, nested objects or arrays included, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A slot still null here means its key never appeared; e.g. an object with only
        // accessToken and refreshToken fails on deviceId, the first missing name in this order.
        return UnauthenticatedRenewTokenRequest(
            accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
            refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
            deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            capabilitiesVersion ?: throw Util.missingProperty("capabilitiesVersion", "capabilitiesVersion", reader)
        )
    }

    @Throws(IOException::class)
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

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"UnauthenticatedRenewTokenRequest"})"
    }
}
