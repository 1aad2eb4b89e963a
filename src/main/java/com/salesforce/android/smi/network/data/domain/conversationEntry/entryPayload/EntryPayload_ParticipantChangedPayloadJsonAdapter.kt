/*
 * Reads and writes an EntryPayload.ParticipantChangedPayload as a JSON object whose entries value
 * is an array of ParticipantChangedEntry. fromJson walks the object once, accepts any key order
 * and skips unknown keys. It then builds the payload from id and entries and copies entryType onto
 * serializableEntryType. toJson writes id, entries and entryType in that order and refuses a null
 * payload.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EntryPayload_ParticipantChangedPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<EntryPayload.ParticipantChangedPayload>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "entries", "entryType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
            String::class.java, emptySet(), "id")

    /**
     * The adapter is requested for the parameterized type List<ParticipantChangedEntry>, so Moshi
     * resolves an adapter for each element; the trailing name only labels lookup errors.
     */
    private val listOfParticipantChangedEntryAdapter:
            JsonAdapter<List<ParticipantChangedEntry>> = moshi.adapter<List<ParticipantChangedEntry>>(
            Types.newParameterizedType(List::class.java, ParticipantChangedEntry::class.java),
            emptySet(), "entries")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
            moshi.adapter(ConversationEntryType::class.java, emptySet(), "serializableEntryType")

    override fun toString(): String = "GeneratedJsonAdapter(EntryPayload.ParticipantChangedPayload)"

    override fun fromJson(reader: JsonReader): EntryPayload.ParticipantChangedPayload {
        var id: String? = null
        var entries: List<ParticipantChangedEntry>? = null
        var entryType: ConversationEntryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader)
                // An empty array is accepted and yields an empty list; only a JSON null is
                // rejected.
                1 -> entries = this.listOfParticipantChangedEntryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("entries", "entries", reader)
                2 -> entryType = this.conversationEntryTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("serializableEntryType", "entryType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested objects or arrays,
                    // so the reader is left on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EntryPayload.ParticipantChangedPayload(
                id ?: throw Util.missingProperty("id", "id", reader),
                entries ?: throw Util.missingProperty("entries", "entries", reader)
        ).also {
            // An absent entryType keeps the constructor's default for serializableEntryType,
            // rather than failing the way a missing id or entries does.
            it.serializableEntryType = entryType ?: it.serializableEntryType
        }
    }

    override fun toJson(writer: JsonWriter, value_: EntryPayload.ParticipantChangedPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("entries")
        this.listOfParticipantChangedEntryAdapter.toJson(writer, value_.entries)
        // The JSON key is entryType even though the value comes from serializableEntryType, which
        // matches the key that fromJson accepts.
        writer.name("entryType")
        this.conversationEntryTypeAdapter.toJson(writer, value_.serializableEntryType)
        writer.endObject()
    }
}
