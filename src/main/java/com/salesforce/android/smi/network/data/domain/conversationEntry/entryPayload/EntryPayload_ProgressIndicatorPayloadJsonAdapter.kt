/*
 * Converts a progress indicator payload to and from a JSON object with the keys id,
 * progressIndicator and entryType. Each value is handed to an adapter that the Moshi instance
 * supplies when this adapter is built. fromJson collects values into nullable locals in whatever
 * order the keys arrive, then checks the required ones and builds the payload. entryType maps to
 * the serializableEntryType property, which is assigned after construction rather than passed in.
 * toJson writes the same three keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.progressIndicators.ProgressIndicator
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class EntryPayload_ProgressIndicatorPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntryPayload.ProgressIndicatorPayload>() {
    public override fun fromJson(reader: JsonReader): EntryPayload.ProgressIndicatorPayload {
        var id: String? = null
        var progressIndicator: ProgressIndicator? = null
        var serializableEntryType: ConversationEntryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the key in options, so these branch numbers must
            // follow the order of the names given to JsonReader.Options.of.
            when (reader.selectName(options)) {
                // A key present with a JSON null is rejected here with a JsonDataException naming
                // both the property and the JSON key, whereas an absent key is only caught after
                // the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> progressIndicator = progressIndicatorAdapter.fromJson(reader) ?: throw
                    unexpectedNull("progressIndicator", "progressIndicator", reader)
                2 -> serializableEntryType =
                    conversationEntryTypeAdapter.fromJson(reader) ?: throw unexpectedNull("serializableEntryType",
                        "entryType", reader)
                else -> {
                    // Keys not listed in options are dropped together with their values instead of
                    // failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EntryPayload.ProgressIndicatorPayload(
            id = id ?: throw missingProperty("id", "id", reader),
            progressIndicator = progressIndicator ?: throw missingProperty("progressIndicator",
                "progressIndicator", reader),
        ).apply {
            // When entryType was absent, the new payload keeps the value it already holds instead
            // of being overwritten with null.
            this.serializableEntryType =
                    serializableEntryType ?: this.serializableEntryType
        }
    }

    public override fun toJson(writer: JsonWriter, value: EntryPayload.ProgressIndicatorPayload?): Unit {
        if (value == null) {
            // Null payloads are refused; callers that must write null need to wrap this adapter
            // with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("progressIndicator")
        progressIndicatorAdapter.toJson(writer, value.progressIndicator)
        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value.serializableEntryType)
        writer.endObject()
    }

    public override fun toString(): String = buildString(59) {
            append("GeneratedJsonAdapter(").append("EntryPayload.ProgressIndicatorPayload")
                .append(')')
        }

    private val options: JsonReader.Options = JsonReader.Options.of("id", "progressIndicator",
        "entryType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val progressIndicatorAdapter: JsonAdapter<ProgressIndicator> =
        moshi.adapter(ProgressIndicator::class.java, emptySet(), "progressIndicator")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
        moshi.adapter(ConversationEntryType::class.java, emptySet(), "serializableEntryType")
}
