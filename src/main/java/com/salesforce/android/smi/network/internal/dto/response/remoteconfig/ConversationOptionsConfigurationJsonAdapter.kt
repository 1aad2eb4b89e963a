/*
 * Reads and writes a ConversationOptionsConfiguration as a JSON object with the one key
 * "allowEndChat". fromJson keeps that key, skips every other name with its value, and takes the
 * value of a missing key from a default instance; toJson always writes the key.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConversationOptionsConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationOptionsConfiguration>() {
    /**
     * The position of each name in this list is the index that selectName returns: 0 for
     * "allowEndChat", and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allowEndChat")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "allowEndChat")

    /** The values of the keys that the JSON leaves out. */
    private val defaults = ConversationOptionsConfiguration()

    override fun toString(): String = "GeneratedJsonAdapter(ConversationOptionsConfiguration)"

    override fun fromJson(reader: JsonReader): ConversationOptionsConfiguration {
        var allowEndChat: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws a JsonDataException here, because the property is a
                // non-null Boolean; only a missing key falls back to the default.
                0 -> allowEndChat = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowEndChat", "allowEndChat", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {} gives defaults.allowEndChat, and {"allowEndChat":false,"x":1} gives
        // false. When the key appears twice, the last value wins.
        return ConversationOptionsConfiguration(
            allowEndChat = allowEndChat ?: defaults.allowEndChat,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConversationOptionsConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allowEndChat")
        booleanAdapter.toJson(writer, value_.allowEndChat)
        writer.endObject()
    }
}
