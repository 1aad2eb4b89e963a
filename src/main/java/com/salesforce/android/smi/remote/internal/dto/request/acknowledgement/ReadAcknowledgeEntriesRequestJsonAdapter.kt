/*
 * Converts ReadAcknowledgeEntriesRequest to and from a JSON object with the single key
 * conversationEntryId. It mirrors the base entry adapter but constructs the subclass. fromJson
 * scans all keys, keeps conversationEntryId and skips the rest, and it requires that key to be
 * present and non-null before building the request. toJson emits only that key, so the inherited
 * conversationId is dropped and decoded requests hold null for it.
 */
package com.salesforce.android.smi.remote.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [ReadAcknowledgeEntriesRequest] DTO's Generated [JsonAdapter]
 */
public class ReadAcknowledgeEntriesRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReadAcknowledgeEntriesRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("conversationEntryId")

    /**
     * A non-null String adapter; a null result from it is turned into an exception in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "conversationEntryId")

    @Volatile
    private var constructorRef: Constructor<ReadAcknowledgeEntriesRequest>? = null

    /**
     * 51 is 21 for the prefix, plus 29 for "ReadAcknowledgeEntriesRequest", plus 1 for ")".
     */
    public override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
            .append("ReadAcknowledgeEntriesRequest")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): ReadAcknowledgeEntriesRequest {
        var conversationEntryId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"conversationEntryId":"a","x":[1]}, the first key hits index 0, and "x" is
            // skipped together with its array.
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
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Covers both a missing key and an empty object.
        if (conversationEntryId == null) {
            throw Util.missingProperty("conversationEntryId", "conversationEntryId", reader)
        }

        // Only the entry id is passed, so conversationId falls back to its default of null.
        return ReadAcknowledgeEntriesRequest(
            conversationEntryId = conversationEntryId
        )
    }

    /**
     * Null input throws here. Callers that need JSON null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ReadAcknowledgeEntriesRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversationEntryId")
        stringAdapter.toJson(writer, value_.conversationEntryId)
        writer.endObject()
    }
}
