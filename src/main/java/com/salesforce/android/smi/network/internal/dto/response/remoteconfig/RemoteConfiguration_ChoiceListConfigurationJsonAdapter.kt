/*
 * Reads and writes RemoteConfiguration.ChoiceListConfiguration as a JSON object with the one key
 * "choiceList", which holds an array of ChoiceList objects. fromJson skips any other name and uses
 * the default empty list when the key is missing. toJson always writes the key with the whole
 * list.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteConfiguration_ChoiceListConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfiguration.ChoiceListConfiguration>() {
    /**
     * selectName returns 0 for "choiceList" and -1 for every other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("choiceList")
    /**
     * The parameterized List type makes Moshi read each array element with the ChoiceList adapter.
     */
    private val listOfChoiceListAdapter: JsonAdapter<List<ChoiceList>> = moshi.adapter(Types.newParameterizedType(List::class.java, ChoiceList::class.java), emptySet(), "choiceList")

    /** The values of the keys that the JSON leaves out. */
    private val defaults = RemoteConfiguration.ChoiceListConfiguration()

    override fun toString(): String = "GeneratedJsonAdapter(ChoiceListConfiguration)"

    override fun fromJson(reader: JsonReader): RemoteConfiguration.ChoiceListConfiguration {
        var choiceList: List<ChoiceList>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws, so {"choiceList":null} fails instead of giving an empty
                // list.
                0 -> choiceList = listOfChoiceListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("choiceList", "choiceList", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {} gives defaults.choiceList (empty), and {"choiceList":[]} also gives an
        // empty list.
        return RemoteConfiguration.ChoiceListConfiguration(
            choiceList = choiceList ?: defaults.choiceList,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteConfiguration.ChoiceListConfiguration?) {
        // A null value is refused; callers that need nullable values wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("choiceList")
        listOfChoiceListAdapter.toJson(writer, value_.choiceList)
        writer.endObject()
    }
}
