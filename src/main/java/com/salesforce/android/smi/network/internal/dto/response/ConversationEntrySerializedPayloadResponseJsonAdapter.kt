/*
 * Converts between JSON objects and ConversationEntrySerializedPayloadResponse with Moshi, and
 * renames two fields on the wire: the Kotlin payload travels as entryPayload and timestamp as
 * transcriptedTimestamp. Reading collects each known key into a nullable local and builds the
 * response only after the object closes, so all seven keys must appear with non-null values.
 * Writing emits all seven keys in a fixed order and hands nested values to adapters taken from the
 * given Moshi instance.
 */
package com.salesforce.android.smi.network.internal.dto.response

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConversationEntrySerializedPayloadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationEntrySerializedPayloadResponse>() {
    /**
     * The when branches below depend on this order: selectName returns 0 for senderDisplayName
     * through 6 for transcriptedTimestamp, and -1 for any other key.
     */
    private val options = JsonReader.Options.of("senderDisplayName", "sender", "entryPayload", "entryType", "identifier", "clientTimestamp", "transcriptedTimestamp")

    /**
     * One String adapter serves senderDisplayName, entryPayload and identifier, so the entry
     * payload stays raw string text and is not parsed into a structure.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "senderDisplayName")

    private val coreParticipantAdapter: JsonAdapter<CoreParticipant> = moshi.adapter(CoreParticipant::class.java, setOf(), "sender")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> = moshi.adapter(ConversationEntryType::class.java, setOf(), "entryType")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "clientTimestamp")

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("ConversationEntrySerializedPayloadResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ConversationEntrySerializedPayloadResponse {
        // Each local starts null, so a null after the loop means the key never appeared; if a key
        // repeats, the later value overwrites the earlier one.
        var senderDisplayName: String? = null
        var sender: CoreParticipant? = null
        var payload: String? = null
        var entryType: ConversationEntryType? = null
        var identifier: String? = null
        var clientTimestamp: Long? = null
        var timestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value, including any nested object or array, are
                    // skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null is rejected at the key rather than treated as absent, so
                // {"senderDisplayName": null} fails even when every other key is present.
                0 -> senderDisplayName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("senderDisplayName", "senderDisplayName", reader)

                1 -> sender = coreParticipantAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sender", "sender", reader)

                2 -> payload = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "entryPayload", reader)

                3 -> entryType = conversationEntryTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("entryType", "entryType", reader)

                4 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier", "identifier", reader)

                5 -> clientTimestamp = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientTimestamp", "clientTimestamp", reader)

                6 -> timestamp = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timestamp", "transcriptedTimestamp", reader)
            }
        }
        reader.endObject()
        // Presence is checked only here, so key order in the input does not matter; arguments are
        // checked in order, so input lacking both entryType and identifier reports entryType as
        // missing.
        return ConversationEntrySerializedPayloadResponse(
            senderDisplayName = senderDisplayName ?: throw Util.missingProperty("senderDisplayName", "senderDisplayName", reader),
            sender = sender ?: throw Util.missingProperty("sender", "sender", reader),
            payload = payload ?: throw Util.missingProperty("payload", "entryPayload", reader),
            entryType = entryType ?: throw Util.missingProperty("entryType", "entryType", reader),
            identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
            clientTimestamp = clientTimestamp ?: throw Util.missingProperty("clientTimestamp", "clientTimestamp", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "transcriptedTimestamp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConversationEntrySerializedPayloadResponse?) {
        if (value_ == null) {
            // A null response is refused; the message points callers to the nullSafe() wrapper for
            // writing null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("senderDisplayName")
        stringAdapter.toJson(writer, value_.senderDisplayName)
        writer.name("sender")
        coreParticipantAdapter.toJson(writer, value_.sender)
        writer.name("entryPayload")
        stringAdapter.toJson(writer, value_.payload)
        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value_.entryType)
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("clientTimestamp")
        longAdapter.toJson(writer, value_.clientTimestamp)
        writer.name("transcriptedTimestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
