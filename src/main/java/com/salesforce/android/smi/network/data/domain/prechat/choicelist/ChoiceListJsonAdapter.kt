/*
 * Converts a ChoiceList to and from a JSON object with the keys choiceListId and choiceListValues.
 * The id goes through Moshi's String adapter and the values through a List<ChoiceListValue>
 * adapter. fromJson records in a bit mask whether choiceListValues appeared. It then builds the
 * object with the primary constructor when it did, or with a reflected defaults constructor when
 * it did not. toJson writes both keys every time.
 */
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChoiceListJsonAdapter(moshi: Moshi) : JsonAdapter<ChoiceList>() {
    /**
     * The key order here sets the indexes that selectName returns: 0 for choiceListId and 1 for
     * choiceListValues.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("choiceListId",
            "choiceListValues")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "choiceListId")

    private val listOfChoiceListValueAdapter: JsonAdapter<List<ChoiceListValue>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ChoiceListValue::class.java),
            emptySet(), "choiceListValues")

    @Volatile
    private var constructorRef: Constructor<ChoiceList>? = null

    override fun toString(): String {
        return StringBuilder(32).apply {
            append("GeneratedJsonAdapter(").append("ChoiceList").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): ChoiceList {
        reader.beginObject()
        var choiceListId: String? = null
        var choiceListValues: List<ChoiceListValue>? = null
        // Bit 1 is cleared once choiceListValues has been read; a set bit means "use the default value"
        var _mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys lose both name and value, so the loop stays aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null id throws here at once, while an absent id is reported only after
                // the object ends; a repeated key keeps its last value.
                0 -> choiceListId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("choiceListId", "choiceListId", reader)
                1 -> {
                    choiceListValues = listOfChoiceListValueAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("choiceListValues", "choiceListValues",
                            reader)
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // This matches only when choiceListValues was read, since -1 with bit 1 cleared is
        // 0xfffffffd (-3), so the non-null assertion below cannot fail.
        if (_mask0 == 0xfffffffd.toInt()) {
            return ChoiceList(
                choiceListId = choiceListId ?: throw Util.missingProperty("choiceListId", "choiceListId", reader),
                choiceListValues = choiceListValues!!
            )
        } else {
            // When choiceListValues was absent the mask stays -1, and the synthetic constructor
            // taking (String, List, Int, marker) uses it to put the Kotlin default emptyList in
            // place of the null passed in.
            val localConstructor: Constructor<ChoiceList> = this.constructorRef ?:
                    ChoiceList::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // The reflective lookup is cached for later calls; with no lock,
                        // concurrent first calls may each look it up before one result is stored.
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                choiceListId ?: throw Util.missingProperty("choiceListId", "choiceListId", reader),
                choiceListValues,
                _mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChoiceList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("choiceListId")
        stringAdapter.toJson(writer, value_.choiceListId)
        writer.name("choiceListValues")
        listOfChoiceListValueAdapter.toJson(writer, value_.choiceListValues)
        writer.endObject()
    }
}
