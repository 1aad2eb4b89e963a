/*
 * Converts PreChatConfiguration to and from JSON objects with the keys formFields and
 * hiddenFormFields. fromJson collects both lists while walking the object, then builds the
 * instance only after endObject. toJson writes both keys in a fixed order.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PreChatConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<PreChatConfiguration>() {
  /**
   * The index of each name here is the case number that selectName returns in fromJson, so the
   * order of the names must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("formFields", "hiddenFormFields")

  /**
   * A single list adapter serves both keys, because both have the type List<PreChatField>.
   */
  private val listOfPreChatFieldAdapter: JsonAdapter<List<PreChatField>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PreChatField::class.java), emptySet(), "formFields")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PreChatConfiguration").append(')')
  }

  public override fun fromJson(reader: JsonReader): PreChatConfiguration {
    var formFields: List<PreChatField>? = null
    var hiddenFormFields: List<PreChatField>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once. If a key repeats, the last value wins.
        0 -> formFields = listOfPreChatFieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formFields", "formFields", reader)
        1 -> hiddenFormFields = listOfPreChatFieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hiddenFormFields", "hiddenFormFields", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws here. For example, {"formFields":[]} fails on
    // hiddenFormFields.
    return PreChatConfiguration(
        formFields = formFields ?: throw Util.missingProperty("formFields", "formFields", reader),
        hiddenFormFields = hiddenFormFields ?: throw Util.missingProperty("hiddenFormFields",
            "hiddenFormFields", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PreChatConfiguration?): Unit {
    // Null is rejected rather than written, and callers must wrap the adapter with nullSafe() to
    // emit null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("formFields")
    listOfPreChatFieldAdapter.toJson(writer, value_.formFields)
    writer.name("hiddenFormFields")
    listOfPreChatFieldAdapter.toJson(writer, value_.hiddenFormFields)
    writer.endObject()
  }
}
