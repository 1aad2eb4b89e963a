/*
 * Reads and writes the JSON of a query answer of conversation entries with Moshi. fromJson walks
 * the object's keys and hands the "conversationEntries" array to a list adapter of
 * serialized-payload entries. It skips every other key and fails if the list is null or absent.
 * toJson writes that one key back.
 */
package com.salesforce.android.smi.network.internal.dto.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ConversationEntriesQueryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationEntriesQueryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("conversationEntries")
    /**
     * The element adapter comes from the Moshi instance, so each entry is read by the adapter it
     * holds for ConversationEntrySerializedPayloadResponse.
     */
    private val listOfEntriesAdapter: JsonAdapter<List<ConversationEntrySerializedPayloadResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ConversationEntrySerializedPayloadResponse::class.java),
        emptySet(),
        "conversationEntries",
    )

    override fun toString(): String = "GeneratedJsonAdapter(ConversationEntriesQueryResponse)"

    override fun fromJson(reader: JsonReader): ConversationEntriesQueryResponse {
        var conversationEntries: List<ConversationEntrySerializedPayloadResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "conversationEntries" and -1 for any other key; if the key
            // repeats, the last array read wins.
            when (reader.selectName(options)) {
                0 -> conversationEntries = listOfEntriesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("conversationEntries", "conversationEntries", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted and yields an empty list; only a missing key throws here.
        return ConversationEntriesQueryResponse(
            conversationEntries = conversationEntries
                ?: throw Util.missingProperty("conversationEntries", "conversationEntries", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConversationEntriesQueryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversationEntries")
        listOfEntriesAdapter.toJson(writer, value_.conversationEntries)
        writer.endObject()
    }
}
