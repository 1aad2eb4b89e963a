/*
 * Converts ChoicesFormat.QuickRepliesFormat to and from a JSON object holding the keys
 * "optionItems" and "text" through Moshi. fromJson reads the keys in any order into locals, skips
 * unknown ones and builds the object at the end. toJson writes both keys in a fixed order. Both
 * properties are required, so an object lacking either, or holding a null for either, cannot be
 * read.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ChoicesFormat_QuickRepliesFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChoicesFormat.QuickRepliesFormat>() {
  /**
   * Index 0 and index 1 are the values the when branches in fromJson compare against.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("optionItems", "text")

  private val listOfTypedOptionItemAdapter: JsonAdapter<List<OptionItem.TypedOptionItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OptionItem.TypedOptionItem::class.java), emptySet(), "optionItems")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * A capacity of 54 is 21 characters of prefix, plus 32 of type name, plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ChoicesFormat.QuickRepliesFormat").append(')') }

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): ChoicesFormat.QuickRepliesFormat {
    var optionItems: List<OptionItem.TypedOptionItem>? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key yields -1 and is skipped name first, then value. An explicit null fails
      // inside the loop, while an absent key fails only at construction below.
      when (reader.selectName(options)) {
        0 -> optionItems = listOfTypedOptionItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("optionItems", "optionItems", reader)
        1 -> text = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("text", "text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChoicesFormat.QuickRepliesFormat(
        optionItems = optionItems ?: throw Util.missingProperty("optionItems", "optionItems",
            reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  /**
   * A null argument is refused outright. Callers writing nullable positions must wrap this adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ChoicesFormat.QuickRepliesFormat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("optionItems")
    listOfTypedOptionItemAdapter.toJson(writer, value_.optionItems)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
