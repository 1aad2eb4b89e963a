/*
 * Converts FileEntryRequest objects to and from JSON objects with seven named fields, using Moshi
 * adapters for strings, nullable strings, a string-keyed map and a nullable boolean. fromJson
 * matches each name to an index in the options table and stores the value in a local. For each of
 * the five optional fields it sees, it clears one bit in a mask, while id and fileId must be
 * present and non-null. The final mask picks either the plain constructor or a reflective
 * default-arguments constructor, whose lookup is cached in constructorRef for later calls, and
 * toJson writes the same seven names in a fixed order.
 */
package com.salesforce.android.smi.network.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [FileEntryRequest]. Optional properties missing from the JSON are tracked in a
 * bit mask and filled in through the synthetic default-arguments constructor.
 */
internal class FileEntryRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FileEntryRequest>() {

    /**
     * The order of these names sets the index that selectName returns, so the when branches in
     * fromJson must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "fileId",
        "channelAddressIdentifier",
        "message",
        "inReplyToMessageId",
        "routingAttributes",
        "isNewMessagingSession",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "channelAddressIdentifier")
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "routingAttributes")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNewMessagingSession")

    /**
     * Volatile so a constructor found on one thread is visible to others; two threads that race
     * may both look it up, which only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FileEntryRequest>? = null

    override fun fromJson(reader: JsonReader): FileEntryRequest {
        var id: String? = null
        var fileId: String? = null
        var channelAddressIdentifier: String? = null
        var message: String? = null
        var inReplyToMessageId: String? = null
        var routingAttributes: Map<String, Any>? = null
        var isNewMessagingSession: Boolean? = null
        // A set bit makes the default constructor use the declared default for that parameter;
        // bits 0x01 and 0x02 (id, fileId) are never cleared because those values are checked
        // directly.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside options are dropped along with their value, so extra fields do
                    // not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for id or fileId fails here with unexpectedNull, while a
                // missing key is caught only after the loop by missingProperty; a repeated key
                // overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> fileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileId", "fileId", reader)
                2 -> {
                    // An explicit null still clears the bit, so a null that is present stays null
                    // instead of being replaced by the default.
                    channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    inReplyToMessageId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    routingAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    isNewMessagingSession = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // All defaulted properties (bits 0x04..0x40) were present, so the primary constructor can be used.
        if (mask == -125) {
            return FileEntryRequest(
                id ?: throw Util.missingProperty("id", "id", reader),
                fileId ?: throw Util.missingProperty("fileId", "fileId", reader),
                channelAddressIdentifier,
                message,
                inReplyToMessageId,
                routingAttributes,
                isNewMessagingSession,
            )
        }
        // Reached when any optional key was absent; for example, a body with only id and fileId
        // leaves mask at -1, so all five optional parameters take their defaults.
        val localConstructor: Constructor<FileEntryRequest> = constructorRef
            ?: FileEntryRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Map::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // The last two arguments are the mask and the null marker that the synthetic constructor
        // expects; id and fileId are checked first so a missing one throws missingProperty.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            fileId ?: throw Util.missingProperty("fileId", "fileId", reader),
            channelAddressIdentifier,
            message,
            inReplyToMessageId,
            routingAttributes,
            isNewMessagingSession,
            mask,
            null,
        )
    }

    /**
     * Every field is written even when null; whether a null entry appears in the output depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: FileEntryRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("fileId")
        stringAdapter.toJson(writer, value_.fileId)
        writer.name("channelAddressIdentifier")
        nullableStringAdapter.toJson(writer, value_.channelAddressIdentifier)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("inReplyToMessageId")
        nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
        writer.name("routingAttributes")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.routingAttributes)
        writer.name("isNewMessagingSession")
        nullableBooleanAdapter.toJson(writer, value_.isNewMessagingSession)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FileEntryRequest)"
}
