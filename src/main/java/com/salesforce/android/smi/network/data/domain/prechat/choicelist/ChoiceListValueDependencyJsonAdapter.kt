/*
 * Reads and writes a ChoiceListValueDependency as a JSON object that holds the parent and child
 * choice list value ids as strings. One String adapter serves both keys. fromJson ignores unknown
 * keys and requires both ids to be present and non-null. toJson writes the parent id first, then
 * the child id.
 */
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChoiceListValueDependencyJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChoiceListValueDependency>() {
    /**
     * The position in this list gives selectName's result: 0 for the parent id and 1 for the child
     * id.
     */
    private val options = JsonReader.Options.of("parentChoiceListValueId",
            "childChoiceListValueId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "parentChoiceListValueId")

    override fun toString(): String {
        return StringBuilder(47).append("GeneratedJsonAdapter(").append("ChoiceListValueDependency")
                .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): ChoiceListValueDependency {
        reader.beginObject()
        var parentChoiceListValueId: String? = null
        var childChoiceListValueId: String? = null
        // Keys may come in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws unexpectedNull right away, unlike a missing key, which
                // is caught only after endObject.
                0 -> parentChoiceListValueId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "parentChoiceListValueId", "parentChoiceListValueId", reader)
                1 -> childChoiceListValueId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "childChoiceListValueId", "childChoiceListValueId", reader)
            }
        }
        reader.endObject()
        // By this point the whole object has been consumed, so a missing id is reported with the
        // reader past the closing brace.
        return ChoiceListValueDependency(
            parentChoiceListValueId
                    ?: throw Util.missingProperty(
                        "parentChoiceListValueId",
                        "parentChoiceListValueId",
                        reader
                    ),
            childChoiceListValueId ?: throw Util.missingProperty(
                "childChoiceListValueId",
                "childChoiceListValueId",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChoiceListValueDependency?) {
        // A null value cannot be written as an object, so it is rejected before anything is
        // written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parentChoiceListValueId")
        stringAdapter.toJson(writer, value_.parentChoiceListValueId)
        writer.name("childChoiceListValueId")
        stringAdapter.toJson(writer, value_.childChoiceListValueId)
        writer.endObject()
    }
}
