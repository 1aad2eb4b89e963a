/*
 * Converts FormFormat.InputsFormat to and from a JSON object with the keys formTitle, message and
 * sections. fromJson reads keys in any order, skips unknown ones and requires all three. A JSON
 * null fails at once as an unexpected null, and an absent key fails after the object closes as a
 * missing property. formTitle and message share one DefaultTitleItem adapter, and toJson writes
 * the three keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem.DefaultTitleItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FormFormat_InputsFormatJsonAdapter(moshi: Moshi) :
        JsonAdapter<FormFormat.InputsFormat>() {
    /**
     * Position in this list is the index selectName returns, matched by the when branches in
     * fromJson: 0 formTitle, 1 message, 2 sections.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("formTitle", "message",
            "sections")

    /**
     * Serves both formTitle and message, since both fields hold a DefaultTitleItem.
     */
    private val defaultTitleItemAdapter: JsonAdapter<DefaultTitleItem> =
            moshi.adapter<DefaultTitleItem>(DefaultTitleItem::class.java, emptySet(),
            "formTitle")

    private val listOfInputSectionAdapter: JsonAdapter<List<InputSection>> =
            moshi.adapter<List<InputSection>>(Types.newParameterizedType(List::class.java,
            InputSection::class.java), emptySet(), "sections")

    override fun toString(): String =
            buildString(45) {
                append("GeneratedJsonAdapter(").append("FormFormat.InputsFormat").append(')')
            }

    override fun fromJson(reader: JsonReader): FormFormat.InputsFormat {
        reader.beginObject()
        var formTitle: DefaultTitleItem? = null
        var message: DefaultTitleItem? = null
        var sections: List<InputSection>? = null
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    formTitle = defaultTitleItemAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("formTitle", "formTitle", reader)
                }
                1 -> {
                    message = defaultTitleItemAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("message", "message", reader)
                }
                2 -> {
                    sections = listOfInputSectionAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("sections", "sections", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-property checks run in parameter order, so when several keys are absent the
        // error names formTitle first.
        return FormFormat.InputsFormat(
            formTitle = formTitle ?: throw Util.missingProperty("formTitle", "formTitle", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            sections = sections ?: throw Util.missingProperty("sections", "sections", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FormFormat.InputsFormat?) {
        // Throws rather than writing null; wrapping with nullSafe is how callers accept null
        // values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formTitle")
        defaultTitleItemAdapter.toJson(writer, value_.formTitle)
        writer.name("message")
        defaultTitleItemAdapter.toJson(writer, value_.message)
        writer.name("sections")
        listOfInputSectionAdapter.toJson(writer, value_.sections)
        writer.endObject()
    }
}
