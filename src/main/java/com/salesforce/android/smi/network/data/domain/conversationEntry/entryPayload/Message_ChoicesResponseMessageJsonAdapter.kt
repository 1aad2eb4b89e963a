/*
 * Maps Message.ChoicesResponseMessage to and from JSON with Moshi, reading and writing the content
 * property under the key "choicesResponse". While fromJson scans the object, each optional
 * constructor argument it meets clears its bit in a mask. A mask showing that all of them were
 * present leads to a direct constructor call. Otherwise the cached reflective defaults constructor
 * receives the mask so that absent arguments take their defaults. isNewMessagingSession is set on
 * the built object only when its key appeared, and toJson emits all eight keys in the order of the
 * options list.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Message_ChoicesResponseMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Message.ChoicesResponseMessage>() {
    /**
     * The position of each name is the number that selectName returns and that the branches in
     * fromJson match on, so changing the order here misroutes values unless the branches change
     * with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "inReplyToMessageId", "choicesResponse",
            "channelAddressIdentifier", "routingAttributes", "language", "context",
            "isNewMessagingSession")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * The same nullable string adapter serves inReplyToMessageId, channelAddressIdentifier and
     * language.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "inReplyToMessageId")

    private val choicesResponseFormatAdapter: JsonAdapter<ChoicesResponseFormat> =
            moshi.adapter(ChoicesResponseFormat::class.java, emptySet(), "content")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "routingAttributes")

    private val nullableListOfSessionContextPayloadAdapter:
            JsonAdapter<List<EntryPayload.SessionContextPayload>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            EntryPayload.SessionContextPayload::class.java), emptySet(), "context")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isNewMessagingSession")

    /**
     * Filled on the first call that needs the defaults constructor; because it is volatile, other
     * threads see the stored value, and a concurrent first miss only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Message.ChoicesResponseMessage>? = null

    /**
     * 52 is the exact length of GeneratedJsonAdapter(Message.ChoicesResponseMessage).
     */
    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("Message.ChoicesResponseMessage").append(')') }

    override fun fromJson(reader: JsonReader): Message.ChoicesResponseMessage {
        var id: String? = null
        var inReplyToMessageId: String? = null
        var content: ChoicesResponseFormat? = null
        var channelAddressIdentifier: String? = null
        var routingAttributes: Map<String, Any>? = null
        var language: String? = null
        var context: List<EntryPayload.SessionContextPayload>? = null
        var isNewMessagingSession: Boolean? = null
        // Separates a missing key from an explicit null, since both leave isNewMessagingSession
        // null.
        var isNewMessagingSessionSet = false
        reader.beginObject()
        // All bits start set; bit i marks constructor parameter i as defaulted until its key is
        // read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // payload do not cause an error.
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> {
                    inReplyToMessageId = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffd is the complement of 2 and clears bit 1, for inReplyToMessageId,
                    // even when the JSON value is null.
                    mask = mask and 0xfffffffd.toInt()
                }
                // Like id, content must not be null: an explicit null throws here, and an absent
                // key throws missingProperty after the loop.
                2 -> content = choicesResponseFormatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "choicesResponse", reader)
                3 -> {
                    channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                4 -> {
                    routingAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                5 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                6 -> {
                    context = nullableListOfSessionContextPayloadAdapter.fromJson(reader)
                    // 0xffffff7f clears bit 7 (value 128), the last optional argument, context.
                    mask = mask and 0xffffff7f.toInt()
                }
                7 -> {
                    isNewMessagingSession = nullableBooleanAdapter.fromJson(reader)
                    isNewMessagingSessionSet = true
                }
            }
        }
        reader.endObject()
        // The five cleared bits total 0xF2, and -1 without them is 0xffffff0d. If every key except
        // context is present, the mask is 0xffffff8d, so the reflective branch runs and only
        // context falls back to its default.
        val result: Message.ChoicesResponseMessage = if (mask == 0xffffff0d.toInt()) {
            // Every optional JSON property was present, so the constructor can be called directly.
            Message.ChoicesResponseMessage(id ?: throw Util.missingProperty("id", "id", reader),
                    inReplyToMessageId,
                    content ?: throw Util.missingProperty("content", "choicesResponse", reader),
                    channelAddressIdentifier = channelAddressIdentifier, routingAttributes =
                    routingAttributes, language = language, context = context)
        } else {
            // Use the synthetic defaults constructor so absent properties take their default values.
            val localConstructor: Constructor<Message.ChoicesResponseMessage> = constructorRef
                    ?: Message.ChoicesResponseMessage::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, ChoicesResponseFormat::class.java,
                    Message::class.java, String::class.java, Map::class.java, String::class.java,
                    List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // The null in fourth position belongs to the Message parameter, and bit 3 is never
            // cleared, so that parameter takes its default; the trailing null fills the marker
            // slot.
            localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader), // Required with no default.
                    inReplyToMessageId,
                    content ?: throw Util.missingProperty("content", "choicesResponse", reader), // Required with no default.
                    null,
                    channelAddressIdentifier,
                    routingAttributes,
                    language,
                    context,
                    mask,
                    null
            )
        }
        // Assigned after construction and only if the key was read, so an explicit null replaces
        // the initial value and a missing key keeps it.
        if (isNewMessagingSessionSet) result.isNewMessagingSession = isNewMessagingSession
        return result
    }

    override fun toJson(writer: JsonWriter, value_: Message.ChoicesResponseMessage?) {
        // Only non-null values are accepted; wrapping the adapter with nullSafe() lets a null be
        // written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("inReplyToMessageId")
        nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
        // The content property goes out as choicesResponse, the same key that fromJson reads it
        // from.
        writer.name("choicesResponse")
        choicesResponseFormatAdapter.toJson(writer, value_.content)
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
