/*
 * Reads and writes pre-chat fields as JSON with Moshi, and picks the Kotlin class from the
 * content. fromJson gathers the six required keys and the optional "choiceListId" into locals,
 * checks them once the object ends, and builds a ChoiceListField when a choice list id was given
 * or a plain PreChatField otherwise. toJson writes the same keys back, and adds "choiceListId"
 * only for a ChoiceListField. The user input, error type, hidden and editable flags are never read
 * or written, so a field read from JSON always starts with their constructor defaults.
 */
package com.salesforce.android.smi.network.data.domain.prechat

import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A field that names a "choiceListId" is read as a [ChoiceListField], whose choice list the
 * remote configuration links afterwards; every other field as a plain [PreChatField].
 */
class PreChatFieldJsonAdapter(moshi: Moshi) : JsonAdapter<PreChatField>() {
    /**
     * selectName returns a name's position in this list, and that position is the branch number in
     * fromJson. Reordering or inserting a name here means renumbering those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "order", "type", "required", "maxLength", "labels", "choiceListId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * One adapter serves both "order" and "maxLength", just as stringAdapter serves both "name"
     * and "type".
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "order")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "required")
    private val labelsAdapter: JsonAdapter<PreChatField.Labels> = moshi.adapter(PreChatField.Labels::class.java, emptySet(), "labels")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "choiceListId")

    override fun toString(): String = "GeneratedJsonAdapter(PreChatField)"

    override fun fromJson(reader: JsonReader): PreChatField {
        var name: String? = null
        var order: Int? = null
        var type: String? = null
        var required: Boolean? = null
        var maxLength: Int? = null
        var labels: PreChatField.Labels? = null
        var choiceListId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for any of the six required keys fails at once with a JsonDataException
            // from Util.unexpectedNull, but a null "choiceListId" is accepted. A key given twice
            // keeps its last value, because each branch overwrites its local.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> required = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required", "required", reader)
                4 -> maxLength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxLength", "maxLength", reader)
                5 -> labels = labelsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labels", "labels", reader)
                6 -> choiceListId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are found only after endObject, and they are checked in this order, so the
        // first absent one of name, order, type, required, maxLength and labels is the one
        // reported.
        val fieldName = name ?: throw Util.missingProperty("name", "name", reader)
        val fieldOrder = order ?: throw Util.missingProperty("order", "order", reader)
        val fieldType = type ?: throw Util.missingProperty("type", "type", reader)
        val fieldRequired = required ?: throw Util.missingProperty("required", "required", reader)
        val fieldMaxLength = maxLength ?: throw Util.missingProperty("maxLength", "maxLength", reader)
        val fieldLabels = labels ?: throw Util.missingProperty("labels", "labels", reader)
        // Example:
        // {"name":"Topic","order":2,"type":"ChoiceList","required":true,"maxLength":0,"labels":{"display":"Topic"},"choiceListId":"c7"}
        // gives a ChoiceListField whose choiceList is a fresh ChoiceList("c7"). Without
        // "choiceListId", or with it set to null, the same object gives a plain PreChatField.
        return if (choiceListId != null) {
            ChoiceListField(fieldName, fieldOrder, fieldType, fieldRequired, fieldMaxLength, fieldLabels, choiceListId)
        } else {
            PreChatField(fieldName, fieldOrder, fieldType, fieldRequired, fieldMaxLength, fieldLabels)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PreChatField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("required")
        booleanAdapter.toJson(writer, value_.required)
        writer.name("maxLength")
        intAdapter.toJson(writer, value_.maxLength)
        writer.name("labels")
        labelsAdapter.toJson(writer, value_.labels)
        // A plain field gets no "choiceListId" key at all, so a field that is written and then
        // read back keeps its class.
        if (value_ is ChoiceListField) {
            writer.name("choiceListId")
            nullableStringAdapter.toJson(writer, value_.choiceListId)
        }
        writer.endObject()
    }
}
