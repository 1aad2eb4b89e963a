/*
 * Reads and writes ChoicesResponseFormat.ChoicesResponseSelectionsFormat as a JSON object whose
 * single key, "selectedOptions", holds a list of selections option items. Moshi supplies the list
 * adapter at construction. fromJson fills one local and checks it after the object closes, while
 * toJson emits the one key. Any other keys in the input are skipped.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ChoicesResponseFormat_ChoicesResponseSelectionsFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChoicesResponseFormat.ChoicesResponseSelectionsFormat>() {
  /**
   * The single name sits at index 0, which is the only non-negative value the when in fromJson
   * handles.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("selectedOptions")

  private val listOfSelectionsOptionItemAdapter:
      JsonAdapter<List<OptionItem.SelectionsOptionItem>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      OptionItem.SelectionsOptionItem::class.java), emptySet(), "selectedOptions")

  /**
   * A capacity of 75 comes from 21 characters of prefix, 53 of qualified type name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(75) {
      append("GeneratedJsonAdapter(").append("ChoicesResponseFormat.ChoicesResponseSelectionsFormat")
      .append(')') }

  @Suppress("UNCHECKED_CAST")
  public override
      fun fromJson(reader: JsonReader): ChoicesResponseFormat.ChoicesResponseSelectionsFormat {
    var selectedOptions: List<OptionItem.SelectionsOptionItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys come back as -1 and are skipped. If "selectedOptions" appears twice, the last
      // list wins.
      when (reader.selectName(options)) {
        0 -> selectedOptions = listOfSelectionsOptionItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("selectedOptions", "selectedOptions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The list is required: a null value has already failed inside the loop, so a null here means
    // the key was absent.
    return ChoicesResponseFormat.ChoicesResponseSelectionsFormat(
        selectedOptions = selectedOptions ?: throw Util.missingProperty("selectedOptions",
            "selectedOptions", reader)
    )
  }

  /**
   * A null value is refused; wrap the adapter with nullSafe() to allow one.
   */
  override fun toJson(writer: JsonWriter, value_: ChoicesResponseFormat.ChoicesResponseSelectionsFormat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selectedOptions")
    listOfSelectionsOptionItemAdapter.toJson(writer, value_.selectedOptions)
    writer.endObject()
  }
}
