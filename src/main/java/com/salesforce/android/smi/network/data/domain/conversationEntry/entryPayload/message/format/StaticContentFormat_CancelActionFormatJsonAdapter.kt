/*
 * Converts a StaticContentFormat.CancelActionFormat to and from JSON with "inReplyToMessageId",
 * "sequenceId" and "timestamp" keys. While reading, fromJson keeps a bit mask of which of
 * sequenceId and timestamp were present. If both were, it calls the primary constructor. If either
 * is missing, it uses reflection to call the defaults-aware constructor and passes the mask, so
 * the missing values take their declared defaults. That constructor is looked up once and kept in
 * a volatile field that all threads share. toJson writes all three fields every time.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StaticContentFormat_CancelActionFormatJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StaticContentFormat.CancelActionFormat>() {
    private val options: JsonReader.Options = JsonReader.Options.of("inReplyToMessageId", "sequenceId", "timestamp")

    /**
     * Typed as nullable, but fromJson throws on a null result, so inReplyToMessageId is
     * effectively required and non-null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "inReplyToMessageId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "sequenceId")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "timestamp")

    /**
     * Volatile lets a constructor cached by one thread be seen by others; if two threads race, the
     * only cost is a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StaticContentFormat.CancelActionFormat>? = null

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(")
        append("StaticContentFormat.CancelActionFormat")
        append(")")
    }

    override fun fromJson(reader: JsonReader): StaticContentFormat.CancelActionFormat {
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        var inReplyToMessageId: String? = null
        // These zeros are placeholders; when a key is missing, its mask bit stays set and the
        // constructor swaps in the declared default instead.
        var sequenceId: Int = 0
        var timestamp: Long = 0L

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    inReplyToMessageId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("inReplyToMessageId", "inReplyToMessageId", reader)
                }
                1 -> {
                    sequenceId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sequenceId", "sequenceId", reader)
                    // Clears bit 1 (value 2), which marks sequenceId as supplied.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    timestamp = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    // Clears bit 2 (value 4), which marks timestamp as supplied.
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All defaulted parameters were present, so the primary constructor can be used directly.
        if (mask0 == -7) {
            return StaticContentFormat.CancelActionFormat(
                inReplyToMessageId = inReplyToMessageId
                    ?: throw Util.missingProperty("inReplyToMessageId", "inReplyToMessageId", reader),
                sequenceId = sequenceId,
                timestamp = timestamp,
            )
        }

        // The argument types are the three properties, the int mask and the marker type, in that
        // order, which is the layout of the defaults constructor.
        val constructor = constructorRef
            ?: StaticContentFormat.CancelActionFormat::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        // The trailing null fills the marker slot; a missing inReplyToMessageId still throws here,
        // as it does on the direct path.
        return constructor.newInstance(
            inReplyToMessageId
                ?: throw Util.missingProperty("inReplyToMessageId", "inReplyToMessageId", reader),
            sequenceId,
            timestamp,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: StaticContentFormat.CancelActionFormat?,
    ) {
        // Null values are rejected; wrap with nullSafe() to allow them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three fields are written every time, in declaration order, whether or not they hold
        // default values.
        writer.name("inReplyToMessageId")
        stringAdapter.toJson(writer, value_.inReplyToMessageId)
        writer.name("sequenceId")
        intAdapter.toJson(writer, value_.sequenceId)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
