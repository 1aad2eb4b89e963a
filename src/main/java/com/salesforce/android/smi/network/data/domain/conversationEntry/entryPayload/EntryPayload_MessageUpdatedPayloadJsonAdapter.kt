/*
 * Converts an EntryPayload.MessageUpdatedPayload to and from a JSON object with the keys id,
 * updatedMessage and entryType. Each value is handled by an adapter looked up once from the Moshi
 * instance at construction. Reading accepts the keys in any order, requires id and updatedMessage,
 * and applies entryType after construction. Writing always emits all three keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntryPayload_MessageUpdatedPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<EntryPayload.MessageUpdatedPayload>() {

    /**
     * The key order here fixes the indices that selectName returns: 0 for id, 1 for
     * updatedMessage, 2 for entryType, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "updatedMessage", "entryType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
            String::class.java, emptySet(), "id")

    private val messageAdapter: JsonAdapter<Message> = moshi.adapter<Message>(
            Message::class.java, emptySet(), "updatedMessage")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
            moshi.adapter(ConversationEntryType::class.java, emptySet(), "serializableEntryType")

    override fun toString(): String = "GeneratedJsonAdapter(EntryPayload.MessageUpdatedPayload)"

    override fun fromJson(reader: JsonReader): EntryPayload.MessageUpdatedPayload {
        var id: String? = null
        var updatedMessage: Message? = null
        var entryType: ConversationEntryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null is rejected as soon as it is read. If a key appears twice,
                // the later value replaces the earlier one.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader)
                1 -> updatedMessage = this.messageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updatedMessage", "updatedMessage", reader)
                2 -> entryType = this.conversationEntryTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("serializableEntryType", "entryType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and it is reported as a missing
        // property only now, after the whole object has been consumed.
        return EntryPayload.MessageUpdatedPayload(
                id ?: throw Util.missingProperty("id", "id", reader),
                updatedMessage
                        ?: throw Util.missingProperty("updatedMessage", "updatedMessage", reader)
        ).also {
            // entryType is not a constructor argument, so it is assigned here; when the key was
            // absent, the property keeps whatever value the constructor gave it.
            it.serializableEntryType = entryType ?: it.serializableEntryType
        }
    }

    override fun toJson(writer: JsonWriter, value_: EntryPayload.MessageUpdatedPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("updatedMessage")
        this.messageAdapter.toJson(writer, value_.updatedMessage)
        writer.name("entryType")
        this.conversationEntryTypeAdapter.toJson(writer, value_.serializableEntryType)
        writer.endObject()
    }
}
