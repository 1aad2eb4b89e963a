/*
 * Reads and writes the terms-and-conditions settings of the pre-chat form as a JSON object with
 * two booleans and a label. Only these three constructor values pass through JSON. userInput,
 * errorType and spannableString are body properties, so every object that is read starts with
 * userInput "false", errorType None and no spannable label, and none of them is written out.
 */
package com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TermsAndConditionsJsonAdapter(moshi: Moshi) : JsonAdapter<TermsAndConditions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isTermsAndConditionsEnabled", "isTermsAndConditionsRequired", "label")
    /**
     * The same Boolean adapter reads and writes both flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isTermsAndConditionsEnabled")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    override fun toString(): String = "GeneratedJsonAdapter(TermsAndConditions)"

    override fun fromJson(reader: JsonReader): TermsAndConditions {
        var isTermsAndConditionsEnabled: Boolean? = null
        var isTermsAndConditionsRequired: Boolean? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order, and unknown ones are skipped. A JSON null for any of the
            // three keys fails at once through Util.unexpectedNull, while an absent key is
            // reported only after endObject.
            when (reader.selectName(options)) {
                0 -> isTermsAndConditionsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTermsAndConditionsEnabled", "isTermsAndConditionsEnabled", reader)
                1 -> isTermsAndConditionsRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTermsAndConditionsRequired", "isTermsAndConditionsRequired", reader)
                2 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example:
        // {"isTermsAndConditionsEnabled":true,"isTermsAndConditionsRequired":false,"label":"Accept"}
        // builds an enabled, optional box labelled "Accept". Leaving out "label" makes this step
        // fail through Util.missingProperty.
        return TermsAndConditions(
            isTermsAndConditionsEnabled = isTermsAndConditionsEnabled ?: throw Util.missingProperty("isTermsAndConditionsEnabled", "isTermsAndConditionsEnabled", reader),
            isTermsAndConditionsRequired = isTermsAndConditionsRequired ?: throw Util.missingProperty("isTermsAndConditionsRequired", "isTermsAndConditionsRequired", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TermsAndConditions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isTermsAndConditionsEnabled")
        booleanAdapter.toJson(writer, value_.isTermsAndConditionsEnabled)
        writer.name("isTermsAndConditionsRequired")
        booleanAdapter.toJson(writer, value_.isTermsAndConditionsRequired)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
