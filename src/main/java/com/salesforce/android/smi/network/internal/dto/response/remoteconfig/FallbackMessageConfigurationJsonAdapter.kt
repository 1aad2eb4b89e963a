/*
 * Maps FallbackMessageConfiguration to and from a JSON object whose keys differ from the property
 * names: "isFallbackMessageEnabled" holds isEnabled and "fallbackMessageContent" holds content.
 * fromJson reads the known keys, skips the others, and fills in each missing key from a default
 * instance. toJson writes both keys in a fixed order.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FallbackMessageConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<FallbackMessageConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isFallbackMessageEnabled", "fallbackMessageContent")
    /**
     * The third argument is the property name that Moshi puts in its error messages; the JSON key
     * is set by the options above.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isEnabled")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "content")

    /** The values of the keys that the JSON leaves out. */
    private val defaults = FallbackMessageConfiguration()

    override fun toString(): String = "GeneratedJsonAdapter(FallbackMessageConfiguration)"

    override fun fromJson(reader: JsonReader): FallbackMessageConfiguration {
        var isEnabled: Boolean? = null
        var content: String? = null
        // content may be null, so null cannot mark a missing key. This flag records whether the
        // key appeared at all.
        var contentSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null for "isFallbackMessageEnabled" throws, because isEnabled is a non-null
                // Boolean.
                0 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled", "isFallbackMessageEnabled", reader)
                1 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    contentSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"fallbackMessageContent":null} gives content null even when the default is
        // not null, while {} gives defaults.content.
        return FallbackMessageConfiguration(
            isEnabled = isEnabled ?: defaults.isEnabled,
            content = if (contentSet) content else defaults.content,
        )
    }

    override fun toJson(writer: JsonWriter, value_: FallbackMessageConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isFallbackMessageEnabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("fallbackMessageContent")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
