/*
 * Converts a StaticContentFormat.AttachmentsFormat to and from a JSON object with "text" and
 * "attachments" keys. The two value adapters are fetched from Moshi once, in the constructor, and
 * reused on every call. fromJson matches each key against the options table, passes the value to
 * the matching adapter and builds the object after the closing brace. toJson writes both keys in a
 * fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StaticContentFormat_AttachmentsFormatJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StaticContentFormat.AttachmentsFormat>() {
    /**
     * The index of each name here picks the when branch in fromJson: 0 is "text", 1 is
     * "attachments", and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "attachments")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    private val listOfFileAssetAdapter: JsonAdapter<List<FileAsset>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FileAsset::class.java),
            emptySet(),
            "attachments",
        )

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(")
        append("StaticContentFormat.AttachmentsFormat")
        append(")")
    }

    override fun fromJson(reader: JsonReader): StaticContentFormat.AttachmentsFormat {
        var textValue: String? = null
        var attachmentsValue: List<FileAsset>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null or a missing key both leave text as null, which the constructor
                    // accepts.
                    textValue = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit JSON null for attachments fails at once, unlike text.
                    attachmentsValue = listOfFileAssetAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("attachments", "attachments", reader)
                }
                -1 -> {
                    // Unknown keys are consumed as a name and then a value, so the reader stays
                    // aligned for the next hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // attachments is required, so an object without that key fails here, after the whole
        // object has been read.
        val attachments = attachmentsValue
            ?: throw Util.missingProperty("attachments", "attachments", reader)

        return StaticContentFormat.AttachmentsFormat(textValue, attachments)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: StaticContentFormat.AttachmentsFormat?,
    ) {
        // Null values are rejected, so callers who need null support must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are written every time; what is written for a null text is left to the string
        // adapter and the writer.
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("attachments")
        listOfFileAssetAdapter.toJson(writer, value_.attachments)
        writer.endObject()
    }
}
