/*
 * Reads and writes the allowed file types of the remote configuration with Moshi. There are five
 * keys, image, video, audio, text and other, each a list of strings read by one shared list
 * adapter. A missing key takes its list from a default AllowedFileTypes, a JSON null throws, and
 * unknown keys are skipped. toJson writes all five keys.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AllowedFileTypesJsonAdapter(moshi: Moshi) : JsonAdapter<AllowedFileTypes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image", "video", "audio", "text", "other")
    /**
     * One adapter serves all five keys because they share the type List<String>.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "image")

    /** The values of the keys that the JSON leaves out. */
    private val defaults = AllowedFileTypes()

    override fun toString(): String = "GeneratedJsonAdapter(AllowedFileTypes)"

    override fun fromJson(reader: JsonReader): AllowedFileTypes {
        var image: List<String>? = null
        var video: List<String>? = null
        var audio: List<String>? = null
        var text: List<String>? = null
        var other: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 to 4 follow the order of the names in options.
            when (reader.selectName(options)) {
                0 -> image = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                1 -> video = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video", "video", reader)
                2 -> audio = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audio", "audio", reader)
                3 -> text = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                4 -> other = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("other", "other", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys fall back one by one. For {"image": ["png"]}, image becomes ["png"] and the other
        // four come from defaults. An empty array is kept as an empty list and does not fall back.
        return AllowedFileTypes(
            image = image ?: defaults.image,
            video = video ?: defaults.video,
            audio = audio ?: defaults.audio,
            text = text ?: defaults.text,
            other = other ?: defaults.other,
        )
    }

    /**
     * Every list is written, so the output also holds the defaults that the input left out.
     */
    override fun toJson(writer: JsonWriter, value_: AllowedFileTypes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        listOfStringAdapter.toJson(writer, value_.image)
        writer.name("video")
        listOfStringAdapter.toJson(writer, value_.video)
        writer.name("audio")
        listOfStringAdapter.toJson(writer, value_.audio)
        writer.name("text")
        listOfStringAdapter.toJson(writer, value_.text)
        writer.name("other")
        listOfStringAdapter.toJson(writer, value_.other)
        writer.endObject()
    }
}
