/*
 * Converts RemoteConfigurationResponse to and from JSON with Moshi. fromJson reads both top-level
 * keys into nullable locals and then calls the constructor, which builds the processed
 * configuration. toJson writes that processed configuration and the timestamp. The nested
 * configuration goes through an adapter taken from the Moshi instance, and the timestamp through a
 * primitive long adapter.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RemoteConfigurationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfigurationResponse>() {
    /**
     * The order of the names fixes what selectName returns: 0 for embeddedServiceConfig, 1 for
     * timestamp and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("embeddedServiceConfig",
        "timestamp")
    private val remoteConfigurationAdapter: JsonAdapter<RemoteConfiguration> =
        moshi.adapter(RemoteConfiguration::class.java, emptySet(), "embeddedServiceConfig")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "timestamp")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("RemoteConfigurationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RemoteConfigurationResponse {
        var embeddedServiceConfig: RemoteConfiguration? = null
        var timestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so only its last occurrence reaches the
            // constructor.
            when (reader.selectName(options)) {
                0 -> {
                    // embeddedServiceConfig of non-primitive type com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
                    // cannot be null
                    embeddedServiceConfig =
                        remoteConfigurationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("embeddedServiceConfig",
                            "embeddedServiceConfig", reader)
                }
                1 -> {
                    // timestamp of non-primitive type kotlin/Long cannot be null
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                        "timestamp", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are both consumed, which keeps the reader in
                    // place for the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws here, while an explicit JSON null has already thrown
        // inside the loop.
        return RemoteConfigurationResponse(
                embeddedServiceConfig = embeddedServiceConfig ?: throw Util.missingProperty("embeddedServiceConfig",
                "embeddedServiceConfig", reader),
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp",
                reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteConfigurationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("embeddedServiceConfig")
        // This writes the processed copy held by the response, with its timestamp and linked
        // choice lists, not the value that was passed to the constructor.
        remoteConfigurationAdapter.toJson(writer, value_.embeddedServiceConfig)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
