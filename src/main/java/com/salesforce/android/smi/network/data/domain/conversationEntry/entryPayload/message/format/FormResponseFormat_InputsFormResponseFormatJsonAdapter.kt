/*
 * Maps a JSON object with "formTitle" and "inputValues" keys to
 * FormResponseFormat.InputsFormResponseFormat and back. The title goes through the TitleItem
 * adapter and the list through a List<InputValue> adapter. fromJson accepts the two keys in either
 * order, ignores unknown keys, and constructs the result only after both keys have been read.
 * toJson always writes formTitle first, then inputValues.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FormResponseFormat_InputsFormResponseFormatJsonAdapter(moshi: Moshi) :
    JsonAdapter<FormResponseFormat.InputsFormResponseFormat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("formTitle", "inputValues")

  private val titleItemAdapter: JsonAdapter<TitleItem> = moshi.adapter(TitleItem::class.java,
      emptySet(), "formTitle")

  /**
   * Types.newParameterizedType gives Moshi the element type InputValue, so each array element is
   * decoded and encoded with InputValue's adapter.
   */
  private val listOfInputValueAdapter: JsonAdapter<List<InputValue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InputValue::class.java), emptySet(),
      "inputValues")

  override fun toString(): String = "GeneratedJsonAdapter(FormResponseFormat.InputsFormResponseFormat)"

  override fun fromJson(reader: JsonReader): FormResponseFormat.InputsFormResponseFormat {
    var formTitle: TitleItem? = null
    var inputValues: List<InputValue>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          formTitle = titleItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formTitle",
              "formTitle", reader)

        }
        // An empty JSON array is accepted and gives an empty list; only a JSON null for this key
        // throws here.
        1 -> {
          inputValues = listOfInputValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inputValues",
              "inputValues", reader)

        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The two fields are checked separately: with only "formTitle" present, the title passes and
    // inputValues raises the missing-property error.
    return FormResponseFormat.InputsFormResponseFormat(
        formTitle = formTitle ?: throw Util.missingProperty("formTitle", "formTitle", reader),
        inputValues = inputValues ?: throw Util.missingProperty("inputValues", "inputValues",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FormResponseFormat.InputsFormResponseFormat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("formTitle")
    titleItemAdapter.toJson(writer, value_.formTitle)
    writer.name("inputValues")
    listOfInputValueAdapter.toJson(writer, value_.inputValues)
    writer.endObject()
  }
}
