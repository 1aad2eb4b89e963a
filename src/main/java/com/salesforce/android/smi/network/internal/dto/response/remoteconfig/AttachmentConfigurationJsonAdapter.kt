/*
 * Reads and writes the attachment part of the remote configuration with Moshi. "endUserToAgent" is
 * a boolean, and "allowedFileTypes" is a nested object read through the Moshi adapter for
 * AllowedFileTypes. A missing key takes its value from a default AttachmentConfiguration, a JSON
 * null throws, and unknown keys are skipped.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttachmentConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<AttachmentConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("endUserToAgent", "allowedFileTypes")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "endUserToAgent")
    /**
     * A present allowedFileTypes object is read whole by this adapter and is never merged with
     * defaults.allowedFileTypes here.
     */
    private val allowedFileTypesAdapter: JsonAdapter<AllowedFileTypes> = moshi.adapter(AllowedFileTypes::class.java, emptySet(), "allowedFileTypes")

    /** The values of the keys that the JSON leaves out. */
    private val defaults = AttachmentConfiguration()

    override fun toString(): String = "GeneratedJsonAdapter(AttachmentConfiguration)"

    override fun fromJson(reader: JsonReader): AttachmentConfiguration {
        var endUserToAgent: Boolean? = null
        var allowedFileTypes: AllowedFileTypes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys overwrite: the last value read is kept.
            when (reader.selectName(options)) {
                0 -> endUserToAgent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endUserToAgent", "endUserToAgent", reader)
                1 -> allowedFileTypes = allowedFileTypesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowedFileTypes", "allowedFileTypes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"endUserToAgent": true} gives endUserToAgent true and takes allowedFileTypes
        // from defaults.
        return AttachmentConfiguration(
            endUserToAgent = endUserToAgent ?: defaults.endUserToAgent,
            allowedFileTypes = allowedFileTypes ?: defaults.allowedFileTypes,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttachmentConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, endUserToAgent first.
        writer.beginObject()
        writer.name("endUserToAgent")
        booleanAdapter.toJson(writer, value_.endUserToAgent)
        writer.name("allowedFileTypes")
        allowedFileTypesAdapter.toJson(writer, value_.allowedFileTypes)
        writer.endObject()
    }
}
