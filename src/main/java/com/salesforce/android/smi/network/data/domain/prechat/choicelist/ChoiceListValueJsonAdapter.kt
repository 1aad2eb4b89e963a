/*
 * Reads and writes one value of a pre-chat choice list as a JSON object with the keys "order",
 * "choiceListValueName", "choiceListValueId", "isDefaultValue" and "label". fromJson collects the
 * keys into nullable locals in whatever order they come and skips unknown ones. It builds the
 * value only after the object ends. toJson writes all five keys back in the fixed order of the
 * options list.
 */
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChoiceListValueJsonAdapter(moshi: Moshi) : JsonAdapter<ChoiceListValue>() {
    /**
     * Positions in this list are the branch numbers in fromJson: "order" is 0 and "label" is 4,
     * and a name not in the list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order", "choiceListValueName", "choiceListValueId", "isDefaultValue", "label")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "order")
    /**
     * One string adapter serves the name, id and label keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "choiceListValueName")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isDefaultValue")

    override fun toString(): String = "GeneratedJsonAdapter(ChoiceListValue)"

    override fun fromJson(reader: JsonReader): ChoiceListValue {
        var order: Int? = null
        var choiceListValueName: String? = null
        var choiceListValueId: String? = null
        var isDefaultValue: Boolean? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // All five keys are required and none may be null. A JSON null fails at once through
            // Util.unexpectedNull, and a key given twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                1 -> choiceListValueName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("choiceListValueName", "choiceListValueName", reader)
                2 -> choiceListValueId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("choiceListValueId", "choiceListValueId", reader)
                3 -> isDefaultValue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefaultValue", "isDefaultValue", reader)
                4 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The first absent key, checked in constructor order, is reported through
        // Util.missingProperty. For example, {"order":1,"choiceListValueId":"v1"} fails on
        // "choiceListValueName", even though "isDefaultValue" and "label" are also missing.
        return ChoiceListValue(
            order = order ?: throw Util.missingProperty("order", "order", reader),
            choiceListValueName = choiceListValueName ?: throw Util.missingProperty("choiceListValueName", "choiceListValueName", reader),
            choiceListValueId = choiceListValueId ?: throw Util.missingProperty("choiceListValueId", "choiceListValueId", reader),
            isDefaultValue = isDefaultValue ?: throw Util.missingProperty("isDefaultValue", "isDefaultValue", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChoiceListValue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("choiceListValueName")
        stringAdapter.toJson(writer, value_.choiceListValueName)
        writer.name("choiceListValueId")
        stringAdapter.toJson(writer, value_.choiceListValueId)
        writer.name("isDefaultValue")
        booleanAdapter.toJson(writer, value_.isDefaultValue)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
