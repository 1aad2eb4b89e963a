/*
 * Converts EntryPayload.SessionContextPayload to and from a JSON object with the keys id,
 * sessionContext and entryType, using a String adapter, a SessionContext adapter and a
 * ConversationEntryType adapter taken from Moshi when the adapter is built. Reading collects each
 * known key into a local and skips unknown keys. It then requires id and sessionContext for the
 * constructor and assigns serializableEntryType afterwards only when it was read. Writing emits
 * the three keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.context.SessionContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EntryPayload_SessionContextPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntryPayload.SessionContextPayload>() {
    /**
     * Branch numbers in fromJson follow this order: id is 0, sessionContext is 1 and entryType is
     * 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sessionContext", "entryType")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val sessionContextAdapter: JsonAdapter<SessionContext> =
        moshi.adapter(SessionContext::class.java, emptySet(), "sessionContext")

    /**
     * The last argument names the Kotlin property, serializableEntryType, even though it travels
     * under the JSON key "entryType".
     */
    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
        moshi.adapter(ConversationEntryType::class.java, emptySet(), "serializableEntryType")

    override fun toString(): String = "GeneratedJsonAdapter(EntryPayload.SessionContextPayload)"

    override fun fromJson(reader: JsonReader): EntryPayload.SessionContextPayload {
        var id: String? = null
        var sessionContext: SessionContext? = null
        var entryType: ConversationEntryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched key yields -1. Its name and whole value, including any nested object,
            // are skipped, so extra fields from the server do not fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    sessionContext = sessionContextAdapter.fromJson(reader)
                    // A present but null sessionContext throws unexpectedNull here rather than
                    // reaching the non-null constructor parameter.
                    if (sessionContext == null) {
                        throw Util.unexpectedNull("sessionContext", "sessionContext",
                                reader)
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
        // A missing required key is reported only at this point, once the whole object has been
        // consumed; for {"sessionContext":{...}} the missing id throws first.
        return EntryPayload.SessionContextPayload(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                sessionContext = sessionContext ?: throw Util.missingProperty("sessionContext",
                        "sessionContext", reader)
        ).apply {
            // entryType is not a constructor argument, so it is set after construction and left
            // untouched when it was not in the input.
            entryType?.let { this.serializableEntryType = it }
        }
    }

    override fun toJson(writer: JsonWriter, value_: EntryPayload.SessionContextPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("sessionContext")
        sessionContextAdapter.toJson(writer, value_.sessionContext)
        writer.name("entryType")
        // entryType is written on every call, so JSON produced here always carries all three keys.
        conversationEntryTypeAdapter.toJson(writer, value_.serializableEntryType)
        writer.endObject()
    }
}
