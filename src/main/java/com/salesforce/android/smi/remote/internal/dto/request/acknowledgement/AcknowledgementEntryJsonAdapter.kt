/*
 * Converts AcknowledgementEntry to and from a JSON object whose only key is conversationEntryId.
 * fromJson walks the object once, matching each key against the options table and skipping all
 * others, then checks that the key was present before building the entry. toJson writes that same
 * single key. The transient conversationId is neither read nor written, so a decoded entry always
 * carries null there.
 */
package com.salesforce.android.smi.remote.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [AcknowledgementEntry] DTO's Generated [JsonAdapter]
 */
public class AcknowledgementEntryJsonAdapter(moshi: Moshi) : JsonAdapter<AcknowledgementEntry>() {
    /**
     * selectName returns index 0 from this table for conversationEntryId and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversationEntryId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "conversationEntryId")

    @Volatile
    private var constructorRef: Constructor<AcknowledgementEntry>? = null

    /**
     * The capacity of 42 is the exact length of "GeneratedJsonAdapter(AcknowledgementEntry)": 21
     * for the prefix, 20 for the class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AcknowledgementEntry").append(')')
    }

    override fun fromJson(reader: JsonReader): AcknowledgementEntry {
        var conversationEntryId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If the key repeats, each occurrence is decoded and the last one wins. An explicit
            // JSON null throws instead of clearing the value.
            when (reader.selectName(options)) {
                0 -> {
                    conversationEntryId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "conversationEntryId",
                            "conversationEntryId",
                            reader
                        )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole nested value, so unknown keys holding objects
                    // or arrays don't disturb the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This is reached when the key never appeared, for example with the input {}.
        if (conversationEntryId == null) {
            throw Util.missingProperty("conversationEntryId", "conversationEntryId", reader)
        }

        return AcknowledgementEntry(conversationEntryId = conversationEntryId)
    }

    /**
     * A null value throws a NullPointerException rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AcknowledgementEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversationEntryId")
        stringAdapter.toJson(writer, value_.conversationEntryId)
        writer.endObject()
    }
}
