/*
 * Reads and writes a queue position payload as a JSON object holding id, pendingServiceRoutingId,
 * workItemId, position and entryType. fromJson gathers values into nullable locals in any key
 * order, then demands the four constructor values and sets serializableEntryType on the built
 * object. toJson emits all five keys in a fixed order. The three string IDs share one String
 * adapter, and position uses the primitive int adapter. All of these adapters are obtained once
 * from the Moshi instance when this adapter is created.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class EntryPayload_QueuePositionPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntryPayload.QueuePositionPayload>() {
    public override fun fromJson(reader: JsonReader): EntryPayload.QueuePositionPayload {
        var id: String? = null
        var pendingServiceRoutingId: String? = null
        var workItemId: String? = null
        var position: Int? = null
        var serializableEntryType: ConversationEntryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers are positions in options; for example, "workItemId" is third in that
            // list, so selectName returns 2 for it.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> pendingServiceRoutingId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pendingServiceRoutingId", "pendingServiceRoutingId", reader)
                2 -> workItemId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("workItemId", "workItemId", reader)
                // A non-integer position fails inside the int adapter, while an explicit JSON null
                // is turned into an unexpectedNull error here.
                3 -> position = intAdapter.fromJson(reader) ?: throw unexpectedNull("position", "position", reader)
                4 -> serializableEntryType =
                    conversationEntryTypeAdapter.fromJson(reader) ?: throw unexpectedNull("serializableEntryType", "entryType", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four constructor values are required, and they are checked in argument order: with
        // both id and position absent, the missingProperty error names id.
        return EntryPayload.QueuePositionPayload(
            id = id ?: throw missingProperty("id", "id", reader),
            pendingServiceRoutingId = pendingServiceRoutingId ?: throw
            missingProperty("pendingServiceRoutingId", "pendingServiceRoutingId", reader),
            workItemId = workItemId ?: throw missingProperty("workItemId", "workItemId", reader),
            position = position ?: throw missingProperty("position", "position", reader),
        ).apply {
            // serializableEntryType is not a constructor parameter, so when entryType was absent
            // the constructed object's own value stays.
            this.serializableEntryType =
                    serializableEntryType ?: this.serializableEntryType
        }
    }

    public override fun toJson(writer: JsonWriter, value: EntryPayload.QueuePositionPayload?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("pendingServiceRoutingId")
        stringAdapter.toJson(writer, value.pendingServiceRoutingId)
        writer.name("workItemId")
        stringAdapter.toJson(writer, value.workItemId)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value.serializableEntryType)
        writer.endObject()
    }

    public override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("EntryPayload.QueuePositionPayload")
                .append(')')
        }

    /**
     * These names are JSON keys; the key entryType feeds the property serializableEntryType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "pendingServiceRoutingId", "workItemId", "position", "entryType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
         emptySet(), "position")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
        moshi.adapter(ConversationEntryType::class.java, emptySet(), "serializableEntryType")
}
