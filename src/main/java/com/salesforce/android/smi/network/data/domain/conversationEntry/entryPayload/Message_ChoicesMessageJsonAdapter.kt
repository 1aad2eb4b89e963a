/*
 * Converts JSON objects to and from Message.ChoicesMessage with Moshi, mapping the JSON key
 * "choices" to the content property. fromJson reads each known key into a local and, for each
 * optional constructor argument it sees, clears one bit of a mask. The mask then picks either the
 * plain constructor or the defaults-taking constructor, which is found by reflection once and kept
 * in constructorRef. isNewMessagingSession is not a constructor argument, so it is assigned onto
 * the result afterwards. toJson writes the same eight keys in a fixed order through the same
 * delegate adapters.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Message_ChoicesMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Message.ChoicesMessage>() {
    /**
     * selectName returns an index into this list, and each index is handled by the matching branch
     * in fromJson, so the two orders must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "inReplyToMessageId", "choices",
            "channelAddressIdentifier", "routingAttributes", "language", "context",
            "isNewMessagingSession")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "inReplyToMessageId")

    private val choicesFormatAdapter: JsonAdapter<ChoicesFormat> =
            moshi.adapter(ChoicesFormat::class.java, emptySet(), "content")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "routingAttributes")

    private val nullableListOfSessionContextPayloadAdapter:
            JsonAdapter<List<EntryPayload.SessionContextPayload>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            EntryPayload.SessionContextPayload::class.java), emptySet(), "context")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isNewMessagingSession")

    @Volatile
    private var constructorRef: Constructor<Message.ChoicesMessage>? = null

    /**
     * The capacity of 44 is the exact length of GeneratedJsonAdapter(Message.ChoicesMessage).
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("Message.ChoicesMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): Message.ChoicesMessage {
        var id: String? = null
        var inReplyToMessageId: String? = null
        var content: ChoicesFormat? = null
        var channelAddressIdentifier: String? = null
        var routingAttributes: Map<String, Any>? = null
        var language: String? = null
        var context: List<EntryPayload.SessionContextPayload>? = null
        var isNewMessagingSession: Boolean? = null
        // Needed because an absent key and an explicit JSON null both leave isNewMessagingSession
        // null.
        var isNewMessagingSessionSet = false
        reader.beginObject()
        // Bit i stands for constructor parameter i, and a set bit makes the defaults constructor
        // use that parameter's default; only bits 1, 4, 5, 6 and 7 are ever cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A null id fails at once with unexpectedNull, while an absent id is caught after
                // the loop with missingProperty; a repeated key overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> {
                    inReplyToMessageId = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears bit 1, so the null replaces the default.
                    mask = mask and 2.inv()
                }
                2 -> content = choicesFormatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "content", "choices", reader)
                3 -> {
                    channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                4 -> {
                    routingAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                5 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                6 -> {
                    context = nullableListOfSessionContextPayloadAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                7 -> {
                    isNewMessagingSession = nullableBooleanAdapter.fromJson(reader)
                    isNewMessagingSessionSet = true
                }
            }
        }
        reader.endObject()
        // Clearing 2, 16, 32, 64 and 128 removes 0xF2 from -1, which gives 0xffffff0d, so equality
        // means all five optional keys appeared. For example, an object with only id, choices and
        // language gives 0xffffffbf, so the else branch runs and the other four optional arguments
        // take their defaults.
        val result: Message.ChoicesMessage = if (mask == 0xffffff0d.toInt()) {
            // Every optional JSON property was present, so the constructor can be called directly.
            Message.ChoicesMessage(id ?: throw Util.missingProperty("id", "id", reader),
                    inReplyToMessageId,
                    content ?: throw Util.missingProperty("content", "choices", reader),
                    channelAddressIdentifier = channelAddressIdentifier, routingAttributes =
                    routingAttributes, language = language, context = context)
        } else {
            // Use the synthetic defaults constructor so absent properties take their default values.
            val localConstructor: Constructor<Message.ChoicesMessage> = constructorRef
                    ?: Message.ChoicesMessage::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, ChoicesFormat::class.java,
                    Message::class.java, String::class.java, Map::class.java, String::class.java,
                    List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Later calls reuse this constructor and skip the reflective lookup.
                constructorRef = it
            }
            // Arguments follow the declared order; the fourth, a Message, is passed as null with
            // bit 3 still set so its default applies, and then come the mask and the marker.
            localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader), // Required with no default.
                    inReplyToMessageId,
                    content ?: throw Util.missingProperty("content", "choices", reader), // Required with no default.
                    null, // Left to its default value.
                    channelAddressIdentifier,
                    routingAttributes,
                    language,
                    context,
                    mask,
                    null // Ignore the default constructor marker.
            )
        }
        // An absent key leaves the value the object was built with, while an explicit null
        // overwrites it.
        if (isNewMessagingSessionSet) result.isNewMessagingSession = isNewMessagingSession
        return result
    }

    override fun toJson(writer: JsonWriter, value_: Message.ChoicesMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including those with null values; whether nulls reach the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("inReplyToMessageId")
        nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
        writer.name("choices")
        choicesFormatAdapter.toJson(writer, value_.content)
        writer.name("channelAddressIdentifier")
        nullableStringAdapter.toJson(writer, value_.channelAddressIdentifier)
        writer.name("routingAttributes")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.routingAttributes)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("context")
        nullableListOfSessionContextPayloadAdapter.toJson(writer, value_.context)
        writer.name("isNewMessagingSession")
        nullableBooleanAdapter.toJson(writer, value_.isNewMessagingSession)
        writer.endObject()
    }
}
