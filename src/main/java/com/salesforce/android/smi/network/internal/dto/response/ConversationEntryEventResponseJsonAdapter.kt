/*
 * Reads and writes ConversationEntryEventResponse as a JSON object with four required fields: two
 * strings, a UUID and a nested entry. fromJson maps each name to a slot by its options index and
 * hands the value to an adapter taken from the Moshi instance. It skips unknown names and checks
 * that every field is present only after the object ends. toJson emits the four fields in a fixed
 * order.
 */
package com.salesforce.android.smi.network.internal.dto.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

class ConversationEntryEventResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationEntryEventResponse>() {
    /**
     * Positions 0 to 3 must match the when branches in fromJson. For example, "channelType" is
     * index 2 and lands in the channelType local.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channelPlatformKey",
            "conversationId",
            "channelType",
            "conversationEntry")

    /**
     * Shared by channelPlatformKey and channelType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "channelPlatformKey")

    /**
     * The UUID text format is whatever the UUID adapter registered with this Moshi instance
     * accepts and produces.
     */
    private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
            "conversationId")

    /**
     * The nested entry's shape is handled entirely by this delegate; this class never looks inside
     * it.
     */
    private val conversationEntrySerializedPayloadResponseAdapter: JsonAdapter<ConversationEntrySerializedPayloadResponse> = moshi.adapter(ConversationEntrySerializedPayloadResponse::class.java, emptySet(),
            "conversationEntry")

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("ConversationEntryEventResponse").append(')') }

    /**
     * A field present as JSON null throws immediately. Absent fields are checked in
     * constructor-argument order once the object is consumed, so the first missing one in that
     * order is the one reported. Duplicate names overwrite earlier values.
     */
    override fun fromJson(reader: JsonReader): ConversationEntryEventResponse {
        var channelPlatformKey: String? = null
        var conversationId: UUID? = null
        var channelType: String? = null
        var conversationEntry: ConversationEntrySerializedPayloadResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> channelPlatformKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelPlatformKey",
                        "channelPlatformKey", reader)
                1 -> conversationId = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId",
                        "conversationId", reader)
                2 -> channelType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelType",
                        "channelType", reader)
                3 -> conversationEntry = conversationEntrySerializedPayloadResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("conversationEntry", "conversationEntry",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed. skipValue discards the whole value, including nested
                    // objects or arrays, so the reader stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConversationEntryEventResponse(
                channelPlatformKey = channelPlatformKey ?: throw Util.missingProperty("channelPlatformKey", "channelPlatformKey", reader),
                conversationId = conversationId ?: throw Util.missingProperty("conversationId", "conversationId", reader),
                channelType = channelType ?: throw Util.missingProperty("channelType", "channelType",
                        reader),
                conversationEntry = conversationEntry ?: throw Util.missingProperty("conversationEntry",
                        "conversationEntry", reader)
        )
    }

    /**
     * The key names written here match the options table, so the output reads back through
     * fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: ConversationEntryEventResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelPlatformKey")
        stringAdapter.toJson(writer, value_.channelPlatformKey)
        writer.name("conversationId")
        uUIDAdapter.toJson(writer, value_.conversationId)
        writer.name("channelType")
        stringAdapter.toJson(writer, value_.channelType)
        writer.name("conversationEntry")
        conversationEntrySerializedPayloadResponseAdapter.toJson(writer, value_.conversationEntry)
        writer.endObject()
    }
}
