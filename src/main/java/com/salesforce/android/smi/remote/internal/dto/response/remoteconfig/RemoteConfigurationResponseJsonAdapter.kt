/*
 * Reads and writes RemoteConfigurationResponse as a JSON object with the keys
 * embeddedServiceConfig and timestamp. fromJson walks the object once and picks each key by its
 * index in options. It passes each value to the delegate adapter taken from Moshi at construction,
 * then calls the constructor, which builds the stored config. toJson writes the two fields in a
 * fixed order.
 */
package com.salesforce.android.smi.remote.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RemoteConfigurationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteConfigurationResponse>() {
    /**
     * The index order here sets the branches in fromJson: 0 is embeddedServiceConfig and 1 is
     * timestamp.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("embeddedServiceConfig", "timestamp")
    private val remoteConfigurationAdapter: JsonAdapter<RemoteConfiguration> =
        moshi.adapter(RemoteConfiguration::class.java, emptySet(), "embeddedServiceConfig")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timestamp")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter").append('(').append("RemoteConfigurationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RemoteConfigurationResponse {
        var embeddedServiceConfig: RemoteConfiguration? = null
        var timestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for either key throws here. If a key appears twice,
                    // the later value overwrites the earlier one.
                    embeddedServiceConfig = remoteConfigurationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "embeddedServiceConfig",
                        "embeddedServiceConfig",
                        reader
                    )
                }
                1 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timestamp",
                        "timestamp",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // A key missing from the object leaves its local null and throws here, after the whole
        // object has been read.
        return RemoteConfigurationResponse(
            embeddedServiceConfig = embeddedServiceConfig ?: throw Util.missingProperty(
                "embeddedServiceConfig",
                "embeddedServiceConfig",
                reader
            ),
            timestamp = timestamp ?: throw Util.missingProperty(
                "timestamp",
                "timestamp",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteConfigurationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("embeddedServiceConfig")
        // Writes the config built by the constructor, which carries the timestamp copied into it.
        remoteConfigurationAdapter.toJson(writer, value_.embeddedServiceConfig)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
