/*
 * Converts FormFormat.ExperienceTypeFormat to and from a JSON object with the keys message,
 * inputs, confirm and value, handing each field to a Moshi adapter built once in the constructor.
 * fromJson reads keys in any order and skips unknown ones. It records in a bit mask whether
 * message and confirm were seen, then builds the object through either the plain constructor or a
 * reflective constructor that takes the mask. The value field is assigned after construction, not
 * passed in. toJson writes the four keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.ConfirmSection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FormFormat_ExperienceTypeFormatJsonAdapter(moshi: Moshi) :
        JsonAdapter<FormFormat.ExperienceTypeFormat>() {
    /**
     * Reflective constructor, cached after its first lookup on the mask path; volatile so other
     * threads see the stored reference, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FormFormat.ExperienceTypeFormat>? = null

    /**
     * Position in this list is the index selectName returns, so the when branches in fromJson must
     * stay aligned: 0 message, 1 inputs, 2 confirm, 3 value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "inputs",
            "confirm",
            "value")

    private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
            moshi.adapter<kotlin.String?>(kotlin.String::class.java, emptySet(), "message")

    private val listOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>> =
            moshi.adapter<List<Map<String, Any>>>(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
            emptySet(), "inputs")

    private val nullableConfirmSectionAdapter: JsonAdapter<ConfirmSection?> =
            moshi.adapter<ConfirmSection?>(ConfirmSection::class.java, emptySet(), "confirm")

    /**
     * Same element type as inputs but nullable, so value accepts a JSON null.
     */
    private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>?> =
            moshi.adapter<List<Map<String, Any>>?>(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
            emptySet(), "value")

    override fun toString(): String =
            buildString(53) {
                append("GeneratedJsonAdapter(").append("FormFormat.ExperienceTypeFormat")
                        .append(')')
            }

    override fun fromJson(reader: JsonReader): FormFormat.ExperienceTypeFormat {
        reader.beginObject()
        var message: kotlin.String? = null
        var inputs: List<Map<String, Any>>? = null
        var confirm: ConfirmSection? = null
        var value: List<Map<String, Any>>? = null
        var valueSet: kotlin.Boolean = false
        // Every bit starts set; reading message clears bit 0 and reading confirm clears bit 2, so
        // the mask records which of those keys appeared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A present but null inputs fails here as an unexpected null, while an absent
                    // inputs fails later as a missing property.
                    inputs = listOfMapOfStringAnyAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("inputs", "inputs", reader)
                }
                2 -> {
                    confirm = nullableConfirmSectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    value = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
                    // Tracks presence separately because an absent key and an explicit null both
                    // leave value null.
                    valueSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffa is the start value with bits 0 and 2 cleared, so this branch runs only when
        // both message and confirm were read; with only message present the mask is 0xfffffffe and
        // the else branch runs.
        val result = if (mask0 == 0xfffffffa.toInt()) {
            FormFormat.ExperienceTypeFormat(
                message = message,
                inputs = inputs ?: throw Util.missingProperty("inputs", "inputs", reader),
                confirm = confirm
            )
        } else {
            // Uses the Kotlin constructor that takes an extra Int mask and marker argument, so
            // parameters not read from JSON get the class's declared defaults rather than the
            // nulls held here.
            val localConstructor: Constructor<FormFormat.ExperienceTypeFormat> =
                    this.constructorRef ?:
                    FormFormat.ExperienceTypeFormat::class.java.getDeclaredConstructor(
                    String::class.java, List::class.java, ConfirmSection::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                message,
                inputs ?: throw Util.missingProperty("inputs", "inputs", reader),
                confirm,
                mask0,
                null
            )
        }.also {
            // value is not a constructor argument; assigning it only when the key appeared keeps
            // the object's initial value otherwise, while an explicit JSON null overwrites it with
            // null.
            if (valueSet) {
                it.value = value
            }
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: FormFormat.ExperienceTypeFormat?) {
        // Rejects null instead of writing it; wrapping the adapter with nullSafe is the way to
        // accept null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("inputs")
        listOfMapOfStringAnyAdapter.toJson(writer, value_.inputs)
        writer.name("confirm")
        nullableConfirmSectionAdapter.toJson(writer, value_.confirm)
        writer.name("value")
        nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
