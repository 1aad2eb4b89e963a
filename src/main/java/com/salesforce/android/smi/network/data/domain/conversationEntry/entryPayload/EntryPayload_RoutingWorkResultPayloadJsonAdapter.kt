/*
 * Converts EntryPayload.RoutingWorkResultPayload to and from a JSON object with the keys id,
 * workType and entryType, handing each value to an adapter obtained from the Moshi instance at
 * construction. fromJson gathers the fields into nullable locals in whatever order they arrive,
 * builds the payload from id and workType, and then sets serializableEntryType only if entryType
 * was present. toJson writes all three keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EntryPayload_RoutingWorkResultPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntryPayload.RoutingWorkResultPayload>() {
    /**
     * selectName returns the position of the matched name in this list (0 id, 1 workType, 2
     * entryType), so reordering these strings would send values to the wrong branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "workType", "entryType")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val routingWorkTypeAdapter: JsonAdapter<RoutingWorkType> =
        moshi.adapter(RoutingWorkType::class.java, emptySet(), "workType")

    /**
     * The JSON key is "entryType" but the property is serializableEntryType, which is why error
     * messages below pair those two different names.
     */
    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
        moshi.adapter(ConversationEntryType::class.java, emptySet(), "serializableEntryType")

    override fun toString(): String = "GeneratedJsonAdapter(EntryPayload.RoutingWorkResultPayload)"

    override fun fromJson(reader: JsonReader): EntryPayload.RoutingWorkResultPayload {
        var id: String? = null
        var workType: RoutingWorkType? = null
        var entryType: ConversationEntryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may appear in any order, and a key that is repeated simply overwrites the value
            // read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // This rejects an explicit JSON null; a key that is absent altogether is
                    // caught only after the loop, through missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    workType = routingWorkTypeAdapter.fromJson(reader)
                    if (workType == null) {
                        throw Util.unexpectedNull("workType", "workType", reader)
                    }
                }
                2 -> {
                    entryType = conversationEntryTypeAdapter.fromJson(reader)
                    if (entryType == null) {
                        throw Util.unexpectedNull("serializableEntryType", "entryType", reader)
                    }
                }
            }
        }
        reader.endObject()
        // id and workType are required: for {"id":"a"} the loop leaves workType null, so
        // missingProperty throws, naming both the property and the JSON key.
        return EntryPayload.RoutingWorkResultPayload(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                workType = workType ?: throw Util.missingProperty("workType", "workType",
                        reader)
        ).apply {
            // entryType is optional on input; when it is absent, the object keeps whatever
            // serializableEntryType its constructor gave it.
            entryType?.let { this.serializableEntryType = it }
        }
    }

    override fun toJson(writer: JsonWriter, value_: EntryPayload.RoutingWorkResultPayload?) {
        // Null can only be written through a nullSafe() wrapper; this adapter itself always
        // expects an object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("workType")
        routingWorkTypeAdapter.toJson(writer, value_.workType)
        writer.name("entryType")
        // Unlike on the read side, entryType is always emitted, taking its value from
        // serializableEntryType.
        conversationEntryTypeAdapter.toJson(writer, value_.serializableEntryType)
        writer.endObject()
    }
}
