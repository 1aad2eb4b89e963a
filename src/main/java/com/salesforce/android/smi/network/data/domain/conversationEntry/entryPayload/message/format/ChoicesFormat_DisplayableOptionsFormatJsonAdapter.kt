/*
 * Converts a displayable-options choice format between JSON objects and
 * ChoicesFormat.DisplayableOptionsFormat values with Moshi. Two delegate adapters, one for the
 * typed option list and one for the text string, are obtained from the supplied Moshi at
 * construction. fromJson reads keys in any order into nullable locals and requires both once the
 * object closes, while toJson emits optionItems and then text.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [ChoicesFormat.DisplayableOptionsFormat], reading and writing its
 * required `optionItems` list and `text`.
 */
class ChoicesFormat_DisplayableOptionsFormatJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChoicesFormat.DisplayableOptionsFormat>() {

    /**
     * selectName yields 0 for optionItems, 1 for text and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("optionItems", "text")
       private val listOfTypedOptionItemAdapter: JsonAdapter<List<OptionItem.TypedOptionItem>> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, OptionItem.TypedOptionItem::class.java),
          emptySet(), "optionItems"
      )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String {
        return buildString(60) {
            append("GeneratedJsonAdapter(")
            append("ChoicesFormat.DisplayableOptionsFormat")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ChoicesFormat.DisplayableOptionsFormat {
        var optionItems: List<OptionItem.TypedOptionItem>? = null
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A literal null for optionItems is an error of its own, separate from the key
                    // being missing.
                    val result = listOfTypedOptionItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("optionItems", "optionItems", reader)
                    optionItems = result
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                    text = result
                }
                -1 -> {
                    // Skipping both the name and the value leaves the reader at the next key, so
                    // unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments are evaluated in order, so when both keys are missing the optionItems error is
        // the one thrown.
        return ChoicesFormat.DisplayableOptionsFormat(
            optionItems = optionItems ?: throw Util.missingProperty("optionItems", "optionItems", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChoicesFormat.DisplayableOptionsFormat?) {
        // Null input is rejected; a caller that needs null support must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // The output always has exactly these two keys, in this order.
        writer.name("optionItems")
        listOfTypedOptionItemAdapter.toJson(writer, value_.optionItems)

        writer.name("text")
        stringAdapter.toJson(writer, value_.text)

        writer.endObject()
    }
}
